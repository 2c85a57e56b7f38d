/*
 * Drives the main meme list under Robolectric: launching, thumbnail loading and caching, prefix
 * search, and row picks. A pick either starts the creator activity or, on a large screen, loads
 * into the creator pane. The tests also cover checked-row backgrounds and the options menu's
 * targets. The list and title helpers read rows from the list fragment's ListView only after
 * populateItems lays out child views, so any test must repopulate after the adapter's count
 * changes before reading rows. Asynchronous work is waited on with the await helper shared from
 * MemeCreatorTest.
 */
package com.brarenia.memetoad.library;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static com.brarenia.memetoad.library.MemeCreatorTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemeListTest {
    /**
     * Looks the fragment up by its layout id, so this only works while the list fragment is part
     * of the activity's layout. populateItems is what makes getChildAt return rows outside a real
     * window.
     */
    private static ListView list(MemeMainActivity activity) {
        ListView list = ((MemeListFragment) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.meme_list_frag)).getListView();
        shadowOf(list).populateItems();
        return list;
    }

    /**
     * Reads the title TextView of a laid-out child row, so the list must have been populated since
     * its last change.
     */
    private static String title(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(ViewIds.meme_title)).getText().toString();
    }

    @Test
    public void listShowsTheBuiltInMemesWithThumbnailsLoadedAndCached() throws Exception {
        // The app's second launcher entry, as the launcher resolves it.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.brarenia.illuminate.free");
        // Takes the second launcher entry the package manager resolves for the app's package. The
        // next line asserts it is MemeMainActivity, so a change in entry order fails there instead
        // of launching another activity.
        ActivityInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(1).activityInfo;
        assertEquals(MemeMainActivity.class.getName(), entry.name);
        MemeMainActivity activity = Robolectric.buildActivity(MemeMainActivity.class,
                main.setClassName(entry.packageName, entry.name)).setup().get();
        assertEquals("Built-in pictures", activity.getTitle().toString());
        ListView list = list(activity);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Angry Sun", title(list, 0));
        assertEquals("Grey Owl", title(list, 3));
        // Row 1's thumbnail loads in the background. Once a drawable appears, its top-left pixel
        // must equal this exact opaque colour, and the view carries no tag.
        ImageView thumbnail = (ImageView) list.getChildAt(1).findViewById(ViewIds.meme_thumbnail);
        await(() -> thumbnail.getDrawable() != null);
        assertEquals(0xFF1E64C8, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0));
        assertNull(thumbnail.getTag());

        // Asking the adapter for row 1 again, with no view to recycle, must give a drawable at
        // once with no waiting, which shows the bitmap loaded above is reused.
        View row = list.getAdapter().getView(1, null, list);
        ImageView cached = (ImageView) row.findViewById(ViewIds.meme_thumbnail);
        assertNotNull(cached.getDrawable());
        assertNull(cached.getTag());

        // A host that adds the list into a container of its own gets the list's view in it.
        MemeListFragment added = new MemeListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, added).commit();
        // Runs the commit now, so the added fragment has a view and a parent before the assertion
        // reads them.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(activity.findViewById(android.R.id.content), added.getView().getParent());
    }

    @Test
    public void searchFiltersTitlesByPrefixAndCollapsingShowsAll() throws Exception {
        MemeMainActivity activity = Robolectric.setupActivity(MemeMainActivity.class);
        ListView list = list(activity);
        Menu menu = Menus.open(activity);
        MenuItem search = menu.findItem(ViewIds.menu_search);
        SearchView searchView = (SearchView) ((ViewGroup) search.getActionView()).getChildAt(0);
        search.expandActionView();

        // Matching ignores case and compares only the start of each title. "GR" keeps Green Frog
        // and Grey Owl, and "owl" matches nothing even though Grey Owl contains it. Filtering
        // finishes asynchronously, so every count change is awaited.
        searchView.setQuery("GR", false);
        await(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        assertEquals("Green Frog", title(list, 0));
        assertEquals("Grey Owl", title(list, 1));

        searchView.setQuery("owl", false);
        await(() -> list.getAdapter().getCount() == 0);
        searchView.setQuery("", false);
        await(() -> list.getAdapter().getCount() == 4);

        searchView.setQuery("gree", false);
        await(() -> list.getAdapter().getCount() == 1);
        // Collapsing the search item restores all four rows even though the query still holds
        // "gree".
        search.collapseActionView();
        await(() -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void pickingARowOpensTheCreatorAtThatMeme() throws Exception {
        MemeMainActivity activity = Robolectric.setupActivity(MemeMainActivity.class);
        ListView list = list(activity);
        Menu menu = Menus.open(activity);
        ((SearchView) ((ViewGroup) menu.findItem(ViewIds.menu_search).getActionView()).getChildAt(0))
                .setQuery("gr", false);
        await(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        // Row 1 of the "gr" results is Grey Owl. The extra carries 3, its position in the full
        // list, not the filtered position 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent creator = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemeCreatorActivity.class.getName(), creator.getComponent().getClassName());
        assertEquals(3, creator.getIntExtra("POSITION", -1));
    }

    @Test
    @Config(qualifiers = "large")
    public void onALargeScreenTheCreatorPaneLoadsThePickAndTheRowStaysChecked() throws Exception {
        // The large qualifier selects the two-pane layout, where the creator fragment sits beside
        // the list and starts on meme 0.
        MemeMainActivity activity = Robolectric.setupActivity(MemeMainActivity.class);
        MemeCreatorFragment creator = (MemeCreatorFragment) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.meme_creator_frag);
        assertEquals(MemeImageHelper.getMemeUri(activity, 0), creator.imageUri);
        ListView list = list(activity);
        // The pane's surface starts loading the first meme; a pick before that load ends loads too.
        List<Runnable> loads = new ArrayList<>();
        // Async tasks are queued into loads instead of running, so the test decides when the first
        // meme's load and the pick's load finish.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        MemeSurfaceView surface = (MemeSurfaceView) activity.findViewById(ViewIds.memeSurface);
        surface.surfaceCreated(surface.getHolder());
        // The click lands while the first load is still queued: no activity starts and two loads
        // are pending. They run in queue order, with the main looper idled after each so its
        // result is delivered. The surface and fragment must still end on meme 2, so the later
        // pick prevails.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, loads.size());
        for (Runnable load : loads) {
            load.run();
            ShadowLooper.idleMainLooper();
        }
        surface.surfaceDestroyed(surface.getHolder());
        assertEquals(MemeImageHelper.getMemeUri(activity, 2), surface.getMemeImageUri());
        assertEquals(MemeImageHelper.getMemeUri(activity, 2), creator.imageUri);
        // The list's choice mode keeps position 2 checked, and each row's CheckableLinearLayout
        // reflects its own state.
        assertEquals(2, list.getCheckedItemPosition());

        assertTrue(((CheckableLinearLayout) list.getChildAt(2)).isChecked());
        assertFalse(((CheckableLinearLayout) list.getChildAt(0)).isChecked());

        // A meme picked under a search stays the pick through a later search and its clearing.
        SearchView searchView = (SearchView) ((ViewGroup) Menus.open(activity).findItem(ViewIds.menu_search)
                .getActionView()).getChildAt(0);
        searchView.setQuery("gr", false);
        await(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        // Row 1 of the "gr" results is full-list position 3. After the filter changes to "b" and
        // is then cleared, the checked position is again 3 in the full list and the creator still
        // holds meme 3.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(MemeImageHelper.getMemeUri(activity, 3), creator.imageUri);
        searchView.setQuery("b", false);
        await(() -> list.getAdapter().getCount() == 1);
        searchView.setQuery("", false);
        await(() -> list.getAdapter().getCount() == 4);
        assertEquals(3, list.getCheckedItemPosition());
        assertEquals(MemeImageHelper.getMemeUri(activity, 3), creator.imageUri);
    }

    @Test
    public void aCheckedRowShowsTheActivatedBackground() {
        MemeMainActivity activity = Robolectric.setupActivity(MemeMainActivity.class);
        CheckableLinearLayout row = (CheckableLinearLayout) activity.getLayoutInflater()
                .inflate(LayoutIds.fragment_meme_list_item, null);
        // Checking sets the activated list drawable as the row's background, and unchecking
        // removes the background entirely instead of swapping in another drawable.
        row.toggle();
        assertTrue(row.isChecked());
        assertEquals(DrawableResources.abs__list_activated_holo, shadowOf(row.getBackground()).getCreatedFromResId());
        row.setChecked(false);
        assertNull(row.getBackground());
    }

    @Test
    public void listMenuOpensImagesCameraSettingsAndRate() {
        MemeMainActivity activity = Robolectric.setupActivity(MemeMainActivity.class);
        Menu menu = Menus.open(activity);
        // The test checks that all four items exist before tapping any of them.
        for (int id : new int[] {ViewIds.open_image, ViewIds.meme_camera, ViewIds.meme_settings, ViewIds.rate_memetoad}) {
            assertNotNull(menu.findItem(id));
        }
        ShadowActivity shadow = shadowOf(activity);
        Menus.tap(activity, ViewIds.meme_settings);
        // Settings is started for a result with request code 10019.
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(MemePreferences.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(10019, settings.requestCode);

        Menus.tap(activity, ViewIds.open_image);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Dropping the earlier starts ensures the next started activity read below is the one the
        // picked result triggers.
        shadow.clearNextStartedActivities();
        Uri picked = Uri.parse("content://media/external/images/media/3");
        // A successful content pick starts a further activity that receives the picked URI in its
        // IMAGE_URI extra.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadow.getNextStartedActivity().getParcelableExtra("IMAGE_URI"));

        Menus.tap(activity, ViewIds.rate_memetoad);
        // Rating opens a URI whose scheme is market.
        assertEquals("market", shadow.getNextStartedActivity().getData().getScheme());
    }
}
