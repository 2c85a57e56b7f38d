// Stand-in for Google Play services' Google+ client. No Google service is reached: it keeps a
// signed-in state of its own. Connecting succeeds once an account is chosen; without one it fails
// with code 4 (sign-in required), whose resolution chooses the stand-in account.
package com.google.android.gms.internal;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.model.people.Person;

import java.util.ArrayList;
import java.util.List;

public final class jg {
    public static final String STAND_IN_ACCOUNT = "stand-in@example.com";

    private final Context context;
    private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
    private final GooglePlayServicesClient.OnConnectionFailedListener failureListener;
    private String account;
    private boolean connected;
    /** Each moment written, oldest first. */
    public final List<id> moments = new ArrayList<>();

    public jg(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
              GooglePlayServicesClient.OnConnectionFailedListener failureListener, hu options) {
        this.context = context;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    /** Connects. */
    public void d() {
        if (account != null) {
            connected = true;
            callbacks.a_();
        } else {
            failureListener.onConnectionFailed(new ConnectionResult(4, () -> account = STAND_IN_ACCOUNT));
        }
    }

    /** Whether connected. */
    public boolean e() {
        return connected;
    }

    /** Disconnects. */
    public void g() {
        connected = false;
        callbacks.b();
    }

    /** Clears the chosen account. */
    public void k() {
        account = null;
    }

    /** Revokes access: the account is cleared, the client disconnected, and the revoker's listener told. */
    public void a(com.google.android.gms.b.b revoker) {
        account = null;
        connected = false;
        revoker.b.a();
    }

    /** The signed-in person, or null when not connected. */
    public Person c() {
        if (!connected) {
            return null;
        }
        final String avatarUrl = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName()
                + "/" + context.getApplicationInfo().icon;
        return new Person() {
            @Override
            public String n() {
                return "Stand-in User";
            }

            @Override
            public Person.Image q() {
                return new Person.Image() {
                    @Override
                    public boolean h() {
                        return true;
                    }

                    @Override
                    public String g() {
                        return avatarUrl;
                    }
                };
            }
        };
    }

    /** Writes a moment. */
    public void a(id moment) {
        moments.add(moment);
    }
}
