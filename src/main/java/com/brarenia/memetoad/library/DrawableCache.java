/*
 * Defines a drawable store keyed by integer IDs, with a presence check.
 */
package com.brarenia.memetoad.library;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    Drawable get(Integer key);
    void put(Integer key, Drawable drawable);
    boolean contains(Integer key);
}
