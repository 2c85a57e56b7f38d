/*
 * Reads the deep_link_id query parameter from the launching intent's data. If the link's path
 * names a meme under create and findThumbIndex finds it, MemeCreatorActivity starts with that
 * index as POSITION. Any other case starts MainActivity. The activity finishes itself right after
 * starting the target.
 */
package com.brarenia.memetoad.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brarenia.illuminate.free.MainActivity;

/**
 * Opens the app from a deep link, passing the position
 * of the requested meme when one is given.
 *
 */

public class ParseDeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String deepLinkId = null;
        Intent i = getIntent();
        if (i != null) {
            Uri data = i.getData();
            if (data != null) {
                deepLinkId = data.getQueryParameter("deep_link_id");
            }
        }
        Intent intent = new Intent();
        int position = -1;

        if (deepLinkId != null) {
            // Splits on runs of slashes, so "/create/toad" gives ["", "create", "toad"]: the
            // leading slash puts the keyword at index 1 and the meme name at index 2.
            String[] segments = deepLinkId.split("[/]+");

            if (segments.length > 1 && "create".equals(segments[1])) {
                if (segments.length > 2) {
                    position = MemeImageHelper.findThumbIndex(segments[2], getApplicationContext());
                }
                if (position != -1) {
                    intent.setClass(this.getApplicationContext(), MemeCreatorActivity.class);
                    intent.putExtra("POSITION", position);
                }
            }
        }
        if (position == -1) {
            intent.setClass(this.getApplicationContext(), MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
