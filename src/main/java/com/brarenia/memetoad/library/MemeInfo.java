/*
 * Holds the title, thumbnail file name and encoded name that parseMemeUri fills in.
 */
package com.brarenia.memetoad.library;

public final class MemeInfo {
    String title;
    String thumbName;
    String encodedName;

    MemeInfo() {
        title = null;
        thumbName = null;
        encodedName = null;
    }

}
