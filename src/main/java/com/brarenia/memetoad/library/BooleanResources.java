/*
 * Declares nine int constants named for boolean settings, covering 2131361792 to 2131361800 with
 * no value repeated or skipped. draw_stroke, show_ads and stroke_and_fill are blank finals, each
 * set once in the static initializer.
 */
package com.brarenia.memetoad.library;

public final class BooleanResources {
    public static final int abs__action_bar_embed_tabs = 2131361792;
    public static final int abs__action_bar_expanded_action_views_exclusive = 2131361794;
    public static final int abs__config_actionMenuItemAllCaps = 2131361796;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 2131361797;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131361795;
    public static final int abs__split_action_bar_is_narrow = 2131361793;
    public static final int draw_stroke;
    public static final int show_ads;
    public static final int stroke_and_fill;
    static {
        // These three are set when the class initializes, so they are not compile-time constants.
        // Code that reads them gets the value at run time and cannot use them as case labels.
        draw_stroke = 2131361800;
        show_ads = 2131361799;
        stroke_and_fill = 2131361798;
    }
}
