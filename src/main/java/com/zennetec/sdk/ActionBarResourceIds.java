/*
 * Holds fixed integer ids named after action bar, button bar and layout configuration resources,
 * as static constants in a final class that has no instance state.
 */
package com.zennetec.sdk;

public final class ActionBarResourceIds {
     public static final int abc_action_bar_embed_tabs = 2131034112;

     public static final int abc_allow_stacked_button_bar = 2131034113;

     public static final int abc_config_actionMenuItemAllCaps = 2131034114;

     public static final int isTablet = 2131034115;

     public static final int mtrl_btn_textappearance_all_caps = 2131034117;
}
