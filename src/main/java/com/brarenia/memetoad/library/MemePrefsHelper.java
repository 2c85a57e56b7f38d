/*
 * Gives the single private preferences file that holds the camera photo Uri, or null without a
 * context.
 */
package com.brarenia.memetoad.library;

import android.content.Context;
import android.content.SharedPreferences;

public final class MemePrefsHelper {

    static final SharedPreferences getPrefs(final Context context) {
        return context != null ? context.getSharedPreferences("meme.prefs.helper", Context.MODE_PRIVATE
        ) : null;
    }

}
