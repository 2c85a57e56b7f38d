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

        String pushData = null;
        Intent i = getIntent();
        if (i != null) {
            Uri data = i.getData();
            if (data != null) {
                // deep_link_id is expected in a form like "/create/name". Splitting on runs of "/"
                // gives ["", "create", "name"], so index 1 is the action and index 2 is the
                // thumbnail name.
                pushData = data.getQueryParameter("deep_link_id");
            }
        }
        Intent intent = new Intent();
        int integerData = -1;

        if (pushData != null) {
            String[] dataStrings = pushData.split("[/]+");

            if (dataStrings.length > 1 && "create".equals(dataStrings[1])) {
                if (dataStrings.length > 2) {
                    integerData = MemeImageHelper.findThumbIndex(dataStrings[2], getApplicationContext());
                }
                // POSITION is added only when findThumbIndex has run and did not return -1.
                if (integerData != -1) {
                    intent.setClass(this.getApplicationContext(), MemeCreatorActivity.class);
                    intent.putExtra("POSITION", integerData);
                }
            }
        }
        if (integerData == -1) {
            intent.setClass(this.getApplicationContext(), MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes this trampoline from the back stack.
        finish();
    }
}
