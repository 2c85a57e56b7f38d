/*
 * Pairs an index into the thumbnail array with the callback to notify once it loads.
 */
package com.brarenia.memetoad.library;

final class LoadRequest {
    final ThumbnailLoader loader;
    public Integer drawableId;
    public DrawableCallback callback;

    LoadRequest(ThumbnailLoader loader) {
        super();
        this.loader = loader;
    }
}
