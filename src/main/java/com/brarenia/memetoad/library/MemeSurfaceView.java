package com.brarenia.memetoad.library;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;

/**
 * Scalable Meme view that can be placed anywhere inside an activity
 * or parent view.
 *
 */
public class MemeSurfaceView
        extends SurfaceView
        implements SurfaceHolder.Callback,
                   MemeListener {
    /** The RenderThread that will load, stretch and render meme.*/
    private RenderThread renderer;

    /** The top part of the caption in the meme. */
    private String memeFirstLine;
    /** The bottom part of the caption in the meme. */
    private String memeSecondLine;
    /** The width of the view once it's rendered. */
    private int measuredWidth;
    /** The height of the view once it's rendered. */
    private int measuredHeight;
    /** The width of the view in pixels, if known. */
    private int requestedWidth;
    /** The height of the view in pixels, if known. */
    private int requestedHeight;
    /** URI to the image that is displayed in this meme. */
    private Uri memeImageUri;
    /**
     * Listener notified of meme changes, weakly referenced.
     */
    private WeakReference<MemeChangeListener> memeChangeListener;

    /**
     * Initializes a meme view with passed in attributes.
     *
     * @param context Context of this Meme surface
     * @param attrs AttributeSet for this meme
     */
    public MemeSurfaceView(Context context, AttributeSet attrs) {
        // A size of -1 means unknown. The renderer is only created once the surface exists, in
        // surfaceCreated.
        super(context, attrs);
        renderer = null;

        memeFirstLine = "";
        memeSecondLine = "";
        measuredWidth = -1;
        measuredHeight = -1;
        requestedWidth = -1;
        requestedHeight = -1;
        memeImageUri  = null;
        memeChangeListener = null;
        // register our interest in hearing about changes to our surface
        SurfaceHolder holder = getHolder();
        // Without this registration surfaceCreated never runs, and no renderer is ever created.
        holder.addCallback(this);
    }

    /**
     * Sets the text and stroke colours with which the meme is rendered.
     *
     * @param textColour the colour to use for the text
     * @param strokeColour the colour to use for the text's outline
     */
    public final void setColours(final int textColour, final int strokeColour) {
        // Does nothing until the surface has created a renderer.
        if (null != renderer) {
            renderer.setColors(textColour, strokeColour);
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onMemeChanged(final int width,
                                    final int height,
                                    final Uri uri) {
        // If the size matches the last request, rendering only resumes. Otherwise the new size is
        // stored and the measured size is cleared to -1, so that the layout requested below
        // re-measures from the renderer's bounds.
        if (width == requestedWidth
                && height == requestedHeight) {
            if (null != renderer) {
                renderer.setPaused(false);
            }
        } else {
            requestedWidth = width;
            requestedHeight = height;
            measuredWidth = -1;
            measuredHeight = -1;
            if (null != renderer) {
                renderer.setPaused(false);
            }
            requestLayout();
        }
        // The listener is told about a URI only when it differs from the stored one.
        if (null == memeImageUri || !memeImageUri.equals(uri)) {
            memeImageUri = uri;
            if (null != memeChangeListener) {
                MemeChangeListener listener =
                                memeChangeListener.get();
                if (null != listener) {
                    listener
                            .onImageUriChanged(memeImageUri);
                }
            }
        }
        // onMemeShown is sent on every call, whether or not the size or the URI changed.
        if (null != memeChangeListener) {
            MemeChangeListener listener =
                    memeChangeListener.get();
            if (null != listener) {
                listener
                        .onMemeShown();
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public final void onNoPicture(final String message) {
        // The message is only forwarded to the listener.
        if (null != memeChangeListener) {
            MemeChangeListener listener =
                    memeChangeListener.get();
            if (null != listener) {
                listener.onNoPicture(message);
            }
        }
    }

    public String getMemeFirstLine() {
        return memeFirstLine;
    }

    public Uri getMemeImageUri() {
        return memeImageUri;
    }

    public String getMemeSecondLine() {
        return memeSecondLine;
    }

    /**
     * Gets the stroke colour that the user has selected.
     *
     * @return int value of the stroke colour that the user has chosen.
     */
    public synchronized int getStrokeColour() {
        // Returns 0 while no renderer exists.
        int strokeColour = 0;
        if (null != renderer) {
            strokeColour = renderer.getStrokeColor();
        }
        return strokeColour;
    }

    /**
     * Gets the text colour that the user has selected.
     *
     * @return int parameter that defines which colour
     * the user has selected to use
     * for the text in the meme that she is creating
     */
    public synchronized int getTextColour() {
        int textColour = 0;
        if (null != renderer) {
            textColour = renderer.getFillColor();
        }
        return textColour;
    }

    /** {@inheritDoc} */
    @Override
    protected void onLayout(final boolean changed,
                                  final int l,
                                  final int t,
                                  final int r,
                                  final int b) {
        // Layout only resumes the renderer; the child bounds l, t, r and b are not used.
        if (null != renderer) {
            renderer.setPaused(false);
            renderer.getBounds();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onMeasure(final int widthSpecification,
                                   final int heightSpecification) {
        // A cached size is reused as is. A size of -1 for either requested side falls back to
        // default measuring. Otherwise the renderer is sized to the parent's spec and its bounds
        // become the view size.
        if (measuredWidth > 0 && measuredHeight > 0) {
            setMeasuredDimension(measuredWidth, measuredHeight);
            // A Thread may be started only once, so the running flag guards against a second
            // start().
            if (null != renderer && !renderer.isRunning()) {
                renderer.setRunning(true);
                renderer.start();
            }
        } else if (requestedWidth == -1
                || requestedHeight == -1) {
            super.onMeasure(widthSpecification, heightSpecification);
        } else {
            // The spec's size is used whatever its mode.
            int parentWidth = MeasureSpec.getSize(widthSpecification);
            int parentHeight = MeasureSpec.getSize(heightSpecification);
            if (null != renderer) {
                renderer.setSize(parentWidth, parentHeight);
                RectF bounds = renderer.getBounds();
                if (null != bounds) {
                    // Bounds are truncated to int, so a width of 319.7 measures as 319. Zero or
                    // negative bounds fall back to default measuring.
                    measuredWidth = (int) bounds.width();
                    measuredHeight = (int) bounds.height();
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        setMeasuredDimension(measuredWidth, measuredHeight);
                        if (!renderer.isRunning()) {
                            renderer.setRunning(true);
                            renderer.setPriority(Thread.MIN_PRIORITY);
                            renderer.start();
                        }
                    } else {
                        super.onMeasure(widthSpecification, heightSpecification);
                    }
                } else {
                    super.onMeasure(widthSpecification, heightSpecification);
                }
            } else {
                super.onMeasure(widthSpecification, heightSpecification);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Sets the listener that will handle responses to the user
     * choosing an image or changing the caption top or bottom text.
     *
     * @param memeListener the listener that will handle responses to the user.
     */
    public void setMemeChangeListener(
            final MemeChangeListener memeListener) {
        // The view holds the listener weakly, so it does not keep it alive. Once it is collected,
        // or if null was passed, callbacks are skipped.
        memeChangeListener =  new WeakReference<>(
                memeListener);
    }

    /**
     * Sets the text for the top line of the caption.
     *
     * @param text the text to use for the top part of the caption
     */
    public void setMemeFirstLine(final String text) {
        memeFirstLine = text;
        if (null != renderer) {
            renderer.setTopText(text);
        }
    }

    /**
     * Sets the image to use for this meme.
     *
     * @param imageUri URI of the image
     */
    public void setMemeImage(final Uri imageUri) {
        // Rendering is paused while the image is swapped; onMemeChanged and onLayout unpause it.
        memeImageUri = imageUri;
        if (null != renderer) {
            renderer.setPaused(true);
            renderer.setImage(imageUri);
        }
    }

    /**
     * Sets the text for the bottom line of the caption.
     *
     * @param text the text to use for the bottom part of the caption
     */
    public void setMemeSecondLine(final String text) {
        memeSecondLine = text;
        if (null != renderer) {
            renderer.setBottomText(text);
        }
    }

    /**
     * Sets the stroke colour to use for text in the meme.
     *
     * @param colour the colour to use as the stroke colour
     */
    public synchronized void setStrokeColour(final int colour) {
        if (null != renderer) {
            renderer.setStrokeColor(colour);
        }
    }

    /**
     * Sets the text colour to use for the meme.
     *
     * @param colour the colour to use as the meme's text colour.
     */
    public synchronized void setTextColour(final int colour) {
        if (null != renderer) {
            renderer.setFillColor(colour);
        }
    }

    /**
     * This is called immediately after any structural changes
     * (format or size) have been made to the surface.
     *
     * @param surfaceHolder   the current SurfaceHolder
     * @param format          the new PixelFormat of the surface
     * @param width           the new width of the surface
     * @param height          the new height of the surface
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder,
                               int format,
                               int width,
                               int height) {
    }

    /**
     * This is called immediately after the surface is first created.
     * <br><br>
     * Implementations of this should start up whatever rendering code
     * they desire. Note that only one thread can ever draw into
     * a Surface, so you should not draw into the Surface here
     * if your normal rendering will be in another thread.
     *
     * @param holder The SurfaceHolder whose surface is being created.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Sizes return to -1 for every new surface, so the next measure starts over.
        measuredWidth = -1;
        measuredHeight = -1;
        requestedWidth  = -1;
        requestedHeight = -1;
        // Use a transparent format for our SurfaceHolder
        SurfaceHolder newHolder = getHolder();
        // Pixels that are not drawn stay transparent, so whatever lies behind the view shows
        // through.
        newHolder.setFormat(PixelFormat.TRANSPARENT);

        // The renderer is created once per surface, starting with a -1 size. The stored image and
        // caption lines are replayed into it, so values set before the surface existed are kept.
        if (null == renderer) {
            renderer = new RenderThread(newHolder,
                    getContext(), measuredWidth, measuredHeight, this);
            if (null != renderer) {
                renderer.setPriority(Thread.MIN_PRIORITY);
                setMemeImage(memeImageUri);
                setMemeFirstLine(memeFirstLine);
                setMemeSecondLine(memeSecondLine);
            }
        }
    }

    /**
     * This is called immediately before a Surface is being destroyed.
     * <br><br>
     * After returning from this call, you should no longer try to
     * access this surface. If you have a rendering thread that
     * directly accesses the surface, you must ensure that thread
     * is no longer touching the Surface before returning from this
     * function.
     *
     * @param holder The SurfaceHolder whose surface is being destroyed
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stop the render thread and wait for it to finish,
        // since the surface is no longer needed.
        if (null != renderer) {
            // This blocks until the render thread ends, because an interrupt only causes another
            // join. The field is then cleared, so the next surfaceCreated builds a new thread,
            // since a Thread cannot be restarted.
            boolean retry = true;
            renderer.setRunning(false);
            while (retry) {
                try {
                    renderer.join();
                    retry = false;
                    renderer = null;
                } catch (InterruptedException e) {
                    // we will try it again and again...
                }
            }
        }
    }
}
