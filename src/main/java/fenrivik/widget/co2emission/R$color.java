/*
 * Holds a flat table of named int constants, one per color entry, so that other code can refer to
 * each entry by name instead of by a raw number. The class has no methods and no mutable state,
 * and every member is a public static final int set from a literal. All values share the upper
 * half 0x7f06. Read from top to bottom, the values strictly increase in the same
 * character-by-character order as the field names, so no two fields share a value. Each field is a
 * compile-time constant, so Java copies its value into any class that reads it when that class is
 * compiled, and a changed value here reaches only callers that are recompiled.
 */
package fenrivik.widget.co2emission;

/**
 * Declared final so it cannot be subclassed. It has only static members and nothing here needs an
 * instance, although Java still supplies an implicit public no-argument constructor.
 */
public final class R$color {
	/**
	 * This is the only value written in decimal; every other value is hexadecimal. 2131099648 =
	 * 0x7f000000 (2130706432) + 0x00060000 (393216) = 0x7f060000, which is exactly one below the
	 * next field's 0x7f060001, so it starts the same ascending run. Changing either form without
	 * checking this equality would break the one-step spacing at the head of the table.
	 */
	public static final int a2b_accent = 2131099648;
	public static final int a2b_background = 0x7f060001;
	public static final int a2b_black = 0x7f060002;
	/**
	 * A name with a numeric suffix sorts directly after its bare base name because the shorter
	 * prefix compares first, so a2b_black (0x7f060002) is followed by a2b_black_04 (0x7f060003)
	 * and the rest of that series in order.
	 */
	public static final int a2b_black_04 = 0x7f060003;
	public static final int a2b_black_10 = 0x7f060004;
	public static final int a2b_black_15 = 0x7f060005;
	public static final int a2b_black_30 = 0x7f060006;
	public static final int a2b_black_50 = 0x7f060007;
	public static final int a2b_border = 0x7f060008;
	public static final int a2b_bus = 0x7f060009;
	public static final int a2b_disabled = 0x7f06000a;
	public static final int a2b_divider = 0x7f06000b;
	public static final int a2b_eco = 0x7f06000c;
	public static final int a2b_eco_bad = 0x7f06000d;
	public static final int a2b_error = 0x7f06000e;
	public static final int a2b_error_10 = 0x7f06000f;
	public static final int a2b_facebook_70 = 0x7f060010;
	public static final int a2b_facebook_ff = 0x7f060011;
	public static final int a2b_google_70 = 0x7f060012;
	public static final int a2b_google_ff = 0x7f060013;
	public static final int a2b_medium_grey = 0x7f060014;
	public static final int a2b_plane = 0x7f060015;
	/**
	 * The a2b_ names fill the run 0x7f060000 to 0x7f060027 with no holes: 40 fields for 40
	 * consecutive indices, each one step above the previous.
	 */
	public static final int a2b_primary = 0x7f060016;
	public static final int a2b_primary_04 = 0x7f060017;
	public static final int a2b_primary_10 = 0x7f060018;
	public static final int a2b_primary_20 = 0x7f060019;
	public static final int a2b_primary_30 = 0x7f06001a;
	public static final int a2b_primary_50 = 0x7f06001b;
	/**
	 * a2b_primary_darker follows a2b_primary_50 because the letter 'd' sorts after the digit '5',
	 * and its value 0x7f06001c keeps that textual order rather than any order implied by the
	 * words.
	 */
	public static final int a2b_primary_darker = 0x7f06001c;
	public static final int a2b_primary_lighter = 0x7f06001d;
	public static final int a2b_ride_share = 0x7f06001e;
	public static final int a2b_secondary = 0x7f06001f;
	public static final int a2b_shadow = 0x7f060020;
	public static final int a2b_success = 0x7f060021;
	public static final int a2b_train = 0x7f060022;
	public static final int a2b_transparent = 0x7f060023;
	public static final int a2b_white = 0x7f060024;
	public static final int a2b_white_10 = 0x7f060025;
	public static final int a2b_white_30 = 0x7f060026;
	public static final int a2b_white_50 = 0x7f060027;
	/**
	 * The abc_ entries continue at 0x7f060028, one above a2b_white_50. The run stays unbroken
	 * through accent_material_light at 0x7f060041.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f060028;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f060029;
	public static final int abc_btn_colored_borderless_text_material = 0x7f06002a;
	public static final int abc_btn_colored_text_material = 0x7f06002b;
	public static final int abc_color_highlight_material = 0x7f06002c;
	public static final int abc_hint_foreground_material_dark = 0x7f06002d;
	public static final int abc_hint_foreground_material_light = 0x7f06002e;
	public static final int abc_input_method_navigation_guard = 0x7f06002f;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f060030;
	public static final int abc_primary_text_disable_only_material_light = 0x7f060031;
	public static final int abc_primary_text_material_dark = 0x7f060032;
	public static final int abc_primary_text_material_light = 0x7f060033;
	public static final int abc_search_url_text = 0x7f060034;
	public static final int abc_search_url_text_normal = 0x7f060035;
	public static final int abc_search_url_text_pressed = 0x7f060036;
	public static final int abc_search_url_text_selected = 0x7f060037;
	public static final int abc_secondary_text_material_dark = 0x7f060038;
	public static final int abc_secondary_text_material_light = 0x7f060039;
	public static final int abc_tint_btn_checkable = 0x7f06003a;
	public static final int abc_tint_default = 0x7f06003b;
	public static final int abc_tint_edittext = 0x7f06003c;
	public static final int abc_tint_seek_thumb = 0x7f06003d;
	public static final int abc_tint_spinner = 0x7f06003e;
	public static final int abc_tint_switch_track = 0x7f06003f;
	public static final int accent_material_dark = 0x7f060040;
	public static final int accent_material_light = 0x7f060041;
	/**
	 * This is the first break in the sequence: values jump from 0x7f060041 to 0x7f060046, so
	 * indices 0x42 to 0x45 have no field in this class. Those four numbers cannot be reached
	 * through any name here, even though they lie inside the range the table spans.
	 */
	public static final int azure_radiance = 0x7f060046;
	public static final int background_floating_material_dark = 0x7f060047;
	public static final int background_floating_material_light = 0x7f060048;
	public static final int background_material_dark = 0x7f060049;
	public static final int background_material_light = 0x7f06004a;
	public static final int bare_red = 0x7f06004b;
	/**
	 * The sequence breaks again from 0x7f06004b to 0x7f060050, so 0x4c through 0x4f, four indices,
	 * have no name here. The blue_lobster series then runs contiguously from 0x51 to 0x57.
	 */
	public static final int black_fire_earth = 0x7f060050;
	public static final int blue_lobster = 0x7f060051;
	public static final int blue_lobster_04 = 0x7f060052;
	public static final int blue_lobster_10 = 0x7f060053;
	public static final int blue_lobster_20 = 0x7f060054;
	public static final int blue_lobster_30 = 0x7f060055;
	public static final int blue_lobster_50 = 0x7f060056;
	public static final int blue_ribbon = 0x7f060057;
	/**
	 * A single index, 0x58, is skipped between blue_ribbon and this field. Consecutive names
	 * therefore do not always differ by exactly one, so code must not compute one identifier from
	 * another by adding an offset.
	 */
	public static final int bright_foreground_disabled_material_dark = 0x7f060059;
	public static final int bright_foreground_disabled_material_light = 0x7f06005a;
	public static final int bright_foreground_inverse_material_dark = 0x7f06005b;
	public static final int bright_foreground_inverse_material_light = 0x7f06005c;
	public static final int bright_foreground_material_dark = 0x7f06005d;
	public static final int bright_foreground_material_light = 0x7f06005e;
	public static final int browser_actions_bg_grey = 0x7f06005f;
	public static final int browser_actions_divider_color = 0x7f060060;
	public static final int browser_actions_text_color = 0x7f060061;
	public static final int browser_actions_title_color = 0x7f060062;
	/**
	 * The indices 0x63 and 0x64 are skipped between the browser_actions_ block and the button_
	 * pair.
	 */
	public static final int button_material_dark = 0x7f060065;
	public static final int button_material_light = 0x7f060066;
	/**
	 * This is one of the wider breaks: after 0x7f060066 the next value is 0x7f060074, leaving
	 * thirteen indices (0x67 through 0x73) without a field in this class.
	 */
	public static final int cardview_dark_background = 0x7f060074;
	public static final int cardview_light_background = 0x7f060075;
	public static final int cardview_shadow_end_color = 0x7f060076;
	public static final int cardview_shadow_start_color = 0x7f060077;
	/**
	 * Five indices, 0x78 through 0x7c, are skipped after cardview_shadow_start_color before this
	 * field.
	 */
	public static final int checkbox_themeable_attribute_color = 0x7f06007d;
	public static final int chinese_blue = 0x7f06007e;
	public static final int chinese_blue_44 = 0x7f06007f;
	/**
	 * Thirteen indices, 0x80 through 0x8c, are skipped after chinese_blue_44. The eleven
	 * common_google_signin_ fields that follow then occupy 0x8d through 0x97 without a hole.
	 */
	public static final int common_google_signin_btn_text_dark = 0x7f06008d;
	public static final int common_google_signin_btn_text_dark_default = 0x7f06008e;
	public static final int common_google_signin_btn_text_dark_disabled = 0x7f06008f;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f060090;
	public static final int common_google_signin_btn_text_dark_pressed = 0x7f060091;
	public static final int common_google_signin_btn_text_light = 0x7f060092;
	public static final int common_google_signin_btn_text_light_default = 0x7f060093;
	public static final int common_google_signin_btn_text_light_disabled = 0x7f060094;
	public static final int common_google_signin_btn_text_light_focused = 0x7f060095;
	public static final int common_google_signin_btn_text_light_pressed = 0x7f060096;
	public static final int common_google_signin_btn_tint = 0x7f060097;
	public static final int deep_sea = 0x7f060098;
	public static final int design_bottom_navigation_shadow_color = 0x7f060099;
	public static final int design_box_stroke_color = 0x7f06009a;
	public static final int design_dark_default_color_background = 0x7f06009b;
	public static final int design_dark_default_color_error = 0x7f06009c;
	public static final int design_dark_default_color_on_background = 0x7f06009d;
	public static final int design_dark_default_color_on_error = 0x7f06009e;
	public static final int design_dark_default_color_on_primary = 0x7f06009f;
	public static final int design_dark_default_color_on_secondary = 0x7f0600a0;
	public static final int design_dark_default_color_on_surface = 0x7f0600a1;
	public static final int design_dark_default_color_primary = 0x7f0600a2;
	public static final int design_dark_default_color_primary_dark = 0x7f0600a3;
	public static final int design_dark_default_color_primary_variant = 0x7f0600a4;
	public static final int design_dark_default_color_secondary = 0x7f0600a5;
	public static final int design_dark_default_color_secondary_variant = 0x7f0600a6;
	public static final int design_dark_default_color_surface = 0x7f0600a7;
	/**
	 * The design_default_color_ series repeats the same fourteen suffixes as the
	 * design_dark_default_color_ series just above it. Both follow the same name order, so each
	 * suffix sits exactly fourteen indices later here; for example, background moves from 0x9b to
	 * 0xa8.
	 */
	public static final int design_default_color_background = 0x7f0600a8;
	public static final int design_default_color_error = 0x7f0600a9;
	public static final int design_default_color_on_background = 0x7f0600aa;
	public static final int design_default_color_on_error = 0x7f0600ab;
	public static final int design_default_color_on_primary = 0x7f0600ac;
	public static final int design_default_color_on_secondary = 0x7f0600ad;
	public static final int design_default_color_on_surface = 0x7f0600ae;
	public static final int design_default_color_primary = 0x7f0600af;
	public static final int design_default_color_primary_dark = 0x7f0600b0;
	public static final int design_default_color_primary_variant = 0x7f0600b1;
	public static final int design_default_color_secondary = 0x7f0600b2;
	public static final int design_default_color_secondary_variant = 0x7f0600b3;
	public static final int design_default_color_surface = 0x7f0600b4;
	public static final int design_error = 0x7f0600b5;
	public static final int design_fab_shadow_end_color = 0x7f0600b6;
	public static final int design_fab_shadow_mid_color = 0x7f0600b7;
	public static final int design_fab_shadow_start_color = 0x7f0600b8;
	public static final int design_fab_stroke_end_inner_color = 0x7f0600b9;
	public static final int design_fab_stroke_end_outer_color = 0x7f0600ba;
	public static final int design_fab_stroke_top_inner_color = 0x7f0600bb;
	public static final int design_fab_stroke_top_outer_color = 0x7f0600bc;
	public static final int design_icon_tint = 0x7f0600bd;
	public static final int design_snackbar_background_color = 0x7f0600be;
	public static final int dim_foreground_disabled_material_dark = 0x7f0600bf;
	public static final int dim_foreground_disabled_material_light = 0x7f0600c0;
	public static final int dim_foreground_material_dark = 0x7f0600c1;
	public static final int dim_foreground_material_light = 0x7f0600c2;
	public static final int dragon_scale = 0x7f0600c3;
	public static final int error_color_material_dark = 0x7f0600c4;
	public static final int error_color_material_light = 0x7f0600c5;
	public static final int foreground_material_dark = 0x7f0600c6;
	public static final int foreground_material_light = 0x7f0600c7;
	public static final int highlighted_text_material_dark = 0x7f0600c8;
	public static final int highlighted_text_material_light = 0x7f0600c9;
	public static final int industrial_revolution = 0x7f0600ca;
	/**
	 * The index 0xcb is skipped between industrial_revolution (0xca) and kettle_black (0xcc).
	 */
	public static final int kettle_black = 0x7f0600cc;
	public static final int kettle_black_04 = 0x7f0600cd;
	public static final int kettle_black_10 = 0x7f0600ce;
	public static final int kettle_black_15 = 0x7f0600cf;
	public static final int kettle_black_30 = 0x7f0600d0;
	public static final int kettle_black_50 = 0x7f0600d1;
	public static final int magnetic_grey = 0x7f0600d2;
	public static final int material_blue_grey_800 = 0x7f0600d3;
	public static final int material_blue_grey_900 = 0x7f0600d4;
	public static final int material_blue_grey_950 = 0x7f0600d5;
	public static final int material_deep_teal_200 = 0x7f0600d6;
	public static final int material_deep_teal_500 = 0x7f0600d7;
	/**
	 * The material_grey_ entries are ordered by text, not by the number in the suffix.
	 * material_grey_50 comes after material_grey_300 because '5' sorts after '3', so its value
	 * 0x7f0600da is higher than the value for 300 (0xd9) and lower than the value for 600 (0xdb).
	 */
	public static final int material_grey_100 = 0x7f0600d8;
	public static final int material_grey_300 = 0x7f0600d9;
	public static final int material_grey_50 = 0x7f0600da;
	public static final int material_grey_600 = 0x7f0600db;
	public static final int material_grey_800 = 0x7f0600dc;
	public static final int material_grey_850 = 0x7f0600dd;
	public static final int material_grey_900 = 0x7f0600de;
	public static final int material_on_background_disabled = 0x7f0600df;
	public static final int material_on_background_emphasis_high_type = 0x7f0600e0;
	public static final int material_on_background_emphasis_medium = 0x7f0600e1;
	public static final int material_on_primary_disabled = 0x7f0600e2;
	public static final int material_on_primary_emphasis_high_type = 0x7f0600e3;
	public static final int material_on_primary_emphasis_medium = 0x7f0600e4;
	public static final int material_on_surface_disabled = 0x7f0600e5;
	public static final int material_on_surface_emphasis_high_type = 0x7f0600e6;
	public static final int material_on_surface_emphasis_medium = 0x7f0600e7;
	public static final int matt_demon = 0x7f0600e8;
	public static final int matt_demon_44 = 0x7f0600e9;
	public static final int mediterranean = 0x7f0600ea;
	/**
	 * The mtrl_ block runs from 0x7f0600eb to 0x7f06011e with no skipped index. That makes it the
	 * longest gap-free stretch after the opening a2b_/abc_ run.
	 */
	public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600eb;
	public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0600ec;
	public static final int mtrl_bottom_nav_item_tint = 0x7f0600ed;
	public static final int mtrl_bottom_nav_ripple_color = 0x7f0600ee;
	public static final int mtrl_btn_bg_color_selector = 0x7f0600ef;
	public static final int mtrl_btn_ripple_color = 0x7f0600f0;
	public static final int mtrl_btn_stroke_color_selector = 0x7f0600f1;
	public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600f2;
	public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600f3;
	public static final int mtrl_btn_text_color_disabled = 0x7f0600f4;
	public static final int mtrl_btn_text_color_selector = 0x7f0600f5;
	public static final int mtrl_btn_transparent_bg_color = 0x7f0600f6;
	public static final int mtrl_calendar_item_stroke_color = 0x7f0600f7;
	public static final int mtrl_calendar_selected_range = 0x7f0600f8;
	public static final int mtrl_card_view_foreground = 0x7f0600f9;
	public static final int mtrl_card_view_ripple = 0x7f0600fa;
	public static final int mtrl_chip_background_color = 0x7f0600fb;
	public static final int mtrl_chip_close_icon_tint = 0x7f0600fc;
	public static final int mtrl_chip_ripple_color = 0x7f0600fd;
	public static final int mtrl_chip_surface_color = 0x7f0600fe;
	public static final int mtrl_chip_text_color = 0x7f0600ff;
	public static final int mtrl_choice_chip_background_color = 0x7f060100;
	public static final int mtrl_choice_chip_ripple_color = 0x7f060101;
	public static final int mtrl_choice_chip_text_color = 0x7f060102;
	public static final int mtrl_error = 0x7f060103;
	public static final int mtrl_extended_fab_bg_color_selector = 0x7f060104;
	public static final int mtrl_extended_fab_ripple_color = 0x7f060105;
	public static final int mtrl_extended_fab_text_color_selector = 0x7f060106;
	public static final int mtrl_fab_ripple_color = 0x7f060107;
	public static final int mtrl_filled_background_color = 0x7f060108;
	public static final int mtrl_filled_icon_tint = 0x7f060109;
	public static final int mtrl_filled_stroke_color = 0x7f06010a;
	public static final int mtrl_indicator_text_color = 0x7f06010b;
	public static final int mtrl_navigation_item_background_color = 0x7f06010c;
	public static final int mtrl_navigation_item_icon_tint = 0x7f06010d;
	public static final int mtrl_navigation_item_text_color = 0x7f06010e;
	public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06010f;
	public static final int mtrl_outlined_icon_tint = 0x7f060110;
	public static final int mtrl_outlined_stroke_color = 0x7f060111;
	public static final int mtrl_popupmenu_overlay_color = 0x7f060112;
	public static final int mtrl_scrim_color = 0x7f060113;
	public static final int mtrl_tabs_colored_ripple_color = 0x7f060114;
	public static final int mtrl_tabs_icon_color_selector = 0x7f060115;
	public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060116;
	public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060117;
	public static final int mtrl_tabs_ripple_color = 0x7f060118;
	public static final int mtrl_text_btn_text_color_selector = 0x7f060119;
	public static final int mtrl_textinput_default_box_stroke_color = 0x7f06011a;
	public static final int mtrl_textinput_disabled_color = 0x7f06011b;
	public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06011c;
	public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06011d;
	public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06011e;
	public static final int notification_action_color_filter = 0x7f06011f;
	public static final int notification_icon_bg_color = 0x7f060120;
	/**
	 * The index 0x121 is skipped between notification_icon_bg_color (0x120) and this field.
	 */
	public static final int pacific_depth = 0x7f060122;
	public static final int pedestrian_green = 0x7f060123;
	public static final int primary_dark_material_dark = 0x7f060124;
	public static final int primary_dark_material_light = 0x7f060125;
	public static final int primary_material_dark = 0x7f060126;
	public static final int primary_material_light = 0x7f060127;
	public static final int primary_text_default_material_dark = 0x7f060128;
	public static final int primary_text_default_material_light = 0x7f060129;
	public static final int primary_text_disabled_material_dark = 0x7f06012a;
	public static final int primary_text_disabled_material_light = 0x7f06012b;
	public static final int rare_rhubarb = 0x7f06012c;
	public static final int rare_rhubarb_10 = 0x7f06012d;
	public static final int ripple_material_dark = 0x7f06012e;
	public static final int ripple_material_light = 0x7f06012f;
	public static final int sand_orange = 0x7f060130;
	public static final int secondary_text_default_material_dark = 0x7f060131;
	public static final int secondary_text_default_material_light = 0x7f060132;
	public static final int secondary_text_disabled_material_dark = 0x7f060133;
	public static final int secondary_text_disabled_material_light = 0x7f060134;
	/**
	 * Six indices, 0x135 through 0x13a, are skipped before selector_white.
	 */
	public static final int selector_white = 0x7f06013b;
	/**
	 * This is the largest break in the table: after selector_white at 0x13b the next value is
	 * 0x157, so 27 indices (0x13c through 0x156) have no field here.
	 */
	public static final int switch_thumb_disabled_material_dark = 0x7f060157;
	public static final int switch_thumb_disabled_material_light = 0x7f060158;
	public static final int switch_thumb_material_dark = 0x7f060159;
	public static final int switch_thumb_material_light = 0x7f06015a;
	public static final int switch_thumb_normal_material_dark = 0x7f06015b;
	public static final int switch_thumb_normal_material_light = 0x7f06015c;
	public static final int test_mtrl_calendar_day = 0x7f06015d;
	public static final int test_mtrl_calendar_day_selected = 0x7f06015e;
	public static final int tooltip_background_dark = 0x7f06015f;
	public static final int tooltip_background_light = 0x7f060160;
	/**
	 * This plain transparent entry is a separate field from a2b_transparent (0x7f060023). The two
	 * names hold different values, so a lookup by one never returns the entry for the other.
	 */
	public static final int transparent = 0x7f060161;
	/**
	 * Two indices, 0x162 and 0x163, are skipped between transparent and vivid_yellow.
	 */
	public static final int vivid_yellow = 0x7f060164;
	/**
	 * Thirteen indices, 0x165 through 0x171, are skipped before the white_ series. That series
	 * then runs contiguously from 0x172 to 0x175.
	 */
	public static final int white_10 = 0x7f060172;
	public static final int white_30 = 0x7f060173;
	public static final int white_50 = 0x7f060174;
	/**
	 * This is the highest value in the class: 0x7f060175 = 2131099648 + 0x175 (373) = 2131100021.
	 * That is below Integer.MAX_VALUE (2147483647), so every field here is a positive int and none
	 * wraps to a negative value.
	 */
	public static final int white_ff = 0x7f060175;
}
