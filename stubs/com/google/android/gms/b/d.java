// Stand-in for Google Play services' listener told when access is revoked.
package com.google.android.gms.b;

public interface d {
    void a();
}
