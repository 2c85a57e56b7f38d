/*
 * Implements DrawableCache with a HashMap of soft references, so the garbage collector can reclaim
 * drawables under memory pressure while their keys stay in the map.
 */
package com.brarenia.memetoad.library;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftDrawableCache implements DrawableCache {
    private final HashMap<Integer, SoftReference<Drawable>> cache;

    public SoftDrawableCache() {
        super();
        cache = new HashMap<>(30);
    }

    @Override
    public final Drawable get(Integer resId) {
        // Call this only for keys where contains is true: a missing key makes cache.get return
        // null and this line throws NullPointerException, while a cleared reference returns null.
        return cache.get(resId).get();
    }

    @Override
    public final void put(Integer resId, Drawable drawable) {
        cache.put(resId, new SoftReference<>(drawable));
    }

    @Override
    public final boolean contains(Integer resId) {
        // Remains true after the referent has been cleared, because entries are never removed.
        return cache.containsKey(resId);
    }
}
