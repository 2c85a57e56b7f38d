/*
 * Shows the preference's list in a single-choice dialog backed by FontListAdapter, recording the
 * current choice in selectedIndex when the dialog is built. The adapter and
 * FontDialogClickListener both receive this preference. onDialogClosed later turns selectedIndex
 * back into an entry value and saves it if the change listener allows.
 */
package com.brarenia.memetoad.library;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A ListPreference whose dialog uses a custom single-choice list adapter.
 */
public class FontListPreference extends ListPreference {
	/**
	 * Package-visible, so classes in this package that hold the preference can read or set it; -1
	 * means no entry matched.
	 */
	int selectedIndex;

    public FontListPreference(Context context) {
        super(context);
    }

    public FontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        
        CharSequence[] entryValues = getEntryValues();
        // Skips saving on cancel, or when selectedIndex is -1, which findIndexOfValue returns when
        // the stored value is not in entryValues; entries and entryValues must line up by index.
        if (positiveResult && selectedIndex >= 0 && entryValues != null) {
            String value = entryValues[selectedIndex].toString();
            if (callChangeListener(value)) {
                setValue(value);
            }
        }
    }
    
    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        java.lang.CharSequence[] entries = getEntries();
        java.lang.CharSequence[] entryValues = getEntryValues();
        
        if (entries == null || entryValues == null) {
        	throw new IllegalStateException("ListPreference requires an entries array and an entryValues array.");
        }
        
        // Get the currently selected index
        selectedIndex = findIndexOfValue(getValue());
        
        final FontListAdapter adapter = new FontListAdapter(this, entries, entryValues, getContext());
        final FontDialogClickListener listener = new FontDialogClickListener(this);
        
        builder.setSingleChoiceItems(adapter, selectedIndex, listener);
        // A null label leaves the dialog with no positive button.
        builder.setPositiveButton(null, null);
    }
}
