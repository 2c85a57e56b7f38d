// Stand-in for the Millennial Media ad request callbacks.
package com.millennialmedia.android;

public interface RequestListener {
    void MMAdRequestIsCaching(MMAd mmAd);

    void requestCompleted(MMAd mmAd);

    void requestFailed(MMAd mmAd, MMException mmError);

    void onSingleTap(MMAd mmAd);

    void MMAdOverlayLaunched(MMAd mmAd);

    void MMAdOverlayClosed(MMAd mmAd);
}
