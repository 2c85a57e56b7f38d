// Stand-in for Google Play services' item scope type.
package com.google.android.gms.b.a.a;

import com.google.android.gms.plus.model.moments.ItemScope;

public interface a extends ItemScope {
}
