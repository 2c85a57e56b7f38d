package com.brarenia.memetoad.library;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Carries one load outcome. The uri can point to the cached copy rather than the requested image.
 */
public final class LoadResult {
	
	/** A status message if the load failed */
	public String message = "";

	/** The loaded bitmap, if the load succeeded */
	public Bitmap bitmap = null;
	
	/** The uri of where the bitmap was loaded from */
	public Uri uri = null;
	
	public LoadResult(Bitmap bitmap, Uri uri, String message) {
		
		this.bitmap = bitmap;
		this.uri = uri;
		this.message = message;
	}
}
