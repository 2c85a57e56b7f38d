/*
 * Listener whose a() callback calls f() on field b of the manager's current interstitial, but only
 * when manager.interstitial.a.a() returns true.
 */
package com.brarenia.memetoad.library;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.er;
import com.google.android.gms.internal.q;

final class InterstitialAdListener extends AdListener {
    final InterstitialAdManager manager;

    InterstitialAdListener(InterstitialAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void a() {
        if (manager.interstitial.a.a()) {
            // manager.interstitial is read when the callback fires, so this acts on whichever
            // interstitial loadInterstitial created most recently.
            q interstitialImpl = manager.interstitial.a;
            try {
                if (interstitialImpl.b == null) {
                    // This IllegalStateException is not a RemoteException, so the catch below does
                    // not handle it and it propagates out of a().
                    throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before show is called.");
                }
                interstitialImpl.b.f();
            } catch (RemoteException e) {
                er.a("Failed to show interstitial.", e);
            }
        }
    }
}
