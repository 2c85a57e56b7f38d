/*
 * Applies a newly chosen font name to the fontNamePreference held by MemePreferences and refreshes
 * its summary. It returns false, so the framework does not apply newValue to the preference
 * itself.
 */
package com.brarenia.memetoad.library;

import android.preference.Preference;

final class FontNamePreferenceListener implements Preference.OnPreferenceChangeListener {
    final MemePreferences preferences;

    FontNamePreferenceListener(final MemePreferences prefs) {
        preferences = prefs;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        preferences.fontNamePreference.setValue(newValue.toString());
        // The summary is built after setValue, so getEntry reflects the new value: the
        // current_font text, a space, then that entry.
        preferences.fontNamePreference.setSummary(preferences.getString(StringIds.current_font) + " " + preferences.fontNamePreference.getEntry());
        return false;
    }
}
