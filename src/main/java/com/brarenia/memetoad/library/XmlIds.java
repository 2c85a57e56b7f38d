/*
 * Declares one int constant, meme_prefs, assigned in a static block.
 */
package com.brarenia.memetoad.library;

public final class XmlIds {
    public static final int meme_prefs;

    static {
        meme_prefs = 0x7f040000;
    }
}
