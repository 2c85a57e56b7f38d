package com.brarenia.memetoad.library;

import android.view.View;

/** Shares the fragment's meme to Instagram, or opens its store page, when clicked.
 */
final class InstagramShareClickListener implements View.OnClickListener {
    /** Reference to the fragment */
    final MemeCreatorFragment fragment;
    /**
     * Constructor
     * @param f Reference to the fragment
     */
    InstagramShareClickListener(final MemeCreatorFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        // Calls the fragment's static shareToInstagram with this fragment; the view is ignored.
        MemeCreatorFragment.shareToInstagram(fragment);
    }
}
