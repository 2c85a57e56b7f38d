/*
 * Handles a new top font size choice by storing it on the top font size preference and showing its
 * label in the summary.
 */
package com.brarenia.memetoad.library;

import android.preference.Preference;

final class FontSizeTopPreferenceListener implements Preference.OnPreferenceChangeListener {
    final MemePreferences preferences;

    FontSizeTopPreferenceListener(final MemePreferences prefs) {
        preferences = prefs;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        preferences.fontSizeTopPreference.setValue(newValue.toString());
        preferences.fontSizeTopPreference.setSummary(preferences.getString(StringIds.current_size) + " " + preferences.fontSizeTopPreference.getEntry());
        // setValue already stored the choice and must run before getEntry so the summary shows the
        // new label; returning false stops the framework from applying newValue a second time.
        return false;
    }
}
