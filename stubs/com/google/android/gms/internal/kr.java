// Stand-in for Google Play services' listener wrapper: forwards to the AdListener it wraps.
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;

public final class kr {
    private final AdListener listener;

    public kr(AdListener listener) {
        this.listener = listener;
    }

    public void a() {
        listener.a();
    }
}
