package com.brarenia.memetoad.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds a bitmap of an image with top and bottom captions, and creates the files the bitmaps are
 * saved to.
 */
public final class MemeImageHelper2 {
    /**
     * The first attempt passes -1 for both sizes. An OutOfMemoryError triggers one retry at 512 by
     * 512. A second OutOfMemoryError is not caught and reaches the caller.
     */
    public static Bitmap loadBitmap(Context context, Uri memeSource, String topText, String bottomText) {
        Bitmap img = null;
        int width = -1;
        int height = -1;
        // Try to load at default size
        try {
            img = renderBitmap(context, memeSource, topText, bottomText, width, height);
        } catch (OutOfMemoryError e) {
            // Load image at smaller size on fail
            width = 512;
            height = 512;
            img = renderBitmap(context, memeSource, topText, bottomText, width, height);
        }

        return img;
    }

    /**
     * The width and height passed in only reach the MemeRenderer constructor. The bitmap size
     * comes from the renderer's draw rect, or 512 by 512 when there is none.
     */
    private static Bitmap renderBitmap(Context context, Uri memeSource,
                                       String topText, String bottomText, int width, int height) {

        final int DEFAULT_SIZE = 512;

        MemeRenderer render = new MemeRenderer(context, width, height, false, null);
        render.setImageUri(memeSource);
        render.setTopText(topText);
        render.setBottomText(bottomText);
        RectF rect = render.getDrawRect();
        if (rect != null) {
            // The cast truncates, so a rect 511.9 wide gives 511.
            width = (int) rect.width();
            height = (int) rect.height();
        }
        else {
            width = DEFAULT_SIZE;
            height = DEFAULT_SIZE;
        }
        // ARGB_8888 uses 4 bytes per pixel, so 512 by 512 takes 1,048,576 bytes.
        Bitmap img = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        render.draw(new Canvas(img));

        return img;
    }



    /**
     * Returns null when context is null. Otherwise it returns a File that exists on disk, except
     * when the IOException is rethrown.
     */
    public static File createImageFile(final Context context, boolean forShare,
                                       boolean useParams) throws IOException {

        if (context == null) {
            return null;
        }

        String format = ".jpg";

        // Timestamp used as unique identifier
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                .format(new Date());
        String prefix = String.valueOf(useParams ? "camera" : context
                .getString(StringIds.jpg_file_prefix));
        String imageFileName = prefix + timeStamp + format;
        if (forShare) {
            // Shared images always use one fixed name, so each share reuses the same cache file.
            imageFileName = "memetoad_share.jpg";
            if (context != null) {
                imageFileName = context.getString(StringIds.share_jpg);
            }
        }
        // Create path
        File mediaFile;

        // Images for sharing go to the cache directory instead of the sd card
        File dir_path;
        if (forShare) {
            dir_path = context.getCacheDir();
        } else {
            File root = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            dir_path = new File(root, File.separator
                    + context
                    .getString(StringIds.save_folder));
        }
        // Create directory if needed
        if (!dir_path.exists()) {
            dir_path.mkdirs();
        }

        mediaFile = new File(dir_path, imageFileName);
        try {
            // If the file already exists, it is left as is and the same File is returned.
            mediaFile.createNewFile();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

        return mediaFile;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
