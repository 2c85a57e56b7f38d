// Stand-in for Google Play services' ad logger.
package com.google.android.gms.internal;

import android.util.Log;

public final class er {
    public static void a(String message, Throwable thrown) {
        Log.e("Ads", message, thrown);
    }
}
