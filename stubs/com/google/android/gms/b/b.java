// Stand-in for Google Play services' access revoker: names the client whose access is revoked and
// the listener told when it is done.
package com.google.android.gms.b;

import com.google.android.gms.plus.PlusClient;

public final class b {
    public final PlusClient a;
    public final d b;

    public b(PlusClient client, d listener) {
        this.a = client;
        this.b = listener;
    }
}
