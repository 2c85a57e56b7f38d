/*
 * Keeps the bottom caption alignment list in step with a pick. It stores the new value itself,
 * shows its label in the summary, and returns false so the framework does not store the value a
 * second time.
 */
package com.brarenia.memetoad.library;

import android.preference.Preference;

final class AlignmentBottomPreferenceListener implements Preference.OnPreferenceChangeListener {
    /**
     * The settings screen that owns the list preference this listener updates.
     */
    final MemePreferences preferences;

    AlignmentBottomPreferenceListener(MemePreferences activity) {
        this.preferences = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        preferences.alignmentBottomPreference.setValue(newValue.toString());
        // The summary reads getEntry after setValue, so it shows the label of the value just
        // chosen, after the current prefix.
        preferences.alignmentBottomPreference.setSummary(preferences
                .getString(StringIds.current)
                + " "
                + preferences.alignmentBottomPreference.getEntry());
        return false;
    }
}
