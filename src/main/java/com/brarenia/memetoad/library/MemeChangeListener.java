package com.brarenia.memetoad.library;

import android.net.Uri;

/**
 * Callbacks from MemeSurfaceView when its meme changes: a new image Uri, a picture shown, or no
 * picture, with the message of a failed load.
 */
public interface MemeChangeListener {
    public void onImageUriChanged(Uri imageUri);
    public void onNoPicture(String message);
    public void onMemeShown();
}
