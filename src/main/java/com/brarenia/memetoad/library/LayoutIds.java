/*
 * Declares int constants under layout names, every value beginning with 0x7f03. None of the code
 * shown here reads them. Most are compile-time constants given inline; five are blank finals
 * assigned in the static block.
 */
package com.brarenia.memetoad.library;

public final class LayoutIds {
    public static final int abs__action_bar_home = 0x7f030000;
    public static final int abs__action_bar_tab = 0x7f030001;
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;
    public static final int abs__action_bar_title_item = 0x7f030003;
    public static final int abs__action_menu_item_layout = 0x7f030004;
    public static final int abs__action_menu_layout = 0x7f030005;
    public static final int abs__action_mode_bar = 0x7f030006;
    public static final int abs__action_mode_close_item = 0x7f030007;
    public static final int abs__activity_chooser_view = 0x7f030008;
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;
    public static final int abs__dialog_title_holo = 0x7f03000a;
    public static final int abs__list_menu_item_checkbox = 0x7f03000b;
    public static final int abs__list_menu_item_icon = 0x7f03000c;
    public static final int abs__list_menu_item_layout = 0x7f03000d;
    public static final int abs__list_menu_item_radio = 0x7f03000e;
    public static final int abs__popup_menu_item_layout = 0x7f03000f;
    public static final int abs__screen_action_bar = 0x7f030010;
    public static final int abs__screen_action_bar_overlay = 0x7f030011;
    public static final int abs__screen_simple = 0x7f030012;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030013;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030014;
    public static final int abs__search_view = 0x7f030015;
    public static final int abs__simple_dropdown_hint = 0x7f030016;
    /**
     * This is a blank final, so it must be assigned exactly once in the static initializer, or the
     * class does not compile.
     */
    public static final int activity_meme_creator;
    public static final int creator_ad = 0x7f030019;
    public static final int dialog_color_picker = 0x7f03001a;
    public static final int fragment_colour_picker = 0x7f03001b;
    public static final int fragment_meme_creator;
    public static final int fragment_meme_list;
    public static final int fragment_meme_list_item;
    public static final int google_plus_signin = 0x7f03001f;
    public static final int main;
    public static final int main_ad = 0x7f030021;
    public static final int preference_preview_layout = 0x7f030022;
    public static final int sherlock_spinner_dropdown_item = 0x7f030023;
    public static final int sherlock_spinner_item = 0x7f030024;

    static {
        // Values assigned here are not constant expressions. Referencing classes read them at run
        // time, which triggers LayoutIds initialization, and these fields cannot be used as switch
        // case labels or annotation values.
        activity_meme_creator = 0x7f030018;
        fragment_meme_creator = 0x7f03001c;
        fragment_meme_list = 0x7f03001d;
        fragment_meme_list_item = 0x7f03001e;
        main = 0x7f030020;
    }
}
