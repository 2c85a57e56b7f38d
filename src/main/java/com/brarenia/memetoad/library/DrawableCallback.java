/*
 * Receives the drawable once a load request has produced one.
 */
package com.brarenia.memetoad.library;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
