// Stand-in for Google Play services' moment: the field numbers set, its id, result, start date,
// target and type.
package com.google.android.gms.internal;

import com.google.android.gms.plus.model.moments.Moment;

import java.util.Set;

public final class id implements Moment {
    public final Set<Integer> fields;
    public final String id;
    public final ib result;
    public final String startDate;
    public final ib target;
    public final String type;

    public id(Set<Integer> fields, String id, ib result, String startDate, ib target, String type) {
        this.fields = fields;
        this.id = id;
        this.result = result;
        this.startDate = startDate;
        this.target = target;
        this.type = type;
    }
}
