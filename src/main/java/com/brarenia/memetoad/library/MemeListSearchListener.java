package com.brarenia.memetoad.library;

import com.actionbarsherlock.widget.SearchView;

final class MemeListSearchListener implements SearchView.OnQueryTextListener {
    final MemeListFragment fragment;

    MemeListSearchListener(final MemeListFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onQueryTextChange(String newText) {
        // The selection is the meme's own index, which is its row once the query is cleared.
        // Clearing the query in dual-pane mode re-checks that row and reports it.
        int selectedPosition = fragment.selectedPosition;
        fragment.memeAdapter.getFilter().filter(newText);
        if (newText.equals("") && fragment.dualPane) {
            fragment.getListView().setItemChecked(selectedPosition, true);
            if (fragment.selectionListener != null) {fragment.selectionListener.onPositionSelected(selectedPosition);}
        }
        return true;
    }

    public final boolean onQueryTextSubmit(String s) {
        fragment.memeAdapter.getFilter().filter(s);
        return true;
    }
}
