/*
 * Holds named int constants whose values are fixed here and never change at runtime; each value is
 * distinct, and the values rise in the alphabetical order of the names.
 */
package com.zennetec.sdk;

/**
 * The class is final and has only static fields, so it only groups constants; because it declares
 * no constructor, Java still gives it a default public one.
 */
public final class IntegerResources {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int animation_duration = 2131427330;
    public static final int app_bar_elevation_anim_duration = 2131427331;
    public static final int bottom_sheet_slide_duration = 2131427333;
    public static final int cancel_button_image_alpha = 2131427334;
    public static final int config_tooltipAnimTime = 2131427340;
    public static final int design_snackbar_text_max_lines = 2131427343;
    public static final int design_tab_indicator_anim_duration_ms = 2131427344;
    public static final int google_play_services_version = 2131427347;
    public static final int hide_password_duration = 2131427348;
    public static final int mtrl_badge_max_character_count = 2131427356;
    public static final int mtrl_btn_anim_delay_ms = 2131427357;
    public static final int mtrl_btn_anim_duration_ms = 2131427358;
    public static final int mtrl_calendar_header_orientation = 2131427359;
    public static final int mtrl_calendar_selection_text_lines = 2131427360;
    public static final int mtrl_calendar_year_selector_span = 2131427361;
    public static final int mtrl_card_anim_delay_ms = 2131427362;
    public static final int mtrl_card_anim_duration_ms = 2131427363;
    public static final int mtrl_chip_anim_duration = 2131427364;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427365;
    public static final int show_password_duration = 2131427373;
    /**
     * Blank final: it gets its value in the static block, so it is not a compile-time constant,
     * and other classes read it when this class loads instead of copying the number in when they
     * compile.
     */
    public static final int status_bad_request;
    public static final int status_bar_notification_info_maxnum = 2131427375;
    public static final int status_forbidden = 2131427376;
    /**
     * Also a blank final, set in the static block below, so it follows the same runtime-read rule
     * as status_bad_request.
     */
    public static final int status_success;
    public static final int va_chooser_options_per_page = 2131427378;

    static {
        // Java requires each blank static final to be assigned exactly once here, before class
        // initialisation finishes, or the class does not compile.
        status_bad_request = 2131427374;
        status_success = 2131427377;
    }
}
