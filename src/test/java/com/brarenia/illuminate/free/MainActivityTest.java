/*
 * Robolectric tests of the free app's launcher activity. start() reaches it through the package's
 * real launch intent, and button() finds its buttons by their text. Each test then drives one path
 * and checks the intent it starts, or that none starts: browsing for an image, taking a photo that
 * is scanned and opened, rating, settings, and the toast that follows a save broadcast. The camera
 * test registers a media provider and a capture activity first, because that path needs both to be
 * present.
 */
package com.brarenia.illuminate.free;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brarenia.memetoad.library.MemeCreatorActivity;
import com.brarenia.memetoad.library.MemeImageHelper;
import com.brarenia.memetoad.library.MemePreferences;
import com.brarenia.memetoad.library.Menus;
import com.millennialmedia.android.MMAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start() {
        // The launch intent comes from the package manager, so the test fails here if the manifest
        // stops routing the launcher to MainActivity. setup() then runs create, start and resume.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brarenia.illuminate.free");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static Button button(Activity activity, String text) {
        // Only the direct children of the layout's root view are searched, and a button nested
        // deeper is not found. A miss fails with an AssertionError that names the text.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // contentEquals compares against the button's CharSequence text, so styled text still
            // matches.
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
        }
        throw new AssertionError("No button " + text);
    }

    @Test
    public void startShowsButtonsAdAndMenu() {
        MainActivity activity = start();
        assertNotNull(button(activity, "Browse"));
        assertNotNull(button(activity, "Camera"));
        assertEquals("Millennial Media stand-in banner", ((MMAdView) activity.findViewById(R.id.ad)).getText());
        assertTrue(activity.getSupportActionBar().isShowing());
        // The four items are looked up by id and checked by title, so their order in the menu is
        // not tested.
        Menu menu = Menus.open(activity);
        assertEquals("Open image", menu.findItem(R.id.open_image).getTitle());
        assertEquals("Camera", menu.findItem(R.id.meme_camera).getTitle());
        assertEquals("Settings", menu.findItem(R.id.meme_settings).getTitle());
        assertEquals("Rate", menu.findItem(R.id.rate_memetoad).getTitle());
    }

    @Test
    public void browsePicksAnImageAndOpensItInTheCreator() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        button(activity, "Browse").performClick();
        // Browse must start a GET_CONTENT request for any image type with request code 0.
        // receiveResult below is matched to this started intent and delivers its result under that
        // code.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(0, pick.requestCode);
        // Clearing the queue means the check after the cancelled result sees only what the result
        // handling starts.
        shadow.clearNextStartedActivities();

        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick with no data must start nothing.
        assertNull(shadow.getNextStartedActivity());

        // The Open image menu item must start the same pick. This time the result carries a Uri.
        Menus.tap(activity, R.id.open_image);
        pick = shadow.getNextStartedActivityForResult();
        shadow.clearNextStartedActivities();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent creator = shadow.getNextStartedActivity();
        assertEquals(MemeCreatorActivity.class.getName(), creator.getComponent().getClassName());
        // The picked Uri goes to the creator unchanged, as the IMAGE_URI extra of an explicit
        // intent.
        assertEquals(picked, creator.getParcelableExtra("IMAGE_URI"));
    }

    /** The system's media provider, as far as the camera intent asks it to scan the photo file. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded. The other methods return null or 0
            // because it holds no rows.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void cameraTakesAPhotoThatIsScannedAndOpened() {
        // Registers MediaProvider under MediaStore.AUTHORITY, so calls on that authority reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The camera path needs both the camera feature and an activity that resolves
        // ACTION_IMAGE_CAPTURE. The test without either is
        // withoutACameraTheCameraButtonStartsNothing.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(pm).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // An implicit startActivity only resolves activities whose filter has CATEGORY_DEFAULT, so
        // without it the capture activity would not be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addIntentFilterForActivity(camera, filter);
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);

        button(activity, "Camera").performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The result is matched by request code 1011, so the activity must use that code for both
        // the request and its handling.
        assertEquals(1011, capture.requestCode);
        shadow.clearNextStartedActivities();
        // The capture intent carries its target file under the "DATA" extra. The file already
        // exists before any photo is taken, and it equals the helper's temp camera Uri, so the
        // result handler can find it from the helper alone.
        Uri photo = capture.intent.getParcelableExtra("DATA");
        assertTrue(new File(photo.getPath()).exists());
        assertEquals(photo, MemeImageHelper.getTempCameraUri(activity));

        // The result has null data, so the activity must fall back on the saved temp Uri. It then
        // broadcasts a media scan for that file and opens the creator with the same Uri.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        // get(0) assumes the scan is the first broadcast the application has sent in this test.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(photo, scan.getData());
        Intent creator = shadow.getNextStartedActivity();
        assertEquals(MemeCreatorActivity.class.getName(), creator.getComponent().getClassName());
        assertEquals(photo, creator.getParcelableExtra("IMAGE_URI"));
    }

    @Test
    public void withoutACameraTheCameraButtonStartsNothing() {
        MainActivity activity = start();
        button(activity, "Camera").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheStorePageOrNothingWithoutAStore() {
        MainActivity activity = start();
        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent. The Rate tap with no store must therefore neither
        // throw nor start anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Menus.tap(activity, R.id.rate_memetoad);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The store activity only matches VIEW intents with the market scheme, so only a market:
        // Uri can reach it.
        filter.addDataScheme("market");
        shadowOf(pm).addIntentFilterForActivity(store, filter);
        Menus.tap(activity, R.id.rate_memetoad);
        // Once a store resolves, the intent's data is the details page for this package id.
        assertEquals(Uri.parse("market://details?id=com.brarenia.illuminate.free"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void settingsOpensThePreferences() {
        MainActivity activity = start();
        Menus.tap(activity, R.id.meme_settings);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MemePreferences.class.getName(), settings.intent.getComponent().getClassName());
        // The settings request uses code 10019. MemeCreatorTest checks the same code from the
        // creator.
        assertEquals(10019, settings.requestCode);
    }

    @Test
    public void savedToastShowsOnlyForASuccessWhileInFront() {
        // This builds the activity without the launch intent, because only the save receiver is
        // under test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String action = "com.brarenia.memetoad.library.SaveImageService.receiver";
        controller.get().sendBroadcast(new Intent(action));
        // Neither a broadcast with no extras nor one with result false may show a toast.
        controller.get().sendBroadcast(new Intent(action).putExtra("result", false));
        // Broadcasts are delivered on the main looper, so it must be idled before the toast is
        // checked.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());

        controller.get().sendBroadcast(new Intent(action).putExtra("result", true));
        ShadowLooper.idleMainLooper();
        assertEquals("Picture saved", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // After pause the same success broadcast must show no toast, so the receiver is expected
        // to stop receiving once the activity leaves the front.
        controller.pause();
        controller.get().sendBroadcast(new Intent(action).putExtra("result", true));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
