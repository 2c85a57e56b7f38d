/*
 * Declares three int constants, all assigned in the static block, so none of them is a
 * compile-time constant.
 */
package com.brarenia.memetoad.library;

public final class MenuIds {
    public static final int memcreator_menu;
    public static final int memelist_menu;
    public static final int rate_meme_menu;

    static {
        memcreator_menu = 0x7f0d0000;
        memelist_menu = 0x7f0d0001;
        rate_meme_menu = 0x7f0d0003;
    }
}
