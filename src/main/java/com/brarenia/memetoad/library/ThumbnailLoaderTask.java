/*
 * Drains the loader's pending requests in FIFO order. Each request is served from the cache while
 * its soft reference still holds a drawable; otherwise the drawable is loaded from the
 * meme_thumbers array and cached. Results are posted to the loader's handler rather than delivered
 * directly, so callbacks run on the handler's thread.
 */
package com.brarenia.memetoad.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class ThumbnailLoaderTask implements Runnable {
    final ThumbnailLoader loader;

    ThumbnailLoaderTask(ThumbnailLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public final void run() {
        // The lock is this task object, not the request list, so it only stops concurrent run
        // calls on the same task from interleaving.
        synchronized (this) {
            // The loop runs until the list is empty, so requests added while it runs are handled
            // in the same pass if they arrive before the final size check.
            while (loader.pendingRequests.size() > 0) {
                LoadRequest request = loader.pendingRequests.remove(0);
                if (request != null) {
                    Drawable drawable;
                    if (loader.cache.contains(request.drawableId)) {
                        drawable = loader.cache.get(request.drawableId);
                        // A key that is present but whose reference has been cleared falls through
                        // and is reloaded below.
                        if (drawable != null) {
                            loader.handler.post(new DeliverCachedDrawableTask(this, request));
                            continue;
                        }
                    }

                    Context context = null;
                    if (loader.contextRef != null) {
                        context = loader.contextRef.get();
                    }

                    if (context != null) {
                        TypedArray memes = context.getResources().obtainTypedArray(ArrayResources.meme_thumbers);
                        // TypedArray.getDrawable takes a position in the array, so drawableId is
                        // an index, not a resource ID; for example, drawableId 3 yields the fourth
                        // entry.
                        drawable = memes.getDrawable(request.drawableId);
                        // The TypedArray is recycled straight after the single read, because it is
                        // obtained afresh for each request.
                        memes.recycle();
                    } else {
                        // Once the weakly held context is gone, the request is dropped without any
                        // callback.
                        drawable = null;
                    }

                    if (drawable != null) {
                        // put replaces any cleared entry for this key, so a later request for it
                        // can be served from the cache.
                        loader.cache.put(request.drawableId, drawable);
                        loader.handler.post(new DeliverDrawableTask(this, request, drawable));
                    }
                }
            }
        }
    }
}
