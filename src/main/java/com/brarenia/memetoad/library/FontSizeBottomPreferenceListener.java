/*
 * Handles a new bottom font size choice by storing it on the bottom font size preference and
 * showing its label in the summary.
 */
package com.brarenia.memetoad.library;

import android.preference.Preference;

final class FontSizeBottomPreferenceListener implements Preference.OnPreferenceChangeListener {
    final MemePreferences preferences;

    FontSizeBottomPreferenceListener(final MemePreferences prefs) {
        preferences = prefs;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        preferences.fontSizeBottomPreference.setValue(newValue.toString());
        preferences.fontSizeBottomPreference.setSummary(preferences.getString(StringIds.current_size) + " " + preferences.fontSizeBottomPreference.getEntry());
        // setValue already stored the choice and must run before getEntry so the summary shows the
        // new label; returning false stops the framework from applying newValue a second time.
        return false;
    }
}
