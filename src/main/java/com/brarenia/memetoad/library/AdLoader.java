/*
 * Starts an ad load on a view according to which ad SDK's view class it is. A Google Mobile Ads
 * AdView gets a request built with a fixed list of test devices. An MMAdView gets a new MMRequest
 * attached before getAd is called. A null view, or any other kind of view, is left untouched.
 */
package com.brarenia.memetoad.library;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;

/**
 * Loads ads into ad views.
 *
 */
public final class AdLoader {

    /**
     * Convenience method to get an ad loaded
     * and ready for inflation and display.
     *
     * @param ad View into which to load the ad
     */
    public static void attachAd(final View ad) {
        AdRequest adRequest;

        // A null view, or one of neither ad type, falls through and no request is made.
        if (null != ad) {
            if (ad instanceof AdView) {
                AdView adView =
                        (AdView) ad;
                if (null != adView) {
                    // Devices registered through addTestDevice receive test ads instead of live
                    // ones, and the emulator constant covers any emulator.
                    AdRequest.Builder adBuilder = new AdRequest.Builder()
                            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                            .addTestDevice("639255F4A37B03C22366428F4360E03D")
                            .addTestDevice("C3A07D917FB812C0D983BB0E8D5D9AF5")
                            .addTestDevice("227AC149C3E11155016989EEA03C7765")
                            .addTestDevice("EE6ADD045A3DB3B101625D6445959A80")
                            .addTestDevice("54ECB63777CA3A9837821C6F65597541")
                            .addTestDevice("62D023E4E59CB4BA182D1FE9D285D0E5");
                    adRequest = adBuilder.build();
                    adView.loadAd(adRequest);
                }
            } else
            if (ad instanceof MMAdView) {
                MMAdView adView =
                        (MMAdView) ad;
                if (null != adView) {
                    MMRequest mmRequest
                            = new MMRequest();
                    // The request is attached before getAd so that the fetch it starts uses this
                    // request; no targeting is set on it.
                    adView.setMMRequest(mmRequest);
                    adView.getAd();
                }
            }
        }
    }
}
