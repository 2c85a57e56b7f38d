package com.brarenia.memetoad.library;

import android.net.Uri;

/**
 * Callbacks from MemeSurfaceView when its meme changes: a new image Uri, a picture shown, or no
 * picture, with the message of a failed load.
 */
public interface MemeChangeListener {
    void onImageUriChanged(Uri imageUri);
    void onNoPicture(String message);
    void onMemeShown();
}
