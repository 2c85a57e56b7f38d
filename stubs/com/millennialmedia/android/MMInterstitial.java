// Stand-in for the Millennial Media interstitial: no ad network is reached. Fetching with an APID
// completes at once; displaying only logs that the stand-in ad was shown.
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMInterstitial implements MMAd {
    static final String TAG = "MMStandIn";

    private String apid;
    private RequestListener listener;
    private boolean fetched;

    public MMInterstitial(Context context) {
    }

    public void setMMRequest(MMRequest request) {
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void fetch() {
        fetched = apid != null;
        if (listener != null) {
            if (fetched) {
                listener.requestCompleted(this);
            } else {
                listener.requestFailed(this, new MMException("No APID"));
            }
        }
    }

    public boolean display() {
        if (fetched) {
            fetched = false;
            Log.i(TAG, "Millennial Media stand-in interstitial shown for " + apid);
            return true;
        }
        return false;
    }
}
