/*
 * Declares nine int constants named for arrays, which together take every value from 2131492864 to
 * 2131492872 exactly once. Eight are set at declaration, and meme_thumbers is set in the static
 * initializer.
 */
package com.brarenia.memetoad.library;

public final class ArrayResources {
    public static final int font_alignment_names = 2131492867;
    public static final int font_alignment_values = 2131492868;
    public static final int font_size_names = 2131492871;
    public static final int font_size_values = 2131492872;

    public static final int meme_thumbers;
    public static final int meme_thumbs = 2131492865;
    public static final int meme_titles = 2131492864;
    public static final int pref_font_name_entries = 2131492869;
    public static final int pref_font_name_values = 2131492870;

    static {
        // meme_thumbers is a blank final, so this is its only assignment. Because it is not a
        // compile-time constant, callers read it at run time instead of inlining it, and it cannot
        // be a switch case label.
        meme_thumbers = 2131492866;
    }


}
