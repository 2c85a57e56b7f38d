// Stand-in for Google Play services' moment model: its builder's fields a id, b result, c start
// date, d target, e type, f the numbers of the fields set.
package com.google.android.gms.plus.model.moments;

import com.google.android.gms.internal.ib;

import java.util.HashSet;
import java.util.Set;

public interface Moment {
    final class Builder {
        public String a;
        public ib b;
        public String c;
        public ib d;
        public String e;
        public final Set<Integer> f = new HashSet<>();
    }
}
