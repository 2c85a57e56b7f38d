// Stand-in for the Millennial Media ad SDK's entry point: no ad network is reached.
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public final class MMSDK {
    public static void initialize(Context context) {
        Log.i(MMInterstitial.TAG, "Millennial Media stand-in initialized for " + context.getPackageName());
    }
}
