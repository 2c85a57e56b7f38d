/*
 * Tests the interstitial counter kept under the key interstitial.counter in the admob.interstitial
 * shared preferences. Each test sets the counter and checks it again after showing an
 * interstitial, counting shows from log lines under per-network tags. resources() swaps in values
 * for show_ads and ad_network, so InterstitialAdManager can be built with ads off or with another
 * network without changing the app.
 */
package com.brarenia.memetoad.library;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.app.Activity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private long counter() {
        // Mode 0 is MODE_PRIVATE, and a missing key reads as 0.
        return app.getSharedPreferences("admob.interstitial", 0).getLong("interstitial.counter", 0);
    }

    private void setCounter(long value) {
        app.getSharedPreferences("admob.interstitial", 0).edit().putLong("interstitial.counter", value).commit();
    }

    private static int shown(String tag) {
        // ShadowLog keeps every line logged during the test, so these counts add up over the test
        // rather than per call.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains("interstitial shown")).count();
    }

    /** The app's resources with another ad network and show_ads setting. */
    private Resources resources(boolean showAds, int network) {
        Resources base = app.getResources();
        // Only show_ads and ad_network are overridden. Every other lookup goes to the real
        // resources, which share the same assets, display metrics and configuration.
        return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                return id == BooleanResources.show_ads ? showAds : super.getBoolean(id);
            }

            @Override
            public int getInteger(int id) {
                return id == IntegerIds.ad_network ? network : super.getInteger(id);
            }
        };
    }

    @Test
    public void openingImagesPastTheCountShowsOneMillennialInterstitialThenCountsAgain() {
        // Trace: 15 becomes 16 on the first open with no show. At 16 the next open shows one
        // interstitial and resets to 0. The third open only counts up to 1.
        setCounter(15);
        Robolectric.buildActivity(MemeCreatorActivity.class, new Intent().putExtra("POSITION", 0)).setup();
        assertEquals(16, counter());
        assertEquals(0, shown("MMStandIn"));
        Robolectric.buildActivity(MemeCreatorActivity.class, new Intent().putExtra("POSITION", 1)).setup();
        assertEquals(1, shown("MMStandIn"));
        assertEquals(0, counter());
        Robolectric.buildActivity(MemeCreatorActivity.class, new Intent().putExtra("POSITION", 2)).setup();
        assertEquals(1, shown("MMStandIn"));
        assertEquals(1, counter());
    }

    @Test
    public void adMobShowsPastTheCountAndNothingShowsWhenAdsAreOffOrTheNetworkIsUnknown() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        setCounter(16);
        // A counter of 16 with ads on and network 0 shows under the AdStandIn tag and resets the
        // counter to 0.
        new InterstitialAdManager(resources(true, 0)).loadInterstitial(activity);
        assertEquals(1, shown("AdStandIn"));
        assertEquals(0, counter());

        setCounter(16);
        new InterstitialAdManager(resources(false, 0)).loadInterstitial(activity);
        // With show_ads false the counter neither resets nor advances, staying at 16.
        assertEquals(16, counter());
        setCounter(16);
        new InterstitialAdManager(resources(true, 2)).loadInterstitial(activity);
        // The 1 is still the first call's show, so network 2 shows nothing new on either tag, yet
        // the counter is reset to 0.
        assertEquals(1, shown("AdStandIn"));
        assertEquals(0, shown("MMStandIn"));
        assertEquals(0, counter());
    }
}
