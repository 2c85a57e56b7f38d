/*
 * Shows the caption preference screen inflated from the meme_prefs XML resource. For each of five
 * list preferences (font name, top and bottom font size, top and bottom alignment) it writes the
 * current choice into the summary and attaches a change listener that is given this activity. A
 * preference whose key is not found stays null and gets neither a summary nor a listener.
 */
package com.brarenia.memetoad.library;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

/**
 * <code>MemePreferences</code> provides access to
 * all the preference by which the user customizes
 * the look and feel of the memes she creates.
 * <br><br>
 * Specifically, it allows the user to specify
 * the font, alignment and size of the captions.
 *
 */
public class MemePreferences extends PreferenceActivity {
    /**
     * Each of these fields is null until onCreate looks it up, and stays null if its key is absent
     * from the XML.
     */
    ListPreference fontNamePreference;
    ListPreference fontSizeTopPreference;
    ListPreference fontSizeBottomPreference;
    ListPreference alignmentTopPreference;
    ListPreference alignmentBottomPreference;

    public MemePreferences() {
        super();
        fontNamePreference = null;
        fontSizeTopPreference = null;
        fontSizeBottomPreference = null;
        alignmentTopPreference = null;
        alignmentBottomPreference = null;
    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before the findPreference calls, because before inflation every lookup
        // returns null and nothing below would be set up.
        addPreferencesFromResource(XmlIds.meme_prefs);

        // getEntry gives the display label of the stored value, so the summary reads as the
        // current_font string, a space, then that label.
        fontNamePreference = (ListPreference)
                findPreference(getString(StringIds.pref_font_name_key));
        if (fontNamePreference != null) {
            fontNamePreference.setSummary(getString(StringIds.current_font)
                    + " " + fontNamePreference.getEntry());
            fontNamePreference.setOnPreferenceChangeListener(
                    new FontNamePreferenceListener(this));
        }

        fontSizeTopPreference = (ListPreference)
                findPreference(getString(StringIds.pref_font_size_top_key));
        if (fontSizeTopPreference != null) {
            // Both font sizes use the current_size prefix, while the two alignment preferences
            // below use the shorter current prefix.
            fontSizeTopPreference.setSummary(getString(StringIds.current_size)
                    + " " + fontSizeTopPreference.getEntry());
            fontSizeTopPreference.setOnPreferenceChangeListener(
                    new FontSizeTopPreferenceListener(this));
        }

        fontSizeBottomPreference = (ListPreference)
                findPreference(getString(StringIds.pref_font_size_bottom_key));
        if (fontSizeBottomPreference != null) {
            fontSizeBottomPreference.setSummary(getString(StringIds.current_size)
                    + " " + fontSizeBottomPreference.getEntry());
            fontSizeBottomPreference.setOnPreferenceChangeListener(
                    new FontSizeBottomPreferenceListener(this));
        }

        alignmentTopPreference = (ListPreference)
                findPreference(getString(StringIds.pref_font_alignment_top_key));
        if (alignmentTopPreference != null) {
            alignmentTopPreference.setSummary(getString(StringIds.current)
                    + " " + alignmentTopPreference.getEntry());
            alignmentTopPreference.setOnPreferenceChangeListener(
                    new AlignmentTopPreferenceListener(this));
        }

        alignmentBottomPreference = (ListPreference)
                findPreference(getString(StringIds.pref_font_alignment_bottom_key));
        if (alignmentBottomPreference != null) {
            alignmentBottomPreference.setSummary(getString(StringIds.current)
                    + " " + alignmentBottomPreference.getEntry());
            alignmentBottomPreference.setOnPreferenceChangeListener(
                    new AlignmentBottomPreferenceListener(this));
        }
    }
}
