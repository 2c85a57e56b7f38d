package com.brarenia.memetoad.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.view.SurfaceHolder;

/** Draws a {@link MemeRenderer} to a {@link android.view.SurfaceView surface} on a separate thread */
public final class RenderThread extends Thread {
    /** The class responsible for drawing the meme */
    private MemeRenderer renderer = null;
    /** Tells the thread whether it should continue running. */
    private volatile boolean running = false;
    /** Holder for the surface view that we're drawing to */
    private SurfaceHolder surfaceHolder;
    /** If the drawing should be paused */
    private volatile boolean paused;
    /** Constructor 
     * @param sh The holder for the surface to draw on
     * @param c Context is used for loading resources.
     * @param textColor The color of the top and bottom text
     * @param maxTextRange The maximum length of the text
     * @param listener A class that implements the {@link MemeListener} interface. 
     * This is used to pass some information about the meme back to the creation fragment
     */
    public RenderThread(final SurfaceHolder sh,
            final Context c,
            final int textColor,
            final int maxTextRange,
            final MemeListener listener) {
        super();
        this.surfaceHolder = sh;
        // The renderer is built once here and never reassigned. The setters without null checks
        // rely on this.
        this.renderer = new MemeRenderer(c, textColor, maxTextRange, true, listener);
    }
    /**
     * Forwards the value to the renderer's fill color, which getFillColor reads back.
     */
    public final synchronized void setFillColor(int color) {
        if (renderer != null) {
            renderer.setFillColor(color);
        }   
    }
    /**
     * @param w Width of the surface
     * @param h Height of the surface
     */
    public final void setSize(final int w, final int h) {
        renderer.setSize(w, h);
    }
    
    public final void setImage(Uri uri) {
        renderer.setImageUri(uri);
    }
    
    public final void setTopText(String text) {
        renderer.setTopText(text);
    }
    /**
     * run() loops only while this is true, so set it before start(); otherwise the thread exits at
     * once.
     */
    public final void setRunning(boolean value) {
        running = value;
    }
    public final boolean isRunning() {
        return running;
    }
    public final RectF getBounds() {
        return renderer != null ? renderer.getDrawRect() : null;
    }
    /**
     * Forwards the value to the renderer's stroke color, which getStrokeColor reads back.
     */
    public final synchronized void setStrokeColor(int color) {
        if (renderer != null) {
            renderer.setStrokeColor(color);
        }
    }
    /**
     * Pauses drawing while the renderer is updated
     * @param fill
     * @param stroke
     */
    public final synchronized void setColors(int fill, int stroke) {
        if (renderer != null) {
            // Drawing is paused around the update. Afterwards paused is always false, even if
            // setPaused(true) was called before.
            paused = true;
            renderer.setColors(fill, stroke);
            paused = false;
        }
    }
    public final void setBottomText(String text) {
        renderer.setBottomText(text);   
    }
    public final void setPaused(boolean value) {
        paused = value;
    }
    public final synchronized int getFillColor() {
        return renderer != null ? renderer.getFillColor() : 0;
    }
    public final synchronized int getStrokeColor() {
        return renderer != null ? renderer.getStrokeColor() : 0;
    }
    @Override
    public final void run() {
        Canvas canvas = null;
        // The loop does not sleep. While paused, it keeps spinning until running is cleared.
        while (running) {
            if (surfaceHolder != null) {
                try {
                    // Cleared on each pass, so finally never posts a canvas that an earlier pass
                    // already posted.
                    canvas = null;
                    //If we're not paused
                    if (!paused) {
                        //Get the canvas
                        canvas = surfaceHolder.lockCanvas(null);
                        // The frame is drawn while holding the holder's lock, so code that syncs
                        // on surfaceHolder waits for the frame.
                        synchronized (surfaceHolder) {
                            renderer.draw(canvas);
                        }
                    }
                } finally {
                    // Posting in finally releases the canvas even if draw throws. A null canvas,
                    // as when paused, is not posted.
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }
}
