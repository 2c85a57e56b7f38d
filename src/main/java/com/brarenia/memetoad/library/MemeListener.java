package com.brarenia.memetoad.library;

import android.net.Uri;

/**
 * The methods of this listener will be invoked by the
 * <code>MemeSurfaceView</code>
 * when the meme image or its caption text changes.
 *
 */
public interface MemeListener {
    /**
     * Method invoked when the rendered meme changes.
     *
     * @param width the width of the rendered meme
     * @param height the height of the rendered meme
     * @param uri the link to the meme image
     */
    void onMemeChanged(final int width,
                       final int height,
                       final Uri uri);

    /**
     * Method invoked when the meme has no picture: the image was cleared or did not load.
     *
     * @param message why the image did not load, or null when it was cleared
     */
    void onNoPicture(final String message);
}
