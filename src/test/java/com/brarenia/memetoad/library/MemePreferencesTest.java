/*
 * Opens the settings activity and works each preference row by its position. Rows 0 to 4 are list
 * preferences: the font, top and bottom size, and top and bottom alignment. Row 5 is the full-size
 * image checkbox. Each summary names the chosen entry, and each value is checked in the activity's
 * fields or in the default shared preferences.
 */
package com.brarenia.memetoad.library;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemePreferencesTest {
    /** Taps a setting's row and returns the list its dialog shows. */
    static ListView open(MemePreferences activity, int row) {
        ListView rows = activity.getListView();
        shadowOf(rows).populateItems();
        rows.performItemClick(rows.getChildAt(row), row, row);
        // The dialog is taken as the latest one shown, so this must run straight after the tap,
        // before any other dialog appears.
        ListView entries = ShadowAlertDialog.getLatestAlertDialog().getListView();
        shadowOf(entries).populateItems();
        return entries;
    }

    /**
     * Picks an entry. ListPreference dismisses its dialog through a post to the dialog's view, which
     * Robolectric never runs for a dialog outside a window: the test plays that part.
     */
    static void pick(ListView entries, int entry) {
        entries.performItemClick(entries.getChildAt(entry), entry, entry);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Idling runs whatever the dismissal posted to the main looper, before the caller reads
        // summaries.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachSettingShowsAndChangesItsChosenEntry() {
        MemePreferences activity = Robolectric.setupActivity(MemePreferences.class);
        assertEquals("Current font: DejaVu Sans Bold", activity.fontNamePreference.getSummary());
        assertEquals("Current size: Auto", activity.fontSizeTopPreference.getSummary());
        assertEquals("Current: Centre", activity.alignmentBottomPreference.getSummary());

        ListView fonts = open(activity, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The font dialog draws each entry in its own typeface: the first entry has one, and the
        // mono entry at index 2 has a different one that is not the default.
        Typeface first = ((TextView) fonts.getChildAt(0)).getTypeface();
        Typeface mono = ((TextView) fonts.getChildAt(2)).getTypeface();
        assertNotNull(first);
        assertNotEquals(first, mono);
        assertNotEquals(Typeface.DEFAULT, mono);
        // Unlike the lists that go through pick, the font list closes its own dialog after a click
        // once the looper idles. It stores the asset path, not the display name.
        fonts.performItemClick(fonts.getChildAt(2), 2, 2);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("Current font: DejaVu Sans Mono", activity.fontNamePreference.getSummary());
        assertEquals("fonts/DejaVuSansMono.ttf", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("pref_font_name", null));

        // Size and alignment lists store the entry index as a string: entry 3 stores "3" and reads
        // Large, and alignment entry 2 stores "2" and reads Right.
        pick(open(activity, 1), 3);
        assertEquals("Current size: Large", activity.fontSizeTopPreference.getSummary());
        assertEquals("3", activity.fontSizeTopPreference.getValue());
        pick(open(activity, 2), 1);
        assertEquals("Current size: Small", activity.fontSizeBottomPreference.getSummary());
        pick(open(activity, 3), 0);
        assertEquals("Current: Left", activity.alignmentTopPreference.getSummary());
        pick(open(activity, 4), 2);
        assertEquals("Current: Right", activity.alignmentBottomPreference.getSummary());
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("pref_font_alignment_bottom", null));

        CheckBoxPreference fullSize = (CheckBoxPreference) activity.findPreference("pref_load_full_size_images");
        ListView rows = activity.getListView();
        // The checkbox row has no dialog, so one click on row 5 turns it on directly.
        rows.performItemClick(rows.getChildAt(5), 5, 5);
        assertTrue(fullSize.isChecked());
    }
}
