// Stand-in for Google Play services' ad listener: a() is called when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }
}
