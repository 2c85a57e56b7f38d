package com.brarenia.memetoad.library;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/** Loads an image into an image view */
public final class DrawableViewTarget implements DrawableCallback {
    /** Reference to the image view to set the image on */
    private final SoftReference<ImageView> imageViewRef;
    /** The tag of the image view used to determine whether this callback is valid */
    private final Integer requestTag;
    
    /**
     * Constructor
     * @param imageView The image view to set the image on
     * @param tag The request tag to verify that this callback is valid
     */
    public DrawableViewTarget(final ImageView imageView, final int tag) {
        // A soft reference, so a pending load does not keep the view alive. If the view has been
        // cleared, the result is dropped.
        this.imageViewRef = new SoftReference<>(imageView);
        this.requestTag = Integer.valueOf(tag);
    }
    /* (non-Javadoc)
     * @see com.brarenia.memetoad.library.DrawableCallback#onDrawableLoaded(android.graphics.drawable.Drawable)
     */
    @Override
    public final void onDrawableLoaded(final Drawable result) {
        final ImageView imageView = this.imageViewRef.get();
        if (imageView != null) {
            
            // The view must still carry an Integer tag equal to this request's tag. A view reused
            // for another request, or one with no tag, is left alone.
            final Object tag = imageView.getTag();
            final boolean shouldContinue;
            //Only set the image if the view is still tagged with this request
            if (tag != null && tag instanceof Integer) {
                final Integer value = (Integer) tag;
                shouldContinue = value != null ? value.equals(requestTag) : true;
            } else {
                shouldContinue = false;
            }
            
            if (shouldContinue) {
                imageView.setImageDrawable(result);
                // Clearing the tag makes any later callback with the same tag find no match and do
                // nothing.
                imageView.setTag(null);
            }
            
        }
    }

}
