// Stand-in for Google Play services' Google+ share builder: builds a plain ACTION_SEND intent from
// what it is given.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class PlusShare {
    public static final String EXTRA_CALL_TO_ACTION_LABEL = "plus.CALL_TO_ACTION_LABEL";
    public static final String EXTRA_CALL_TO_ACTION_URL = "plus.CALL_TO_ACTION_URL";
    public static final String EXTRA_CALL_TO_ACTION_DEEP_LINK_ID = "plus.CALL_TO_ACTION_DEEP_LINK_ID";
    public static final String EXTRA_CONTENT_URL = "plus.CONTENT_URL";
    public static final String EXTRA_CONTENT_DEEP_LINK_ID = "plus.CONTENT_DEEP_LINK_ID";
    public static final String EXTRA_CONTENT_TITLE = "plus.CONTENT_TITLE";
    public static final String EXTRA_CONTENT_DESCRIPTION = "plus.CONTENT_DESCRIPTION";
    public static final String EXTRA_CONTENT_THUMBNAIL = "plus.CONTENT_THUMBNAIL";

    public static final class Builder {
        public final Intent a = new Intent(Intent.ACTION_SEND);
        public ArrayList<Uri> b;

        /**
         * The activity and client are ignored in this stub, so the intent names no package. The
         * library's builder, unlike this one, addresses the intent to the Google+ app.
         */
        public Builder(Activity activity, PlusClient client) {
        }

        /** Adds a call-to-action button. */
        public Builder a(String label, Uri url, String deepLinkId) {
            a.putExtra(EXTRA_CALL_TO_ACTION_LABEL, label);
            a.putExtra(EXTRA_CALL_TO_ACTION_URL, url);
            a.putExtra(EXTRA_CALL_TO_ACTION_DEEP_LINK_ID, deepLinkId);
            return this;
        }

        /** Sets the content url. */
        public Builder a(Uri contentUrl) {
            a.putExtra(EXTRA_CONTENT_URL, contentUrl);
            return this;
        }

        /** Sets the MIME type. */
        public Builder a(String type) {
            a.setType(type);
            return this;
        }

        /** Sets the content deep link. */
        public Builder a(String deepLinkId, String title, String description, Uri thumbnail) {
            a.putExtra(EXTRA_CONTENT_DEEP_LINK_ID, deepLinkId);
            a.putExtra(EXTRA_CONTENT_TITLE, title);
            a.putExtra(EXTRA_CONTENT_DESCRIPTION, description);
            a.putExtra(EXTRA_CONTENT_THUMBNAIL, thumbnail);
            return this;
        }

        /** Sets the text. */
        public Builder a(CharSequence text) {
            a.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        /** The finished intent. */
        public Intent a() {
            return a;
        }
    }
}
