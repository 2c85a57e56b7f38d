package com.brarenia.memetoad.library;

import android.view.View;

/** Triggers an undo on the fragment when clicked.
 */
final class UndoClickListener implements View.OnClickListener {
	/** Reference to the fragment */
	final MemeCreatorFragment fragment;
	/**
	 * Constructor
	 * @param f Reference to the fragment
	 */
	UndoClickListener(final MemeCreatorFragment f) {
		this.fragment = f;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		// Calls the fragment's static undo with this fragment; the clicked view is ignored.
		MemeCreatorFragment.undo(fragment);
	}

}
