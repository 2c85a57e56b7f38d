// Stand-in for Google Play services' client callbacks.
package com.google.android.gms.common;

public interface GooglePlayServicesClient {
    interface ConnectionCallbacks {
        /** Connected. */
        void a_();

        /** Disconnected. */
        void b();
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
