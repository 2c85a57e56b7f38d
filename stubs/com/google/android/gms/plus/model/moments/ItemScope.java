// Stand-in for Google Play services' item scope model.
package com.google.android.gms.plus.model.moments;

public interface ItemScope {
}
