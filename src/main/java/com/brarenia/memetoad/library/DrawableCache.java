package com.brarenia.memetoad.library;

import android.graphics.drawable.Drawable;

/**
 * Keys are indexes into the meme_thumbers typed array.
 */
public abstract interface DrawableCache {
    public abstract Drawable get(Integer key);
    public abstract void put(Integer key, Drawable drawable);
    public abstract boolean contains(Integer key);
}
