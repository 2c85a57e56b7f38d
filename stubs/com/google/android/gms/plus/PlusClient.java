// Stand-in for Google Play services' Google+ client: a holds the stand-in client jg.
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.internal.jg;
import com.google.android.gms.internal.jj;

public final class PlusClient {
    public final jg a;

    public PlusClient(jg client) {
        this.a = client;
    }

    public static final class Builder {
        public final Context a;
        public final GooglePlayServicesClient.ConnectionCallbacks b;
        public final GooglePlayServicesClient.OnConnectionFailedListener c;
        public final jj d = new jj();

        public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
                       GooglePlayServicesClient.OnConnectionFailedListener failureListener) {
            this.a = context;
            this.b = callbacks;
            this.c = failureListener;
            d.d = context.getPackageName();
        }
    }
}
