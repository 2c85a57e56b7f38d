/*
 * Declares int constants under view names, every value beginning with 0x7f06. No code shown here
 * reads them. Most are inline compile-time constants. Twenty-two are blank finals assigned in the
 * static block, so reading one triggers ViewIds initialization and does not inline the value into
 * the caller.
 */
package com.brarenia.memetoad.library;

public final class ViewIds {
    /**
     * All abs__ fields are inline constants, so they can appear as switch case labels.
     */
    public static final int abs__action_bar = 0x7f060033;
    public static final int abs__action_bar_container = 0x7f060032;
    public static final int abs__action_bar_subtitle = 0x7f060022;
    public static final int abs__action_bar_title = 0x7f060021;
    public static final int abs__action_context_bar = 0x7f060034;
    public static final int abs__action_menu_divider = 0x7f060015;
    public static final int abs__action_menu_presenter = 0x7f060016;
    public static final int abs__action_mode_bar = 0x7f060037;
    public static final int abs__action_mode_bar_stub = 0x7f060036;
    public static final int abs__action_mode_close_button = 0x7f060025;
    public static final int abs__activity_chooser_view_content = 0x7f060026;
    public static final int abs__checkbox = 0x7f06002f;
    public static final int abs__content = 0x7f06002e;
    public static final int abs__default_activity_button = 0x7f060029;
    public static final int abs__expand_activities_button = 0x7f060027;
    public static final int abs__home = 0x7f060013;
    public static final int abs__icon = 0x7f06002b;
    public static final int abs__image = 0x7f060028;
    public static final int abs__imageButton = 0x7f060023;
    public static final int abs__list_item = 0x7f06002a;
    public static final int abs__progress_circular = 0x7f060017;
    public static final int abs__progress_horizontal = 0x7f060018;
    public static final int abs__radio = 0x7f060031;
    public static final int abs__search_badge = 0x7f06003a;
    public static final int abs__search_bar = 0x7f060039;
    public static final int abs__search_button = 0x7f06003b;
    public static final int abs__search_close_btn = 0x7f060040;
    public static final int abs__search_edit_frame = 0x7f06003c;
    public static final int abs__search_go_btn = 0x7f060042;
    public static final int abs__search_mag_icon = 0x7f06003d;
    public static final int abs__search_plate = 0x7f06003e;
    public static final int abs__search_src_text = 0x7f06003f;
    public static final int abs__search_voice_btn = 0x7f060043;
    public static final int abs__shortcut = 0x7f060030;
    public static final int abs__split_action_bar = 0x7f060035;
    public static final int abs__submit_area = 0x7f060041;
    public static final int abs__textButton = 0x7f060024;
    public static final int abs__title = 0x7f06002c;
    public static final int abs__titleDivider = 0x7f06002d;
    public static final int abs__up = 0x7f060014;
    /**
     * ad is a blank final, and the static block below must assign it exactly once for the class to
     * compile.
     */
    public static final int ad;
    public static final int color_panel_new = 0x7f060007;
    public static final int color_panel_old = 0x7f060006;
    public static final int color_picker_view = 0x7f060005;
    public static final int dialog_color_picker_extra_layout_landscape = 0x7f060009;
    public static final int disableHome = 0x7f060012;
    public static final int edit_query = 0x7f060038;
    public static final int g_plus_share_button;
    public static final int gplus = 0x7f060051;
    public static final int gplus_disconnect_app;
    public static final int gplus_promote_this_meme;
    public static final int gplus_toggle;
    public static final int homeAsUp = 0x7f06000f;
    public static final int hybrid = 0x7f060004;
    public static final int instagram_share;
    public static final int layout1 = 0x7f060048;
    public static final int listMode = 0x7f06000b;
    /**
     * memeFirstLine and memeSecondLine do not take adjacent values: they are 0x7f06004f and
     * 0x7f06001d.
     */
    public static final int memeFirstLine;
    public static final int memeSecondLine;
    public static final int memeSurface;
    public static final int meme_camera;
    public static final int meme_creator_frag;
    public static final int meme_list_frag;
    public static final int meme_settings;
    public static final int meme_thumbnail;
    public static final int meme_title;
    public static final int menu_item_share_action_provider_action_bar;
    public static final int menu_search;
    public static final int none = 0x7f060000;
    public static final int normal = 0x7f060001;
    public static final int open_image;
    public static final int preference_preview_color_panel = 0x7f060008;
    public static final int rate_memetoad;
    public static final int satellite = 0x7f060002;
    public static final int save_meme;
    public static final int showCustom = 0x7f060011;
    public static final int showHome = 0x7f06000e;
    public static final int showTitle = 0x7f060010;
    public static final int sign_in_button;
    /**
     * The stroke_ and text_ picker, saturationbar and valuebar fields take the consecutive values
     * 0x7f060049 through 0x7f06004e.
     */
    public static final int stroke_picker = 0x7f06004c;
    public static final int stroke_saturationbar = 0x7f06004d;
    public static final int stroke_valuebar = 0x7f06004e;
    public static final int tabMode = 0x7f06000c;
    public static final int terrain = 0x7f060003;
    public static final int text_picker = 0x7f060049;
    public static final int text_saturationbar = 0x7f06004a;
    public static final int text_valuebar = 0x7f06004b;
    public static final int useLogo = 0x7f06000d;
    public static final int user_avatar;
    public static final int wrap_content = 0x7f06000a;

    static {
        // Values assigned here are not constant expressions, so code that dispatches on these IDs
        // must compare with if/else rather than switch case labels.
        ad = 0x7f060044;
        g_plus_share_button = 0x7f06001b;
        gplus_disconnect_app = 0x7f06001f;
        gplus_promote_this_meme = 0x7f060020;
        gplus_toggle = 0x7f06001e;
        instagram_share = 0x7f06001c;
        memeFirstLine = 0x7f06004f;
        memeSecondLine = 0x7f06001d;
        memeSurface = 0x7f060050;
        meme_camera = 0x7f060057;
        meme_creator_frag = 0x7f060047;
        meme_list_frag = 0x7f060054;
        meme_settings = 0x7f060059;
        meme_thumbnail = 0x7f060052;
        meme_title = 0x7f060053;
        menu_item_share_action_provider_action_bar = 0x7f060056;
        menu_search = 0x7f060058;
        open_image = 0x7f06005b;
        rate_memetoad = 0x7f06005a;
        save_meme = 0x7f060055;
        sign_in_button = 0x7f060019;
        user_avatar = 0x7f06001a;
    }
}
