/*
 * Shows a short toast with the save_content_title string when a broadcast carries a true "result"
 * extra. This is the receiver MemeMainActivity registers while resumed. An Intent with no extras,
 * or with "result" missing or false, produces nothing.
 */
package com.brarenia.memetoad.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

// Receive results from the save service
final class SaveResultReceiver extends BroadcastReceiver {
    final MemeMainActivity activity;

    SaveResultReceiver(MemeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extra = intent.getExtras();
        if (extra != null) {
            // Bundle.getBoolean returns false when the key is absent, so only an explicit true
            // shows the toast.
            boolean result = extra.getBoolean("result");
            if (result) {
                // The string and the toast come from the stored activity rather than from the
                // context argument.
                CharSequence text =  activity
                        .getString(StringIds.save_content_title);
                Toast toast = Toast.makeText(activity, text,
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
