/*
 * Hands a freshly loaded drawable to a request's callback and is posted to the loader's handler,
 * so the callback runs on that handler's thread.
 */
package com.brarenia.memetoad.library;

import android.graphics.drawable.Drawable;

final class DeliverDrawableTask implements Runnable {
    final ThumbnailLoaderTask task;
    private final LoadRequest request;
    /**
     * Held strongly here, so delivery does not depend on the soft cache keeping the drawable.
     */
    private final Drawable drawable;

    DeliverDrawableTask(ThumbnailLoaderTask task, LoadRequest request, Drawable drawable) {
        super();
        this.task = task;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onDrawableLoaded(drawable);
        }
    }
}
