/*
 * Checks three static helpers: the mapping from EXIF orientation codes to clockwise rotation,
 * down-sampled decoding of images written to the cache directory, and the content URIs for
 * built-in memes together with their parsing and reverse lookup. Robolectric's native graphics
 * mode runs real PNG encoding and decoding, so the asserted sizes come from the sample size the
 * decoder actually applies.
 */
package com.brarenia.memetoad.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemeImageHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void exifOrientationsTurnIntoClockwiseDegrees() {
        assertEquals(90, MemeImageHelper.exifToDegrees(ExifInterface.ORIENTATION_ROTATE_90));
        assertEquals(180, MemeImageHelper.exifToDegrees(ExifInterface.ORIENTATION_ROTATE_180));
        assertEquals(270, MemeImageHelper.exifToDegrees(ExifInterface.ORIENTATION_ROTATE_270));
        assertEquals(0, MemeImageHelper.exifToDegrees(ExifInterface.ORIENTATION_NORMAL));
        // A flip orientation has no rotation, so like the normal orientation it maps to 0 rather
        // than to a quarter turn.
        assertEquals(0, MemeImageHelper.exifToDegrees(ExifInterface.ORIENTATION_FLIP_HORIZONTAL));
    }

    /**
     * Writes a blank ARGB PNG of the given size, named by that size so each size gets its own
     * cache file, then decodes it back through the content resolver by its file URI.
     */
    private Bitmap decodeScaled(int width, int height) throws IOException {
        File file = new File(context.getCacheDir(), width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return MemeImageHelper.decodeScaledBitmap(Uri.fromFile(file), context.getContentResolver());
    }

    @Test
    public void largeImagesDecodeAtAPowerOfTwoThatKeepsBothHalvesAbove500() throws IOException {
        // Traces the rule: 500x400 halved is 250x200 and 2000x400 halved is 1000x200, so neither
        // is halved. 1200x1100 halves to 600x550, but a quarter would be 300x275, so it stops at
        // 2. 4400x2200 reaches a quarter, 1100x550, but an eighth would be 550x275.
        assertEquals(500, decodeScaled(500, 400).getWidth());
        assertEquals(2000, decodeScaled(2000, 400).getWidth());
        Bitmap halved = decodeScaled(1200, 1100);
        assertEquals(600, halved.getWidth());
        assertEquals(550, halved.getHeight());
        assertEquals(1100, decodeScaled(4400, 2200).getWidth());
    }

    @Test
    public void memeUrisRoundTripThroughTheirEncodedNames() {
        // Position 2 becomes the last path segment under the share authority, and parsing reads
        // that index back into the title and thumbnail file name. findThumbIndex then maps the
        // encoded name back to 2.
        Uri uri = MemeImageHelper.getMemeUri(context, 2);
        assertEquals(Uri.parse("content://com.brarenia.illuminate.free.share/2"), uri);
        MemeInfo info = MemeImageHelper.parseMemeUri(uri, context);
        assertEquals("Green Frog", info.title);
        assertEquals("thumb_frog.jpg", info.thumbName);
        assertEquals(2, MemeImageHelper.findThumbIndex(info.encodedName, context));

        // An encoded name that matches no meme, or an empty name, gives -1. A URI under another
        // authority, or index 9, which is past the built-in set, parses to an empty title rather
        // than failing.
        assertEquals(-1, MemeImageHelper.findThumbIndex("bm90X2FfbWVtZQ==", context));
        assertEquals(-1, MemeImageHelper.findThumbIndex("", context));
        assertEquals("", MemeImageHelper.parseMemeUri(Uri.parse("content://elsewhere/2"), context).title);
        assertEquals("", MemeImageHelper.parseMemeUri(MemeImageHelper.getMemeUri(context, 9), context).title);
    }
}
