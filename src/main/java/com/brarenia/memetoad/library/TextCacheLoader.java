/*
 * Restores two cached text lines from the default shared preferences, but only while a stored
 * expiry time is still in the future; in every other case it returns null.
 */
package com.brarenia.memetoad.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class TextCacheLoader {
    public static CachedText loadCachedText(Context context) {
        CachedText cachedText = null;

        boolean readFromPrefs = false;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            // text.cache.lifespan is compared with System.currentTimeMillis, so it holds an
            // absolute expiry in epoch milliseconds; the -1 default means nothing is stored.
            long cacheTimeout = sharedPreferences.getLong("text.cache.lifespan", -1L);
            // Example: a stored value of now plus 60000 keeps the cache valid for one minute, and
            // once currentTimeMillis reaches that value the method returns null.
            if (cacheTimeout != -1 && System.currentTimeMillis() < cacheTimeout) {
                readFromPrefs = true;
            }
        }

        if (readFromPrefs) {
            cachedText = new CachedText();
            SharedPreferences textPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (textPrefs != null) {
                // Missing line keys read as empty strings, matching CachedText's own defaults.
                cachedText.firstLine = textPrefs.getString("text.cache.first.line", "");
                cachedText.secondLine = textPrefs.getString("text.cache.second.line", "");
            }
        }

        return cachedText;
    }
}
