/*
 * Declares int constants named for drawables, grouped by name prefix: abs__, common_signin_btn_,
 * card_bg, ic_ and a few others. Most take a literal at declaration. abs__list_activated_holo,
 * ic_launcher, ic_menu_share and ic_stat_save are blank finals assigned in the static initializer,
 * which makes them run-time values rather than compile-time constants. Values mostly rise in
 * declaration order but have gaps, and meme_transparent breaks that order.
 */
package com.brarenia.memetoad.library;

public final class DrawableResources {
    /**
     * Counting abs__list_activated_holo from the static block, the abs__ constants take every
     * value from 2130837510 to 2130837620 with none skipped.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837510;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837511;

    public static final int abs__ab_bottom_solid_light_holo = 2130837512;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837513;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837514;
    public static final int abs__ab_share_pack_holo_dark = 2130837515;
    public static final int abs__ab_share_pack_holo_light = 2130837516;
    public static final int abs__ab_solid_dark_holo = 2130837517;
    public static final int abs__ab_solid_light_holo = 2130837518;
    public static final int abs__ab_solid_shadow_holo = 2130837519;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837520;
    public static final int abs__ab_stacked_solid_light_holo = 2130837521;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837522;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837523;
    public static final int abs__ab_transparent_dark_holo = 2130837524;
    public static final int abs__ab_transparent_light_holo = 2130837525;
    public static final int abs__activated_background_holo_dark = 2130837526;
    public static final int abs__activated_background_holo_light = 2130837527;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837528;
    public static final int abs__btn_cab_done_default_holo_light = 2130837529;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837530;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837531;
    public static final int abs__btn_cab_done_holo_dark = 2130837532;
    public static final int abs__btn_cab_done_holo_light = 2130837533;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837534;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837535;
    public static final int abs__cab_background_bottom_holo_dark = 2130837536;
    public static final int abs__cab_background_bottom_holo_light = 2130837537;
    public static final int abs__cab_background_top_holo_dark = 2130837538;
    public static final int abs__cab_background_top_holo_light = 2130837539;

    public static final int abs__dialog_full_holo_dark = 2130837540;
    public static final int abs__dialog_full_holo_light = 2130837541;
    public static final int abs__ic_ab_back_holo_dark = 2130837542;
    public static final int abs__ic_ab_back_holo_light = 2130837543;
    public static final int abs__ic_cab_done_holo_dark = 2130837544;
    public static final int abs__ic_cab_done_holo_light = 2130837545;
    public static final int abs__ic_clear = 2130837546;
    public static final int abs__ic_clear_disabled = 2130837547;
    public static final int abs__ic_clear_holo_light = 2130837548;
    public static final int abs__ic_clear_normal = 2130837549;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837550;
    public static final int abs__ic_clear_search_api_holo_light = 2130837551;
    public static final int abs__ic_go = 2130837552;
    public static final int abs__ic_go_search_api_holo_light = 2130837553;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837554;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837555;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837556;

    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837557;
    public static final int abs__ic_menu_share_holo_dark = 2130837558;
    public static final int abs__ic_menu_share_holo_light = 2130837559;
    public static final int abs__ic_search = 2130837560;
    public static final int abs__ic_search_api_holo_light = 2130837561;
    public static final int abs__ic_voice_search = 2130837562;
    public static final int abs__ic_voice_search_api_holo_light = 2130837563;
    public static final int abs__item_background_holo_dark = 2130837564;
    public static final int abs__item_background_holo_light = 2130837565;
    /**
     * Left blank here and given 2130837566 in the static initializer. That fills the slot between
     * abs__item_background_holo_light (2130837565) and abs__list_divider_holo_dark (2130837567).
     */
    public static final int abs__list_activated_holo;
    public static final int abs__list_divider_holo_dark = 2130837567;
    public static final int abs__list_divider_holo_light = 2130837568;
    public static final int abs__list_focused_holo = 2130837569;
    public static final int abs__list_longpressed_holo = 2130837570;
    public static final int abs__list_pressed_holo_dark = 2130837571;
    public static final int abs__list_pressed_holo_light = 2130837572;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837573;
    public static final int abs__list_selector_background_transition_holo_light = 2130837574;

    public static final int abs__list_selector_disabled_holo_dark = 2130837575;
    public static final int abs__list_selector_disabled_holo_light = 2130837576;
    public static final int abs__list_selector_holo_dark = 2130837577;
    public static final int abs__list_selector_holo_light = 2130837578;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837579;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837580;
    public static final int abs__progress_bg_holo_dark = 2130837581;
    public static final int abs__progress_bg_holo_light = 2130837582;
    public static final int abs__progress_horizontal_holo_dark = 2130837583;
    public static final int abs__progress_horizontal_holo_light = 2130837584;
    public static final int abs__progress_medium_holo = 2130837585;
    public static final int abs__progress_primary_holo_dark = 2130837586;

    public static final int abs__progress_primary_holo_light = 2130837587;
    public static final int abs__progress_secondary_holo_dark = 2130837588;
    public static final int abs__progress_secondary_holo_light = 2130837589;
    public static final int abs__search_dropdown_dark = 2130837590;
    public static final int abs__search_dropdown_light = 2130837591;
    public static final int abs__spinner_48_inner_holo = 2130837592;
    public static final int abs__spinner_48_outer_holo = 2130837593;
    public static final int abs__spinner_ab_default_holo_dark = 2130837594;
    public static final int abs__spinner_ab_default_holo_light = 2130837595;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837596;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837597;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837598;
    public static final int abs__spinner_ab_focused_holo_light = 2130837599;
    public static final int abs__spinner_ab_holo_dark = 2130837600;

    public static final int abs__spinner_ab_holo_light = 2130837601;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837602;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837603;
    public static final int abs__tab_indicator_ab_holo = 2130837604;
    public static final int abs__tab_selected_focused_holo = 2130837605;
    public static final int abs__tab_selected_holo = 2130837606;
    public static final int abs__tab_selected_pressed_holo = 2130837607;
    public static final int abs__tab_unselected_pressed_holo = 2130837608;
    public static final int abs__textfield_search_default_holo_dark = 2130837609;
    public static final int abs__textfield_search_default_holo_light = 2130837610;
    public static final int abs__textfield_search_right_default_holo_dark = 2130837611;
    public static final int abs__textfield_search_right_default_holo_light = 2130837612;
    public static final int abs__textfield_search_right_selected_holo_dark = 2130837613;
    public static final int abs__textfield_search_right_selected_holo_light = 2130837614;
    public static final int abs__textfield_search_selected_holo_dark = 2130837615;
    public static final int abs__textfield_search_selected_holo_light = 2130837616;
    public static final int abs__textfield_searchview_holo_dark = 2130837617;
    public static final int abs__textfield_searchview_holo_light = 2130837618;
    public static final int abs__textfield_searchview_right_holo_dark = 2130837619;
    public static final int abs__textfield_searchview_right_holo_light = 2130837620;

    /**
     * No constant in this class uses 2130837621 to 2130837626, so card_bg2 starts after a gap of
     * six.
     */
    public static final int card_bg2 = 2130837627;
    public static final int card_bg_focused = 2130837628;
    public static final int card_bg_pressed = 2130837629;
    /**
     * The common_signin_btn_icon_ and common_signin_btn_text_ constants run without gaps from
     * 2130837630 to 2130837653.
     */
    public static final int common_signin_btn_icon_dark = 2130837630;
    public static final int common_signin_btn_icon_disabled_dark = 2130837631;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837632;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837633;
    public static final int common_signin_btn_icon_disabled_light = 2130837634;
    public static final int common_signin_btn_icon_focus_dark = 2130837635;
    public static final int common_signin_btn_icon_focus_light = 2130837636;
    public static final int common_signin_btn_icon_light = 2130837637;
    public static final int common_signin_btn_icon_normal_dark = 2130837638;
    public static final int common_signin_btn_icon_normal_light = 2130837639;
    public static final int common_signin_btn_icon_pressed_dark = 2130837640;
    public static final int common_signin_btn_icon_pressed_light = 2130837641;
    public static final int common_signin_btn_text_dark = 2130837642;
    public static final int common_signin_btn_text_disabled_dark = 2130837643;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837644;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837645;
    public static final int common_signin_btn_text_disabled_light = 2130837646;
    public static final int common_signin_btn_text_focus_dark = 2130837647;
    public static final int common_signin_btn_text_focus_light = 2130837648;
    public static final int common_signin_btn_text_light = 2130837649;

    public static final int common_signin_btn_text_normal_dark = 2130837650;
    public static final int common_signin_btn_text_normal_light = 2130837651;
    public static final int common_signin_btn_text_pressed_dark = 2130837652;
    public static final int common_signin_btn_text_pressed_light = 2130837653;
    /**
     * 2130837654 and 2130837655 are skipped before this constant.
     */
    public static final int ic_action_device_access_camera = 2130837656;
    public static final int ic_action_settings = 2130837657;
    /**
     * Like ic_menu_share and ic_stat_save, this is assigned in the static initializer. Its value,
     * 2130837658, sits between ic_action_settings (2130837657) and ic_launcher_old (2130837659).
     */
    public static final int ic_launcher;
    public static final int ic_launcher_old = 2130837659;
    public static final int ic_menu_open = 2130837660;
    public static final int ic_menu_share;
    public static final int ic_plusone_medium_off_client = 2130837662;
    public static final int ic_plusone_small_off_client = 2130837663;
    public static final int ic_plusone_standard_off_client = 2130837664;
    public static final int ic_plusone_tall_off_client = 2130837665;
    /**
     * ic_save_meme (2130837666) and ic_stat_save (2130837667, set in the static block) are
     * consecutive. The next value used is icon's, 2130837670.
     */
    public static final int ic_save_meme = 2130837666;
    public static final int ic_stat_save;
    public static final int icon = 2130837670;
    /**
     * meme_transparent has the highest value in the class, 2130837695, although it is declared
     * before shadow_black (2130837679), shadow_layer and simple_card.
     */
    public static final int meme_transparent = 2130837695;
    public static final int shadow_black = 2130837679;
    public static final int shadow_layer = 2130837680;
    public static final int simple_card = 2130837681;

    /**
     * No constant uses 2130837682 to 2130837686, between simple_card and this one.
     */
    public static final int stringbuilder = 2130837687;

    static {
        // Each blank final must be assigned exactly once, so dropping a line here or adding a
        // second assignment is a compile error. Code that reads these four values does not inline
        // them and cannot use them as switch case labels.
        abs__list_activated_holo = 2130837566;
        ic_launcher = 2130837658;
        ic_menu_share = 2130837661;
        ic_stat_save = 2130837667;

    }
}
