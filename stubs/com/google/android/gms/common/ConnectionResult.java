// Stand-in for Google Play services' connection result: an error code and, for sign-in, a
// resolution that chooses the stand-in account and starts the account chooser for the result 9000
// that the caller awaits.
package com.google.android.gms.common;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.IntentSender;

public final class ConnectionResult {
    private final int code;
    private final Runnable resolution;

    public ConnectionResult(int code, Runnable resolution) {
        this.code = code;
        this.resolution = resolution;
    }

    /** Whether it has a resolution. */
    public boolean a() {
        return resolution != null;
    }

    /** The error code. */
    public int b() {
        return code;
    }

    /** Starts the resolution. */
    public void a(Activity activity) throws IntentSender.SendIntentException {
        if (resolution == null) {
            throw new IntentSender.SendIntentException("No resolution");
        }
        resolution.run();
        activity.startActivityForResult(AccountManager.newChooseAccountIntent(
                null, null, new String[] {"com.google"}, null, null, null, null), 9000);
    }
}
