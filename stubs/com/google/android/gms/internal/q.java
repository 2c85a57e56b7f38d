// Stand-in for Google Play services' interstitial state: a the listener, b the ad manager, c the ad
// unit id. No ad network is reached: the manager fetches a stand-in ad as soon as a listener is
// registered, and showing it only logs.
package com.google.android.gms.internal;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class q {
    public AdListener a;
    public final Manager b = new Manager();
    public String c;
    private boolean loaded;

    /** Whether an ad has loaded and not been shown yet. */
    public boolean a() {
        return loaded;
    }

    public final class Manager {
        public void a(kr listener) throws RemoteException {
            loaded = true;
            listener.a();
        }

        public void f() throws RemoteException {
            loaded = false;
            Log.i("AdStandIn", "AdMob stand-in interstitial shown for " + c);
        }
    }
}
