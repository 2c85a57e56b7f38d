package com.brarenia.memetoad.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/** Used to load an image to use as the background of a meme */
public final class ImageLoadTask extends AsyncTask {
	/** Reference to a list of styled attributes */
	private WeakReference<TypedArray> arrayRef = null;
	/** Reference to the callback */
	private WeakReference<ImageLoadCallback> callbackRef;
	/** Reference to the context */
	private WeakReference<Context> contextRef = null;
	/**
	 * Constructor
	 * @param array List of styled attributes
	 * @param context
	 * @param callback to an object that implements the {@link ImageLoadCallback} interface
	 */
	public ImageLoadTask(final TypedArray array,
			final Context context,
			final ImageLoadCallback callback) {
		// Weak references, so the task does not keep the array, context or callback alive.
		// params[0] must be a Uri. If anything is cleared before use, the load or the notification
		// is skipped.
		this.arrayRef = new WeakReference<>(array);
		this.callbackRef = new WeakReference<>(callback);
		this.contextRef = new WeakReference<>(context);
	}
	/** {@inheritDoc} */
    @Override
    protected final Object doInBackground(final Object... params) {
    	//Get the uri of the image
        final Uri imageUri = (Uri) params[0];
        //This is going to be the value returned or null if an error occurred
        LoadResult result = null;
        
        //Make sure that the references are valid objects
        if (this.arrayRef != null && this.contextRef != null) {
	        //Get the array of styled attributes
	        final TypedArray array = this.arrayRef.get();
	        //Get the context
	        final Context context = this.contextRef.get();
	        //Make sure that they exist
	        if (array != null && context != null) {
		        //Load the image
		        result = MemeRenderer.loadImage(imageUri, array, context);
	        }
        }
        // This is null when a reference was cleared or loadImage returned null.
        return result;
    }
    /** {@inheritDoc} */
    @Override
    protected final void onPostExecute(final Object param) {
        // This runs on the main thread. The callback is told even when the result is null, so it
        // must handle null.
        final LoadResult result = (LoadResult) param;
        
        // Notify the ImageLoadCallback that the operation has finished.
        if (this.callbackRef != null) {
            final ImageLoadCallback callback = this.callbackRef.get();
            if (callback != null) {
                callback.onMemeReady(result);
            }
        }
    }
}
