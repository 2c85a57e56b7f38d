// Stand-in for Google Play services' item scope: the field numbers set and the builder's values.
package com.google.android.gms.internal;

import java.util.Set;

public final class ib implements com.google.android.gms.b.a.a.a {
    public final Set<Integer> fields;
    public final String[] values;

    public ib(Set<Integer> fields, String... values) {
        this.fields = fields;
        this.values = values;
    }
}
