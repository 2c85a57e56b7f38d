/*
 * Builds a fresh options menu through the activity's panel callbacks and sends item selections to
 * it, so tests reach menu items without a window or action bar. Each tap opens a new menu, so the
 * item it selects reflects the activity's current menu state.
 */
package com.brarenia.memetoad.library;

import android.app.Activity;
import android.view.Menu;
import android.view.Window;

import com.android.internal.view.menu.MenuBuilder;

/** Opens an activity's options menu as the window does, and taps its items. */
public final class Menus {
    public static Menu open(Activity activity) {
        Menu menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // Prepare runs after create so that the items already exist when the activity adjusts
        // them. No view is passed.
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    public static boolean tap(Activity activity, int itemId) {
        Menu menu = open(activity);
        return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId));
    }
}
