/*
 * Static helpers that turn meme sources into bitmaps, paths and Uris. A bitmap comes from a full
 * MediaStore decode, from a two-pass downsampled decode sized by calculateInSampleSize, or from
 * MemeRenderer drawing captions onto a new ARGB_8888 bitmap. Document, content and file Uris are
 * resolved to a file path or an orientation by checking the provider authority and then querying
 * the DATA or ORIENTATION column of the first matching row. A meme Uri is a content Uri whose
 * authority is getAuthority and whose last segment is the list position; parseMemeUri reverses
 * getMemeUri and yields the encoded name that findThumbIndex maps back to a position.
 * startCameraCapture must run before getTempCameraUri can return anything, because both use the
 * same preference key.
 */
package com.brarenia.memetoad.library;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;

import com.google.android.gms.internal.ib;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers for loading and scaling meme images, building and parsing meme content Uris, and
 * launching camera and store intents. Builds a bitmap of an image with top and bottom captions, and
 * creates the files the bitmaps are saved to.
 */
public final class MemeImageHelper {

    public static String cameraFileName = "camera.jpg";
    public static String shareSubject = "A captioned picture";
    public static String authorityCache = "";

    /**
     * Only the three rotation constants give a nonzero result. Every other value gives 0,
     * including normal, undefined and flipped orientations. For example, ORIENTATION_ROTATE_270
     * gives 270.
     */
    public static final int exifToDegrees(final int exifOrientation) {
        int ret = 0;
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {ret = 90;}
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {ret = 180;}
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {ret = 270;}
        return ret;
    }

    /**
     * Expects options already filled by a bounds-only decode. Example for 4000x3000: the halves
     * are 2000 and 1500. The sample size goes 1 to 2 to 4, and at 4 the check 1500/4=375 fails, so
     * 4 is returned and the image decodes at 1000x750. A 600x100 image enters the branch, but its
     * half height of 50 fails at once, so it gets 1.
     */
    private static final int calculateInSampleSize(final BitmapFactory.Options options) {
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > 500 || width > 500) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // half height and half width larger than 500 pixels.
            while ((halfHeight / inSampleSize) > 500 && (halfWidth / inSampleSize) > 500) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Reverses the encodedName made by parseMemeUri. It Base64-decodes the text to UTF-8, then
     * scans meme_thumbers for the first entry whose resource entry name equals it, and returns
     * that index or -1. The compared name has no ".jpg", because parseMemeUri encodes the name
     * before adding the extension. Text that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException, which is not caught here.
     */
    public static final int findThumbIndex(final String encodedName, final Context context) {
        int ret = -1;
        if (encodedName != null && !encodedName.equals("") && context != null) {
            byte[] data = Base64.decode(encodedName, Base64.DEFAULT);
            String thumbName = null;
            if (data != null) {try{thumbName = new String(data, "UTF-8");}catch(UnsupportedEncodingException e){e.printStackTrace();}}
            final Resources res = context.getResources();
            if (thumbName != null && !thumbName.equals("") && res != null) {
                final TypedArray thumbers = res.obtainTypedArray(ArrayResources.meme_thumbers);
                if (thumbers != null) {
                    // The ret == -1 test ends the scan at the first match, so a duplicate name
                    // further on is never reported.
                    for (int index = 0; index < thumbers.length() && ret == -1; index++) {
                        final int thumber = thumbers.getResourceId(index, -1);
                        if (thumber != -1) {
                            // An id whose entry name cannot be found is skipped rather than ending
                            // the search.
                            try {if (thumbName.equals(res.getResourceEntryName(thumber))) {ret = index;}}
                            catch (Resources.NotFoundException e) {continue;}
                        }
                    }
                    // The TypedArray is handed back once the scan is done; nothing may read
                    // thumbers after this.
                    thumbers.recycle();
                }
            }
        }
        return ret;
    }

    /**
     * Decodes the image at full size. Callers must handle null, which is returned for a null
     * argument, a missing file, an I/O error or running out of memory.
     */
    public static final Bitmap loadBitmap(final ContentResolver contentResolver, final Uri imageUri) {
        Bitmap bitmap = null;
        if (contentResolver != null && imageUri != null) {
            try {bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri);}
            catch (FileNotFoundException e) {bitmap = null;}
            catch (IOException | OutOfMemoryError e) {bitmap = null;}
        }
        return bitmap;
    }

    // Decodes a scaled-down bitmap so that large images do not exhaust memory
    public static final Bitmap decodeScaledBitmap(final Uri uri, final ContentResolver cr) throws IOException {
        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight and allocates no pixels. The stream is
        // then closed and reopened because decoding used it up.
        o.inJustDecodeBounds = true;
        InputStream is = cr.openInputStream(uri);
        BitmapFactory.decodeStream(is, null, o);
        is.close();

        // Find the correct scale value. It should be a power of 2.
        o.inSampleSize = calculateInSampleSize(o);

        //Decode bitmap with inSampleSize set
        o.inJustDecodeBounds = false;
        is = cr.openInputStream(uri);
        // Returns null if the stream does not hold an image BitmapFactory can decode.
        Bitmap ret = BitmapFactory.decodeStream(is, null, o);
        is.close();
        return ret;
    }

    // Return meme Uri referencing the meme at the specified position
    public static final Uri getMemeUri(final Context context, final int position) {
        return Uri.parse("content://" + getAuthority(context) + "/" + position);
    }

    /**
     * Reads the Uri that startCameraCapture stored under the same key. It returns null when no
     * preferences are available or nothing has been stored.
     */
    public static final Uri getTempCameraUri(final Context context) {
        String uriStr = "";
        final SharedPreferences prefs = MemePrefsHelper.getPrefs(context);
        if (prefs != null) {uriStr = prefs.getString("temp.camera.photo.uri", "");}
        if (!uriStr.isEmpty()) {return Uri.parse(uriStr);}
        else {return null;}
    }

    public static final com.google.android.gms.b.a.a.a buildShareAction(final Context context, final String title, final String thumbName, final String authorName) {
        String thumbURL = "http://app.example/wp-content/uploads/2013/06/small_icon.png";
        // The thumb name is appended exactly as given, so it must already carry its file
        // extension; a null or empty name keeps the fixed icon address.
        if (thumbName != null && !thumbName.equals("")) {thumbURL = "http://app.example/meme_thumbs/" + thumbName;}

        String appName = "MemeToad";
        // Without a context, a fixed app name is used in the text built below.
        if (context != null) {appName = context.getString(StringIds.app_name);}

        final com.google.android.gms.b.a.a.b builder = new com.google.android.gms.b.a.a.b();
        builder.E = "newid";
        builder.ac.add(32);

        builder.K = "Createad a " + title + " meme using " + appName + ".";
        builder.ac.add(39);

        builder.v = authorName + " created a hilarious meme using " + appName + ".";
        builder.ac.add(23);

        builder.F = thumbURL;
        builder.ac.add(33);

        builder.Y = "http://schema.org/CreativeWork";
        builder.ac.add(53);

        return new ib(builder.ac, builder.a, builder.b, builder.c, builder.d, builder.e,
                builder.f, builder.g, builder.h, builder.i, builder.j, builder.k, builder.l, builder.m, builder.n,
                builder.o, builder.p, builder.q, builder.r, builder.s, builder.t, builder.u, builder.v, builder.w,
                builder.x, builder.y, builder.z, builder.A, builder.B, builder.C, builder.D, builder.E, builder.F,
                builder.G, builder.H, builder.I, builder.J, builder.K, builder.L, builder.M, builder.N, builder.O,
                builder.P, builder.Q, builder.R, builder.S, builder.T, builder.U, builder.V, builder.W, builder.X,
                builder.Y, builder.Z, builder.aa, builder.ab);
    }

    /**
     * Never returns null. Each field starts as "" and stays so when the Uri, context or authority
     * check fails, or when the position is out of range for a given array. Example: a position
     * whose thumber entry name is n gives thumbName "n.jpg" and encodedName as the Base64 of "n".
     */
    public static final MemeInfo parseMemeUri(final Uri uri, final Context context) {
        final MemeInfo ret = new MemeInfo();
        ret.title = "";
        ret.thumbName = "";
        ret.encodedName = "";
        if (uri != null && context != null) {
            final String authority = uri.getAuthority();
            final Resources res = context.getResources();
            if (authority != null && res != null && authority.equals(getAuthority(context))) {
                int position = -1;
                // parseId takes the last path segment. A segment that is not a number becomes -1
                // here, and the long is cut down to an int.
                try {position = (int) ContentUris.parseId(uri);}
                catch (NumberFormatException e) {position = -1;}
                if (position != -1) {
                    final String[] titles = res.getStringArray(ArrayResources.meme_titles);
                    // Titles and thumbers are bounds-checked separately, so a position can fill
                    // the title while the thumb fields stay "", or the other way round.
                    if (titles != null && position >= 0 && position < titles.length) {ret.title = titles[position];}
                    final TypedArray thumbers = res.obtainTypedArray(ArrayResources.meme_thumbers);
                    if (thumbers != null && position >= 0 && position < thumbers.length()) {
                        final int thumber = thumbers.getResourceId(position, -1);
                        if (thumber != -1) {
                            try {
                                ret.thumbName = res.getResourceEntryName(thumber);
                                if (ret.thumbName != null && !ret.thumbName.equals("")) {
                                    try {
                                        byte[] data = ret.thumbName.getBytes ("UTF-8");
                                        // Base64.DEFAULT adds line breaks, and findThumbIndex
                                        // decodes with the same flag, so the name survives the
                                        // round trip.
                                        if (data != null) {ret.encodedName = Base64.encodeToString(data, Base64.DEFAULT);}
                                    }
                                    catch (UnsupportedEncodingException e) {e.printStackTrace();}
                                    // The extension is added only after encoding, so encodedName
                                    // holds the bare resource entry name that findThumbIndex
                                    // compares.
                                    ret.thumbName = ret.thumbName + ".jpg";
                                }
                            }
                            catch (Resources.NotFoundException e) {}
                        }
                    } // thumber check
                    // The array is recycled outside the range check, so it is released even when
                    // the position is out of bounds.
                    if (thumbers != null) {thumbers.recycle();}
                }
            } // authority and resources checks
        } // uri and context checks
        return ret;
    }

    /**
     * Gives a file path or null. On KitKat and later, document Uris are sorted by authority: an
     * external-storage id "primary:rel" becomes the external storage directory plus "/rel"; a
     * downloads id is appended to the public downloads Uri and queried; a media id such as
     * "image:42" queries the images table with _id=? bound to "42". Other content Uris are queried
     * directly, file Uris return their path, and any other scheme returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static final String getPathFromUri(final Context context, final Uri uri) {

        String ret = null;

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A document id with no colon splits into one element, and then reading split[1]
                // throws ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(":");
                final String type = split[0];
                // Volumes other than primary leave ret null.
                if ("primary".equalsIgnoreCase(type)) {ret = Environment.getExternalStorageDirectory() + "/" + split[1];}
                // TODO handle non-primary volumes
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The downloads document id must be numeric, or Long.valueOf throws
                // NumberFormatException.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                ret = queryDataPath(context, contentUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri contentUri = null;
                // A type other than image, video or audio leaves contentUri null.
                if ("image".equals(type)) {contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;}
                else if ("video".equals(type)) {contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;}
                else if ("audio".equals(type)) {contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;}

                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};
                ret = queryDataPath(context, contentUri, selection, selectionArgs);
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(uri.getScheme())) {ret = queryDataPath(context, uri, null, null);}
        // File
        else if ("file".equalsIgnoreCase(uri.getScheme())) {ret = uri.getPath();}

        return ret;
    }

    /**
     * Chooses the same branches as getPathFromUri but reads the ORIENTATION column. It returns 0
     * for external-storage documents, file Uris, other schemes, and any query that finds no row.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static final int getImageOrientation(final Context context, final Uri uri) {
        final int ret = 0;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && DocumentsContract.isDocumentUri(context, uri)) {
            //       ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {}
                // TODO handle non-primary volumes
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return queryOrientation(context, contentUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;}
                else if ("video".equals(type)) {contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;}
                else if ("audio".equals(type)) {contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;}
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};
                return queryOrientation(context, contentUri, selection, selectionArgs);
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(uri.getScheme())) {return queryOrientation(context, uri, null, null);}
        // File
        else if ("file".equalsIgnoreCase(uri.getScheme())) {return ret;}
        return ret;
    }

    /**
     * Runs only when the device has a camera and some activity handles ACTION_IMAGE_CAPTURE. It
     * creates a camera-prefixed file in the public Pictures save folder, stores that file's Uri in
     * the preferences for getTempCameraUri, and starts the capture with the file as EXTRA_OUTPUT.
     * The result comes back to the activity's onActivityResult with request code 1011.
     */
    public static final void startCameraCapture(final Activity activity) {
        if (activity != null) {

            final PackageManager packageManager = activity.getPackageManager();
            if (packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(packageManager) != null) {

                    File photoFile = null;
                    try {
                        // The flags mean the file is not for sharing, so it goes to external
                        // storage, and the "camera" prefix is used.
                        photoFile = createImageFile(activity, false, true);
                        final Uri outputFileUri = Uri.fromFile(photoFile);

                        if (activity != null) {

                                final String uriStr = outputFileUri.toString();
                                final SharedPreferences prefs = MemePrefsHelper.getPrefs(activity);
                                if (prefs != null) {

                                    final SharedPreferences.Editor edit = prefs.edit();
                                    edit.putString("temp.camera.photo.uri", uriStr);
                                    // commit writes synchronously, so the Uri is saved before the
                                    // camera app is started below.
                                    edit.commit();

                            }

                        }

                    } catch (IOException ioE) {photoFile = null;}
                    // An IOException while creating the file leaves photoFile null, so nothing is
                    // stored and no camera is started.
                    if (photoFile != null) {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        takePictureIntent.putExtra("DATA", Uri.fromFile(photoFile));
                        activity.startActivityForResult(takePictureIntent, 1011);
                    }

                }

            }

        }
    }

    public static final Uri getAppStoreUri(final Context context) {
        // Links to this app's own package on the store; null without a context.
        return context != null ? Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()) : null;
    }

    public static final Uri getPlayStoreUri(final Context context, final String packageName) {
        // The context serves only as a null check; packageName is inserted unchanged.
        return context != null ? Uri.parse("http://play.google.com/store/apps/details?id=" + packageName) : null;
    }

    /**
     * True only when the PackageManager finds application info for the name. context must be
     * non-null, since only NameNotFoundException is caught.
     */
    public static final boolean isPackageInstalled(final Context context, final String packageName) {
        boolean ret = false;
        try {context.getPackageManager().getApplicationInfo(packageName, 0); ret = true;} catch (PackageManager.NameNotFoundException e) {ret = false;}
        return ret;
    }

    public static final Intent createMarketIntent(final Context context) {
        Intent intent = null;
        if (context != null) {
            // Returns null without a context, so callers must check before starting it. The
            // market: scheme is handled by an installed store app.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // NO_HISTORY keeps the store screen out of the back stack after the user leaves it,
            // and CLEAR_WHEN_TASK_RESET drops it when the task is reset.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        return intent;
    }

    public static final String getAuthority(final Context context) {
        String ret = "";
        // Returns "" without a context, so getMemeUri then builds a Uri with an empty authority.
        if (context != null) {ret = context.getString(StringIds.meme_authority);}
        return ret;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private static final boolean isExternalStorageDocument(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static final boolean isDownloadsDocument(final Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static final boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Reads ORIENTATION from the first matching row. Returns 0 when the cursor is null or empty,
     * and also when the column is missing, because getColumnIndexOrThrow then throws
     * IllegalArgumentException, which is caught. The finally block closes the cursor on every
     * path.
     */
    private static final int queryOrientation(final Context context, final Uri contentUri, final String selection, final String[] selectionArgs) {
        int ret = 0;
        Cursor cursor = null;
        final String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};
        try {
            cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    final int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);
                    ret = cursor.getInt(column_index);
                }
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            ret = 0;
        } finally {if (cursor != null) {cursor.close();}}
        return ret;
    }

    /**
     * Follows the queryOrientation pattern but returns the DATA column as a string. Returns null
     * when no row matches or the column is missing.
     */
    private static final String queryDataPath(final Context context, final Uri contentUri, final String selection, final String[] selectionArgs) {
        String ret = null;
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    final int column_index = cursor.getColumnIndexOrThrow(column);
                    ret = cursor.getString(column_index);
                }
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {if (cursor != null) {cursor.close();}}

        return ret;
    }

    /**
     * Unlike the ContentResolver overload, this one draws the captions. It first passes -1 for
     * both sizes to the renderer, and passes 512 only on the retry after an OutOfMemoryError.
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
     * width and height go only to the MemeRenderer constructor. The size of the output bitmap
     * comes from getDrawRect, which is read after the image and both captions are set.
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
            width = (int) rect.width();
            // The float size is truncated. Example: a rect of 640.7 by 480.2 gives a 640x480
            // bitmap, which at 4 bytes per ARGB_8888 pixel takes 1,228,800 bytes.
            height = (int) rect.height();
        }
        else {
            // When the renderer gives no rect, a 512x512 bitmap is used.
            width = DEFAULT_SIZE;
            height = DEFAULT_SIZE;
        }
        Bitmap img = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The canvas wraps img, so the renderer paints straight into the bitmap that is returned.
        render.draw(new Canvas(img));

        return img;
    }



    /**
     * Returns null without a context. The name is prefix + timestamp + ".jpg", where the prefix is
     * "camera" or the jpg_file_prefix string. Share files use the fixed share_jpg name in the
     * cache directory, so each share reuses the same file. Other files go to the save_folder under
     * public Pictures.
     */
    public static File createImageFile(final Context context, boolean forShare,
                                       boolean forCamera) throws IOException {

        if (context == null) {
            return null;
        }

        String format = ".jpg";

        // Timestamp used as unique identifier
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                .format(new Date());
        String prefix = forCamera ? "camera" : context
                .getString(StringIds.jpg_file_prefix);
        String imageFileName = prefix + timeStamp + format;
        if (forShare) {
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
            // mkdirs also creates any missing parent folders.
            dir_path.mkdirs();
        }

        mediaFile = new File(dir_path, imageFileName);
        try {
            mediaFile.createNewFile();
        } catch (IOException e) {
            // sneakyThrow always throws, so this throw never runs; it only lets the block end
            // without a return.
            throw sneakyThrow(e);
        }

        return mediaFile;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and removed by erasure, so the original IOException itself
        // propagates without being wrapped.
        throw (T) thrown;
    }
}
