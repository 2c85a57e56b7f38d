package com.brarenia.memetoad.library;

import android.view.View;

/**
 * Starts the sign in process.
 */
final class SignInClickListener implements View.OnClickListener {
	/** Reference to the fragment */
	final MemeCreatorFragment fragment;
	/**
	 * Constructor
	 * @param f Reference to the fragment
	 */
	SignInClickListener(final MemeCreatorFragment f) {
		this.fragment = f;
	}
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		// Any click on the attached view starts sign-in; the clicked view is not checked.
		this.fragment.startSignIn();
	}
}
