// Stand-in for the Millennial Media banner view: no ad network is reached; a request for an ad shows
// a plain stand-in banner text.
package com.millennialmedia.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MMAdView extends TextView {
    private MMRequest request;

    public MMAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMMRequest(MMRequest request) {
        this.request = request;
    }

    public void getAd() {
        if (request != null) {
            setText("Millennial Media stand-in banner");
        }
    }
}
