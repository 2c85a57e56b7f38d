/*
 * Robolectric tests of the meme creator in native graphics mode, so bitmaps decode, render and
 * save real pixels. The test plays the host: withSurface creates the surface, which starts the
 * render thread, and the surface field lets @After destroy it. await polls conditions that other
 * threads make true. Pictures are checked through the provider under AUTHORITY, the saved folder
 * and the started intents, using captionPixels and near rather than exact pixels. The tests also
 * cover sign-in, settings colours and up navigation.
 */
package com.brarenia.memetoad.library;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.internal.id;
import com.google.android.gms.internal.jg;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.fakes.RoboSubMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemeCreatorTest {
    /**
     * The content provider authority that the creator's image Uris are expected to use.
     */
    private static final String AUTHORITY = "com.brarenia.illuminate.free.share";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is set whenever a test creates a surface. Tests that destroy the surface themselves set
     * it to null, so it is not destroyed twice.
     */
    private MemeSurfaceView surface;

    /** Robolectric creates no surface: the test plays that part, and stops the render thread after. */
    @After
    public void destroySurface() {
        if (surface != null) {
            surface.surfaceDestroyed(surface.getHolder());
        }
    }

    /** Runs the main looper, and its clock, until the condition holds while other threads do their part. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of a 10 ms sleep plus 10 ms of looper clock, about 3 seconds in all,
        // before the final assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Advancing the main looper's clock runs posted and delayed main-thread work while the
            // render thread does its part.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MemeCreatorFragment fragment(Activity activity) {
        // The fragment is found by the creator layout's id. The cast throws if the activity is not
        // a MemeCreatorActivity.
        return (MemeCreatorFragment) ((MemeCreatorActivity) activity).getSupportFragmentManager()
                .findFragmentById(ViewIds.meme_creator_frag);
    }

    private static View progress(Activity activity) {
        // progress_circular is not a public id, so it is resolved by name from the platform
        // resources at runtime.
        return activity.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("progress_circular", "id", "android"));
    }

    private MemeCreatorActivity open(Intent intent) {
        // No surface is created here, which is enough for tests that check only intents, menus,
        // the provider or the saved file.
        return Robolectric.buildActivity(MemeCreatorActivity.class, intent).setup().get();
    }

    /** Opens the creator and plays the host's part of creating its surface, which starts the renderer. */
    private MemeCreatorActivity withSurface(Intent intent) {
        MemeCreatorActivity activity = open(intent);
        surface = (MemeSurfaceView) activity.findViewById(ViewIds.memeSurface);
        surface.surfaceCreated(surface.getHolder());
        return activity;
    }

    private static void type(Activity activity, String first, String second) {
        ((EditText) activity.findViewById(ViewIds.memeFirstLine)).setText(first);
        ((EditText) activity.findViewById(ViewIds.memeSecondLine)).setText(second);
    }

    /** Counts the pixels near white (the caption's fill) in the top fifth of a picture. */
    private static int captionPixels(Bitmap bitmap) {
        int count = 0;
        // Only the top fifth is scanned, where the first line is drawn. A 100-pixel-high picture
        // scans rows 0 to 19.
        for (int y = 0; y < bitmap.getHeight() / 5; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts only when all three channels are above 220, which leaves out the
                // red, green and orange backgrounds.
                if (Color.red(c) > 220 && Color.green(c) > 220 && Color.blue(c) > 220) {
                    count++;
                }
            }
        }
        return count;
    }

    private static boolean near(int color, int expected) {
        // Each channel may be off by up to 11, which allows for JPEG compression.
        return Math.abs(Color.red(color) - Color.red(expected)) < 12
                && Math.abs(Color.green(color) - Color.green(expected)) < 12
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 12;
    }

    @Test
    public void opensFromAnImageUriAPositionOrAnotherAppsShare() throws Exception {
        File photo = new File(app.getFilesDir(), "photo.jpg");
        // A 40 by 20 landscape picture is tagged ORIENTATION_ROTATE_90, so a decoder that applies
        // EXIF turns it into a portrait picture.
        Bitmap landscape = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        landscape.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            landscape.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        MemeCreatorActivity activity = open(new Intent().putExtra("IMAGE_URI", Uri.fromFile(photo)));
        // The progress indicator shows as soon as the creator opens, and it stays until the cached
        // picture's Uri appears on the surface.
        assertEquals(View.VISIBLE, progress(activity).getVisibility());
        surface = (MemeSurfaceView) activity.findViewById(ViewIds.memeSurface);
        surface.surfaceCreated(surface.getHolder());
        assertEquals(View.VISIBLE, progress(activity).getVisibility());
        // The loaded picture is cached as caption_.jpg in the cache dir and served under
        // AUTHORITY.
        Uri cached = Uri.parse("content://" + AUTHORITY + "/caption_.jpg");
        await(() -> cached.equals(surface.getMemeImageUri()));
        assertEquals(View.GONE, progress(activity).getVisibility());
        assertEquals(cached, fragment(activity).imageUri);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(app.getCacheDir(), "caption_.jpg").getPath(), bounds);
        assertEquals(20, bounds.outWidth);
        // Width and height are swapped, 20 wide and 40 high, which proves the EXIF rotation was
        // applied.
        assertEquals(40, bounds.outHeight);

        assertEquals(Uri.parse("content://" + AUTHORITY + "/2"),
                fragment(open(new Intent().putExtra("POSITION", 2))).imageUri);

        Uri shared = Uri.parse("content://com.example.gallery/images/9");
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, shared);
        // The manifest's filter must make the creator the first match for an image SEND.
        assertEquals(MemeCreatorActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(send, 0).get(0).activityInfo.name);
        // The shared Uri is taken as it stands, not copied to the cache at open.
        assertEquals(shared, fragment(open(send)).imageUri);

        // An app that serves only the stream: no file path for the Uri, so no EXIF either.
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        // Each open gets a fresh stream over the same JPEG bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(shared, () -> new ByteArrayInputStream(jpeg));
        // The earlier surface is destroyed first, because withSurface overwrites the field.
        destroySurface();
        withSurface(send);
        // The stream-only share must still end in the same cached caption_.jpg.
        await(() -> cached.equals(surface.getMemeImageUri()));
    }

    @Test
    public void captionsReachTheSurfaceAndTheProviderAndAreKeptAcrossPause() throws Exception {
        // The controller is kept so the test can drive pause, stop and destroy later.
        ActivityController<MemeCreatorActivity> controller = Robolectric.buildActivity(
                MemeCreatorActivity.class, new Intent().putExtra("POSITION", 1)).setup();
        MemeCreatorActivity activity = controller.get();
        surface = (MemeSurfaceView) activity.findViewById(ViewIds.memeSurface);
        surface.surfaceCreated(surface.getHolder());
        Uri meme = Uri.parse("content://" + AUTHORITY + "/1");
        Bitmap plain = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(meme));
        // Before any typing, the provider serves the plain picture with no near-white pixels in
        // its top fifth.
        assertEquals(0, captionPixels(plain));

        type(activity, "WWWWWW", "MMMMMM");
        assertEquals("WWWWWW", surface.getMemeFirstLine());
        assertEquals("MMMMMM", surface.getMemeSecondLine());
        Bitmap captioned = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(meme));
        // More than 100 caption pixels is a loose bound that does not depend on the exact font or
        // antialiasing.
        assertTrue(captionPixels(captioned) > 100);

        // The activity is paused and destroyed before the surface. A new activity for the same
        // position must then show the same captions, so they are expected to be stored on the way
        // out.
        controller.pause().stop().destroy();
        surface.surfaceDestroyed(surface.getHolder());
        surface = null;
        MemeCreatorActivity again = open(new Intent().putExtra("POSITION", 1));
        assertEquals("WWWWWW", ((EditText) again.findViewById(ViewIds.memeFirstLine)).getText().toString());
        assertEquals("MMMMMM", ((EditText) again.findViewById(ViewIds.memeSecondLine)).getText().toString());
    }

    @Test
    public void saveWritesTheJpegNotifiesAndToasts() throws Exception {
        MemeCreatorActivity activity = open(new Intent().putExtra("POSITION", 2));
        type(activity, "WWWWWW", "");
        // Save starts SaveImageService, and the test runs handleIntent on its own thread, so the
        // file exists once the call returns.
        Menus.tap(activity, ViewIds.save_meme);
        Intent save = shadowOf(app).getNextStartedService();
        assertEquals(SaveImageService.class.getName(), save.getComponent().getClassName());
        Robolectric.buildIntentService(SaveImageService.class, save).create().handleIntent();

        // The folder must hold exactly one file, named caption_ followed by 8 digits, an
        // underscore, 6 digits and .jpg.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Captions");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("caption_\\d{8}_\\d{6}\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved JPEG is 320 pixels wide. Position 2's picture must have the checked colour at
        // (5, 230) along with the caption.
        assertEquals(320, jpeg.getWidth());
        assertTrue(near(jpeg.getPixel(5, 230), 0xFF2E9E3E));
        assertTrue(captionPixels(jpeg) > 100);

        // get(0) assumes the scan of the saved file is the first broadcast in this test.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        // The save notification uses id 0, so a second save replaces it.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        assertEquals("Picture saved", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Share", notification.actions[0].title);
        // The toast is posted to the main looper, so it only appears after idling.
        ShadowLooper.idleMainLooper();
        assertEquals("Picture saved", ShadowToast.getTextOfLatestToast());

        // A second save, a second later: the notification's Share sends that save's own file.
        Thread.sleep(1000);
        Menus.tap(activity, ViewIds.save_meme);
        Robolectric.buildIntentService(SaveImageService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        // The new file is the one whose name differs from the first. Names differ only in their
        // seconds, so the sleep above keeps them apart.
        File second = folder.listFiles((dir, name) -> !name.equals(saved[0].getName()))[0];
        notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // The notification's Share action must carry the second file, not the first.
        assertEquals(Uri.fromFile(second),
                shadowOf(notification.actions[0].actionIntent).getSavedIntent().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Opens the menu, as the window does after the creator resumes, and shares to the target. */
    private static Intent shareTo(Activity activity, ComponentName target) {
        // The share targets only exist once the action provider fills the submenu.
        Menu menu = Menus.open(activity);
        RoboSubMenu targets = new RoboSubMenu(activity);
        menu.findItem(ViewIds.menu_item_share_action_provider_action_bar).getActionProvider().onPrepareSubMenu(targets);
        ShadowLooper.idleMainLooper();
        Intent sent = null;
        // Items are clicked in order until one starts the wanted component. An item that starts
        // nothing leaves sent null, and the loop goes on. If no item matches, the assertion fails.
        for (int i = 0; i < targets.size() && (sent == null || !target.equals(sent.getComponent())); i++) {
            ((RoboMenuItem) targets.getItem(i)).click();
            sent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(target, sent.getComponent());
        return sent;
    }

    @Test
    public void shareSendsTheMemeThroughTheProvider() throws Exception {
        ComponentName target = new ComponentName("com.example.chat", "com.example.chat.Send");
        PackageManager pm = app.getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        // A SEND filter for image types makes this component appear among the share targets.
        shadowOf(pm).addIntentFilterForActivity(target, filter);
        MemeCreatorActivity activity = withSurface(new Intent().putExtra("POSITION", 0));
        // The share is tried only after the picture has loaded, when the progress indicator is
        // gone.
        await(() -> progress(activity).getVisibility() == View.GONE);
        // The menu is built after the picture has loaded: a share before any typing has it too.
        Uri untyped = shareTo(activity, target).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(AUTHORITY, untyped.getAuthority());
        type(activity, "WWWWWW", "MMMMMM");

        Intent sent = shareTo(activity, target);
        // The first caption line travels as its own extra next to the stream.
        assertEquals("WWWWWW", sent.getStringExtra("com.brarenia.illuminate.free.FIRST_LINE"));
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(AUTHORITY, stream.getAuthority());

        // An OpenableColumns query must name the file caption_share.jpg and report a size above
        // zero.
        try (Cursor cursor = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("caption_share.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertTrue(cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            Bitmap jpeg = BitmapFactory.decodeStream(in);
            // Position 0's picture is expected to have this colour at (5, 230), along with the
            // caption pixels.
            assertTrue(near(jpeg.getPixel(5, 230), 0xFFFF9800));
            assertTrue(captionPixels(jpeg) > 100);
        }
    }

    @Test
    public void instagramSharesWhereInstalledElseOpensItsStorePage() throws Exception {
        MemeCreatorActivity activity = open(new Intent().putExtra("POSITION", 1));
        type(activity, "top", "bottom");
        View instagram = activity.findViewById(ViewIds.instagram_share);
        instagram.performClick();
        // Without the package installed, the click opens the store details page for it over http.
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.instagram.android"),
                shadowOf(activity).getNextStartedActivity().getData());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.instagram.android";
        // A PackageInfo with only its name is enough for the package to count as installed.
        shadowOf(app.getPackageManager()).installPackage(installed);
        instagram.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.instagram.android", sent.getPackage());
        // The send is limited to that package, and the top line goes as EXTRA_TEXT while the
        // bottom line goes as EXTRA_SUBJECT.
        assertEquals("top", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("bottom", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The stream Uri ends in a segment of digits followed by /1, and the regex strips it. For
        // example, AUTHORITY/1/123/1 becomes AUTHORITY/1.
        assertEquals(Uri.parse("content://" + AUTHORITY + "/1"), Uri.parse(
                sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().replaceFirst("/\\d+/1$", "")));
    }

    @Test
    public void googlePlusSignsInSharesPromotesSignsOutAndDisconnects() throws Exception {
        MemeCreatorActivity activity = open(new Intent().putExtra("POSITION", 1));
        ShadowActivity shadow = shadowOf(activity);
        View signIn = activity.findViewById(ViewIds.sign_in_button);
        View share = activity.findViewById(ViewIds.g_plus_share_button);
        ImageView avatar = (ImageView) activity.findViewById(ViewIds.user_avatar);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        // Before sign-in only the sign-in button shows.
        assertEquals(View.GONE, share.getVisibility());

        signIn.performClick();
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        // Sign-in starts an activity for result with code 9000. An OK result connects, which hides
        // sign-in and shows the share button and the avatar.
        assertEquals(9000, chooser.requestCode);
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, signIn.getVisibility());
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals(View.VISIBLE, avatar.getVisibility());
        // The avatar is loaded off the main thread, so the test waits for its drawable.
        await(() -> avatar.getDrawable() != null);
        Menu menu = Menus.open(activity);
        // While signed in, the menu offers sign-out and shows the disconnect item.
        assertEquals("Sign out of Google+", menu.findItem(ViewIds.gplus_toggle).getTitle().toString());
        assertNotNull(menu.findItem(ViewIds.gplus_disconnect_app));

        share.performClick();
        ShadowActivity.IntentForResult post = shadow.getNextStartedActivityForResult();
        assertEquals(9019, post.requestCode);
        assertEquals("image/*", post.intent.getType());
        // The share post uses code 9019, an image type and this fixed text.
        assertEquals("Captioned with Picture Captions Blue Whale", post.intent.getStringExtra(Intent.EXTRA_TEXT));
        shadow.receiveResult(post.intent, Activity.RESULT_OK, null);
        jg client = fragment(activity).plusClient.a;
        // After an OK result, exactly one moment is recorded on the client held at plusClient.a,
        // with the type and value checked below.
        assertEquals(1, client.moments.size());
        id moment = client.moments.get(0);
        assertEquals("http://schemas.google.com/CreateActivity", moment.type);
        assertEquals("Createad a Blue Whale meme using Picture Captions.", moment.target.values[36]);

        Menus.tap(activity, ViewIds.gplus_promote_this_meme);
        post = shadow.getNextStartedActivityForResult();
        assertEquals(9019, post.requestCode);
        // Promoting from the menu uses the same request code 9019 but different text.
        assertEquals("Checkout: Picture Captions in the Google Play app store.",
                post.intent.getStringExtra(Intent.EXTRA_TEXT));

        Menus.tap(activity, ViewIds.gplus_toggle);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, avatar.getVisibility());
        // Signing out shows the sign-in button, hides the avatar and removes the disconnect item
        // from the menu.
        assertNull(Menus.open(activity).findItem(ViewIds.gplus_disconnect_app));

        signIn.performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, share.getVisibility());
        Menus.tap(activity, ViewIds.gplus_disconnect_app);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        // The test signs in again so that disconnect has a connected client to act on.
        // Disconnecting then restores the signed-out buttons.
        assertEquals(View.GONE, share.getVisibility());
    }

    @Test
    public void coloursPickedInSettingsAreAppliedOnReturn() throws Exception {
        MemeCreatorActivity activity = withSurface(new Intent().putExtra("POSITION", 3));
        // Position 3 starts with a white fill.
        assertEquals(Color.WHITE, surface.getTextColour());
        Menus.tap(activity, ViewIds.meme_settings);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10019, settings.requestCode);
        MemePreferences preferences = Robolectric.buildActivity(MemePreferences.class, settings.intent).setup().get();
        // Rows 7 and 8, under the colour heading: fill and outline; entry 2 is yellow, 5 blue.
        MemePreferencesTest.pick(MemePreferencesTest.open(preferences, 7), 2);
        MemePreferencesTest.pick(MemePreferencesTest.open(preferences, 8), 5);
        // The settings return with RESULT_CANCELED, yet both colours are applied, so the creator
        // rereads the colours on any return from code 10019.
        preferences.finish();
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Color.YELLOW, surface.getTextColour());
        assertEquals(Color.BLUE, surface.getStrokeColour());

        MemePreferences again = Robolectric.buildActivity(MemePreferences.class, settings.intent).setup().get();
        // Reopened settings must check the same rows, 2 and 5, so the picked values persisted.
        assertEquals(2, MemePreferencesTest.open(again, 7).getCheckedItemPosition());
        assertEquals(5, MemePreferencesTest.open(again, 8).getCheckedItemPosition());
    }

    @Test
    public void upGoesToTheMemeList() {
        MemeCreatorActivity activity = open(new Intent().putExtra("POSITION", 0));
        // The up item is handled here, and the declared parent is MemeMainActivity.
        assertTrue(activity.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home)));
        assertEquals(MemeMainActivity.class.getName(),
                NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
    }
}
