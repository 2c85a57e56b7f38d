package com.brarenia.memetoad.library;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sets the top line of text.
 */
final class TopTextWatcher implements TextWatcher {
	/** Reference to the fragment */
	final MemeCreatorFragment fragment;
	/**
	 * Constructor
	 * @param f Reference to the fragment
	 */
	TopTextWatcher(final MemeCreatorFragment f) {
		this.fragment = f;
	}
	/*
	 * (non-Javadoc)
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		// The whole text is sent after every edit. The fragment gets each intermediate value,
		// including an empty string when the field is cleared.
		fragment.setFirstLine(s.toString());
		
	}
	/*
	 * (non-Javadoc)
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//No implementation needed
	}
	/*
	 * (non-Javadoc)
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		//No implementation needed
	}
}
