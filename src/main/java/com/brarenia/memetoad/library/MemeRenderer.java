package com.brarenia.memetoad.library;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Draws a background image scaled into the viewport, with top and bottom caption text laid out
 * twice: once as a filled layer and once as an outline layer.
 */
public final class MemeRenderer implements ImageLoadCallback {

	/** The bitmap of the background image */
	private Bitmap bitmap = null;
	
	/** The alignment that the top text should draw */
	private int topAlignment = 1;
	
	/** The alignment that the bottom text should draw */
	private int bottomAlignment = 1;
	
	/** The base (fill) paint */
	private Paint fillPaint = null;
	
	/** The base (outline) paint */
	private Paint strokePaint = null;
	
	/** The size of the viewport */
	private RectF viewRect = null;
	
	/** The rectangle enclosing the source image within the viewport */
	private RectF imageRect = null;
	
	/** The rectangle where the background image is drawn within the viewport  */
	private RectF drawRect = null;
	
	/** The matrix to convert the background image into the viewport */
	private Matrix matrix = null;
	
	/** The text to draw in the top text box */
	private String topText = "";
	
	/** The text to draw in the bottom text box  */
	private String bottomText = "";

	/** The height of the viewport */
	private int height = -1;
	
	/** The layout of the top text box text in the fill color */
	private DynamicLayout topLayout = null;
	
	/** The layout of the top text box text in the stroke color */
	private DynamicLayout topStrokeLayout = null;
	
	/** The layout of the bottom text box text in the fill color */
	private DynamicLayout bottomLayout = null;
	
	/** The layout of the bottom text box text in the stroke color */
	private DynamicLayout bottomStrokeLayout = null;
	
	/** The width of the text box (used for wrapping) */
	private int textWidth = -1;
	
	/** The width of the viewport */
	private int width = -1;
	
	/** The uri of the background image */
	private Uri imageUri = null;
	
	/** The thumbnails to use for memes included in the resources of the app */
	private TypedArray thumbs = null;
	
	/** The reference to the context for accessing resources */
	private WeakReference<Context> contextRef = null;
	
	/** The reference to the listener for callback events */
	private WeakReference<MemeListener> callbackRef = null;
	
	/** The typeface of the text */
	private Typeface typeface = null;
	
	/** The text multiplier (read from resources) */
	private int textMultiplier = 5;
	
	/** The maximum text size to allow */
	int maxTextSize = 88;
	
	/** A medium text size to allow */
	int medTextSize = 65;
	
	/** The minimum text size to allow */
	int minTextSize = 42;

	/** The number of asynchronous loads still reading thumbs */
	private int pendingLoads = 0;

	/** Whether to load images asynchronously */
	private boolean asyncLoad = true;
	
	/** The name of the font */
	private String fontName = "";
	
	/** The fill color */
	private int fillColor = Color.WHITE;
	
	/** Whether to draw the border around the text */
	private boolean drawStroke = true;

	/** The minimum text divisor to use (from resources) */
	private int minDivisor = 12;

	/** The maximum text divisor to use (from resources) */
	private int maxDivisor = 5;
	
	/** The medium text divisor to use (from resources) */
	private int medDivisor = 9;

	/** Whether to load the full size image from disk (regardless of app size) */
	private static boolean loadFullSize = false;
	
	/** The stroke color */
	private int strokeColor = Color.BLACK;
	
	/** The sizing mode for top text */
	private int topSizeMode = 0;
	
	/** The sizing mode for bottom text */
	private int bottomSizeMode = 0;
	
	/**
	 * Load the image behind the uri. Images from outside the app are rotated
	 * according to their orientation and cached as a jpg.
	 * @param imageUri the uri of the image
	 * @param thumbs the thumbnails included in the resources of the app
	 * @param context the context of the application
	 * @return the load result, or null if there is no context
	 */
	public static LoadResult loadImage(Uri imageUri, TypedArray thumbs, Context context) {
		
		String tmp;
		String msg = "";
		Bitmap bitmap = null;
		LoadResult result = null;
		
		if (context != null) {

			// Images under this app's own authority are a resource thumbnail (numeric id) or the
			// cached jpg. Any other authority is an external image that gets rotated and copied
			// into that cache. A null authority yields a result with no bitmap and an empty
			// message.
			tmp = imageUri.getAuthority();		
			if (tmp != null && tmp.equals(MemeImageHelper.getAuthority(context))) {
				
				int id = -1;
				try {
					// parseId throws NumberFormatException when the last path segment is not
					// numeric, such as the cache file name written below, so -1 marks a cached
					// jpg.
					id = (int) ContentUris.parseId(imageUri);
				} catch (NumberFormatException e) {
					id = -1;
				}

				if (id == -1) {
					File cache = new File(context.getCacheDir(), context.getString(StringIds.jpg_file_prefix) + ".jpg");
					try {
						
						bitmap = BitmapFactory.decodeFile(cache.getAbsolutePath());
						
					} catch (OutOfMemoryError e) {
						
						// A sample size of 4 quarters each dimension, so the bitmap has 1/16 of
						// the pixels.
						BitmapFactory.Options options = new BitmapFactory.Options();
				        options.inJustDecodeBounds = false;
				        options.inSampleSize = 4;
				        options.inPurgeable = true;
				        
				        bitmap = BitmapFactory.decodeFile(cache.getAbsolutePath(), options);
					}
				} else {
					
					if (thumbs != null) {
						
						Drawable drawable = thumbs.getDrawable(id);
						
						if (drawable instanceof BitmapDrawable) {
							
							bitmap = ((BitmapDrawable) drawable).getBitmap();
						} else {
							
							// Drawables that are not bitmaps are rendered into a new ARGB_8888
							// bitmap at their intrinsic size.
							bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
									drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(bitmap);
							drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
							drawable.draw(canvas);
						}
					}				
				}
			} else if (tmp != null) {

				try {

					ExifInterface exif = null;
					
					tmp = MemeImageHelper.getPathFromUri(context, imageUri);
					if (tmp == null) {
						tmp = imageUri.getPath();
					}
				
					try {
						
						exif = new ExifInterface(tmp);
						
					} catch (IllegalArgumentException | IOException e) {
						
						e.printStackTrace();
						exif = null;
					}
					
					int orientation = 0; 
					if (exif != null) {
	                    orientation = MemeImageHelper.exifToDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
		                              ExifInterface.ORIENTATION_UNDEFINED));
					}
				
					// An orientation of 0 can mean no EXIF data, so a second source is asked.
					if (orientation == 0) {
						orientation = MemeImageHelper.getImageOrientation(context, imageUri);
					}
		
					ContentResolver cr = context.getContentResolver();
					if (loadFullSize) {
						bitmap = MemeImageHelper.loadBitmap(cr, imageUri);
					}

					if (bitmap == null) {
						
						/* Load a downsized bitmap */
						bitmap = MemeImageHelper.decodeScaledBitmap(imageUri, cr);
					}
			
					if (bitmap != null) {
					
						// If rotating runs out of memory, the unrotated bitmap is kept.
						if (orientation != 0) {
				
							try {
								Matrix matrix = new Matrix();
						        matrix.preRotate(orientation);
						        Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0,
                                        bitmap.getWidth(), bitmap.getHeight(),
                                        matrix, true);	
						        // The rotated copy replaces the original, which is freed at once
						        // to limit peak memory.
						        bitmap.recycle();
						        bitmap = temp;
						        
							} catch (OutOfMemoryError e) {
							}
						}
						
						// This is the same cache file that the id == -1 branch reads, so each load
						// overwrites the previous one.
						try {
							
				            String imageFile = context.getString(StringIds.jpg_file_prefix) + ".jpg";
							File cache = new File(context.getCacheDir(), imageFile);

							if (cache.exists()) {
								cache.delete();
							}
							
							FileOutputStream out = new FileOutputStream(cache);
							try {
								
								bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
								out.close();
				
							} catch (OutOfMemoryError e) {
								
								// Retried at lower quality after running out of memory, on a fresh
								// stream once the first is closed.
								out.close();
								out = new FileOutputStream(cache);
								bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
								out.close();
							}
							
							String name = cache.getName();
							// The returned uri names the cache file under this app's authority, so
							// loading it again takes the cached-jpg path instead of the external
							// path.
							imageUri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + MemeImageHelper.getAuthority(context)
                                         + "/" + name);
						
						} catch (FileNotFoundException e) {
							
							// Failures only set the message, so the bitmap may still be returned
							// even when caching failed.
							msg = "FileNotFoundException: " + e.getMessage();
							
						} catch (IOException e) {
							
							msg = "IOException: " + e.getMessage();						
						}
					} else {
						msg = "Error loading image.";
					}
				} catch (FileNotFoundException e) {

					msg = "FileNotFoundException: " + e.getMessage();
				} catch (IOException e) {

					msg = "IOException: " + e.getMessage();
				} catch (OutOfMemoryError e) {

					msg = "OutOfMemoryError: " + e.getMessage();
				}
			}
			// Reached only with a context. Without one the result is null.
			result = new LoadResult(bitmap, imageUri, msg);
		}
		return result;
	}
	
	
	/**
	 * Construct the meme renderer
	 * @param context the context of the application
	 * @param width the width of the viewport
	 * @param height the height of the viewport
	 * @param asyncLoad whether to load images in the background (on a second thread)
	 * @param listener the listener for callback events
	 */
	public MemeRenderer(Context context, int width, int height, boolean asyncLoad, MemeListener listener) {
		
		contextRef = new WeakReference<>(context);
		this.width = width;
		this.height = height;
		callbackRef = new WeakReference<>(listener);
		this.bitmap = null;
		this.asyncLoad = asyncLoad;
		
		if (context != null) {
		
			Resources res = context.getResources();

			if (res != null) {
				
				// Resource defaults are read first so that saved preferences can override them
				// below.
				textMultiplier = res.getInteger(IntegerIds.text_multiplier);
				fontName = res.getString(StringIds.default_font);
				fillColor = res.getColor(ColorResources.text_color);
				strokeColor = res.getColor(ColorResources.stroke_color);
				drawStroke = res.getBoolean(BooleanResources.draw_stroke);
				minDivisor = res.getInteger(IntegerIds.text_min_divisor);
				medDivisor = res.getInteger(IntegerIds.text_med_divisor);
				maxDivisor = res.getInteger(IntegerIds.text_max_divisor);
	
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				
				if (prefs != null) {
	
					fillColor = prefs.getInt(res.getString(StringIds.pref_color_fill_key), fillColor);
					
					if (res.getBoolean(BooleanResources.stroke_and_fill)) {
						strokeColor = prefs.getInt(res.getString(StringIds.pref_color_stroke_key), strokeColor);
						
					} else {
						// Without stroke_and_fill, the outline uses the fill color.
						strokeColor = fillColor;
					}
						
					fontName = prefs.getString(res.getString(StringIds.pref_font_name_key), fontName);
					// Size and alignment preferences are stored as strings and parsed here. The
					// fallback values are size mode 0 (auto-fit) and alignment 1 (centered).
					topSizeMode = Integer.parseInt(prefs.getString(res.getString(StringIds.pref_font_size_top_key),
							"0"));
					bottomSizeMode = Integer.parseInt(prefs.getString(res.getString(StringIds.pref_font_size_bottom_key),
							"0"));					
					topAlignment = Integer.parseInt(prefs.getString(res.getString(StringIds.pref_font_alignment_top_key),
							"1"));
					bottomAlignment = Integer.parseInt(prefs.getString(res.getString(StringIds.pref_font_alignment_bottom_key),
							"1"));				
					// loadFullSize is static, so every renderer shares the value set by the most
					// recently constructed one.
					loadFullSize = prefs.getBoolean(res.getString(StringIds.pref_load_full_size_images_key), false);		
				}
			}
		}
			
		/* This also initializes the matrix and paints */
		setSize(this.width, this.height);
	}
	
    /**
     * Finds a text size that will fit within the box.
     */
    private int fitTextSize(String text, Paint paint, int which) {
    	
    	// which is 0 for the top box and 1 for the bottom box. Modes are 3 max, 2 medium, 1 min
    	// and 0 auto-fit.
    	int mode = topSizeMode;
    	if (which == 1) {
    		mode = bottomSizeMode;
    	}
        float measuredWidth;
        int size = minTextSize;

        // Before setSize has measured a box, textWidth is -1, and the minimum size is returned
        // without touching the paint.
        if (textWidth != -1) {
        	
        	switch(mode) {
        		
        		case 3 :

    				size = maxTextSize;
    				paint.setTextSize(maxTextSize);
    				break;
    				
        		case 2 :
        			
        			size = medTextSize;
        			paint.setTextSize(medTextSize);
        			break;
        			
        		case 1 :
        			
    				size = minTextSize;
    				paint.setTextSize(minTextSize);
    				break;
    				
        		case 0 :

        			/* Grow the text until it nearly fills the box width */
        			paint.setTextSize(size);
        			measuredWidth = paint.measureText(text);
        			// Growth stops at 90% of the box width or at maxTextSize, whichever comes
        			// first. Longer text therefore stays smaller and wraps in the layout.
        			while (measuredWidth < textWidth * 0.9 && size < maxTextSize) {
		        		size++;
		        		paint.setTextSize(size);
		        		measuredWidth = paint.measureText(text);
        			}
        			break;
        	}
        }
        return size;
    }
	
	private void setBitmap(Bitmap bitmap) {
		
		if (bitmap != null) {
			
			this.bitmap = bitmap;
			// A width or height of -1 means the viewport is unknown, so the bitmap's own size is
			// used, capped at 2048.
			if (width == -1) {
				width = Math.min(bitmap.getWidth(), 2048);
			}
			if (height == -1) {
				height = Math.min(bitmap.getHeight(), 2048);
			}
		
			if (width != -1 && height != -1) {
				setSize(width, height);
			}
			
			if (callbackRef != null) {
				
				MemeListener listener = callbackRef.get();
				if (listener != null) {
					listener.onMemeChanged(this.bitmap.getWidth(), this.bitmap.getHeight(), imageUri);
				}
			}			
		} else {
			
			// Clearing the image sends onNoPicture(null) instead of onMemeChanged.
			this.bitmap = null;
			
			if (callbackRef != null) {
				
				MemeListener listener = callbackRef.get();
				if (listener != null) {
					listener.onNoPicture(null);
				}
			}
		}
	}
	
	private static Layout.Alignment alignmentFor(int which) {
		
		Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
		
		// 0 aligns to the start, 2 to the opposite side, and any other value centers, matching the
		// default preference of 1.
		switch(which) {
			
			case 0 :
				
				align = Layout.Alignment.ALIGN_NORMAL;
				break;
				
			case 2 :
				
				align = Layout.Alignment.ALIGN_OPPOSITE;
				break;				
		}
		
		return align;
	}
	
	private void initPaints() {
		
		// Paints are built only after setSize has mapped a bitmap. The typeface is loaded once and
		// reused, and falls back to default bold if the asset cannot be created.
		if (drawRect != null) {

			if (typeface == null) {
				
				if (contextRef != null) {
					
					Context context = contextRef.get();
					if (context != null) {
						typeface = Typeface.createFromAsset(context.getAssets(), fontName);
					}
				}
				if (typeface == null) {
					typeface = Typeface.DEFAULT_BOLD;
				}
			}
			
			fillPaint = new Paint();
			fillPaint.setStyle(Paint.Style.FILL);
			fillPaint.setColor(fillColor);
			fillPaint.setAntiAlias(true);
			fillPaint.setTypeface(typeface);
			
			// The stroke paint copies the fill paint's typeface and antialiasing and changes only
			// its color.
			strokePaint = new Paint(fillPaint);
			strokePaint.setColor(strokeColor);
			
			// Re-laying out both boxes makes the new paints take effect.
			setTopText(topText);
			setBottomText(bottomText);
		}
	}
	
	public final RectF getDrawRect() {
		return drawRect;
	}
	
	public final synchronized void setFillColor(int newColor) {
		// This takes effect only at the next initPaints, as called by setColors or setSize.
		fillColor = newColor;
	}
	
	/**
	 * Resize the view - sets up the matrices, size and text
 	 * and resources used for drawing the bitmap
	 * @param w the new width of the viewport
	 * @param h the new height of the viewport
	 */
	public final void setSize(int w, int h) {

		width = w;
		height = h;
	
		if (width != -1 && height != -1 && bitmap != null) {
			
			viewRect = new RectF(0,0,width, height);
			imageRect = new RectF(0,0, bitmap.getWidth(), bitmap.getHeight());	
			matrix = new Matrix();
			// START scales uniformly and pins the image to the top-left, so drawRect can be
			// smaller than the viewport in one dimension.
			matrix.setRectToRect(imageRect, viewRect, Matrix.ScaleToFit.START);	
			drawRect = new RectF(0, 0, 0, 0);
			matrix.mapRect(drawRect, imageRect);
			
			// 30 px of margin on each side, matching the x offset in draw. Example: an 800x600
			// image in a 400x400 view gives a 400x300 drawRect, a textWidth of 340, and sizes of
			// 68, 37 and 28 with the default divisors 5, 9 and 12.
			textWidth = (int) drawRect.width() - 60;
			
			/* The text sizes are fractions of the text box width. */	
			maxTextSize = textWidth / maxDivisor;
			medTextSize = textWidth / medDivisor;
			minTextSize = textWidth / minDivisor;
			initPaints();
		}
	}
	
	/**
	 * Draw the bitmap and text
	 * @param canvas the canvas to be drawn on
	 */
	public final void draw(Canvas canvas) {

		if (canvas != null && bitmap != null && matrix != null && drawRect != null) {

			canvas.drawBitmap(bitmap, matrix, null);

			if (topStrokeLayout != null && topLayout != null) {
				
				// These translations accumulate on the canvas, so the bottom offset below is
				// relative to this one.
				canvas.translate(30, 10);			
				if (drawStroke) {
					// The outline is drawn first so that the fill sits on top of it.
					topStrokeLayout.draw(canvas);
				}
				topLayout.draw(canvas);
			}

			if (bottomStrokeLayout != null && bottomLayout != null) {
				
				// Together with the earlier y offset of 10, this leaves the bottom text 10 px
				// above the image's bottom edge.
				canvas.translate(0, drawRect.height() - (bottomStrokeLayout.getHeight() + 20));
				if (drawStroke) {
					bottomStrokeLayout.draw(canvas);
				}
				bottomLayout.draw(canvas);
			}
		}
	}
	
	/**
	 * Set the image displayed in the renderer
	 * @param uri the uri of the image to be displayed
	 */
	public final void setImageUri(final Uri uri) {

		if (uri != null) {
			
			// Re-selecting the image that is already loaded skips the reload and only re-notifies
			// the listener.
			if (uri.equals(imageUri) && bitmap != null) {

				if (callbackRef != null) {
					
					MemeListener listener = callbackRef.get();
					if (listener != null) {
						listener.onMemeChanged(bitmap.getWidth(), bitmap.getHeight(), imageUri);
					}
				}
			} else {
			
				imageUri = uri;
				Resources res = null;
				
				Context context = contextRef.get();
				if (context != null) {
					res = context.getResources();
				}
				
				if (res != null) {
					
					// The old image is cleared before loading, so draw shows nothing until the new
					// bitmap arrives. The field is cleared without setBitmap's "no picture" signal,
					// which would hide the spinner as the load starts.
					bitmap = null;
		        	
		        	if (thumbs == null) {
		        		thumbs = res.obtainTypedArray(ArrayResources.meme_thumbs);
		        	}
		        	
		        	if (asyncLoad) {
		        		
		        		// In the async case, thumbs stays open until the last pending load's
		        		// onMemeReady recycles it.
		        		pendingLoads++;
		        		ImageLoadTask loadTask = new ImageLoadTask(thumbs, context, this);
		        		loadTask.execute(uri);
		        		
		        	} else {
		        		
		        		LoadResult loadResult = loadImage(uri, thumbs, context);		        		
		        		setBitmap(loadResult.bitmap);
		        		thumbs.recycle();
		        		thumbs = null;
		        	}
				}
			}
		}
	}

	@Override
	public final void onMemeReady(LoadResult loadResult) {
		
		if (loadResult != null) {
			
			// Set before setBitmap so that onMemeChanged reports the uri from the load, which can
			// be the cache copy.
			imageUri = loadResult.uri;
			
			if (loadResult.bitmap != null) {
				
				setBitmap(loadResult.bitmap);
			} else {

				if (callbackRef != null) {
					
					MemeListener listener = callbackRef.get();
					if (listener != null) {
						listener.onNoPicture(loadResult.message);
					}
				}
			}
		}
		
		// Thumbs are recycled once no other load reads them, even when the result is null.
		if (thumbs != null && --pendingLoads == 0) {
			thumbs.recycle();
			thumbs = null;
		}
	}	
	
	/**
	 * Calculate text wrapping for the top text box
	 * @param text the text to display in the top text box
	 */
	public final void setTopText(final String text) {

		topText = text;

		// textWidth > 0 only after setSize, and setSize creates fillPaint before reaching here
		// through initPaints.
		if (textWidth > 0) {
			
			final Paint workPaint = new Paint(fillPaint);
			workPaint.setStyle(Paint.Style.FILL);
	
			/* The stroke width is a twelfth of the text size, at least 5 */
			int divisor = 12;
			int textSize = fitTextSize(topText, workPaint, 0);
			
			// The size is capped at 256 whatever the box width allows.
			if (textSize > 256) {
				workPaint.setTextSize(256);
				textSize = 256;
			}

			// The TextPaint takes a copy, so switching workPaint to stroke below leaves this fill
			// layout unchanged.
			topLayout = new DynamicLayout(topText, new TextPaint(workPaint), textWidth,
					alignmentFor(topAlignment), 1.0f, 0.0f, true);
			
			workPaint.setStyle(Paint.Style.STROKE);
			workPaint.setColor(strokeColor);
			// Example: a size of 120 gives a width of 10, while a size of 50 gives 4, which is
			// raised to 5.
			workPaint.setStrokeWidth(Math.max(5, textSize / divisor));
			
			topStrokeLayout = new DynamicLayout(topText, new TextPaint(workPaint), textWidth,
					alignmentFor(topAlignment), 1.0f, 0.0f, true);
		}
	}


	/**
	 * Get the current fill color
	 * @return Color the fill color
	 */
	public final synchronized int getFillColor() {
		return fillColor;
	}

	/**
	 * Set the current stroke color
	 * @param newColor the new stroke color
	 */
	public final synchronized void setStrokeColor(final int newColor) {
		strokeColor = newColor;
	}
	
	/**
	 * Set the fill and stroke colors
	 * @param newFill
	 * @param newStroke
	 */
	public final synchronized void setColors(final int newFill, final int newStroke) {

		strokeColor = newStroke;
		fillColor = newFill;
		initPaints();
	}

	/**
	 * Calculate text wrapping for the bottom text box
	 * @param text the text to display in the bottom text box
	 */
	public final void setBottomText(final String text) {

		bottomText = text;

		if (textWidth > 0) {
			
			// fillPaint already has FILL style, set in initPaints.
			final Paint workPaint = new Paint(fillPaint);
	
			/* The stroke width is a twelfth of the text size, at least 5 */
			int divisor = 12;
			
			int textSize = fitTextSize(bottomText, workPaint, 1);
			
			if (textSize > 256) {
				workPaint.setTextSize(256);
				textSize = 256;
			}

			bottomLayout = new DynamicLayout(bottomText, new TextPaint(workPaint), textWidth,
					alignmentFor(bottomAlignment), 1.0f, 0.0f, true);
			
			workPaint.setStyle(Paint.Style.STROKE);
			workPaint.setColor(strokeColor);
			workPaint.setStrokeWidth(Math.max(5, textSize / divisor));
			
			bottomStrokeLayout = new DynamicLayout(bottomText, new TextPaint(workPaint),
			   textWidth, alignmentFor(bottomAlignment), 1.0f, 0.0f, true);
		}
	}
	
	
	/**
	 * Get the current stroke color
	 * @return Color the stroke color
	 */
	public final synchronized int getStrokeColor() {
		return strokeColor;
	}
}
