/*
 * Stores a new top caption alignment in its list preference, puts the chosen entry's label after
 * the current prefix in the summary, and returns false so the framework does not persist the value
 * again.
 */
package com.brarenia.memetoad.library;

import android.preference.Preference;

// Custom Listeners
final class AlignmentTopPreferenceListener implements Preference.OnPreferenceChangeListener {
    /**
     * The settings screen that owns the list preference this listener updates.
     */
    final MemePreferences preferences;

    AlignmentTopPreferenceListener(MemePreferences activity) {
        this.preferences = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        preferences.alignmentTopPreference.setValue(newValue.toString());
        preferences.alignmentTopPreference.setSummary(preferences
                .getString(StringIds.current)
                + " "
                + preferences.alignmentTopPreference.getEntry());

        return false;
    }
}
