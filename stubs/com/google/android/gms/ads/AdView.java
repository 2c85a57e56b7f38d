// Stand-in for Google Play services' AdMob banner view: no ad network is reached; a loaded request
// shows a plain stand-in banner text.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("AdMob stand-in banner");
    }
}
