/*
 * Collects fixed integer ids named after icon and text font resources, as static constants in a
 * final class with no instance state. The values are consecutive, each one greater than the
 * previous, so no two names share an id, and code that reads them only compares or passes these
 * numbers without any lookup of its own.
 */
package com.zennetec.sdk;

public final class FontResourceIds {
     public static final int font_awesome_regular = 2131296256;

     public static final int font_awesome_regular_pro = 2131296257;

     public static final int glyphicons_regular = 2131296258;

     public static final int ico_moon_free = 2131296259;

     public static final int icomoon = 2131296260;

     public static final int icomoon_tab_bar_selected = 2131296261;

     public static final int icomoon_tab_bar_unselected = 2131296262;

     public static final int now_mobile_icons = 2131296263;

     public static final int now_mobile_icons_buttons = 2131296264;

     public static final int now_mobile_icons_cards = 2131296265;

     public static final int now_mobile_icons_hardcoded = 2131296266;

     public static final int roboto = 2131296267;

     public static final int roboto_light = 2131296268;

     public static final int roboto_medium = 2131296269;
}
