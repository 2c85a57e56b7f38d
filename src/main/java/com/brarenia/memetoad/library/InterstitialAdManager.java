/*
 * Decides when to request a full-screen interstitial and loads it from one of two networks chosen
 * by adNetwork. A counter kept under "interstitial.counter" in the private "admob.interstitial"
 * preferences file is raised by enable and incrementCounter and checked by loadInterstitial. Once
 * that counter exceeds interstitialCount, loadInterstitial resets it to zero and only then
 * requests an ad. The static adsEnabled flag is shared by all instances: the private constructor
 * sets it to true, and the Resources constructor overwrites it from show_ads. For network 1 this
 * manager is its own request listener and displays the ad in requestCompleted; for network 0 an
 * InterstitialAdListener is attached.
 */
package com.brarenia.memetoad.library;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.RemoteException;

import com.google.android.gms.internal.er;
import com.google.android.gms.internal.kr;
import com.google.android.gms.internal.q;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

public final class InterstitialAdManager implements RequestListener {
    /**
     * Static, so the constructor that ran last decides whether every instance loads ads.
     */
    private static boolean adsEnabled;
    com.google.android.gms.ads.InterstitialAd interstitial = null;
    private int adNetwork;
    private int interstitialCount;
    private MMInterstitial mmInterstitial = null;

    static {
        adsEnabled = false;
    }

    private InterstitialAdManager() {
        adNetwork = 1; // Millennial Media
        interstitialCount = 15;

		adsEnabled = true;
	}

    public InterstitialAdManager(Resources resources) {
        adNetwork = 1; // Millennial Media
        interstitialCount = 15;

        // With null resources the defaults stay in place, and adsEnabled keeps whatever value
        // earlier code gave it.
        if (resources != null) {
            adsEnabled = resources.getBoolean(BooleanResources.show_ads);
            // Unlike interstitial_count below, a missing ad_network resource is not caught, so
            // Resources.NotFoundException escapes the constructor.
            adNetwork = resources.getInteger(IntegerIds.ad_network);
            try {
                interstitialCount = resources.getInteger(IntegerIds.interstitial_count);
            } catch (Resources.NotFoundException e) {
                interstitialCount = 15;
            }
        }
    }

    public static void enable(Context context) {
        // The instance is discarded; it is created only for its constructor's side effect of
        // setting adsEnabled to true.
        new InterstitialAdManager();
        incrementCounter(context);
    }

    private static void saveCounter(Context context, long counterValue) {
        SharedPreferences preferences = InterstitialAdManager.getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("interstitial.counter", counterValue);
            // commit writes synchronously on the calling thread, and its boolean result is
            // ignored.
            editor.commit();
        }
    }

    public static void incrementCounter(Context context) {
        InterstitialAdManager.saveCounter(context, InterstitialAdManager.getCounter(context) + 1);
    }

    private static SharedPreferences getPreferences(Context context) {
        SharedPreferences preferences = null;
        if (context != null) {
            // A null context gives null preferences, which makes getCounter return 0 and
            // saveCounter do nothing.
            preferences = context.getSharedPreferences("admob.interstitial", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    private static long getCounter(Context context) {
        SharedPreferences preferences = InterstitialAdManager.getPreferences(context);
        long counterValue = 0;
        if (preferences != null) {
            counterValue = preferences.getLong("interstitial.counter", 0);
        }
        return counterValue;
    }

    /**
     * A null activity or disabled ads make this return without even counting the call.
     */
    public final void loadInterstitial(Activity activity) {
        boolean showAd = false;
        if (activity != null && adsEnabled) {
            if (activity != null && adsEnabled) {
                long currentNumber = getCounter(activity);
                long newNumber = 0;

                // Example with interstitialCount 15: stored values 0 through 15 are each
                // incremented, so starting from 0 the 17th call reads 16, requests an ad and
                // stores 0.
                if (currentNumber > interstitialCount) {
                    showAd = true;
                } else {
                    newNumber = currentNumber + 1;
                }
                // The counter is written before any ad is requested, so a request that later fails
                // still leaves it reset to zero.
                saveCounter(activity, newNumber);
            }

            if (showAd) {
                if (activity != null && adsEnabled) {
                    // Any adNetwork other than 0 or 1 requests nothing, although the counter has
                    // already been reset.
                    if (adNetwork == 0) { // AdMob
                        if (activity != null && adsEnabled) {
                            interstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                            if (interstitial != null) {
                                String adUnitId = activity.getString(StringIds.adMob_interstitial_id);
                                q adUnitTarget = interstitial.a;
                                // The ad unit ID is written directly into field c of
                                // interstitial.a, and the method throws if c already holds a
                                // value.
                                if (adUnitTarget.c != null) {
                                    throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
                                }
                                adUnitTarget.c = adUnitId;

                                InterstitialAdListener listener = new InterstitialAdListener(this);
                                q listenerTarget = interstitial.a;
                                try {
                                    // The listener is stored in field a and, when field b is
                                    // non-null, is also passed to b wrapped in kr; a
                                    // RemoteException is handed to er.a with a message.
                                    listenerTarget.a = listener;
                                    if (listenerTarget.b != null) {
                                        listenerTarget.b.a(new kr(listener));
                                    }
                                } catch (RemoteException e) {
                                    er.a("Failed to set the AdListener.", e);
                                }
                            }
                        }
                    } else if (adNetwork == 1 && activity != null && adsEnabled) {
						mmInterstitial = new MMInterstitial(activity);
						if (mmInterstitial != null) {
							MMRequest mmRequest = new MMRequest();
							mmInterstitial.setMMRequest(mmRequest);

							mmInterstitial.setApid(activity.getString(StringIds.mm_interstitial_id));

							// Registering this manager routes the request callbacks here, and
							// requestCompleted then displays the fetched ad.
							mmInterstitial.setListener(this);
							mmInterstitial.fetch();
						}
					}
                }
            }
        }
    }

    @Override
    public final void MMAdRequestIsCaching(MMAd mmAd) {
    }

    /**
     * Displays the most recently created mmInterstitial and ignores the mmAd argument.
     */
    @Override
    public final void requestCompleted(MMAd mmAd) {
        if (mmInterstitial != null) {
            mmInterstitial.display();
        }
    }

    /**
     * A failed request is ignored, so the next request waits until the counter passes
     * interstitialCount again.
     */
    @Override
    public final void requestFailed(MMAd mmAd, MMException mmError) {
    }

    @Override
    public final void onSingleTap(MMAd mmAd) {
    }

    @Override
    public final void MMAdOverlayLaunched(MMAd mmAd) {
    }

    @Override
    public final void MMAdOverlayClosed(MMAd mmAd) {
    }

}
