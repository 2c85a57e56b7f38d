// Stand-in for Google Play services' Google+ client builder options: a account, b scopes, c
// visible actions, d package name, e client id, f required features, g session id.
package com.google.android.gms.internal;

import java.util.ArrayList;

public final class jj {
    public String a;
    public final ArrayList<String> b = new ArrayList<>();
    public String[] c;
    public String d;
    public String e;
    public String[] f;
    public String g;
}
