/*
 * Holds the loader's shared state: a FIFO list of pending requests, the drawable cache, a weakly
 * held context and a handler for results. ThumbnailLoaderTask drains the list and is the Runnable
 * of the thread created here.
 */
package com.brarenia.memetoad.library;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ThumbnailLoader {
    final DrawableCache cache;
    final ArrayList<LoadRequest> pendingRequests;
    /**
     * new Handler() binds to the Looper of the thread constructing this loader, so posted
     * deliveries run on that thread, which must have a Looper.
     */
    final Handler handler = new Handler();
    final ThumbnailLoaderTask loaderTask = new ThumbnailLoaderTask(this);
    WeakReference<Context> contextRef = null;
    /**
     * The thread is created when the loader is built but is not started by this class.
     */
    Thread thread = new Thread(loaderTask);

    ThumbnailLoader(DrawableCache cache, Context context) {
        super();
        this.cache = cache;
        pendingRequests = new ArrayList<>();
        contextRef = new WeakReference<>(context);
    }
}
