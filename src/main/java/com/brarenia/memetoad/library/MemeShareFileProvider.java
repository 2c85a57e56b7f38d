/*
 * Callers are expected to go through insert first, then query, then openFile. Insert stores the
 * caption lines. Query renders a JPEG when no file name is held, returns a one-row cursor
 * describing it, and arms reuseFile. An openFile that follows writes the image again to that same
 * path and returns a read-only descriptor. An openFile with no query before it creates a new file
 * instead. Delete and update do nothing.
 */
package com.brarenia.memetoad.library;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Renders the meme (the image at the URI, plus the two caption lines) to a JPEG and serves that
 * file through query and openFile. The caption arrives through insert, and all state lives in
 * fields shared by every call on this provider; query and openFile take turns with them.
 */
public class MemeShareFileProvider
        extends ContentProvider {
    /**
     * Caption lines set through insert; they start as empty strings, and a null value passed to
     * insert leaves the stored line unchanged.
     */
    private String firstLine;
    private String secondLine;
    /**
     * An empty fileName makes the next query render a new file, and an empty filePath makes
     * openFile create one.
     */
    private String fileName;
    private String filePath;
    /**
     * Byte length of the last written JPEG, or -1 until one is written; query reports it in its
     * size column.
     */
    private long   fileSize;
    /**
     * Set to true by query and cleared by the next openFile, which then keeps that query's file
     * name and path instead of clearing them.
     */
    private boolean reuseFile;

    public MemeShareFileProvider() {
        firstLine = "";
        secondLine = "";
        fileName = "";
        filePath = "";
        fileSize = -1;
        reuseFile = false;
    }

    /**
     * Clears the file fields first, so if the bitmap does not load they stay empty and fileSize
     * stays -1, and null is returned. forShare is passed straight to
     * MemeImageHelper.createImageFile.
     */
    private File renderToFile(final Uri uri,
                              final boolean forShare) {
        File resultFile = null;
        fileName = "";
        filePath = "";
        fileSize = -1;
        Bitmap bitmap = MemeImageHelper
                .loadBitmap(getContext(), uri, firstLine, secondLine);
        if (null != bitmap) {
            try {
                resultFile =
                        MemeImageHelper.createImageFile
                                (getContext(), forShare, false);
                if (null != resultFile) {
                    filePath = resultFile.getCanonicalPath();
                    fileName = resultFile.getName();
                    if (resultFile.exists()) {
                        resultFile.delete();
                    }
                }
                if (null != resultFile) {
                    BufferedOutputStream bos =
                            new BufferedOutputStream(
                                    new FileOutputStream(resultFile));
                    // Quality 100 is the highest JPEG quality. The length is read only after
                    // close, so that the buffered bytes have been flushed to disk.
                    bitmap.compress(Bitmap.CompressFormat.JPEG,
                                    100, bos);
                    bos.close();
                    fileSize = resultFile.length();
                }
            } catch (IOException ie) {
                // In the case of an exception, do nothing
            }
        }
        return resultFile;
    }

    /** {@inheritDoc} */
    @Override
    public int delete(final Uri uri,
                      final String selection,
                      final String[] selectionArgs) {
        // No rows are stored, so delete and update both report zero affected rows.
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public String getType(final Uri uri) {
        // A generic image type is reported for any URI, while query rows and the rendered file use
        // image/jpeg.
        return "image/*";
    }

    /** {@inheritDoc} */
    @Override
    public Uri insert(final Uri uri,
                      final ContentValues contentValues) {
        // The FIRST_LINE and SECOND_LINE keys carry the caption, and a missing key keeps the
        // earlier line. The method returns null, so no row URI is created.
        String firstLineString = contentValues.getAsString("FIRST_LINE");
        if (null != firstLineString) {
            firstLine = firstLineString;
        }
        String secondLineString = contentValues.getAsString("SECOND_LINE");
        if (null != secondLineString) {
            secondLine = secondLineString;
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public boolean onCreate() {
        // Resets the caption and file state; reuseFile is not touched here and keeps its
        // constructor value.
        firstLine = "";
        secondLine = "";
        fileName = "";
        filePath = "";
        fileSize = -1;
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public synchronized ParcelFileDescriptor openFile(final Uri uri,
                                         final String mode) {
        // Only URIs whose authority equals MemeImageHelper.getAuthority are served; anything else gets
        // null.
        if (null != uri) {
            String uriString = uri.getAuthority();
            if ((null != uriString)
                    && (uriString.equals(MemeImageHelper.getAuthority(getContext())))) {

                // Without a query before this call, the name and path are cleared so a new file is
                // created below. After a query, they are kept and the query's file is overwritten.
                if (!reuseFile) {
                    fileName = "";
                    filePath = "";
                }
                // The flag is consumed here, so only the first openFile after each query reuses
                // that query's file.
                reuseFile = false;
                fileSize = -1;
                // The image is rendered again with the current caption on every call, even when an
                // existing file is reused.
                Bitmap bitmap = MemeImageHelper.loadBitmap(getContext(), uri, firstLine, secondLine);
                try {
                    File resultFile = null;
                    // An empty path means there is no file to reuse, so a new file is requested
                    // with forShare set to true, and its canonical path and name are recorded.
                    if (filePath.equals("")) {
                        resultFile = MemeImageHelper.createImageFile(getContext(), true, false);
                        if (null != resultFile) {
                            filePath = resultFile.getCanonicalPath();
                            fileName = resultFile.getName();
                        }
                    } else {
                        resultFile = new File(filePath);
                    }
                    if (null != resultFile) {
                        BufferedOutputStream bos =
                                new BufferedOutputStream(
                                        new FileOutputStream(resultFile));
                        bitmap.compress(Bitmap.CompressFormat.JPEG,
                                        100, bos);
                        bos.close();
                        fileSize = resultFile.length();

                        // The file is written whatever the mode is, but a descriptor is returned
                        // only for mode "r"; any other mode ends with null.
                        if (mode.equals("r")) {
                            return ParcelFileDescriptor.open(resultFile,
                                                ParcelFileDescriptor.MODE_READ_ONLY);
                        }
                    }
                } catch (IOException ie) {
                    return null;
                }
            }
        }
        // This is reached for a null URI, an authority that does not match, or a mode other than
        // "r".
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public synchronized Cursor query(final Uri uri,
                        final String[] projection,
                        final String selection,
                        final String[] selectionArgs,
                        final String sortOrder) {
        // Arms the next openFile to write into the same file this query reports, so the name and
        // size returned here stay in step with it.
        reuseFile = true;
        boolean projectionForMimeType = false;
        boolean projectionForData = false;
        boolean projectionForInstagram = false;
        boolean projectionForFacebook = false;
        if (null != projection) {
            // A projection made of only MIME_TYPE, or only DATA, selects one of the single-purpose
            // cursor shapes below.
            if (projection.length == 1
                    && projection[0].equals(MediaStore.Images.Media.MIME_TYPE)) {
                projectionForMimeType = true;
            }
            if (projection.length == 1
                    && projection[0].equals(MediaStore.Images.Media.DATA)) {
                projectionForData = true;
            }
            // ORIENTATION and DATE_TAKEN may appear anywhere in a longer projection, and both must
            // be present for the six-column shape.
            for (final String column : projection) {
                if (column.equals(MediaStore.Images.Media.ORIENTATION)) {
                    projectionForInstagram = true;
                } else if (column.equals(MediaStore.Images.Media.DATE_TAKEN)) {
                    projectionForFacebook = true;
                }
            }
        }
        // Only a projection made of DATA alone renders with forShare false.
        boolean forShare = !projectionForData;
        // Both orientation and date taken requested
        projectionForInstagram = (projectionForInstagram && projectionForFacebook);

        // A file is rendered only when no name is held, so repeated queries report the same file
        // until the fields are reset. The path kept here is absolute rather than canonical.
        if (fileName.equals("")) {
            File resultFile = renderToFile(uri, forShare);
            if (null != resultFile) {
                filePath = resultFile.getAbsolutePath();
                fileName = resultFile.getName();
                fileSize = resultFile.length();
            }
        }
        MatrixCursor result;
        // The cursor shape is chosen in a fixed order: first orientation plus date taken, then
        // MIME_TYPE alone, then DATA alone, and otherwise the OpenableColumns set. For example,
        // the projection {MIME_TYPE} gives the columns mime_type, _display_name, size and _data.
        if (projectionForInstagram) {
            result = new MatrixCursor(new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.ORIENTATION,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.DATE_TAKEN,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME
            });
        } else if (projectionForMimeType) {
            result = new MatrixCursor(new String[]{
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    "size",
                    MediaStore.Images.ImageColumns.DATA
            });
        } else if (projectionForData) {
            result = new MatrixCursor(new String[]{
                    MediaStore.Images.ImageColumns.DATA,
            });
        } else {
            result = new MatrixCursor(new String[]{
                    OpenableColumns.DISPLAY_NAME,
                    OpenableColumns.SIZE,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.DATA
            });
        }

        // Each row's values follow the column order chosen above; in the six-column shape, _ID
        // holds the file name and orientation is 0.
        if (projectionForInstagram) {
            // DATE_TAKEN is filled with the current time as text in the yyyyMMdd_HHmmss pattern
            // with the US locale, not as milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss",
                            Locale.US);
            Date imageDate = new Date();
            String timeStamp = sdf.format(imageDate);
            result.addRow(new Object[]{
                    fileName,
                    filePath,
                    0,
                    "image/jpeg",
                    timeStamp,
                    fileName
            });
        } else if (projectionForMimeType) {
            result.addRow(new Object[]{
                    "image/jpeg",
                    fileName,
                    fileSize,
                    fileName
            });
        } else if (projectionForData) {
            result.addRow(new Object[]{
                    filePath
            });
        } else {
            // fileSize is -1 here if no JPEG has been written yet.
            result.addRow(new Object[]{
                    fileName,
                    fileSize,
                    "image/jpeg",
                    fileName
            });
        }
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public int update(Uri uri,
                      ContentValues contentValues,
                      String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
