// Stand-in for Google Play services' interstitial ad: its state lives in the stand-in q.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.q;

public final class InterstitialAd {
    public final q a;

    public InterstitialAd(Context context) {
        a = new q();
    }
}
