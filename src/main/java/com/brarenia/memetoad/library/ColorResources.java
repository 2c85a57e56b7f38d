/*
 * Declares thirty-one int constants named for colors, covering every value from 2131034112 to
 * 2131034142 once each. Twenty-nine take a literal at declaration, and stroke_color and text_color
 * are blank finals assigned in the static initializer. The constants are grouped by name prefix,
 * not by value, so declaration order and value order differ.
 */
package com.brarenia.memetoad.library;

public final class ColorResources {
    /**
     * The abs__ group spans 2131034122 to 2131034130 and 2131034137 to 2131034140. The values
     * between belong to text_color, stroke_color, grey_background and the old_theme_ constants
     * below.
     */
    public static final int abs__background_holo_dark = 2131034122;
    public static final int abs__background_holo_light = 2131034123;

    public static final int abs__bright_foreground_disabled_holo_dark = 2131034126;
    public static final int abs__bright_foreground_disabled_holo_light = 2131034127;
    public static final int abs__bright_foreground_holo_dark = 2131034124;
    public static final int abs__bright_foreground_holo_light = 2131034125;
    public static final int abs__bright_foreground_inverse_holo_dark = 2131034128;
    public static final int abs__bright_foreground_inverse_holo_light = 2131034129;
    public static final int abs__holo_blue_light = 2131034130;
    public static final int abs__primary_text_disable_only_holo_dark = 2131034137;
    public static final int abs__primary_text_disable_only_holo_light = 2131034138;
    public static final int abs__primary_text_holo_dark = 2131034139;
    public static final int abs__primary_text_holo_light = 2131034140;

    /**
     * common_action_bar_splitter (2131034121) is listed first, but the lowest value in the group,
     * 2131034112, belongs to common_signin_btn_dark_text_default.
     */
    public static final int common_action_bar_splitter = 2131034121;
    public static final int common_signin_btn_dark_text_default = 2131034112;
    public static final int common_signin_btn_dark_text_disabled = 2131034114;
    public static final int common_signin_btn_dark_text_focused = 2131034115;
    public static final int common_signin_btn_dark_text_pressed = 2131034113;
    public static final int common_signin_btn_default_background = 2131034120;
    public static final int common_signin_btn_light_text_default = 2131034116;
    public static final int common_signin_btn_light_text_disabled = 2131034118;
    public static final int common_signin_btn_light_text_focused = 2131034119;
    public static final int common_signin_btn_light_text_pressed = 2131034117;
    public static final int common_signin_btn_text_dark = 2131034141;

    /**
     * common_signin_btn_text_light holds the highest value in the class, 2131034142.
     */
    public static final int common_signin_btn_text_light = 2131034142;
    public static final int grey_background = 2131034133;
    public static final int old_theme_actionbar_text_colour = 2131034136;
    public static final int old_theme_background_colour = 2131034134;
    public static final int old_theme_text_colour = 2131034135;
    public static final int stroke_color;
    public static final int text_color;
    static {
        // Each blank final must be assigned exactly once here, or the class does not compile.
        // Since they are not compile-time constants, readers fetch these values at run time rather
        // than having them copied in.
        stroke_color = 2131034132;
        text_color = 2131034131;
    }
}
