package com.brarenia.memetoad.library;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <code>SaveImageService</code> handles the creation
 * of the target meme image from asset and settings,
 * and the saving of that meme image to disk.
 *
 */
public class SaveImageService
        extends IntentService {
    /**
     * Default constructor for this service, calls out to super with a string id.
     */
    public SaveImageService() {
        super("SaveImageService");
    }

    /**
     * Constructor that initializes this service with passed in name.
     *
     * @param name instead of an anonymous name for this service.
     */
    public SaveImageService(final String name) {
        super(name);
    }

    /**
     * Saves a bitmap image created from the passed in asset and text.
     *
     * @param assetUri      uri of the meme image
     * @param firstLine     top text for the image
     * @param secondLine    bottom text for the image
     *
     * @return boolean value indicating whether the save was successful
     */
    private boolean saveImage(final Uri assetUri,
                              final String firstLine,
                              final String secondLine) {
        // Returns false when the bitmap fails to load or the write throws. The scan and the
        // notification happen only after the file is written.
        boolean saved = false;
        Bitmap bitmap = MemeImageHelper.loadBitmap(this, assetUri, firstLine, secondLine);
        if (null != bitmap) {
            try {
                // Locale.US keeps the timestamp digits in ASCII on every device. The name is the
                // prefix, then yyyyMMdd_HHmmss, then ".jpg", so two saves within the same second
                // share a name and the second overwrites the first.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String timeStamp = sdf.format(new Date());
                StringBuilder imageFileName = new StringBuilder(
                        getString(StringIds.jpg_file_prefix));
                imageFileName.append(timeStamp);
                imageFileName.append(".jpg");
                File directory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES);
                StringBuilder saveFolder = new StringBuilder(File.separator);
                saveFolder.append(getString(StringIds.save_folder));
                File mediaStorageDir = new File(directory, saveFolder.toString());

                // The folder under Pictures is created on the first save.
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                File imageFile = new File(mediaStorageDir, imageFileName.toString());

                FileOutputStream fos = new FileOutputStream(imageFile);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                // let the media scanner pick up the new file
                Intent mediaScanIntent =
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The same file URI feeds the media scan, the view intent and the share intent.
                final Uri newUri = Uri.fromFile(imageFile);
                mediaScanIntent.setData(newUri);
                sendBroadcast(mediaScanIntent);

                long currentTime = System.currentTimeMillis();
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(
                                Context.NOTIFICATION_SERVICE);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(newUri, "image/jpeg");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

                PendingIntent pendingIntent =
                        PendingIntent.getActivity(this, 0, intent, 0);

                Resources res = getResources();
                StringBuilder intentExtra = new StringBuilder("");
                if (null != res) {
                    intentExtra.append(res.getString(StringIds.intent_extra));
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(imageFile));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        MemeImageHelper.shareSubject);
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        intentExtra.toString());

                // Both PendingIntents use request code 0, but they stay distinct because their
                // intents differ in action and data. Share intents differ from an earlier save's
                // only in their extras, so FLAG_UPDATE_CURRENT puts this save's file in them.
                PendingIntent pendingShareIntent =
                        PendingIntent.getActivity(this, 0, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this)
                                .setContentTitle(
                                        getString(StringIds.save_content_title))
                                .setContentText(
                                        getString(StringIds.touch_to_view))
                                .setSmallIcon(DrawableResources.ic_stat_save)
                                .setLargeIcon(BitmapFactory
                                        .decodeResource(getResources(),
                                                DrawableResources.ic_launcher))
                                .setContentIntent(pendingIntent)
                                .setWhen(currentTime)
                                .setStyle(new NotificationCompat.BigPictureStyle()
                                        .bigPicture(bitmap))
                                .addAction(DrawableResources.ic_menu_share,
                                        getString(StringIds.share),
                                        pendingShareIntent);

                Notification notification = notificationBuilder.build();

                // Auto-cancel removes the notification once it is tapped.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                // The id is always 0, so each save replaces the previous save notification.
                notificationManager.notify(0, notification);

                saved = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return saved;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onHandleIntent(final Intent intent) {
        // The image URI comes from the intent data and the caption from the "FIRST_LINE" and
        // "SECOND_LINE" extras. With no extras nothing is saved, and the result is false.
        Bundle extras = intent.getExtras();
        boolean success = false;
        if (null != extras) {
            success = saveImage(intent.getData(),
                    extras.getString("FIRST_LINE"),
                    extras.getString("SECOND_LINE"));
        }
        // The result broadcast goes out in every case, including failure.
        Intent broadcastIntent =
                new Intent("com.brarenia.memetoad.library.SaveImageService.receiver");
        broadcastIntent.putExtra("result", success);
        sendBroadcast(broadcastIntent);
    }
}
