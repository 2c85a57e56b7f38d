package com.brarenia.memetoad.library;

import com.actionbarsherlock.view.MenuItem;

final class MemeListMenuExpandListener implements MenuItem.OnActionExpandListener {
    final MemeListFragment fragment;

    MemeListMenuExpandListener(final MemeListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Collapsing the search clears the filter. In dual-pane mode, the selection, the meme's own
     * index, is re-checked and reported to the listener.
     */
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        int selectedPosition = fragment.selectedPosition;
        fragment.memeAdapter.getFilter().filter("");
        if (fragment.dualPane) {
            fragment.getListView().setItemChecked(selectedPosition, true);
            if (fragment.selectionListener != null) {fragment.selectionListener.onPositionSelected(selectedPosition);}
        }
        return true;  // Return true to collapse action view
    }

    public final boolean onMenuItemActionExpand(MenuItem item) {
        return true;  // Return true to expand action view
    }
}
