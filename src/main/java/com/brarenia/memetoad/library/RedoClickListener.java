package com.brarenia.memetoad.library;

import android.view.View;

/** Triggers a redo on the fragment when clicked.
 */
final class RedoClickListener implements View.OnClickListener {
    /** Reference to the fragment */
    final MemeCreatorFragment fragment;
    /**
     * Constructor
     * @param f Reference to the fragment
     */
    RedoClickListener(final MemeCreatorFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        // Calls the fragment's static redo with this fragment; the view is ignored.
        MemeCreatorFragment.redo(fragment);
    }
}
