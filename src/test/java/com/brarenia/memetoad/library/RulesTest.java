/*
 * Runs the library's rendering, caption cache and share provider under Robolectric and checks each
 * one by its output. render stores the top caption's size and alignment in the default
 * preferences, then builds a MemeRenderer and draws onto a 320 by 240 bitmap. fill then measures
 * the caption by its white pixels. The share test queries several providers and relies on the JPEG
 * they write into the cache directory.
 */
package com.brarenia.memetoad.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics mode makes Canvas drawing actually set pixels, which fill reads back with
 * getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    /** Draws a built-in meme with a top caption under the given size mode and alignment. */
    private Bitmap render(String text, String sizeMode, String alignment) {
        // commit writes synchronously, so both values are stored before the renderer below is
        // built and draws.
        prefs.edit().putString("pref_font_size_top", sizeMode).putString("pref_font_alignment_top", alignment).commit();
        MemeRenderer renderer = new MemeRenderer(context, -1, -1, false, null);
        renderer.setImageUri(MemeImageHelper.getMemeUri(context, 1));
        renderer.setTopText(text);
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        renderer.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The bounds of the caption's white fill: left, top, right, bottom. */
    private static int[] fill(Bitmap bitmap) {
        // The bounds start inverted, so the first white pixel sets every bound. With no white
        // pixel the result stays {320, 240, -1, -1} for this bitmap. Every pixel exactly
        // Color.WHITE counts, wherever it lies.
        int[] bounds = {bitmap.getWidth(), bitmap.getHeight(), -1, -1};
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) {
                    bounds = new int[] {Math.min(bounds[0], x), Math.min(bounds[1], y), Math.max(bounds[2], x), Math.max(bounds[3], y)};
                }
            }
        }
        return bounds;
    }

    @Test
    public void rendererSizesAndAlignsTheCaptionAsSet() {
        int[] small = fill(render("HI", "1", "1"));
        int[] large = fill(render("HI", "3", "1"));
        // Size mode 3 must make the caption more than twice as tall as mode 1.
        assertTrue(large[3] - large[1] > 2 * (small[3] - small[1]));
        // A centred caption has left plus right near the width: bounds 140 and 178 sum to 318,
        // which is within 8 of 320.
        assertEquals(320, small[0] + small[2], 8);
        int[] left = fill(render("HI", "2", "0"));
        int[] right = fill(render("HI", "2", "2"));
        // Alignment 0 must start within 50 pixels of the left edge, and alignment 2 must end past
        // 270 of 320.
        assertTrue(left[0] < 50);
        assertTrue(right[2] > 270);

        // On a short caption, mode 0 gives exactly the bounds of mode 3. On a long caption it
        // keeps one line wider than 200 pixels, while mode 3 wraps it to more than twice that
        // height.
        assertArrayEquals(large, fill(render("HI", "0", "1")));
        int[] fitted = fill(render("WIDE WIDE WIDE", "0", "1"));
        int[] wrapped = fill(render("WIDE WIDE WIDE", "3", "1"));
        assertTrue(fitted[2] - fitted[0] > 200);
        assertTrue(wrapped[3] - wrapped[1] > 2 * (fitted[3] - fitted[1]));
    }

    @Test
    public void cachedTextLastsUntilItsExpiry() {
        // No cache has been stored yet, so the loader gives null.
        assertNull(TextCacheLoader.loadCachedText(context));
        // The lifespan is an absolute expiry time in milliseconds, here one minute ahead.
        prefs.edit().putLong("text.cache.lifespan", System.currentTimeMillis() + 60000)
                .putString("text.cache.first.line", "top").commit();
        CachedText text = TextCacheLoader.loadCachedText(context);
        assertEquals("top", text.firstLine);
        // A second line that was never stored reads as the empty string.
        assertEquals("", text.secondLine);
        // An expiry one millisecond in the past makes the stored text count as gone.
        prefs.edit().putLong("text.cache.lifespan", System.currentTimeMillis() - 1).commit();
        assertNull(TextCacheLoader.loadCachedText(context));
    }

    @Test
    public void shareProviderDescribesItsFileForEachProjectionAndServesOnlyItsAuthority() throws Exception {
        MemeShareFileProvider provider = Robolectric.setupContentProvider(MemeShareFileProvider.class);
        Uri meme = MemeImageHelper.getMemeUri(context, 2);
        // Whatever is asked for, the display name, size and data columns follow the requested
        // ones.
        try (Cursor cursor = provider.query(meme, new String[] {MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            assertArrayEquals(new String[] {"mime_type", "_display_name", "size", "_data"}, cursor.getColumnNames());
            cursor.moveToFirst();
            assertEquals("image/jpeg", cursor.getString(0));
            assertEquals("caption_share.jpg", cursor.getString(1));
            // A positive size shows the JPEG was written before the query answered.
            assertTrue(cursor.getLong(2) > 0);
        }
        try (Cursor cursor = provider.query(meme, new String[] {MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.DATE_TAKEN}, null, null, null)) {
            // Two requested columns plus the four added ones give six.
            assertEquals(6, cursor.getColumnCount());
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION)));
            // Date taken is text of eight digits, an underscore and six digits.
            assertTrue(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)).matches("\\d{8}_\\d{6}"));
        }
        File shared = new File(context.getCacheDir(), "caption_share.jpg");
        // delete returns true only if the earlier queries left caption_share.jpg in the cache
        // directory.
        assertTrue(shared.delete());
        Robolectric.setupContentProvider(MemeShareFileProvider.class).query(meme, null, null, null, null).close();
        MemeShareFileProvider fresh = Robolectric.setupContentProvider(MemeShareFileProvider.class);
        // Once that file is gone and another provider has queried, a fresh provider names its file
        // caption_ plus a timestamp. A requested _data column is not repeated.
        try (Cursor cursor = fresh.query(meme, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            assertEquals(Arrays.asList("_data"), Arrays.asList(cursor.getColumnNames()));
            cursor.moveToFirst();
            assertTrue(new File(cursor.getString(0)).getName().matches("caption_\\d{8}_\\d{6}\\.jpg"));
        }
        // A URI of another authority opens nothing, while the provider's own URI opens a non-empty
        // file.
        assertNull(provider.openFile(Uri.parse("content://elsewhere/2"), "r"));
        assertTrue(provider.openFile(meme, "r").getStatSize() > 0);
    }
}
