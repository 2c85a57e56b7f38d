package com.brarenia.memetoad.library;

import android.view.View;

/** Shares the fragment's meme to Google+ when clicked.
 */
final class GPlusShareClickListener implements View.OnClickListener {
	/** Reference to the fragment */
	final MemeCreatorFragment fragment;
	/**
	 * Constructor
	 * @param f Reference to the fragment
	 */
	GPlusShareClickListener(final MemeCreatorFragment f) {
		this.fragment = f;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		// Calls the fragment's static shareToGooglePlus with this fragment; the clicked view is ignored.
		MemeCreatorFragment.shareToGooglePlus(fragment);
	}

}
