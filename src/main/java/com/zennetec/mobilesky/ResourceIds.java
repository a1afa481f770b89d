/*
 * Gives each of a large set of fixed int ids its own Java name, so other code can refer to an id
 * by name rather than by number. Most fields are compile-time constants whose values appear in
 * their declarations. Fourteen fields are blank finals, and the static block at the end fills them
 * in when the class is initialized. The values rise by one in the same ASCII order as the names,
 * so upper-case names come first and lower-case names follow. The static block's values fill the
 * places in that run that the blank declarations leave open. There are no methods and no mutable
 * state, so nothing changes after class initialization.
 */
package com.zennetec.mobilesky;

/**
 * The class is final, so it cannot be subclassed. Every member is a static final int, so callers
 * read ResourceIds.NAME directly and never need an instance.
 */
public final class ResourceIds {
  /**
   * ALT has the lowest value in the run, 0x7f0a0000. It comes first because ASCII puts 'A'–'Z'
   * before 'a'–'z'. Because it is set by a constant expression, any class compiled against it gets
   * 0x7f0a0000 copied into its own code. Changing the value here reaches those classes only after
   * they are recompiled.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * BOTTOM_END (0x7f0a0001) is a different field from the lower-case bottom (0x7f0a00be), since
   * Java names are case-sensitive. The two are not interchangeable.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  public static final int NO_DEBUG = 0x7f0a0006;

  public static final int SHIFT = 0x7f0a0007;

  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  public static final int SYM = 0x7f0a000b;

  /**
   * This mixed-case name sorts after SYM (000b) and before TOP_END (000d) because 'Y' (89) comes
   * before 'w' (119) in ASCII. That places it at 000c, among the all-upper-case names.
   */
  public static final int SwipeFromEdgeSwitchCompat = 0x7f0a000c;

  public static final int TOP_END = 0x7f0a000d;

  /**
   * TOP_START, at 0x7f0a000e, is the last upper-case name. The next value, 000f, goes to
   * accelerate, the first name starting with a lower-case letter.
   */
  public static final int TOP_START = 0x7f0a000e;

  public static final int accelerate = 0x7f0a000f;

  public static final int accessibility_action_clickable_span = 0x7f0a0010;

  /**
   * The numbered suffixes sort as text, not as numbers. For example, _1 is 0012, then _10 through
   * _19 take 0013–001c, and only then does _2 get 001d. A suffix therefore cannot be worked out
   * from the value by arithmetic, and each has to be read by name.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0011;

  public static final int accessibility_custom_action_1 = 0x7f0a0012;

  public static final int accessibility_custom_action_10 = 0x7f0a0013;

  public static final int accessibility_custom_action_11 = 0x7f0a0014;

  public static final int accessibility_custom_action_12 = 0x7f0a0015;

  public static final int accessibility_custom_action_13 = 0x7f0a0016;

  public static final int accessibility_custom_action_14 = 0x7f0a0017;

  public static final int accessibility_custom_action_15 = 0x7f0a0018;

  public static final int accessibility_custom_action_16 = 0x7f0a0019;

  public static final int accessibility_custom_action_17 = 0x7f0a001a;

  public static final int accessibility_custom_action_18 = 0x7f0a001b;

  public static final int accessibility_custom_action_19 = 0x7f0a001c;

  /**
   * accessibility_custom_action_2 is 0x7f0a001d. It sits right after _19 (001c), not after _1
   * (0012), because of the text ordering noted at _0.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001d;

  public static final int accessibility_custom_action_20 = 0x7f0a001e;

  public static final int accessibility_custom_action_21 = 0x7f0a001f;

  public static final int accessibility_custom_action_22 = 0x7f0a0020;

  public static final int accessibility_custom_action_23 = 0x7f0a0021;

  public static final int accessibility_custom_action_24 = 0x7f0a0022;

  public static final int accessibility_custom_action_25 = 0x7f0a0023;

  public static final int accessibility_custom_action_26 = 0x7f0a0024;

  public static final int accessibility_custom_action_27 = 0x7f0a0025;

  public static final int accessibility_custom_action_28 = 0x7f0a0026;

  public static final int accessibility_custom_action_29 = 0x7f0a0027;

  public static final int accessibility_custom_action_3 = 0x7f0a0028;

  public static final int accessibility_custom_action_30 = 0x7f0a0029;

  public static final int accessibility_custom_action_31 = 0x7f0a002a;

  public static final int accessibility_custom_action_4 = 0x7f0a002b;

  public static final int accessibility_custom_action_5 = 0x7f0a002c;

  public static final int accessibility_custom_action_6 = 0x7f0a002d;

  public static final int accessibility_custom_action_7 = 0x7f0a002e;

  public static final int accessibility_custom_action_8 = 0x7f0a002f;

  /**
   * accessibility_custom_action_9 closes the set of thirty-two at 0x7f0a0030. It is last because
   * "9" sorts after "31".
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0030;

  public static final int accessible_legend_shape = 0x7f0a0031;

  /**
   * action, action0 and action_bar are separate values (0032, 0033, 0036). A name that is a prefix
   * of another still gets its own value, placed ahead of the longer name.
   */
  public static final int action = 0x7f0a0032;

  public static final int action0 = 0x7f0a0033;

  public static final int actionBarImageView = 0x7f0a0034;

  public static final int actionTextView = 0x7f0a0035;

  public static final int action_bar = 0x7f0a0036;

  public static final int action_bar_activity_content = 0x7f0a0037;

  public static final int action_bar_container = 0x7f0a0038;

  public static final int action_bar_root = 0x7f0a0039;

  public static final int action_bar_spinner = 0x7f0a003a;

  public static final int action_bar_subtitle = 0x7f0a003b;

  public static final int action_bar_title = 0x7f0a003c;

  public static final int action_button = 0x7f0a003d;

  public static final int action_clear_filters = 0x7f0a003e;

  public static final int action_container = 0x7f0a003f;

  public static final int action_context_bar = 0x7f0a0040;

  public static final int action_divider = 0x7f0a0041;

  public static final int action_image = 0x7f0a0042;

  public static final int action_layout = 0x7f0a0043;

  public static final int action_menu_divider = 0x7f0a0044;

  public static final int action_menu_presenter = 0x7f0a0045;

  public static final int action_mode_bar = 0x7f0a0046;

  public static final int action_mode_bar_stub = 0x7f0a0047;

  public static final int action_mode_close_button = 0x7f0a0048;

  public static final int action_ribbon = 0x7f0a0049;

  public static final int action_search = 0x7f0a004a;

  public static final int action_text = 0x7f0a004b;

  public static final int action_text_view = 0x7f0a004c;

  public static final int action_today = 0x7f0a004d;

  public static final int actions = 0x7f0a004e;

  public static final int activityInfoContainer = 0x7f0a004f;

  public static final int activityStreamTitleDot = 0x7f0a0050;

  public static final int activityTypeTextView = 0x7f0a0051;

  public static final int activity_chooser_view_content = 0x7f0a0052;

  public static final int activity_environments_container = 0x7f0a0053;

  public static final int activity_folders_container = 0x7f0a0054;

  public static final int activity_folders_linear_layout = 0x7f0a0055;

  public static final int activity_geolocation_constraint_layout = 0x7f0a0056;

  public static final int activity_geolocation_container = 0x7f0a0057;

  public static final int activity_homepage_constraint_layout = 0x7f0a0058;

  public static final int activity_homepage_coordinator_layout = 0x7f0a0059;

  public static final int activity_homepage_inner_layout = 0x7f0a005a;

  public static final int activity_main = 0x7f0a005b;

  public static final int add = 0x7f0a005c;

  public static final int addCommentBottomDivider = 0x7f0a005d;

  public static final int addCommentTextView = 0x7f0a005e;

  public static final int addCommentTopDivider = 0x7f0a005f;

  public static final int add_environment_container = 0x7f0a0060;

  public static final int add_environment_divider = 0x7f0a0061;

  public static final int add_work_notes_container = 0x7f0a0062;

  public static final int adjust_height = 0x7f0a0063;

  public static final int adjust_width = 0x7f0a0064;

  public static final int alertTitle = 0x7f0a0065;

  public static final int alert_header_container = 0x7f0a0066;

  public static final int alert_item_container = 0x7f0a0067;

  public static final int alerts_container = 0x7f0a0068;

  public static final int aligned = 0x7f0a0069;

  public static final int all = 0x7f0a006a;

  public static final int allTopicsButton = 0x7f0a006b;

  public static final int alp_list_section_container = 0x7f0a006c;

  public static final int always = 0x7f0a006d;

  public static final int alwaysHide = 0x7f0a006e;

  public static final int alwaysShow = 0x7f0a006f;

  public static final int alwaysShowAfterTouch = 0x7f0a0070;

  public static final int amu_text = 0x7f0a0071;

  public static final int analytics = 0x7f0a0072;

  public static final int analytics_constraint_layout = 0x7f0a0073;

  public static final int analytics_done = 0x7f0a0074;

  public static final int analytics_switch = 0x7f0a0075;

  public static final int analytics_toolbar = 0x7f0a0076;

  public static final int analytics_toolbar_simple_constraint_layout = 0x7f0a0077;

  public static final int analytics_toolbar_title = 0x7f0a0078;

  public static final int anchoredControlContainer = 0x7f0a0079;

  public static final int anchored_button = 0x7f0a007a;

  public static final int animateToEnd = 0x7f0a007b;

  public static final int animateToStart = 0x7f0a007c;

  public static final int appDescription = 0x7f0a007d;

  public static final int appListRecyclerView = 0x7f0a007e;

  public static final int app_bar_layout = 0x7f0a007f;

  public static final int app_list_collapsing_toolbar_layout = 0x7f0a0080;

  public static final int app_list_container = 0x7f0a0081;

  public static final int app_list_coordinator_layout = 0x7f0a0082;

  public static final int app_list_linear_layout = 0x7f0a0083;

  public static final int app_version_text_view = 0x7f0a0084;

  public static final int appbar = 0x7f0a0085;

  public static final int application_item_container = 0x7f0a0086;

  public static final int application_item_linear_layout = 0x7f0a0087;

  public static final int appsee_privacy_url = 0x7f0a0088;

  public static final int appsee_we_are_working = 0x7f0a0089;

  public static final int arrow = 0x7f0a008a;

  public static final int arrowTextView = 0x7f0a008b;

  public static final int arrow_analytics = 0x7f0a008c;

  public static final int arrow_icon = 0x7f0a008d;

  public static final int arrow_location = 0x7f0a008e;

  public static final int arrow_offline = 0x7f0a008f;

  public static final int arrow_preferences = 0x7f0a0090;

  public static final int arrow_preferences_notifications = 0x7f0a0091;

  public static final int arrow_security = 0x7f0a0092;

  public static final int asConfigured = 0x7f0a0093;

  public static final int async = 0x7f0a0094;

  public static final int attachmentTitle = 0x7f0a0095;

  public static final int attachment_constraint_layout = 0x7f0a0096;

  public static final int attachment_video_constraint_layout = 0x7f0a0097;

  public static final int auto = 0x7f0a0098;

  public static final int autoComplete = 0x7f0a0099;

  public static final int autoCompleteConstraintLayout = 0x7f0a009a;

  public static final int autoCompleteRecyclerView = 0x7f0a009b;

  public static final int autoCompleteTextView = 0x7f0a009c;

  public static final int autoCompleteToEnd = 0x7f0a009d;

  public static final int autoCompleteToStart = 0x7f0a009e;

  public static final int avatarImageView = 0x7f0a009f;

  public static final int back = 0x7f0a00a0;

  public static final int backgroundContainer = 0x7f0a00a1;

  public static final int backgroundPicture = 0x7f0a00a2;

  public static final int background_download_over_wifi_only_constraint_layout = 0x7f0a00a3;

  public static final int background_download_over_wifi_only_switch = 0x7f0a00a4;

  public static final int background_download_over_wifi_only_textview = 0x7f0a00a5;

  public static final int background_downloading_textview = 0x7f0a00a6;

  public static final int background_wifi_only = 0x7f0a00a7;

  public static final int backspace = 0x7f0a00a8;

  public static final int badge_count = 0x7f0a00a9;

  public static final int badge_notification = 0x7f0a00aa;

  /**
   * bannerMessageView (00ab) and banner_message_view (00ac) differ only in spelling style, but
   * they hold different values, so one cannot stand in for the other.
   */
  public static final int bannerMessageView = 0x7f0a00ab;

  public static final int banner_message_view = 0x7f0a00ac;

  public static final int banners = 0x7f0a00ad;

  public static final int bar = 0x7f0a00ae;

  public static final int barChart = 0x7f0a00af;

  public static final int barChartCard = 0x7f0a00b0;

  public static final int barChartTitle = 0x7f0a00b1;

  public static final int barChartViewer = 0x7f0a00b2;

  public static final int barcodeView = 0x7f0a00b3;

  public static final int barrier = 0x7f0a00b4;

  public static final int baseline = 0x7f0a00b5;

  public static final int beginning = 0x7f0a00b6;

  public static final int blank_space_key = 0x7f0a00b7;

  public static final int blocking = 0x7f0a00b8;

  public static final int blockingView = 0x7f0a00b9;

  public static final int bold = 0x7f0a00ba;

  public static final int bold_italic = 0x7f0a00bb;

  public static final int bool_cell_constraint_layout = 0x7f0a00bc;

  public static final int booleanContainer = 0x7f0a00bd;

  /**
   * bottom (0x7f0a00be) is separate from BOTTOM_END and BOTTOM_START near the top of the file. It
   * sorts among the lower-case names.
   */
  public static final int bottom = 0x7f0a00be;

  public static final int bottomButtons = 0x7f0a00bf;

  public static final int bottomSheetHeading = 0x7f0a00c0;

  public static final int bottomSheetLayout = 0x7f0a00c1;

  public static final int bottom_divider = 0x7f0a00c2;

  public static final int bottom_sheet = 0x7f0a00c3;

  public static final int bottom_sheet_dialog_container = 0x7f0a00c4;

  public static final int bottom_sheet_linear_layout = 0x7f0a00c5;

  public static final int bounce = 0x7f0a00c6;

  public static final int box_filter_view = 0x7f0a00c7;

  public static final int browser_actions_header_text = 0x7f0a00c8;

  public static final int browser_actions_menu_item_icon = 0x7f0a00c9;

  public static final int browser_actions_menu_item_text = 0x7f0a00ca;

  public static final int browser_actions_menu_items = 0x7f0a00cb;

  public static final int browser_actions_menu_view = 0x7f0a00cc;

  public static final int btn_apply = 0x7f0a00cd;

  public static final int btn_cancel = 0x7f0a00ce;

  public static final int btn_clear = 0x7f0a00cf;

  public static final int btn_demo_account = 0x7f0a00d0;

  public static final int btn_ok = 0x7f0a00d1;

  public static final int btn_reset = 0x7f0a00d2;

  public static final int btn_save_and_login = 0x7f0a00d3;

  public static final int btn_viewAll = 0x7f0a00d4;

  public static final int button = 0x7f0a00d5;

  public static final int buttonPanel = 0x7f0a00d6;

  /**
   * button_0 through button_9 use single digits, so their text order matches their numeric order.
   * Here value minus 0x7f0a00d7 equals the digit: button_5 is 00d7 + 5 = 00dc.
   */
  public static final int button_0 = 0x7f0a00d7;

  public static final int button_1 = 0x7f0a00d8;

  public static final int button_2 = 0x7f0a00d9;

  public static final int button_3 = 0x7f0a00da;

  public static final int button_4 = 0x7f0a00db;

  public static final int button_5 = 0x7f0a00dc;

  public static final int button_6 = 0x7f0a00dd;

  public static final int button_7 = 0x7f0a00de;

  public static final int button_8 = 0x7f0a00df;

  /**
   * button_9 is 0x7f0a00e0 = 00d7 + 9, which completes the run begun at button_0. The next name,
   * button_delete, follows at 00e1.
   */
  public static final int button_9 = 0x7f0a00e0;

  public static final int button_delete = 0x7f0a00e1;

  public static final int button_finger_print = 0x7f0a00e2;

  public static final int button_left = 0x7f0a00e3;

  public static final int button_next = 0x7f0a00e4;

  public static final int button_right = 0x7f0a00e5;

  public static final int cache_download_or_update = 0x7f0a00e6;

  public static final int calculationPdfView = 0x7f0a00e7;

  public static final int calendar_frame_layout = 0x7f0a00e8;

  public static final int calendar_header = 0x7f0a00e9;

  public static final int calendar_view = 0x7f0a00ea;

  public static final int cameraCheckmark = 0x7f0a00eb;

  public static final int cameraCrosshair = 0x7f0a00ec;

  public static final int cameraIcon = 0x7f0a00ed;

  public static final int cameraIconDivider = 0x7f0a00ee;

  public static final int cameraSourcePreview = 0x7f0a00ef;

  public static final int camera_container = 0x7f0a00f0;

  public static final int camera_icon = 0x7f0a00f1;

  public static final int cancel = 0x7f0a00f2;

  public static final int cancelIcon = 0x7f0a00f3;

  public static final int cancel_action = 0x7f0a00f4;

  public static final int cancel_button = 0x7f0a00f5;

  public static final int cancel_download = 0x7f0a00f6;

  public static final int cardFrameLayout = 0x7f0a00f7;

  /**
   * cardView (00f8) and card_view (00f9) are different values. Code must use the exact name that
   * matches where the id was assigned.
   */
  public static final int cardView = 0x7f0a00f8;

  public static final int card_view = 0x7f0a00f9;

  public static final int carouselDotsView = 0x7f0a00fa;

  public static final int categories_filter_control = 0x7f0a00fb;

  public static final int categoryTitleTextView = 0x7f0a00fc;

  public static final int category_header_text_view = 0x7f0a00fd;

  public static final int category_layout = 0x7f0a00fe;

  public static final int category_title = 0x7f0a00ff;

  public static final int cell_filter_container = 0x7f0a0100;

  public static final int center = 0x7f0a0101;

  public static final int centerCrop = 0x7f0a0102;

  public static final int center_horizontal = 0x7f0a0103;

  public static final int center_vertical = 0x7f0a0104;

  public static final int chain = 0x7f0a0105;

  public static final int chains = 0x7f0a0106;

  public static final int change = 0x7f0a0107;

  public static final int changeInputModeButton = 0x7f0a0108;

  public static final int changePinTextView = 0x7f0a0109;

  public static final int change_description = 0x7f0a010a;

  public static final int chartAccessibilitySwitchCompat = 0x7f0a010b;

  public static final int chartCategoriesFilters = 0x7f0a010c;

  public static final int chartErrorMessageView = 0x7f0a010d;

  public static final int chartSectionRecyclerView = 0x7f0a010e;

  public static final int chartTools = 0x7f0a010f;

  public static final int chartViewerLayout = 0x7f0a0110;

  public static final int chart_accessibility = 0x7f0a0111;

  public static final int chart_accessibility_desc = 0x7f0a0112;

  public static final int chart_accessibility_info = 0x7f0a0113;

  public static final int chart_accessibility_title = 0x7f0a0114;

  public static final int chart_category = 0x7f0a0115;

  public static final int chart_container = 0x7f0a0116;

  public static final int chart_section_container = 0x7f0a0117;

  /**
   * checkBox, check_box and checkbox hold three separate values: 0118, 0119 and 011b.
   * check_box_multicheck takes 011a in between, because '_' (95) sorts before 'b' (98).
   */
  public static final int checkBox = 0x7f0a0118;

  public static final int check_box = 0x7f0a0119;

  public static final int check_box_multicheck = 0x7f0a011a;

  public static final int checkbox = 0x7f0a011b;

  public static final int checked = 0x7f0a011c;

  public static final int chip = 0x7f0a011d;

  public static final int chipGroup = 0x7f0a011e;

  /**
   * This is a blank final, so it is not a constant expression. Its value, 0x7f0a011f, is set in
   * the static block. It cannot serve as a switch case label or an annotation element value. Each
   * read goes through the field at run time and first causes ResourceIds to be initialized.
   */
  public static final int chipGroupLabels;

  /**
   * chipScrollView is 0x7f0a0120, one above the 011f that the static block gives chipGroupLabels.
   * This keeps the run unbroken even though that neighbour has no value in its declaration.
   */
  public static final int chipScrollView = 0x7f0a0120;

  public static final int chip_group = 0x7f0a0121;

  public static final int choice_modal_container = 0x7f0a0122;

  public static final int choice_paging_container = 0x7f0a0123;

  public static final int choice_recycler = 0x7f0a0124;

  public static final int chooseItemTextView = 0x7f0a0125;

  public static final int choose_voice_input_language = 0x7f0a0126;

  public static final int choose_voice_touch_area = 0x7f0a0127;

  public static final int chronometer = 0x7f0a0128;

  public static final int circle = 0x7f0a0129;

  public static final int classic = 0x7f0a012a;

  public static final int clear = 0x7f0a012b;

  public static final int clearAll = 0x7f0a012c;

  public static final int clearCache = 0x7f0a012d;

  public static final int clearSignature = 0x7f0a012e;

  public static final int clearTextButton = 0x7f0a012f;

  public static final int clear_cache_text_view = 0x7f0a0130;

  public static final int clear_text = 0x7f0a0131;

  public static final int clip_horizontal = 0x7f0a0132;

  public static final int clip_vertical = 0x7f0a0133;

  public static final int close = 0x7f0a0134;

  public static final int close_voice_input = 0x7f0a0135;

  public static final int cloudImageView = 0x7f0a0136;

  public static final int cluster_icon_container = 0x7f0a0137;

  public static final int code_view = 0x7f0a0138;

  public static final int collapseActionView = 0x7f0a0139;

  public static final int collapsingToolbar = 0x7f0a013a;

  public static final int color = 0x7f0a013b;

  public static final int column = 0x7f0a013c;

  public static final int column_reverse = 0x7f0a013d;

  public static final int commentSwitchLayout = 0x7f0a013e;

  public static final int confirm_button = 0x7f0a013f;

  public static final int constraintLayout = 0x7f0a0140;

  public static final int contact_support_menu_item = 0x7f0a0141;

  /**
   * container is a blank final that gets 0x7f0a0142 at class initialization. It sits between
   * contact_support_menu_item (0141) and container_date_picker (0143). Unlike those neighbours, it
   * is not copied into callers at compile time, and it is not usable as a case label.
   */
  public static final int container;

  public static final int container_date_picker = 0x7f0a0143;

  /**
   * content (0144) and the separate contentLayout (0147) and content_layout (0149) are three
   * different values. The camel-case and underscore spellings do not alias each other.
   */
  public static final int content = 0x7f0a0144;

  public static final int contentContainer = 0x7f0a0145;

  public static final int contentImage = 0x7f0a0146;

  public static final int contentLayout = 0x7f0a0147;

  public static final int contentPanel = 0x7f0a0148;

  public static final int content_layout = 0x7f0a0149;

  public static final int contextTextView = 0x7f0a014a;

  public static final int controlsLayout = 0x7f0a014b;

  public static final int conversation_action_menu_item = 0x7f0a014c;

  public static final int coordinator = 0x7f0a014d;

  public static final int coordinator_layout = 0x7f0a014e;

  /**
   * cornerOfflineCloud, cornerOfflineCloudView and corner_offline_cloud_view take 014f, 0150 and
   * 0151. These are three separate values despite the similar names.
   */
  public static final int cornerOfflineCloud = 0x7f0a014f;

  public static final int cornerOfflineCloudView = 0x7f0a0150;

  public static final int corner_offline_cloud_view = 0x7f0a0151;

  public static final int cos = 0x7f0a0152;

  public static final int count = 0x7f0a0153;

  public static final int count_item = 0x7f0a0154;

  public static final int crash = 0x7f0a0155;

  public static final int crashRx = 0x7f0a0156;

  public static final int credentialsEditText = 0x7f0a0157;

  public static final int credentials_input_layout = 0x7f0a0158;

  public static final int custom = 0x7f0a0159;

  public static final int customPanel = 0x7f0a015a;

  public static final int custom_environment_constraint_layout = 0x7f0a015b;

  public static final int custom_environment_divider = 0x7f0a015c;

  public static final int custom_environment_shadow = 0x7f0a015d;

  public static final int cut = 0x7f0a015e;

  public static final int dark = 0x7f0a015f;

  public static final int dataBinding = 0x7f0a0160;

  public static final int dateTextView = 0x7f0a0161;

  public static final int date_picker = 0x7f0a0162;

  public static final int date_picker_actions = 0x7f0a0163;

  public static final int date_time_divider = 0x7f0a0164;

  public static final int day_picker = 0x7f0a0165;

  public static final int debug = 0x7f0a0166;

  public static final int debug_drawer_accessibility = 0x7f0a0167;

  public static final int debug_drawer_layout = 0x7f0a0168;

  public static final int debug_drawer_subtitle = 0x7f0a0169;

  public static final int debug_drawer_switch_compat = 0x7f0a016a;

  public static final int debug_drawer_title = 0x7f0a016b;

  public static final int debug_mini_drawer_container = 0x7f0a016c;

  public static final int debug_mini_drawer_history = 0x7f0a016d;

  public static final int debug_mini_drawer_response_time = 0x7f0a016e;

  public static final int debug_mini_drawer_trace_name = 0x7f0a016f;

  public static final int decelerate = 0x7f0a0170;

  public static final int decelerateAndComplete = 0x7f0a0171;

  public static final int decor_content_parent = 0x7f0a0172;

  public static final int decorated_disabled = 0x7f0a0173;

  public static final int defaultEmptyState = 0x7f0a0174;

  public static final int default_activity_button = 0x7f0a0175;

  public static final int defaults = 0x7f0a0176;

  public static final int deleteTermIcon = 0x7f0a0177;

  public static final int deleteTitle = 0x7f0a0178;

  public static final int deltaRelative = 0x7f0a0179;

  public static final int description = 0x7f0a017a;

  public static final int description1 = 0x7f0a017b;

  public static final int descriptionTextView = 0x7f0a017c;

  public static final int descriptionWebView = 0x7f0a017d;

  public static final int design_bottom_sheet = 0x7f0a017e;

  public static final int design_menu_item_action_area = 0x7f0a017f;

  public static final int design_menu_item_action_area_stub = 0x7f0a0180;

  public static final int design_menu_item_text = 0x7f0a0181;

  public static final int design_navigation_view = 0x7f0a0182;

  public static final int detailMessageTextView = 0x7f0a0183;

  public static final int dialog_button = 0x7f0a0184;

  public static final int dialog_date_time_container = 0x7f0a0185;

  public static final int dialog_item_description_container = 0x7f0a0186;

  public static final int dialog_map_cluster_container = 0x7f0a0187;

  public static final int dialog_map_cluster_linear_layout = 0x7f0a0188;

  public static final int dialog_progress_container = 0x7f0a0189;

  public static final int dialog_upload_container = 0x7f0a018a;

  public static final int dimensions = 0x7f0a018b;

  public static final int direct = 0x7f0a018c;

  public static final int disableHome = 0x7f0a018d;

  public static final int disabled_analytics = 0x7f0a018e;

  public static final int displayName = 0x7f0a018f;

  public static final int displayValueTextView = 0x7f0a0190;

  /**
   * divider is left blank here, and the static block assigns it 0x7f0a0191, between
   * displayValueTextView (0190) and divider2 (0192). Reading it from another class triggers
   * ResourceIds initialization if that has not already happened.
   */
  public static final int divider;

  public static final int divider2 = 0x7f0a0192;

  public static final int divider_1 = 0x7f0a0193;

  public static final int divider_2 = 0x7f0a0194;

  public static final int divider_image_view = 0x7f0a0195;

  public static final int divider_right1 = 0x7f0a0196;

  public static final int divider_right2 = 0x7f0a0197;

  public static final int divider_right3 = 0x7f0a0198;

  public static final int document_dummy_container = 0x7f0a0199;

  public static final int document_grid_container = 0x7f0a019a;

  public static final int documents_container = 0x7f0a019b;

  public static final int done = 0x7f0a019c;

  public static final int dotsView = 0x7f0a019d;

  public static final int dotted_line = 0x7f0a019e;

  public static final int dountChart = 0x7f0a019f;

  public static final int dountChartCard = 0x7f0a01a0;

  public static final int dountChartLinearLayout = 0x7f0a01a1;

  public static final int dountChartTitle = 0x7f0a01a2;

  public static final int dount_categories_filter_control = 0x7f0a01a3;

  public static final int dount_filters_chip_group = 0x7f0a01a4;

  public static final int dount_filters_scroll_view = 0x7f0a01a5;

  public static final int down = 0x7f0a01a6;

  public static final int downloadFileView = 0x7f0a01a7;

  public static final int download_data_progress_container = 0x7f0a01a8;

  public static final int download_file_container = 0x7f0a01a9;

  public static final int download_progress_button = 0x7f0a01aa;

  public static final int download_progress_container = 0x7f0a01ab;

  public static final int dragDown = 0x7f0a01ac;

  public static final int dragLeft = 0x7f0a01ad;

  public static final int dragRight = 0x7f0a01ae;

  public static final int dragUp = 0x7f0a01af;

  public static final int drawer_layout = 0x7f0a01b0;

  public static final int drop = 0x7f0a01b1;

  public static final int dropdown_menu = 0x7f0a01b2;

  public static final int duration_filter_view = 0x7f0a01b3;

  public static final int duration_header = 0x7f0a01b4;

  public static final int duration_picker_layout = 0x7f0a01b5;

  public static final int dynamic_translation_error_banner = 0x7f0a01b6;

  public static final int dynamic_translation_error_banner_close_button = 0x7f0a01b7;

  public static final int dynamic_translation_error_banner_layout = 0x7f0a01b8;

  public static final int dynamic_translation_success_banner = 0x7f0a01b9;

  public static final int easeIn = 0x7f0a01ba;

  public static final int easeInOut = 0x7f0a01bb;

  public static final int easeOut = 0x7f0a01bc;

  public static final int editInputNumberBox = 0x7f0a01bd;

  public static final int editInputNumberLine = 0x7f0a01be;

  public static final int editText = 0x7f0a01bf;

  public static final int editTitle = 0x7f0a01c0;

  public static final int edit_query = 0x7f0a01c1;

  public static final int embedded_tab_container = 0x7f0a01c2;

  public static final int emptyOutboxView = 0x7f0a01c3;

  public static final int emptyStateContainer = 0x7f0a01c4;

  public static final int emptyStateItemViewContainer = 0x7f0a01c5;

  public static final int emptyStateLayout = 0x7f0a01c6;

  public static final int emptyStateView = 0x7f0a01c7;

  public static final int empty_container = 0x7f0a01c8;

  public static final int empty_layout = 0x7f0a01c9;

  public static final int empty_state = 0x7f0a01ca;

  public static final int empty_state_textview = 0x7f0a01cb;

  public static final int empty_text_view = 0x7f0a01cc;

  public static final int empty_value_placholder = 0x7f0a01cd;

  public static final int enable_analytics = 0x7f0a01ce;

  public static final int enable_background_downloading_constraint_layout = 0x7f0a01cf;

  public static final int enable_background_downloading_switch = 0x7f0a01d0;

  public static final int enable_switch_group = 0x7f0a01d1;

  public static final int enable_textview = 0x7f0a01d2;

  public static final int enable_video = 0x7f0a01d3;

  public static final int end = 0x7f0a01d4;

  public static final int endImpersonate = 0x7f0a01d5;

  public static final int end_padder = 0x7f0a01d6;

  public static final int end_user_license_agreement = 0x7f0a01d7;

  public static final int enterAlways = 0x7f0a01d8;

  public static final int enterAlwaysCollapsed = 0x7f0a01d9;

  public static final int environment_add_container = 0x7f0a01da;

  public static final int environment_edit_linear_layout = 0x7f0a01db;

  public static final int environment_type_container = 0x7f0a01dc;

  public static final int environment_type_divider = 0x7f0a01dd;

  public static final int err_image = 0x7f0a01de;

  public static final int errorMessageView = 0x7f0a01df;

  public static final int errorTextView = 0x7f0a01e0;

  /**
   * error_text_view is a blank final set to 0x7f0a01e1 in the static block. It is a different
   * value from errorTextView at 01e0, one below, which is a constant in its own declaration.
   */
  public static final int error_text_view;

  public static final int et_input = 0x7f0a01e2;

  public static final int et_nickname = 0x7f0a01e3;

  public static final int et_url = 0x7f0a01e4;

  public static final int everything_below_toolbar_container = 0x7f0a01e5;

  public static final int exitUntilCollapsed = 0x7f0a01e6;

  public static final int expand_activities_button = 0x7f0a01e7;

  public static final int expanded_menu = 0x7f0a01e8;

  public static final int expanded_trace_fragment = 0x7f0a01e9;

  public static final int fab_add = 0x7f0a01ea;

  public static final int fab_expand_menu_button = 0x7f0a01eb;

  public static final int fab_label = 0x7f0a01ec;

  public static final int fab_quick_actions = 0x7f0a01ed;

  public static final int fade = 0x7f0a01ee;

  public static final int favorite = 0x7f0a01ef;

  /**
   * favoriteItemContainer gets 0x7f0a01f0 at class initialization. Its neighbour
   * favorite_item_constraint_layout (01f2) is a different, compile-time constant value despite the
   * similar name.
   */
  public static final int favoriteItemContainer;

  public static final int favoriteToggleButton = 0x7f0a01f1;

  public static final int favorite_item_constraint_layout = 0x7f0a01f2;

  public static final int favorite_item_linear_layout = 0x7f0a01f3;

  public static final int favorite_item_shadow = 0x7f0a01f4;

  public static final int field_change_container = 0x7f0a01f5;

  public static final int field_changes_constraint_layout = 0x7f0a01f6;

  public static final int fifth_divider = 0x7f0a01f7;

  public static final int fileIcon = 0x7f0a01f8;

  public static final int fileIconDivider = 0x7f0a01f9;

  public static final int file_attached_container = 0x7f0a01fa;

  public static final int filer_server_filter_view = 0x7f0a01fb;

  public static final int fill = 0x7f0a01fc;

  public static final int fill_horizontal = 0x7f0a01fd;

  public static final int fill_vertical = 0x7f0a01fe;

  public static final int filled = 0x7f0a01ff;

  public static final int filter = 0x7f0a0200;

  public static final int filterModeSwitcher = 0x7f0a0201;

  public static final int filter_category_layout = 0x7f0a0202;

  public static final int filter_chip = 0x7f0a0203;

  public static final int filter_container = 0x7f0a0204;

  public static final int filter_error = 0x7f0a0205;

  public static final int filter_list_container = 0x7f0a0206;

  public static final int filter_value_container = 0x7f0a0207;

  public static final int filtersLabel = 0x7f0a0208;

  public static final int filters_chip_group = 0x7f0a0209;

  public static final int filters_layout = 0x7f0a020a;

  public static final int fingerprint = 0x7f0a020b;

  public static final int fingerprint_container = 0x7f0a020c;

  public static final int fingerprint_description = 0x7f0a020d;

  public static final int fingerprint_error_text_view = 0x7f0a020e;

  public static final int fingerprint_icon = 0x7f0a020f;

  public static final int fingerprint_status = 0x7f0a0210;

  public static final int first_divider = 0x7f0a0211;

  public static final int first_table_row = 0x7f0a0212;

  public static final int fitCenter = 0x7f0a0213;

  public static final int fitToContents = 0x7f0a0214;

  public static final int fitXY = 0x7f0a0215;

  public static final int fixed = 0x7f0a0216;

  public static final int flashlight = 0x7f0a0217;

  public static final int flex_end = 0x7f0a0218;

  public static final int flex_start = 0x7f0a0219;

  public static final int flip = 0x7f0a021a;

  public static final int focused_cluster_icon_container = 0x7f0a021b;

  public static final int footerContainer = 0x7f0a021c;

  public static final int footerTextView = 0x7f0a021d;

  public static final int footer_button = 0x7f0a021e;

  public static final int footer_container = 0x7f0a021f;

  public static final int forever = 0x7f0a0220;

  public static final int fourth_divider = 0x7f0a0221;

  public static final int fourth_table_row = 0x7f0a0222;

  public static final int fragment_analytics_toolbar = 0x7f0a0223;

  public static final int fragment_analytics_toolbar_simple_constraint_layout = 0x7f0a0224;

  public static final int fragment_analytics_toolbar_title = 0x7f0a0225;

  public static final int fragment_calendar_filter_container = 0x7f0a0226;

  public static final int fragment_container = 0x7f0a0227;

  public static final int fragment_container_view_tag = 0x7f0a0228;

  public static final int fragment_global_search_auto_complete = 0x7f0a0229;

  public static final int fragment_global_search_results = 0x7f0a022a;

  public static final int fragment_global_search_suggestions = 0x7f0a022b;

  public static final int fragment_holder = 0x7f0a022c;

  public static final int fragment_loading_container = 0x7f0a022d;

  public static final int fragment_params_container = 0x7f0a022e;

  public static final int fragment_pf = 0x7f0a022f;

  public static final int frameLayout = 0x7f0a0230;

  public static final int frame_legal = 0x7f0a0231;

  public static final int frame_preferences = 0x7f0a0232;

  public static final int frame_preferences_notifications = 0x7f0a0233;

  public static final int frame_titles = 0x7f0a0234;

  public static final int friday = 0x7f0a0235;

  public static final int fromDateTextView = 0x7f0a0236;

  public static final int fromDuration = 0x7f0a0237;

  public static final int fromDurationLabel = 0x7f0a0238;

  public static final int fromTime = 0x7f0a0239;

  public static final int fromTimeTextView = 0x7f0a023a;

  public static final int fullScreen = 0x7f0a023b;

  public static final int fullScreenContainer = 0x7f0a023c;

  public static final int fullScreenVideoLayout = 0x7f0a023d;

  public static final int gelocation_tracking_text_view = 0x7f0a023e;

  public static final int geolocationEnabledSwitch = 0x7f0a023f;

  public static final int geolocationPermissionButton = 0x7f0a0240;

  public static final int geolocationTrackForSettings = 0x7f0a0241;

  public static final int geolocationTrackForSpinner = 0x7f0a0242;

  public static final int geolocation_text_view = 0x7f0a0243;

  public static final int geolocation_tracking = 0x7f0a0244;

  public static final int ghost_view = 0x7f0a0245;

  public static final int ghost_view_holder = 0x7f0a0246;

  public static final int glide_custom_view_target_tag = 0x7f0a0247;

  public static final int goButtonTextView = 0x7f0a0248;

  public static final int gone = 0x7f0a0249;

  public static final int google = 0x7f0a024a;

  public static final int gradient = 0x7f0a024b;

  public static final int graph = 0x7f0a024c;

  public static final int graph_wrap = 0x7f0a024d;

  public static final int graphicOverlay = 0x7f0a024e;

  public static final int grid_choice_container = 0x7f0a024f;

  public static final int grid_item_btn = 0x7f0a0250;

  public static final int grid_item_image = 0x7f0a0251;

  public static final int grid_item_selected = 0x7f0a0252;

  public static final int grid_item_title = 0x7f0a0253;

  public static final int gridview = 0x7f0a0254;

  public static final int group_divider = 0x7f0a0255;

  public static final int group_text_view = 0x7f0a0256;

  public static final int groupedRecyclerView = 0x7f0a0257;

  public static final int groups = 0x7f0a0258;

  public static final int groupsTabLayout = 0x7f0a0259;

  public static final int guideline = 0x7f0a025a;

  public static final int hamburger_arrow = 0x7f0a025b;

  public static final int header = 0x7f0a025c;

  public static final int headerContainer = 0x7f0a025d;

  public static final int headerLL = 0x7f0a025e;

  public static final int headerLayout = 0x7f0a025f;

  public static final int headerTextView = 0x7f0a0260;

  public static final int headerTitle = 0x7f0a0261;

  public static final int header_frame = 0x7f0a0262;

  public static final int header_layout = 0x7f0a0263;

  public static final int header_layout_pa_score = 0x7f0a0264;

  public static final int header_layout_time_series = 0x7f0a0265;

  public static final int header_selected_date = 0x7f0a0266;

  public static final int header_selected_duration = 0x7f0a0267;

  public static final int header_title = 0x7f0a0268;

  public static final int header_year = 0x7f0a0269;

  public static final int helperTextView = 0x7f0a026a;

  public static final int hideable = 0x7f0a026b;

  public static final int home = 0x7f0a026c;

  public static final int homeAsUp = 0x7f0a026d;

  public static final int homepageSectionRecyclerView = 0x7f0a026e;

  public static final int homepage_header_collapse = 0x7f0a026f;

  public static final int homepage_icon_container = 0x7f0a0270;

  public static final int homepage_section_container = 0x7f0a0271;

  public static final int honorRequest = 0x7f0a0272;

  public static final int horizontal = 0x7f0a0273;

  public static final int horizontal_separator = 0x7f0a0274;

  public static final int hour_picker = 0x7f0a0275;

  public static final int html_cell_constraint_layout = 0x7f0a0276;

  public static final int hybrid = 0x7f0a0277;

  public static final int icon = 0x7f0a0278;

  public static final int iconContainer = 0x7f0a0279;

  public static final int iconView = 0x7f0a027a;

  public static final int iconViewCart = 0x7f0a027b;

  public static final int iconViewSearch = 0x7f0a027c;

  public static final int iconViewSearchCamera = 0x7f0a027d;

  public static final int icon_group = 0x7f0a027e;

  public static final int icon_holder = 0x7f0a027f;

  public static final int icon_only = 0x7f0a0280;

  public static final int iconics_tag_id = 0x7f0a0281;

  public static final int identifier = 0x7f0a0282;

  public static final int ifRoom = 0x7f0a0283;

  public static final int ignore = 0x7f0a0284;

  public static final int ignoreRequest = 0x7f0a0285;

  public static final int image = 0x7f0a0286;

  public static final int imageCarouselMaterialButton = 0x7f0a0287;

  public static final int imageControlLayout = 0x7f0a0288;

  public static final int imageFL = 0x7f0a0289;

  public static final int imageIcon = 0x7f0a028a;

  public static final int imageIconDivider = 0x7f0a028b;

  public static final int imageProcessingContainer = 0x7f0a028c;

  public static final int imageRecognitionModalFragment = 0x7f0a028d;

  public static final int imageView = 0x7f0a028e;

  public static final int image_cell_constraint_layout = 0x7f0a028f;

  public static final int image_error = 0x7f0a0290;

  public static final int image_param_thumbnail_container = 0x7f0a0291;

  public static final int image_recognition = 0x7f0a0292;

  public static final int image_unavailable_view = 0x7f0a0293;

  /**
   * impersonateRecyclerView is a blank final that the static block sets to 0x7f0a0294. That fills
   * the place between image_unavailable_view (0293) and info (0295). It is not a constant
   * expression, so it cannot be used in switch case labels.
   */
  public static final int impersonateRecyclerView;

  public static final int info = 0x7f0a0295;

  public static final int inlineControlContainer = 0x7f0a0296;

  public static final int inner_container = 0x7f0a0297;

  public static final int inputDescView = 0x7f0a0298;

  public static final int inputLabelTextView = 0x7f0a0299;

  public static final int input_icon_for_max = 0x7f0a029a;

  public static final int input_icon_for_min = 0x7f0a029b;

  public static final int instanceLabel = 0x7f0a029c;

  public static final int instance_vertical_divider = 0x7f0a029d;

  public static final int interceptFrameLayout = 0x7f0a029e;

  public static final int intersection = 0x7f0a029f;

  public static final int invisible = 0x7f0a02a0;

  public static final int isDefault = 0x7f0a02a1;

  public static final int italic = 0x7f0a02a2;

  public static final int itemButton = 0x7f0a02a3;

  public static final int itemConstraintLayout = 0x7f0a02a4;

  public static final int itemCountTextView = 0x7f0a02a5;

  public static final int itemLayout = 0x7f0a02a6;

  public static final int item_touch_helper_previous_elevation = 0x7f0a02a7;

  public static final int item_view_container = 0x7f0a02a8;

  public static final int iv_arrow = 0x7f0a02a9;

  public static final int iv_btn_close = 0x7f0a02aa;

  public static final int iv_camera = 0x7f0a02ab;

  public static final int iv_close = 0x7f0a02ac;

  public static final int iv_close_btn = 0x7f0a02ad;

  public static final int iv_delete = 0x7f0a02ae;

  public static final int iv_delete_or_next = 0x7f0a02af;

  public static final int iv_error_state = 0x7f0a02b0;

  public static final int iv_expand = 0x7f0a02b1;

  public static final int iv_file = 0x7f0a02b2;

  public static final int iv_file_attached = 0x7f0a02b3;

  public static final int iv_file_type = 0x7f0a02b4;

  public static final int iv_gradient_overlay = 0x7f0a02b5;

  public static final int iv_icon = 0x7f0a02b6;

  public static final int iv_icon_call = 0x7f0a02b7;

  public static final int iv_icon_navigate = 0x7f0a02b8;

  public static final int iv_icon_search = 0x7f0a02b9;

  public static final int iv_icon_search_camera = 0x7f0a02ba;

  public static final int iv_image = 0x7f0a02bb;

  public static final int iv_instance_type_icon = 0x7f0a02bc;

  public static final int iv_mandatory_checkbox = 0x7f0a02bd;

  public static final int iv_mandatory_number = 0x7f0a02be;

  public static final int iv_mandatory_switch = 0x7f0a02bf;

  public static final int iv_pdfPage = 0x7f0a02c0;

  public static final int iv_play_button = 0x7f0a02c1;

  public static final int iv_play_icon = 0x7f0a02c2;

  public static final int iv_preview = 0x7f0a02c3;

  public static final int iv_signature = 0x7f0a02c4;

  public static final int iv_start = 0x7f0a02c5;

  public static final int iv_stop = 0x7f0a02c6;

  public static final int iv_thumbnail = 0x7f0a02c7;

  public static final int iv_user_avatar = 0x7f0a02c8;

  public static final int jumpToEnd = 0x7f0a02c9;

  public static final int jumpToStart = 0x7f0a02ca;

  /**
   * key0 through key9 follow the same single-digit pattern as button_0 to button_9. Here value
   * minus 0x7f0a02cb equals the digit, so key4 is 02cb + 4 = 02cf.
   */
  public static final int key0 = 0x7f0a02cb;

  public static final int key1 = 0x7f0a02cc;

  public static final int key2 = 0x7f0a02cd;

  public static final int key3 = 0x7f0a02ce;

  public static final int key4 = 0x7f0a02cf;

  public static final int key5 = 0x7f0a02d0;

  public static final int key6 = 0x7f0a02d1;

  public static final int key7 = 0x7f0a02d2;

  public static final int key8 = 0x7f0a02d3;

  public static final int key9 = 0x7f0a02d4;

  public static final int keyboard = 0x7f0a02d5;

  public static final int label = 0x7f0a02d6;

  public static final int labelTextView = 0x7f0a02d7;

  public static final int labeled = 0x7f0a02d8;

  public static final int language = 0x7f0a02d9;

  public static final int language_chooser_recyclerview = 0x7f0a02da;

  public static final int language_code = 0x7f0a02db;

  public static final int language_flag = 0x7f0a02dc;

  public static final int largeLabel = 0x7f0a02dd;

  public static final int lastScanContainer = 0x7f0a02de;

  public static final int lastScanTextView = 0x7f0a02df;

  public static final int lastScanUndoIcon = 0x7f0a02e0;

  public static final int lastScanValue = 0x7f0a02e1;

  public static final int lay_down = 0x7f0a02e2;

  public static final int layout = 0x7f0a02e3;

  public static final int layoutSheet = 0x7f0a02e4;

  public static final int layout_participant_container = 0x7f0a02e5;

  public static final int layout_thumbnails = 0x7f0a02e6;

  public static final int leading_actions_shadow = 0x7f0a02e7;

  public static final int left = 0x7f0a02e8;

  public static final int legendContainer = 0x7f0a02e9;

  public static final int legend_amount_label = 0x7f0a02ea;

  public static final int legend_icon = 0x7f0a02eb;

  public static final int legend_label = 0x7f0a02ec;

  public static final int legend_shape = 0x7f0a02ed;

  public static final int legendsRecyclerView = 0x7f0a02ee;

  public static final int light = 0x7f0a02ef;

  public static final int line = 0x7f0a02f0;

  public static final int line1 = 0x7f0a02f1;

  public static final int line3 = 0x7f0a02f2;

  public static final int lineChart = 0x7f0a02f3;

  public static final int lineChartCard = 0x7f0a02f4;

  public static final int lineChartTitle = 0x7f0a02f5;

  public static final int lineChartViewer = 0x7f0a02f6;

  public static final int linear = 0x7f0a02f7;

  public static final int linearLayout = 0x7f0a02f8;

  public static final int linkButton = 0x7f0a02f9;

  public static final int linkContainer = 0x7f0a02fa;

  public static final int linkTextView = 0x7f0a02fb;

  public static final int listMode = 0x7f0a02fc;

  public static final int list_container = 0x7f0a02fd;

  public static final int list_item = 0x7f0a02fe;

  public static final int list_template_constraint_layout = 0x7f0a02ff;

  public static final int ll_container = 0x7f0a0300;

  public static final int ll_tabs = 0x7f0a0301;

  public static final int loadingDotsIndicator = 0x7f0a0302;

  public static final int loadingInfoTextView = 0x7f0a0303;

  public static final int loading_progress_view = 0x7f0a0304;

  public static final int location_cell_constraint_layout = 0x7f0a0305;

  public static final int location_cluster_icon_container = 0x7f0a0306;

  public static final int location_tracking_text_view = 0x7f0a0307;

  public static final int lock_screen_container = 0x7f0a0308;

  public static final int logo_image_view = 0x7f0a0309;

  public static final int mandatory = 0x7f0a030a;

  public static final int mandatoryImageView = 0x7f0a030b;

  public static final int mandatory_field_image_view = 0x7f0a030c;

  public static final int map_fragment = 0x7f0a030d;

  public static final int map_template_card_view = 0x7f0a030e;

  public static final int map_template_constraint_layout = 0x7f0a030f;

  public static final int map_template_coordinator_layout = 0x7f0a0310;

  public static final int map_template_relative_layout = 0x7f0a0311;

  public static final int map_view = 0x7f0a0312;

  public static final int markwon_drawables_scheduler = 0x7f0a0313;

  public static final int markwon_drawables_scheduler_last_text_hashcode = 0x7f0a0314;

  public static final int masked = 0x7f0a0315;

  public static final int master_details_template_frame_layout = 0x7f0a0316;

  public static final int master_details_template_linear_layout = 0x7f0a0317;

  public static final int master_details_template_trailing_buttons_frame_layout = 0x7f0a0318;

  public static final int master_details_template_trailing_buttons_linear_layout = 0x7f0a0319;

  public static final int match_parent = 0x7f0a031a;

  public static final int mcv_pager = 0x7f0a031b;

  public static final int mdt_filter_constraint_layout = 0x7f0a031c;

  public static final int mdt_filter_container = 0x7f0a031d;

  public static final int mediaButton = 0x7f0a031e;

  public static final int media_actions = 0x7f0a031f;

  public static final int mention_item_container = 0x7f0a0320;

  public static final int mentions_avatar = 0x7f0a0321;

  public static final int mentions_constraint_layout = 0x7f0a0322;

  public static final int mentions_divider = 0x7f0a0323;

  public static final int mentions_hint = 0x7f0a0324;

  public static final int mentions_name = 0x7f0a0325;

  public static final int mentions_recycler_view = 0x7f0a0326;

  public static final int mentions_secondary_field = 0x7f0a0327;

  public static final int mentions_text_container = 0x7f0a0328;

  public static final int menu_badge = 0x7f0a0329;

  public static final int menu_badge_icon = 0x7f0a032a;

  public static final int menu_item = 0x7f0a032b;

  public static final int message = 0x7f0a032c;

  public static final int mic = 0x7f0a032d;

  public static final int middle = 0x7f0a032e;

  public static final int mini = 0x7f0a032f;

  public static final int minute_picker = 0x7f0a0330;

  public static final int monday = 0x7f0a0331;

  public static final int month = 0x7f0a0332;

  public static final int month_grid = 0x7f0a0333;

  public static final int month_name = 0x7f0a0334;

  public static final int month_navigation_bar = 0x7f0a0335;

  public static final int month_navigation_fragment_toggle = 0x7f0a0336;

  public static final int month_navigation_next = 0x7f0a0337;

  public static final int month_navigation_previous = 0x7f0a0338;

  public static final int month_title = 0x7f0a0339;

  public static final int motion_base = 0x7f0a033a;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a033b;

  public static final int mtrl_calendar_days_of_week = 0x7f0a033c;

  public static final int mtrl_calendar_frame = 0x7f0a033d;

  public static final int mtrl_calendar_main_pane = 0x7f0a033e;

  public static final int mtrl_calendar_months = 0x7f0a033f;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0340;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0341;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0342;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0343;

  public static final int mtrl_child_content_container = 0x7f0a0344;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0345;

  public static final int mtrl_picker_fullscreen = 0x7f0a0346;

  public static final int mtrl_picker_header = 0x7f0a0347;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0348;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0349;

  public static final int mtrl_picker_header_toggle = 0x7f0a034a;

  public static final int mtrl_picker_text_input_date = 0x7f0a034b;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a034c;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a034d;

  public static final int mtrl_picker_title_text = 0x7f0a034e;

  public static final int multiLinkContainer = 0x7f0a034f;

  public static final int multiLinkItem = 0x7f0a0350;

  public static final int multiple = 0x7f0a0351;

  public static final int multiple_choice_container = 0x7f0a0352;

  public static final int multiply = 0x7f0a0353;

  public static final int multiselect_constraint_layout = 0x7f0a0354;

  public static final int multiselect_container = 0x7f0a0355;

  public static final int multiselect_row_container = 0x7f0a0356;

  public static final int name = 0x7f0a0357;

  public static final int nameTextView = 0x7f0a0358;

  public static final int nav_controller_view_tag = 0x7f0a0359;

  public static final int nav_debug_drawer_graph = 0x7f0a035a;

  public static final int nav_debug_history = 0x7f0a035b;

  public static final int nav_giveFeedback = 0x7f0a035c;

  public static final int nav_host_fragment = 0x7f0a035d;

  public static final int nav_host_fragment_container = 0x7f0a035e;

  public static final int nav_logout = 0x7f0a035f;

  public static final int nav_menu_constraint_layout = 0x7f0a0360;

  public static final int navigate_to_transaction_detail_fragment = 0x7f0a0361;

  public static final int navigation = 0x7f0a0362;

  /**
   * navigationArrow has no value in its declaration. The static block gives it 0x7f0a0363, between
   * navigation (0362) and navigationView (0364). Callers read it at run time rather than getting
   * it inlined.
   */
  public static final int navigationArrow;

  /**
   * navigationView (0364) and navigation_view (036c) are separate values that differ only in
   * naming style. They are eight places apart because other navigation_ names sort between them.
   */
  public static final int navigationView = 0x7f0a0364;

  public static final int navigation_header_container = 0x7f0a0365;

  public static final int navigation_menu_constaint_layout = 0x7f0a0366;

  public static final int navigation_menu_constraint_layout_analytics = 0x7f0a0367;

  public static final int navigation_menu_constraint_layout_location = 0x7f0a0368;

  public static final int navigation_menu_constraint_layout_offline = 0x7f0a0369;

  public static final int navigation_menu_constraint_layout_security = 0x7f0a036a;

  public static final int navigation_menu_scroll_view = 0x7f0a036b;

  public static final int navigation_view = 0x7f0a036c;

  public static final int network_status_banner = 0x7f0a036d;

  public static final int never = 0x7f0a036e;

  public static final int newMessagesButton = 0x7f0a036f;

  public static final int newUpdate = 0x7f0a0370;

  public static final int newUpdateTextView = 0x7f0a0371;

  public static final int next = 0x7f0a0372;

  public static final int nickname_prompt = 0x7f0a0373;

  public static final int noButton = 0x7f0a0374;

  public static final int noFilterText = 0x7f0a0375;

  public static final int noScroll = 0x7f0a0376;

  /**
   * no_notifications_textview is assigned 0x7f0a0377 by the static block. It fits between noScroll
   * (0376) and no_search_results_text_view (0378). This shows that upper-case letters inside a
   * name ('S' in noScroll) sort before '_'.
   */
  public static final int no_notifications_textview;

  public static final int no_search_results_text_view = 0x7f0a0378;

  public static final int nonGroupedRecyclerView = 0x7f0a0379;

  public static final int none = 0x7f0a037a;

  public static final int normal = 0x7f0a037b;

  public static final int not_available_offline_view = 0x7f0a037c;

  public static final int note_constraint_layout = 0x7f0a037d;

  public static final int notification_background = 0x7f0a037e;

  public static final int notification_main_column = 0x7f0a037f;

  public static final int notification_main_column_container = 0x7f0a0380;

  public static final int notifications_badge_text = 0x7f0a0381;

  public static final int notifications_enabled_switch = 0x7f0a0382;

  public static final int notifications_list_container = 0x7f0a0383;

  /**
   * nowImageView (0384) and now_image_view (0385) are distinct values. The same naming split
   * appears across many pairs in this class.
   */
  public static final int nowImageView = 0x7f0a0384;

  public static final int now_image_view = 0x7f0a0385;

  public static final int now_video_view = 0x7f0a0386;

  public static final int nowrap = 0x7f0a0387;

  public static final int number = 0x7f0a0388;

  public static final int numberInputTitle = 0x7f0a0389;

  public static final int off = 0x7f0a038a;

  public static final int offline = 0x7f0a038b;

  public static final int offlineCacheDescription = 0x7f0a038c;

  public static final int offlineCacheTitle = 0x7f0a038d;

  public static final int offlineCloudInCard = 0x7f0a038e;

  public static final int offlineImageView = 0x7f0a038f;

  public static final int offlineModeSwitch = 0x7f0a0390;

  public static final int offlineOutlineContainer = 0x7f0a0391;

  public static final int offlineSwitchRow = 0x7f0a0392;

  public static final int offline_action_date = 0x7f0a0393;

  public static final int offline_cancel_text_view = 0x7f0a0394;

  public static final int offline_divider = 0x7f0a0395;

  public static final int offline_indicator = 0x7f0a0396;

  public static final int offline_indicator_view = 0x7f0a0397;

  public static final int offline_info = 0x7f0a0398;

  public static final int offline_mode_text_view = 0x7f0a0399;

  public static final int offline_num_text_view = 0x7f0a039a;

  public static final int offline_settings_container = 0x7f0a039b;

  public static final int offline_settings_linear_layout = 0x7f0a039c;

  public static final int offline_text_view = 0x7f0a039d;

  public static final int offline_time_stamp = 0x7f0a039e;

  public static final int on = 0x7f0a039f;

  public static final int onAttachStateChangeListener = 0x7f0a03a0;

  public static final int onDateChanged = 0x7f0a03a1;

  public static final int open = 0x7f0a03a2;

  public static final int open_source = 0x7f0a03a3;

  public static final int optionContainer = 0x7f0a03a4;

  public static final int optionSelectView = 0x7f0a03a5;

  public static final int option_delete = 0x7f0a03a6;

  public static final int option_dial_number = 0x7f0a03a7;

  public static final int option_edit = 0x7f0a03a8;

  public static final int option_menu = 0x7f0a03a9;

  public static final int option_open_gallery = 0x7f0a03aa;

  public static final int option_send_sms = 0x7f0a03ab;

  public static final int option_take_photo = 0x7f0a03ac;

  public static final int other = 0x7f0a03ad;

  public static final int other_months = 0x7f0a03ae;

  public static final int out_of_range = 0x7f0a03af;

  public static final int outbox = 0x7f0a03b0;

  public static final int outbox_arrow = 0x7f0a03b1;

  public static final int outbox_container = 0x7f0a03b2;

  public static final int outbox_sub_title = 0x7f0a03b3;

  public static final int outbox_title = 0x7f0a03b4;

  public static final int outline = 0x7f0a03b5;

  public static final int output_table = 0x7f0a03b6;

  public static final int oval = 0x7f0a03b7;

  public static final int packed = 0x7f0a03b8;

  public static final int pageIndicatorFL = 0x7f0a03b9;

  public static final int pageIndicatorView = 0x7f0a03ba;

  public static final int pageNumberTextView = 0x7f0a03bb;

  public static final int parallax = 0x7f0a03bc;

  public static final int paramValueContainer = 0x7f0a03bd;

  public static final int param_boolean_container = 0x7f0a03be;

  public static final int param_date_container = 0x7f0a03bf;

  public static final int param_image_container = 0x7f0a03c0;

  public static final int param_input_edit_text_container = 0x7f0a03c1;

  public static final int param_input_list_constraint_layout = 0x7f0a03c2;

  public static final int param_input_list_container = 0x7f0a03c3;

  public static final int param_input_search_container = 0x7f0a03c4;

  public static final int param_input_search_progress_view = 0x7f0a03c5;

  public static final int param_input_search_result_text_view = 0x7f0a03c6;

  public static final int param_input_signature_container = 0x7f0a03c7;

  public static final int param_input_view = 0x7f0a03c8;

  public static final int param_list_container = 0x7f0a03c9;

  public static final int param_list_multiple_choice_container = 0x7f0a03ca;

  public static final int param_list_single_choice_container = 0x7f0a03cb;

  public static final int param_qr_code_container = 0x7f0a03cc;

  public static final int param_signature_container = 0x7f0a03cd;

  public static final int param_text_container = 0x7f0a03ce;

  public static final int param_text_inline_container = 0x7f0a03cf;

  public static final int parameterButtonLayout = 0x7f0a03d0;

  public static final int parameterNextButton = 0x7f0a03d1;

  public static final int parameterPrevButton = 0x7f0a03d2;

  public static final int parameterSwitch = 0x7f0a03d3;

  public static final int parameter_multi_select_reference_list_checkbox = 0x7f0a03d4;

  public static final int parameter_multi_select_reference_list_item_container = 0x7f0a03d5;

  public static final int parameter_screen_sgv_header_container = 0x7f0a03d6;

  public static final int parameter_single_select_reference_list_item_container = 0x7f0a03d7;

  public static final int parameter_single_select_reference_list_radio_button = 0x7f0a03d8;

  public static final int parent = 0x7f0a03d9;

  public static final int parentPanel = 0x7f0a03da;

  public static final int parentRelative = 0x7f0a03db;

  public static final int parent_matrix = 0x7f0a03dc;

  public static final int participant = 0x7f0a03dd;

  public static final int participantTextContainer = 0x7f0a03de;

  public static final int password_toggle = 0x7f0a03df;

  public static final int path = 0x7f0a03e0;

  public static final int pathRelative = 0x7f0a03e1;

  public static final int pause = 0x7f0a03e2;

  public static final int pdf_view = 0x7f0a03e3;

  public static final int peekHeight = 0x7f0a03e4;

  public static final int pencilIcon = 0x7f0a03e5;

  public static final int pencilIconDivider = 0x7f0a03e6;

  public static final int percent = 0x7f0a03e7;

  public static final int percentTextView = 0x7f0a03e8;

  public static final int pickers_layout = 0x7f0a03e9;

  public static final int pin = 0x7f0a03ea;

  public static final int pinKeyboard = 0x7f0a03eb;

  public static final int pinView = 0x7f0a03ec;

  public static final int pin_auth_container = 0x7f0a03ed;

  public static final int pin_create_container = 0x7f0a03ee;

  public static final int pin_keyboard_container = 0x7f0a03ef;

  public static final int place_autocomplete_clear_button = 0x7f0a03f0;

  public static final int place_autocomplete_powered_by_google = 0x7f0a03f1;

  public static final int place_autocomplete_prediction_primary_text = 0x7f0a03f2;

  public static final int place_autocomplete_prediction_secondary_text = 0x7f0a03f3;

  public static final int place_autocomplete_progress = 0x7f0a03f4;

  public static final int place_autocomplete_search_button = 0x7f0a03f5;

  public static final int place_autocomplete_search_input = 0x7f0a03f6;

  public static final int place_autocomplete_separator = 0x7f0a03f7;

  public static final int placeholderTextView = 0x7f0a03f8;

  public static final int play = 0x7f0a03f9;

  public static final int play_video_view = 0x7f0a03fa;

  public static final int pointLayout = 0x7f0a03fb;

  public static final int position = 0x7f0a03fc;

  public static final int post = 0x7f0a03fd;

  public static final int postLayout = 0x7f0a03fe;

  public static final int predefined_environment_container = 0x7f0a03ff;

  public static final int predefined_environment_divider = 0x7f0a0400;

  public static final int preview_image_container = 0x7f0a0401;

  public static final int preview_video_container = 0x7f0a0402;

  public static final int previous = 0x7f0a0403;

  public static final int priority = 0x7f0a0404;

  public static final int privacy_policy = 0x7f0a0405;

  public static final int profileArea = 0x7f0a0406;

  /**
   * progressBar (0407) is a constant here, while progress_bar below is a blank final. Only
   * progressBar can appear as a case label, and the two never share a value.
   */
  public static final int progressBar = 0x7f0a0407;

  public static final int progressBarContainer = 0x7f0a0408;

  public static final int progressTextView = 0x7f0a0409;

  public static final int progressView = 0x7f0a040a;

  public static final int progressViewContainer = 0x7f0a040b;

  /**
   * progress_bar gets 0x7f0a040c in the static block, between progressViewContainer (040b) and
   * progress_circular (040d). It is read at run time, so changing its value does not require
   * recompiling the classes that use it.
   */
  public static final int progress_bar;

  public static final int progress_circular = 0x7f0a040d;

  public static final int progress_horizontal = 0x7f0a040e;

  public static final int progress_indicator = 0x7f0a040f;

  public static final int progress_view = 0x7f0a0410;

  public static final int progress_view_container = 0x7f0a0411;

  public static final int progress_view_mask = 0x7f0a0412;

  public static final int promotedTopicItem = 0x7f0a0413;

  public static final int promotedTopicTextView = 0x7f0a0414;

  public static final int promotedTopicsContainer = 0x7f0a0415;

  public static final int pull_out = 0x7f0a0416;

  public static final int push_notif_router_container = 0x7f0a0417;

  public static final int push_notif_router_progress_view = 0x7f0a0418;

  public static final int qrCodeScan = 0x7f0a0419;

  public static final int qrScannerFragment = 0x7f0a041a;

  public static final int qrScannerFragmentContainer = 0x7f0a041b;

  public static final int qr_scanner_container = 0x7f0a041c;

  public static final int qr_scanner_fragment = 0x7f0a041d;

  public static final int qr_scanner_fragment_container = 0x7f0a041e;

  public static final int quick_action_container = 0x7f0a041f;

  public static final int radio = 0x7f0a0420;

  public static final int radio_button = 0x7f0a0421;

  public static final int range = 0x7f0a0422;

  public static final int range_seekbar = 0x7f0a0423;

  public static final int range_value = 0x7f0a0424;

  public static final int ranking_modal_container = 0x7f0a0425;

  /**
   * ranking_recycler is a blank final that the static block sets to 0x7f0a0426. It lies between
   * ranking_modal_container (0425) and rating_title (0427).
   */
  public static final int ranking_recycler;

  public static final int rating_title = 0x7f0a0427;

  public static final int ratio = 0x7f0a0428;

  public static final int rectangles = 0x7f0a0429;

  /**
   * recyclerView (042a) is a constant, and recycler_view, declared next, is a blank final set to
   * 042b. These are adjacent but separate values, with different compile-time behaviour.
   */
  public static final int recyclerView = 0x7f0a042a;

  /**
   * recycler_view gets 0x7f0a042b at class initialization. Because it is not a constant
   * expression, code that needs a case label must use a different field or compare with if/else.
   */
  public static final int recycler_view;

  public static final int redirection_container = 0x7f0a042c;

  public static final int redirection_list_container = 0x7f0a042d;

  public static final int reference_list_label = 0x7f0a042e;

  public static final int reference_list_modal_recycler = 0x7f0a042f;

  public static final int reference_list_modal_recycler_selected_items_only = 0x7f0a0430;

  public static final int reference_list_modal_toolbar = 0x7f0a0431;

  public static final int reference_list_recycler = 0x7f0a0432;

  public static final int refresh_conversation_menu_item = 0x7f0a0433;

  public static final int repeat = 0x7f0a0434;

  public static final int report_appbar_layout = 0x7f0a0435;

  public static final int report_card_view = 0x7f0a0436;

  public static final int report_container = 0x7f0a0437;

  public static final int report_documents_viewpager = 0x7f0a0438;

  public static final int report_item_view_desc_icon = 0x7f0a0439;

  public static final int report_item_view_text = 0x7f0a043a;

  public static final int report_linear_layout = 0x7f0a043b;

  public static final int report_relative_layout = 0x7f0a043c;

  public static final int report_section_header_title = 0x7f0a043d;

  public static final int report_tab_layout = 0x7f0a043e;

  public static final int report_toolbar = 0x7f0a043f;

  public static final int report_toolbar_back = 0x7f0a0440;

  public static final int report_toolbar_title = 0x7f0a0441;

  public static final int reset = 0x7f0a0442;

  public static final int restoreZoomButton = 0x7f0a0443;

  public static final int restoreZoomButtonLayout = 0x7f0a0444;

  public static final int restrictedAccessControlMessage = 0x7f0a0445;

  public static final int restrictedAccessControlView = 0x7f0a0446;

  public static final int resultCountTextView = 0x7f0a0447;

  public static final int resultsTextView = 0x7f0a0448;

  public static final int resultsTextViewDivider = 0x7f0a0449;

  public static final int retakePhotoTextView = 0x7f0a044a;

  public static final int reverseSawtooth = 0x7f0a044b;

  public static final int reviewButton = 0x7f0a044c;

  public static final int ribbonIconContainer = 0x7f0a044d;

  public static final int right = 0x7f0a044e;

  public static final int right_icon = 0x7f0a044f;

  public static final int right_side = 0x7f0a0450;

  public static final int root = 0x7f0a0451;

  public static final int rootFrame = 0x7f0a0452;

  public static final int root_layout = 0x7f0a0453;

  public static final int root_linear_layout = 0x7f0a0454;

  public static final int rounded = 0x7f0a0455;

  public static final int row = 0x7f0a0456;

  public static final int rowGlobalSearchSuggestionConstraintLayout = 0x7f0a0457;

  public static final int row_activity_stream_constraint_layout = 0x7f0a0458;

  public static final int row_bar_container = 0x7f0a0459;

  public static final int row_reverse = 0x7f0a045a;

  public static final int rv_actions = 0x7f0a045b;

  public static final int rv_cards = 0x7f0a045c;

  public static final int rv_events = 0x7f0a045d;

  public static final int rv_favorites = 0x7f0a045e;

  public static final int rv_file_list = 0x7f0a045f;

  public static final int rv_form = 0x7f0a0460;

  public static final int rv_header_group = 0x7f0a0461;

  public static final int rv_instances = 0x7f0a0462;

  public static final int rv_items_list = 0x7f0a0463;

  public static final int rv_parameter_list = 0x7f0a0464;

  public static final int rv_segments_selector = 0x7f0a0465;

  public static final int rv_stream = 0x7f0a0466;

  public static final int satellite = 0x7f0a0467;

  public static final int saturday = 0x7f0a0468;

  public static final int save_non_transition_alpha = 0x7f0a0469;

  public static final int save_overlay_view = 0x7f0a046a;

  public static final int sawtooth = 0x7f0a046b;

  public static final int scale = 0x7f0a046c;

  public static final int scale_down = 0x7f0a046d;

  public static final int score = 0x7f0a046e;

  public static final int scoreTextView = 0x7f0a046f;

  public static final int screen = 0x7f0a0470;

  public static final int scroll = 0x7f0a0471;

  public static final int scrollIndicatorDown = 0x7f0a0472;

  public static final int scrollIndicatorUp = 0x7f0a0473;

  /**
   * scrollView (0474) and scroll_view (0475) are separate adjacent values. The camel-case name
   * sorts first because 'V' (86) precedes '_' (95).
   */
  public static final int scrollView = 0x7f0a0474;

  public static final int scroll_view = 0x7f0a0475;

  public static final int scrollable = 0x7f0a0476;

  public static final int scrolling_behavior_linear_layout = 0x7f0a0477;

  public static final int scrolling_view_behavior_linear_layout = 0x7f0a0478;

  public static final int search = 0x7f0a0479;

  public static final int searchBoxContainer = 0x7f0a047a;

  public static final int searchBoxMax = 0x7f0a047b;

  public static final int searchBoxMin = 0x7f0a047c;

  public static final int searchIcon = 0x7f0a047d;

  public static final int searchIconContainer = 0x7f0a047e;

  public static final int searchIconImageView = 0x7f0a047f;

  public static final int searchInputEditText = 0x7f0a0480;

  public static final int searchInsteadButton = 0x7f0a0481;

  public static final int searchInsteadTextView = 0x7f0a0482;

  public static final int searchSwipeRefreshLayout = 0x7f0a0483;

  public static final int searchView = 0x7f0a0484;

  public static final int search_badge = 0x7f0a0485;

  public static final int search_bar = 0x7f0a0486;

  public static final int search_button = 0x7f0a0487;

  public static final int search_cardView = 0x7f0a0488;

  public static final int search_close_btn = 0x7f0a0489;

  public static final int search_edit_frame = 0x7f0a048a;

  public static final int search_go_btn = 0x7f0a048b;

  public static final int search_icon_1 = 0x7f0a048c;

  public static final int search_icon_2 = 0x7f0a048d;

  public static final int search_imageView_clear = 0x7f0a048e;

  public static final int search_imageView_image = 0x7f0a048f;

  public static final int search_imageView_logo = 0x7f0a0490;

  public static final int search_imageView_menu = 0x7f0a0491;

  public static final int search_imageView_mic = 0x7f0a0492;

  public static final int search_linearLayout = 0x7f0a0493;

  public static final int search_mag_icon = 0x7f0a0494;

  public static final int search_plate = 0x7f0a0495;

  public static final int search_recyclerView = 0x7f0a0496;

  public static final int search_searchEditText = 0x7f0a0497;

  public static final int search_src_text = 0x7f0a0498;

  public static final int search_subtitle = 0x7f0a0499;

  public static final int search_temnplate_linear_layout = 0x7f0a049a;

  public static final int search_template_container = 0x7f0a049b;

  public static final int search_template_footer_container = 0x7f0a049c;

  public static final int search_template_icon_card_view = 0x7f0a049d;

  public static final int search_template_icon_linear_layout = 0x7f0a049e;

  public static final int search_template_image_view = 0x7f0a049f;

  public static final int search_title = 0x7f0a04a0;

  public static final int search_view_divider = 0x7f0a04a1;

  public static final int search_view_shadow = 0x7f0a04a2;

  public static final int search_voice_btn = 0x7f0a04a3;

  public static final int second_divider = 0x7f0a04a4;

  public static final int second_table_row = 0x7f0a04a5;

  public static final int security = 0x7f0a04a6;

  public static final int security_settings_container = 0x7f0a04a7;

  public static final int seeAllTextView = 0x7f0a04a8;

  /**
   * seeAllTextView, see_all_text_view and see_all_textview are three distinct values: 04a8, 04a9
   * and 04aa.
   */
  public static final int see_all_text_view = 0x7f0a04a9;

  public static final int see_all_textview = 0x7f0a04aa;

  public static final int seekBar = 0x7f0a04ab;

  public static final int segment_container = 0x7f0a04ac;

  public static final int segment_view = 0x7f0a04ad;

  public static final int selectAll = 0x7f0a04ae;

  public static final int selectViewPager = 0x7f0a04af;

  public static final int select_dialog_listview = 0x7f0a04b0;

  public static final int selected = 0x7f0a04b1;

  public static final int selectedCountConstraintLayout = 0x7f0a04b2;

  public static final int selectedCountTextView = 0x7f0a04b3;

  public static final int selectedDateTextView = 0x7f0a04b4;

  public static final int selectedTextView = 0x7f0a04b5;

  public static final int selectedTextViewDivider = 0x7f0a04b6;

  public static final int selector = 0x7f0a04b7;

  public static final int separator = 0x7f0a04b8;

  public static final int settingsLegalToolbar = 0x7f0a04b9;

  public static final int settingsNavHeader = 0x7f0a04ba;

  public static final int settingsPreferencesToolbar = 0x7f0a04bb;

  public static final int seventh_divider = 0x7f0a04bc;

  public static final int sgvContainer = 0x7f0a04bd;

  public static final int shadow = 0x7f0a04be;

  public static final int shadowView = 0x7f0a04bf;

  public static final int share_preview = 0x7f0a04c0;

  public static final int shared_location_cluster_icon_container = 0x7f0a04c1;

  public static final int shimmerLayout = 0x7f0a04c2;

  public static final int shortcut = 0x7f0a04c3;

  public static final int showCustom = 0x7f0a04c4;

  public static final int showHome = 0x7f0a04c5;

  public static final int showTitle = 0x7f0a04c6;

  public static final int showWhenTouch = 0x7f0a04c7;

  public static final int showingResultsForButton = 0x7f0a04c8;

  public static final int showingResultsPrefixTextView = 0x7f0a04c9;

  public static final int signature = 0x7f0a04ca;

  public static final int signatureLayout = 0x7f0a04cb;

  public static final int signatureView = 0x7f0a04cc;

  public static final int signature_image_view = 0x7f0a04cd;

  public static final int sin = 0x7f0a04ce;

  public static final int sineVisualizerView = 0x7f0a04cf;

  public static final int single = 0x7f0a04d0;

  public static final int single_choice_btn = 0x7f0a04d1;

  public static final int single_choice_container = 0x7f0a04d2;

  public static final int sixth_divider = 0x7f0a04d3;

  public static final int skipButton = 0x7f0a04d4;

  public static final int skipCollapsed = 0x7f0a04d5;

  public static final int skipQuestionButton = 0x7f0a04d6;

  public static final int slide = 0x7f0a04d7;

  public static final int smallLabel = 0x7f0a04d8;

  public static final int snackbar = 0x7f0a04d9;

  public static final int snackbar_action = 0x7f0a04da;

  public static final int snackbar_container = 0x7f0a04db;

  public static final int snackbar_text = 0x7f0a04dc;

  public static final int snap = 0x7f0a04dd;

  public static final int snapMargins = 0x7f0a04de;

  public static final int space = 0x7f0a04df;

  public static final int space_around = 0x7f0a04e0;

  public static final int space_between = 0x7f0a04e1;

  public static final int space_evenly = 0x7f0a04e2;

  public static final int spacer = 0x7f0a04e3;

  public static final int spline = 0x7f0a04e4;

  public static final int split_action_bar = 0x7f0a04e5;

  public static final int spread = 0x7f0a04e6;

  public static final int spread_inside = 0x7f0a04e7;

  public static final int square = 0x7f0a04e8;

  public static final int src_atop = 0x7f0a04e9;

  public static final int src_in = 0x7f0a04ea;

  public static final int src_over = 0x7f0a04eb;

  public static final int stackTraceTextView = 0x7f0a04ec;

  public static final int standard = 0x7f0a04ed;

  public static final int star_image_view = 0x7f0a04ee;

  public static final int start = 0x7f0a04ef;

  public static final int startHorizontal = 0x7f0a04f0;

  public static final int startImpersonate = 0x7f0a04f1;

  public static final int startVertical = 0x7f0a04f2;

  public static final int staticLayout = 0x7f0a04f3;

  public static final int staticPostLayout = 0x7f0a04f4;

  public static final int status_bar_latest_event_content = 0x7f0a04f5;

  public static final int sticky_segment_container = 0x7f0a04f6;

  public static final int stop = 0x7f0a04f7;

  public static final int stopStartCamera = 0x7f0a04f8;

  public static final int stream_activity_attachment_constraint_layout = 0x7f0a04f9;

  public static final int stretch = 0x7f0a04fa;

  public static final int string_modal_container = 0x7f0a04fb;

  public static final int subTextView = 0x7f0a04fc;

  public static final int submenuarrow = 0x7f0a04fd;

  public static final int submit = 0x7f0a04fe;

  public static final int submitButton = 0x7f0a04ff;

  public static final int submitFloatingActionButton = 0x7f0a0500;

  public static final int submit_area = 0x7f0a0501;

  public static final int subtitle = 0x7f0a0502;

  public static final int suggestionTextView = 0x7f0a0503;

  public static final int suggestionssRecyclerView = 0x7f0a0504;

  public static final int sunday = 0x7f0a0505;

  public static final int superVideoView = 0x7f0a0506;

  public static final int swap = 0x7f0a0507;

  /**
   * swipeLayout is left blank and set to 0x7f0a0508 in the static block, between swap (0507) and
   * swipeRefreshLayout (0509). It is a separate value from swipe_layout at 050e.
   */
  public static final int swipeLayout;

  public static final int swipeRefreshLayout = 0x7f0a0509;

  public static final int swipe_from_edge = 0x7f0a050a;

  public static final int swipe_from_edge_desc = 0x7f0a050b;

  public static final int swipe_from_edge_info = 0x7f0a050c;

  public static final int swipe_from_edge_title = 0x7f0a050d;

  public static final int swipe_layout = 0x7f0a050e;

  public static final int swipe_layout_delete = 0x7f0a050f;

  public static final int swipe_menu_text_view = 0x7f0a0510;

  /**
   * swipe_refresh_layout (0511) is a separate value from swipeRefreshLayout (0509). Camel-case
   * names come first because upper-case letters sort before '_'.
   */
  public static final int swipe_refresh_layout = 0x7f0a0511;

  public static final int switchTextView = 0x7f0a0512;

  public static final int switch_additional_comments = 0x7f0a0513;

  public static final int switch_enabled = 0x7f0a0514;

  public static final int switch_mode = 0x7f0a0515;

  public static final int switch_touch_id = 0x7f0a0516;

  public static final int syncStatus = 0x7f0a0517;

  public static final int sync_actions = 0x7f0a0518;

  public static final int sync_error_icon = 0x7f0a0519;

  public static final int sync_error_message = 0x7f0a051a;

  public static final int tab = 0x7f0a051b;

  public static final int tabMode = 0x7f0a051c;

  public static final int tab_container = 0x7f0a051d;

  public static final int tab_item1 = 0x7f0a051e;

  public static final int tab_item2 = 0x7f0a051f;

  public static final int tab_item3 = 0x7f0a0520;

  public static final int tab_layout = 0x7f0a0521;

  public static final int table = 0x7f0a0522;

  public static final int table_name_textview = 0x7f0a0523;

  public static final int tag_accessibility_actions = 0x7f0a0524;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0525;

  public static final int tag_accessibility_heading = 0x7f0a0526;

  public static final int tag_accessibility_pane_title = 0x7f0a0527;

  public static final int tag_screen_reader_focusable = 0x7f0a0528;

  public static final int tag_transition_group = 0x7f0a0529;

  public static final int tag_unhandled_key_event_manager = 0x7f0a052a;

  public static final int tag_unhandled_key_listeners = 0x7f0a052b;

  public static final int tailLinearLayout = 0x7f0a052c;

  public static final int target_description = 0x7f0a052d;

  public static final int tempPdfContainer = 0x7f0a052e;

  public static final int terrain = 0x7f0a052f;

  public static final int test_checkbox_android_button_tint = 0x7f0a0530;

  public static final int test_checkbox_app_button_tint = 0x7f0a0531;

  public static final int text = 0x7f0a0532;

  public static final int text2 = 0x7f0a0533;

  public static final int textEnd = 0x7f0a0534;

  public static final int textLayout = 0x7f0a0535;

  public static final int textSpacerNoButtons = 0x7f0a0536;

  public static final int textSpacerNoTitle = 0x7f0a0537;

  public static final int textStart = 0x7f0a0538;

  public static final int textView = 0x7f0a0539;

  public static final int textWatcher = 0x7f0a053a;

  public static final int text_cell_constraint_layout = 0x7f0a053b;

  public static final int text_empty = 0x7f0a053c;

  public static final int text_input_end_icon = 0x7f0a053d;

  public static final int text_input_start_icon = 0x7f0a053e;

  public static final int text_view = 0x7f0a053f;

  public static final int textinput_counter = 0x7f0a0540;

  public static final int textinput_error = 0x7f0a0541;

  public static final int textinput_helper_text = 0x7f0a0542;

  public static final int thinWorm = 0x7f0a0543;

  public static final int third_divider = 0x7f0a0544;

  public static final int third_table_row = 0x7f0a0545;

  public static final int thursday = 0x7f0a0546;

  public static final int time = 0x7f0a0547;

  public static final int time_picker = 0x7f0a0548;

  public static final int time_picker_container = 0x7f0a0549;

  public static final int timeline_view = 0x7f0a054a;

  public static final int timestamp = 0x7f0a054b;

  public static final int title = 0x7f0a054c;

  public static final int titleDividerNoCustom = 0x7f0a054d;

  public static final int titleLL = 0x7f0a054e;

  public static final int titleTextView = 0x7f0a054f;

  public static final int title_layout = 0x7f0a0550;

  public static final int title_template = 0x7f0a0551;

  public static final int title_text = 0x7f0a0552;

  public static final int title_text_view = 0x7f0a0553;

  public static final int title_time = 0x7f0a0554;

  public static final int toDateTextView = 0x7f0a0555;

  public static final int toDuration = 0x7f0a0556;

  public static final int toDurationLabel = 0x7f0a0557;

  public static final int toTime = 0x7f0a0558;

  public static final int toTimeTextView = 0x7f0a0559;

  public static final int today_icon_container = 0x7f0a055a;

  public static final int toggle = 0x7f0a055b;

  public static final int toolbar = 0x7f0a055c;

  public static final int toolbarLayout = 0x7f0a055d;

  public static final int toolbarWorkNote = 0x7f0a055e;

  public static final int toolbar_action_container = 0x7f0a055f;

  public static final int toolbar_flat_white_container = 0x7f0a0560;

  public static final int toolbar_ref_list = 0x7f0a0561;

  public static final int toolbar_search_constraint_layout = 0x7f0a0562;

  public static final int toolbar_simple_constraint_layout = 0x7f0a0563;

  public static final int toolbar_value_list = 0x7f0a0564;

  public static final int tooltipBaseLayout = 0x7f0a0565;

  public static final int tooltipLayout = 0x7f0a0566;

  public static final int tooltipLeftLayout = 0x7f0a0567;

  public static final int tooltipRightLayout = 0x7f0a0568;

  public static final int top = 0x7f0a0569;

  public static final int topBarLayout = 0x7f0a056a;

  public static final int topPanel = 0x7f0a056b;

  public static final int top_divider = 0x7f0a056c;

  public static final int topicRecyclerView = 0x7f0a056d;

  public static final int topic_selection_container = 0x7f0a056e;

  public static final int topic_title_textView = 0x7f0a056f;

  public static final int touch_outside = 0x7f0a0570;

  public static final int track_for_text_view = 0x7f0a0571;

  public static final int trailing_actions_shadow = 0x7f0a0572;

  public static final int transaction_detail_fragment = 0x7f0a0573;

  public static final int transitionToEnd = 0x7f0a0574;

  public static final int transitionToStart = 0x7f0a0575;

  public static final int transition_current_scene = 0x7f0a0576;

  public static final int transition_layout_save = 0x7f0a0577;

  public static final int transition_position = 0x7f0a0578;

  public static final int transition_scene_layoutid_cache = 0x7f0a0579;

  public static final int transition_transform = 0x7f0a057a;

  public static final int trashIcon = 0x7f0a057b;

  public static final int triangle = 0x7f0a057c;

  public static final int tuesday = 0x7f0a057d;

  /**
   * tvDelete is a blank final that the static block sets to 0x7f0a057e. It sorts ahead of the tv_
   * names because 'D' (68) comes before '_' (95) in ASCII.
   */
  public static final int tvDelete;

  /**
   * tvEdit gets 0x7f0a057f at class initialization, right after tvDelete. Neither field can be
   * used as a switch case label, unlike tvFavoriteTitle (0580) below them.
   */
  public static final int tvEdit;

  public static final int tvFavoriteTitle = 0x7f0a0580;

  public static final int tv_ = 0x7f0a0581;

  /**
   * tv_Empty (0582) and tv_empty (058c) are two fields, since Java names are case-sensitive.
   * tv_Empty comes first because 'E' (69) sorts before every lower-case letter, even ahead of
   * tv_add_environment_prompt.
   */
  public static final int tv_Empty = 0x7f0a0582;

  public static final int tv_add_environment_prompt = 0x7f0a0583;

  public static final int tv_app_version = 0x7f0a0584;

  public static final int tv_cancel = 0x7f0a0585;

  public static final int tv_category_name = 0x7f0a0586;

  public static final int tv_clear_header = 0x7f0a0587;

  public static final int tv_click_to_view = 0x7f0a0588;

  public static final int tv_count = 0x7f0a0589;

  public static final int tv_description = 0x7f0a058a;

  public static final int tv_elapsedTime = 0x7f0a058b;

  /**
   * tv_empty is 0x7f0a058c. It is a different value from tv_Empty (0582), so picking the wrong
   * capitalization silently yields another id.
   */
  public static final int tv_empty = 0x7f0a058c;

  public static final int tv_enable_notifications = 0x7f0a058d;

  public static final int tv_error = 0x7f0a058e;

  public static final int tv_file_attached = 0x7f0a058f;

  public static final int tv_file_name = 0x7f0a0590;

  public static final int tv_file_size = 0x7f0a0591;

  public static final int tv_first_leading_action = 0x7f0a0592;

  public static final int tv_first_trailing_action = 0x7f0a0593;

  public static final int tv_helper = 0x7f0a0594;

  public static final int tv_info = 0x7f0a0595;

  public static final int tv_instance_name = 0x7f0a0596;

  public static final int tv_instance_url = 0x7f0a0597;

  public static final int tv_label = 0x7f0a0598;

  public static final int tv_legal = 0x7f0a0599;

  public static final int tv_location_tracking_time = 0x7f0a059a;

  public static final int tv_login_date = 0x7f0a059b;

  public static final int tv_message = 0x7f0a059c;

  public static final int tv_name = 0x7f0a059d;

  public static final int tv_noFavoriteApps = 0x7f0a059e;

  public static final int tv_pageCount = 0x7f0a059f;

  public static final int tv_param_label = 0x7f0a05a0;

  public static final int tv_picker_tab_date = 0x7f0a05a1;

  public static final int tv_picker_tab_time = 0x7f0a05a2;

  public static final int tv_placeholder = 0x7f0a05a3;

  public static final int tv_play_video = 0x7f0a05a4;

  public static final int tv_preference_name = 0x7f0a05a5;

  public static final int tv_preferences = 0x7f0a05a6;

  public static final int tv_preferences_notifications = 0x7f0a05a7;

  public static final int tv_quick_action = 0x7f0a05a8;

  public static final int tv_require_pin = 0x7f0a05a9;

  public static final int tv_second_leading_action = 0x7f0a05aa;

  public static final int tv_second_trailing_action = 0x7f0a05ab;

  public static final int tv_sortType = 0x7f0a05ac;

  public static final int tv_sub_title = 0x7f0a05ad;

  public static final int tv_switch_helper_text = 0x7f0a05ae;

  public static final int tv_switch_label = 0x7f0a05af;

  public static final int tv_tag = 0x7f0a05b0;

  public static final int tv_text = 0x7f0a05b1;

  public static final int tv_third_leading_action = 0x7f0a05b2;

  public static final int tv_third_trailing_action = 0x7f0a05b3;

  public static final int tv_title = 0x7f0a05b4;

  public static final int tv_touch_id = 0x7f0a05b5;

  public static final int tv_value = 0x7f0a05b6;

  public static final int typeEntryInsteadTextView = 0x7f0a05b7;

  public static final int typoConstraintLayout = 0x7f0a05b8;

  public static final int unchecked = 0x7f0a05b9;

  public static final int undo_icon = 0x7f0a05ba;

  public static final int uniform = 0x7f0a05bb;

  public static final int union = 0x7f0a05bc;

  public static final int unlabeled = 0x7f0a05bd;

  public static final int unselectAll = 0x7f0a05be;

  public static final int up = 0x7f0a05bf;

  public static final int upFillSearchImageView = 0x7f0a05c0;

  public static final int upload_progress_view = 0x7f0a05c1;

  public static final int url_template_container = 0x7f0a05c2;

  public static final int useLogo = 0x7f0a05c3;

  public static final int userName = 0x7f0a05c4;

  public static final int value = 0x7f0a05c5;

  public static final int valueEditText = 0x7f0a05c6;

  public static final int valueLayout = 0x7f0a05c7;

  public static final int valueSwitch = 0x7f0a05c8;

  public static final int valueTextView = 0x7f0a05c9;

  public static final int value_constraint_layout = 0x7f0a05ca;

  public static final int vertical = 0x7f0a05cb;

  public static final int verticalLineBottom = 0x7f0a05cc;

  public static final int verticalLineTop = 0x7f0a05cd;

  public static final int videoFL = 0x7f0a05ce;

  public static final int videoPreviewView = 0x7f0a05cf;

  public static final int videoView = 0x7f0a05d0;

  public static final int video_cell_container = 0x7f0a05d1;

  public static final int video_switch = 0x7f0a05d2;

  public static final int video_unavailable_container = 0x7f0a05d3;

  public static final int video_unavailable_view = 0x7f0a05d4;

  public static final int viewMoreButton = 0x7f0a05d5;

  public static final int view_offset_helper = 0x7f0a05d6;

  public static final int view_pager = 0x7f0a05d7;

  public static final int visible = 0x7f0a05d8;

  public static final int visible_removing_fragment_view_tag = 0x7f0a05d9;

  public static final int visualizer = 0x7f0a05da;

  public static final int voice_input = 0x7f0a05db;

  public static final int waitingForAgentTextView = 0x7f0a05dc;

  /**
   * webView, web_view and webview are three separate values: 05dd, 05de and 05df. The order comes
   * from 'V' < '_' < 'v' in ASCII.
   */
  public static final int webView = 0x7f0a05dd;

  public static final int web_view = 0x7f0a05de;

  public static final int webview = 0x7f0a05df;

  public static final int webview_container = 0x7f0a05e0;

  public static final int wednesday = 0x7f0a05e1;

  public static final int week = 0x7f0a05e2;

  public static final int wide = 0x7f0a05e3;

  public static final int window = 0x7f0a05e4;

  public static final int withText = 0x7f0a05e5;

  public static final int workNoteIndicator = 0x7f0a05e6;

  public static final int workflow_container = 0x7f0a05e7;

  public static final int worm = 0x7f0a05e8;

  /**
   * wrap (05e9), wrap_content (05ea) and wrap_reverse (05eb) are distinct. A shorter name that
   * prefixes a longer one always gets the lower value here.
   */
  public static final int wrap = 0x7f0a05e9;

  public static final int wrap_content = 0x7f0a05ea;

  public static final int wrap_reverse = 0x7f0a05eb;

  public static final int wrongUserTextView = 0x7f0a05ec;

  public static final int y_Value = 0x7f0a05ed;

  public static final int yesButton = 0x7f0a05ee;

  public static final int zxing_back_button = 0x7f0a05ef;

  public static final int zxing_barcode_scanner = 0x7f0a05f0;

  public static final int zxing_barcode_surface = 0x7f0a05f1;

  public static final int zxing_camera_closed = 0x7f0a05f2;

  public static final int zxing_camera_error = 0x7f0a05f3;

  public static final int zxing_decode = 0x7f0a05f4;

  public static final int zxing_decode_failed = 0x7f0a05f5;

  public static final int zxing_decode_succeeded = 0x7f0a05f6;

  public static final int zxing_possible_result_points = 0x7f0a05f7;

  public static final int zxing_preview_failed = 0x7f0a05f8;

  public static final int zxing_prewiew_size_ready = 0x7f0a05f9;

  public static final int zxing_status_view = 0x7f0a05fa;

  /**
   * zxing_viewfinder_view holds the highest value in the run, 0x7f0a05fb, as the last name in
   * ASCII order.
   */
  public static final int zxing_viewfinder_view = 0x7f0a05fb;

  // These ids are assigned at class initialization rather than as compile-time constants.
  static {
    // Assigns 0x7f0a011f, the value between chipGroup (011e) and chipScrollView (0120). Each blank
    // final must be assigned exactly once in this block, or the class does not compile.
    chipGroupLabels = 0x7f0a011f;
    // Assigns 0x7f0a0142, which fills the gap between contact_support_menu_item (0141) and
    // container_date_picker (0143).
    container = 0x7f0a0142;
    // Assigns 0x7f0a0191, between displayValueTextView (0190) and divider2 (0192). The order of
    // statements in this block does not affect the values, since none reads another.
    divider = 0x7f0a0191;
    // Assigns 0x7f0a01e1, one above errorTextView (01e0) and one below et_input (01e2).
    error_text_view = 0x7f0a01e1;
    // Assigns 0x7f0a01f0, the value between favorite (01ef) and favoriteToggleButton (01f1).
    favoriteItemContainer = 0x7f0a01f0;
    // Assigns 0x7f0a0294, between image_unavailable_view (0293) and info (0295).
    impersonateRecyclerView = 0x7f0a0294;
    // Assigns 0x7f0a0363, between navigation (0362) and navigationView (0364).
    navigationArrow = 0x7f0a0363;
    // Assigns 0x7f0a0377, between noScroll (0376) and no_search_results_text_view (0378).
    no_notifications_textview = 0x7f0a0377;
    // Assigns 0x7f0a040c, between progressViewContainer (040b) and progress_circular (040d). This
    // is distinct from progressBar's 0407.
    progress_bar = 0x7f0a040c;
    // Assigns 0x7f0a0426, between ranking_modal_container (0425) and rating_title (0427).
    ranking_recycler = 0x7f0a0426;
    // Assigns 0x7f0a042b, one above recyclerView (042a) and one below redirection_container
    // (042c).
    recycler_view = 0x7f0a042b;
    // Assigns 0x7f0a0508, between swap (0507) and swipeRefreshLayout (0509).
    swipeLayout = 0x7f0a0508;
    // Assigns 0x7f0a057e, between trashIcon… tuesday (057d) and tvEdit (057f).
    tvDelete = 0x7f0a057e;
    // Assigns 0x7f0a057f, the last of the fourteen, right before tvFavoriteTitle (0580). After
    // this line every field in the class has its value.
    tvEdit = 0x7f0a057f;
  }
}
