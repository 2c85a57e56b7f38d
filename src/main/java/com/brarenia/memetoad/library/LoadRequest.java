package com.brarenia.memetoad.library;

final class LoadRequest {
    final ThumbnailLoader loader;
    public Integer drawableId;
    public DrawableCallback callback;

    private LoadRequest(ThumbnailLoader loader) {
        super();
        this.loader = loader;
    }

    /**
     * The byte parameter only selects this constructor; its value is ignored.
     */
    LoadRequest(ThumbnailLoader loader, byte unused) {
        this(loader);
    }
}
