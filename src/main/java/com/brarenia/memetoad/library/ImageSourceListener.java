package com.brarenia.memetoad.library;

import android.net.Uri;

/**
 * Callbacks for how the user picked a meme: by Uri, by name, or by cancelling.
 */
public interface ImageSourceListener {
    public void onUriSelected(Uri memeUri);
    public void onNameEntered(String memeName);
    public void onCancelled();
}
