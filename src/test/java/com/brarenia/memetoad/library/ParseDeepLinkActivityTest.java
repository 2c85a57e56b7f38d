/*
 * Sends deep-link intents to ParseDeepLinkActivity and checks what it starts. A create link with a
 * known encoded meme name opens the creator at that meme's position. An unknown name, a create
 * path with no name, or another path opens the start screen with no position. follow also asserts
 * that the intent resolves to this activity and that the activity is finishing after launch.
 */
package com.brarenia.memetoad.library;

import android.content.Intent;
import android.net.Uri;

import com.brarenia.illuminate.free.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParseDeepLinkActivityTest {
    private static Intent follow(String deepLinkId) {
        Intent link = new Intent("com.google.android.apps.plus.VIEW_DEEP_LINK",
                Uri.parse("vnd.google.deeplink://link/?deep_link_id=" + Uri.encode(deepLinkId)));
        assertEquals(ParseDeepLinkActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, 0).get(0).activityInfo.name);
        ParseDeepLinkActivity activity = Robolectric.buildActivity(ParseDeepLinkActivity.class, link).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aLinkToAKnownMemeOpensTheCreatorAtIt() {
        Intent opened = follow("/create/dGh1bWJfd2hhbGU=");
        assertEquals(MemeCreatorActivity.class.getName(), opened.getComponent().getClassName());
        // The encoded name in the link belongs to the built-in meme at index 1.
        assertEquals(1, opened.getIntExtra("POSITION", -1));
    }

    @Test
    public void anUnknownNameOrAnotherLinkOpensTheStartScreen() {
        for (String other : new String[] {"/create/bm90X2FfbWVtZQ==", "/create", "/share/dGh1bWJfd2hhbGU="}) {
            Intent opened = follow(other);
            // The link itself is the assertion message, so a failure names the case that broke.
            assertEquals(other, MainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(-1, opened.getIntExtra("POSITION", -1));
        }
    }
}
