/*
 * Declares int constants under string names, every value beginning with 0x7f07. Within the code
 * shown, only adMob_interstitial_id and mm_interstitial_id are read, both by InterstitialAdManager
 * through Activity.getString. Most fields are compile-time constants given inline. Twenty-seven
 * are blank finals assigned in the static block; those are read at run time rather than inlined
 * into callers, so changing one needs no recompilation of referencing classes. Changing an inline
 * value, however, does need referencing classes rebuilt.
 */
package com.brarenia.memetoad.library;

public final class StringIds {
    /**
     * The abs__ fields fill 0x7f07001b through 0x7f070029 but are not declared in value order;
     * abs__activitychooserview_choose_application (0x7f070022), for example, comes before smaller
     * values.
     */
    public static final int abs__action_bar_home_description = 0x7f07001b;
    public static final int abs__action_bar_up_description = 0x7f07001c;
    public static final int abs__action_menu_overflow_description = 0x7f07001d;
    public static final int abs__action_mode_done = 0x7f07001e;
    public static final int abs__activitychooserview_choose_application = 0x7f070022;
    public static final int abs__activity_chooser_view_dialog_title_default = 0x7f070020;
    public static final int abs__activity_chooser_view_see_all = 0x7f07001f;
    public static final int abs__searchview_description_clear = 0x7f070027;
    public static final int abs__searchview_description_query = 0x7f070026;
    public static final int abs__searchview_description_search = 0x7f070025;
    public static final int abs__searchview_description_submit = 0x7f070028;
    public static final int abs__searchview_description_voice = 0x7f070029;
    public static final int abs__share_action_provider_share_with = 0x7f070021;
    public static final int abs__shareactionprovider_share_with = 0x7f070023;
    public static final int abs__shareactionprovider_share_with_application = 0x7f070024;
    /**
     * The banner IDs are inline constants, while the matching interstitial IDs are assigned in the
     * static block.
     */
    public static final int adMob_banner_id = 0x7f07003d;
    /**
     * Read in loadInterstitial through Activity.getString when adNetwork is 0.
     */
    public static final int adMob_interstitial_id;
    public static final int app_name;
    /**
     * This run of auth_client_ and common_ names holds the lowest values in the class, 0x7f070000
     * through 0x7f070019.
     */
    public static final int auth_client_needs_enabling_title = 0x7f070015;
    public static final int auth_client_needs_installation_title = 0x7f070016;
    public static final int auth_client_needs_update_title = 0x7f070017;
    public static final int auth_client_play_services_err_notification_msg = 0x7f070018;
    public static final int auth_client_requested_by_msg = 0x7f070019;
    public static final int auth_client_using_bad_version_title = 0x7f070014;
    public static final int common_google_play_services_enable_button = 0x7f070006;
    public static final int common_google_play_services_enable_text = 0x7f070005;
    public static final int common_google_play_services_enable_title = 0x7f070004;
    public static final int common_google_play_services_install_button = 0x7f070003;
    public static final int common_google_play_services_install_text_phone = 0x7f070001;
    public static final int common_google_play_services_install_text_tablet = 0x7f070002;
    public static final int common_google_play_services_install_title = 0x7f070000;
    public static final int common_google_play_services_invalid_account_text = 0x7f07000c;
    public static final int common_google_play_services_invalid_account_title = 0x7f07000b;
    public static final int common_google_play_services_network_error_text = 0x7f07000a;
    public static final int common_google_play_services_network_error_title = 0x7f070009;
    public static final int common_google_play_services_unknown_issue = 0x7f07000d;
    public static final int common_google_play_services_unsupported_date_text = 0x7f070010;
    public static final int common_google_play_services_unsupported_text = 0x7f07000f;
    public static final int common_google_play_services_unsupported_title = 0x7f07000e;
    public static final int common_google_play_services_update_button = 0x7f070011;
    public static final int common_google_play_services_update_text = 0x7f070008;
    public static final int common_google_play_services_update_title = 0x7f070007;
    public static final int common_signin_button_text = 0x7f070012;
    public static final int common_signin_button_text_long = 0x7f070013;
    public static final int current;
    public static final int current_font;
    public static final int current_size;
    public static final int default_bottom_text_alignment = 0x7f070058;
    public static final int default_bottom_text_size = 0x7f070052;
    public static final int default_font;
    public static final int default_top_text_alignment = 0x7f070057;
    public static final int default_top_text_size = 0x7f070051;
    public static final int firstLineTitle = 0x7f07002a;
    public static final int gplus_disconect;
    public static final int gplus_promote_meme;
    public static final int gplus_signin;
    public static final int gplus_signout;
    public static final int intent_extra;
    public static final int jpg_file_prefix;
    public static final int meme_authority;
    public static final int meme_camera = 0x7f07002e;
    public static final int meme_image = 0x7f070034;
    public static final int meme_settings = 0x7f07002d;
    public static final int menu_rate_memetoad = 0x7f070035;
    public static final int mm_banner_id = 0x7f07003f;
    /**
     * Read in loadInterstitial and passed to setApid when adNetwork is 1.
     */
    public static final int mm_interstitial_id;
    public static final int open_image = 0x7f070032;
    public static final int pref_color_category = 0x7f070043;
    /**
     * Every field ending in _key is a blank final, while the matching _title and _summary fields
     * are inline, so no key can appear where a constant expression is required.
     */
    public static final int pref_color_fill_key;
    public static final int pref_color_fill_summary = 0x7f070047;
    public static final int pref_color_fill_title = 0x7f070048;
    public static final int pref_color_stroke_key;
    public static final int pref_color_stroke_summary = 0x7f070049;
    public static final int pref_color_stroke_title = 0x7f07004a;
    public static final int pref_font_alignment_bottom_key;
    public static final int pref_font_alignment_bottom_title = 0x7f070056;
    public static final int pref_font_alignment_top_key;
    public static final int pref_font_alignment_top_title = 0x7f070055;
    public static final int pref_font_category = 0x7f070044;
    public static final int pref_font_dialog_title = 0x7f070045;
    public static final int pref_font_name_key;
    public static final int pref_font_size_bottom_key;
    public static final int pref_font_size_bottom_title = 0x7f070050;
    public static final int pref_font_size_top_key;
    public static final int pref_font_size_top_title = 0x7f07004f;
    public static final int pref_images = 0x7f07005c;
    public static final int pref_load_full_size_images_key;
    public static final int pref_load_full_size_images_summary = 0x7f07005f;
    public static final int pref_load_full_size_images_title = 0x7f07005e;
    public static final int save_content_title;
    public static final int save_folder;
    public static final int save_meme = 0x7f07002c;
    public static final int search_meme = 0x7f070033;
    public static final int secondLineTitle = 0x7f07002b;
    public static final int share;
    public static final int share_jpg;
    public static final int touch_to_view;

    static {
        // The assignments here do not follow declaration order. That is allowed because each blank
        // final is assigned exactly once before StringIds finishes initializing; leaving one out,
        // or assigning one twice, is a compile error.
        app_name = 0x7f07001a;
        jpg_file_prefix = 0x7f070030;
        save_folder = 0x7f07002f;
        share_jpg = 0x7f070031;
        touch_to_view = 0x7f070042;
        save_content_title = 0x7f070040;
        share = 0x7f070041;
        meme_authority = 0x7f070037;
        intent_extra = 0x7f070036;
        gplus_signout = 0x7f070039;
        gplus_signin = 0x7f070038;
        gplus_promote_meme = 0x7f07003a;
        gplus_disconect = 0x7f07003b;
        adMob_interstitial_id = 0x7f07003c;
        mm_interstitial_id = 0x7f07003e;
        pref_color_fill_key = 0x7f070046;
        pref_color_stroke_key = 0x7f07004b;
        pref_font_name_key = 0x7f07004c;
        pref_font_size_top_key = 0x7f07004d;
        pref_font_size_bottom_key = 0x7f07004e;
        pref_font_alignment_top_key = 0x7f070053;
        pref_font_alignment_bottom_key = 0x7f070054;
        current = 0x7f070059;
        current_font = 0x7f07005a;
        current_size = 0x7f07005b;
        pref_load_full_size_images_key = 0x7f07005d;
        default_font = 0x7f070060;
    }
}
