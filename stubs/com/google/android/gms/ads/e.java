// Stand-in for Google Play services' ad view lifecycle: a() destroy, b() pause, c() resume.
package com.google.android.gms.ads;

public interface e {
    void a();

    void b();

    void c();
}
