/*
 * Holds int IDs, two of which, ad_network and interstitial_count, InterstitialAdManager passes to
 * Resources.getInteger.
 */
package com.brarenia.memetoad.library;

public final class IntegerIds {
    public static final int abs__max_action_buttons = 0x7f080001;
    public static final int ad_network;
    public static final int google_play_services_version = 0x7f080000;
    public static final int interstitial_count;
    public static final int mm_banner_id = 0x7f080002;
    public static final int text_max_divisor;
    public static final int text_med_divisor;
    public static final int text_min_divisor;
    public static final int text_multiplier;

    static {
        // Fields assigned here are not constant expressions, so other classes read them at run
        // time instead of inlining them, and they cannot serve as switch case labels.
        ad_network = 0x7f080003;
        text_multiplier = 0x7f080004;
        text_min_divisor = 0x7f080005;
        text_med_divisor = 0x7f080006;
        text_max_divisor = 0x7f080007;
        interstitial_count = 0x7f080008;
    }
}
