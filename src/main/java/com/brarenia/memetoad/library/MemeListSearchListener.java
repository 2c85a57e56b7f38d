package com.brarenia.memetoad.library;

import com.actionbarsherlock.widget.SearchView;

final class MemeListSearchListener implements SearchView.OnQueryTextListener {
    final MemeListFragment fragment;

    MemeListSearchListener(final MemeListFragment frgmt) {
        fragment = frgmt;
    }

    public final boolean onQueryTextChange(String newText) {
        // The selection is mapped to its title index before the new filter is requested. Clearing
        // the query in dual-pane mode re-checks that row and reports it.
        int lPosition = fragment.memeAdapter.getFilteredPosition(fragment.selectedPosition);
        fragment.memeAdapter.getFilter().filter(newText);
        if (newText.equals("") && fragment.dualPane) {
            fragment.getListView().setItemChecked(lPosition, true);
            if (fragment.selectionListener != null) {fragment.selectionListener.onPositionSelected(lPosition);}
        }
        return true;
    }

    public final boolean onQueryTextSubmit(String s) {
        fragment.memeAdapter.getFilter().filter(s);
        return true;
    }
}
