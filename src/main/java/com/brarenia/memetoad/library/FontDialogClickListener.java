package com.brarenia.memetoad.library;

import android.content.DialogInterface;

/** Called when an item in the dialog list is clicked */
final class FontDialogClickListener implements DialogInterface.OnClickListener {
	/** Reference to the preference */
	final FontListPreference preference;
	
	/**
	 * Constructor, takes a reference to the preference
	 * @param p
	 */
	FontDialogClickListener(final FontListPreference p) {
		// Picking a row saves at once. The row is stored in selectedIndex before the
		// positive-button path runs, so that path sees the new choice. Then the dialog is
		// dismissed, so no OK button is needed.
		this.preference = p;
	}
	
	/* 
	 * (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		//If we are here then the user wants to save a value
		//so update the index of the selected value
		this.preference.selectedIndex = which;
		//Call the on preference click to save the selected font value
	    this.preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	    //And dismiss the dialog
	    dialog.dismiss();
	}
}
