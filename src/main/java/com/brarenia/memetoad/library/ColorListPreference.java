package com.brarenia.memetoad.library;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A ListPreference that stores the chosen colour as an int, which is how MemeRenderer and
 * MemeCreatorFragment read it. Its entry values are colours written as decimal ints.
 */
public class ColorListPreference extends ListPreference {

    public ColorListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value) {
        return persistInt(Integer.parseInt(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        // The stored int is read back as its entry value, so the dialog checks the current colour.
        return String.valueOf(getPersistedInt(0));
    }
}
