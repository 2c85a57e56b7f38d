package com.brarenia.memetoad.library;

/** Callback notified when an {@link ImageLoadTask} finishes */
public interface ImageLoadCallback {
	/**
	 * Called when the image is done loading and the base for the meme is defined
	 * @param result The result, which may be null
	 */
	void onMemeReady(final LoadResult result);
}
