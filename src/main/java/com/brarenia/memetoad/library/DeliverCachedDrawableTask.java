/*
 * Delivers an already cached drawable to a request's callback when the loader's handler runs it,
 * looking the drawable up again at that moment.
 */
package com.brarenia.memetoad.library;

import android.graphics.drawable.Drawable;

final class DeliverCachedDrawableTask implements Runnable {
    final ThumbnailLoaderTask task;
    private final LoadRequest request;

    DeliverCachedDrawableTask(ThumbnailLoaderTask task, LoadRequest request) {
        super();
        this.task = task;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            // The cache is read again instead of carrying the drawable, so if the soft reference
            // is cleared after the loader checked it, get returns null and the callback is
            // skipped.
            Drawable drawable = task.loader.cache.get(request.drawableId);
            if (drawable != null) {
                request.callback.onDrawableLoaded(drawable);
            }
        }
    }
}
