/*
 * Declares color resource identifiers as int constants that code passes to the Android resource
 * system to obtain actual colors or color-state lists. Each constant packs three fields into one
 * int: the top byte is the package, the next byte is the resource type, and the low 16 bits are
 * the entry index within that type. Here every value has 0x7f as its package byte and 0x06 as its
 * type byte. The values ascend in step with the names' lexical order, but the entry index skips in
 * several places, so no ID can be computed from a neighbour's. No methods, shared mutable state or
 * call order are involved.
 */
package fenrivik.widget.paymentmethod;

/**
 * Holds only public static final int fields with constant initializers, so each one is a
 * compile-time constant that Java copies into every class that reads it. Changing a value here has
 * no effect on already compiled callers until they are rebuilt. Being constants, the fields can
 * also serve as case labels in a switch, and because no two values are equal, no two labels would
 * collide.
 */
public final class R$color {
    /**
     * Worked split of this first value: 0x7f060000 gives package byte 0x7f, type byte 0x06 and
     * entry index 0x0000, which is 0. None of the constants is 0, the value the Android resource
     * APIs reserve for "no resource", so any of them can be told apart from an unset ID.
     */
    public static final int a2b_accent = 0x7f060000;
    public static final int a2b_background = 0x7f060001;
    public static final int a2b_black = 0x7f060002;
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
     * The a2b_primary family runs from 0x7f060016 to 0x7f06001d in unbroken steps of one. A caller
     * must still name each constant rather than add an offset to a2b_primary, because the order
     * follows the names and nothing in the code ties position to meaning.
     */
    public static final int a2b_primary = 0x7f060016;
    public static final int a2b_primary_04 = 0x7f060017;
    public static final int a2b_primary_10 = 0x7f060018;
    public static final int a2b_primary_20 = 0x7f060019;
    public static final int a2b_primary_30 = 0x7f06001a;
    public static final int a2b_primary_50 = 0x7f06001b;
    public static final int a2b_primary_darker = 0x7f06001c;
    public static final int a2b_primary_lighter = 0x7f06001d;
    public static final int a2b_ride_share = 0x7f06001e;
    public static final int a2b_secondary = 0x7f06001f;
    public static final int a2b_shadow = 0x7f060020;
    public static final int a2b_success = 0x7f060021;
    public static final int a2b_train = 0x7f060022;
    public static final int a2b_transparent = 0x7f060023;
    /**
     * The a2b_ group ends at 0x7f060027, entry index 0x27 or 39. The abc_ group below continues
     * with 0x28, so across this boundary the indices are contiguous.
     */
    public static final int a2b_white = 0x7f060024;
    public static final int a2b_white_10 = 0x7f060025;
    public static final int a2b_white_30 = 0x7f060026;
    public static final int a2b_white_50 = 0x7f060027;
    /**
     * The abc_ entries take indices 0x28 through 0x3f, twenty-four consecutive values in the order
     * of their names.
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
     * The sequence jumps here: accent_material_light is 0x7f060041 and azure_radiance is
     * 0x7f060046, a difference of 5 rather than 1. Code that walks IDs by incrementing from one
     * constant would reach indices that no field in this class names.
     */
    public static final int azure_radiance = 0x7f060046;
    public static final int background_floating_material_dark = 0x7f060047;
    public static final int background_floating_material_light = 0x7f060048;
    public static final int background_material_dark = 0x7f060049;
    public static final int background_material_light = 0x7f06004a;
    public static final int bare_red = 0x7f06004b;
    public static final int black_fire_earth = 0x7f060050;
    public static final int blue_lobster = 0x7f060051;
    public static final int blue_lobster_04 = 0x7f060052;
    public static final int blue_lobster_10 = 0x7f060053;
    public static final int blue_lobster_20 = 0x7f060054;
    public static final int blue_lobster_30 = 0x7f060055;
    public static final int blue_lobster_50 = 0x7f060056;
    public static final int blue_ribbon = 0x7f060057;
    /**
     * Another jump: blue_ribbon is 0x57 and this entry is 0x59, so consecutive names are not
     * guaranteed consecutive indices.
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f060059;
    public static final int bright_foreground_disabled_material_light = 0x7f06005a;
    public static final int bright_foreground_inverse_material_dark = 0x7f06005b;
    public static final int bright_foreground_inverse_material_light = 0x7f06005c;
    public static final int bright_foreground_material_dark = 0x7f06005d;
    public static final int bright_foreground_material_light = 0x7f06005e;
    public static final int button_material_dark = 0x7f060065;
    public static final int button_material_light = 0x7f060066;
    /**
     * From button_material_light at 0x66 to cardview_dark_background at 0x74 the index advances by
     * 14, the widest step so far in this table.
     */
    public static final int cardview_dark_background = 0x7f060074;
    public static final int cardview_light_background = 0x7f060075;
    public static final int cardview_shadow_end_color = 0x7f060076;
    public static final int cardview_shadow_start_color = 0x7f060077;
    public static final int checkbox_themeable_attribute_color = 0x7f06007d;
    public static final int chinese_blue = 0x7f06007e;
    public static final int chinese_blue_44 = 0x7f06007f;
    /**
     * deep_sea at 0x98 follows chinese_blue_44 at 0x7f, a step of 25. The design_ entries that
     * follow then run contiguously from 0x99 to 0xbe.
     */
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
     * kettle_black is 0xcc while industrial_revolution is 0xca, skipping one index, after which
     * the kettle_black variants continue in steps of one up to 0xd1.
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
     * The material_grey_ names sort as text, not as numbers, so material_grey_50 (0xda) comes
     * after material_grey_300 (0xd9) and before material_grey_600 (0xdb). Numeric order of the
     * suffix and order of the ID therefore differ.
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
    /**
     * matt_demon (0xe8) follows the material_ entries because "matt" sorts after "mate", showing
     * that the ID order follows character comparison of the whole name.
     */
    public static final int matt_demon = 0x7f0600e8;
    public static final int matt_demon_44 = 0x7f0600e9;
    public static final int mediterranean = 0x7f0600ea;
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
    /**
     * mtrl_choice_chip_background_color is 0x7f060100, entry index 256. The index carries past one
     * byte into the low 16-bit field without touching the type byte 0x06, so all entries here stay
     * inside the same type.
     */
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
    /**
     * mtrl_textinput_ entries sort after mtrl_text_btn_ because '_' compares lower than 'i', which
     * is why the text button selector at 0x119 precedes these at 0x11a onward.
     */
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06011a;
    public static final int mtrl_textinput_disabled_color = 0x7f06011b;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06011c;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06011d;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06011e;
    public static final int notification_action_color_filter = 0x7f06011f;
    public static final int notification_icon_bg_color = 0x7f060120;
    /**
     * The index steps from notification_icon_bg_color at 0x120 to pacific_depth at 0x122, skipping
     * 0x121.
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
     * selector_white is 0x13b, six more than secondary_text_disabled_material_light at 0x134. The
     * switch_thumb_ entries then start at 0x157, another jump of 28.
     */
    public static final int selector_white = 0x7f06013b;
    public static final int switch_thumb_disabled_material_dark = 0x7f060157;
    public static final int switch_thumb_disabled_material_light = 0x7f060158;
    public static final int switch_thumb_material_dark = 0x7f060159;
    public static final int switch_thumb_material_light = 0x7f06015a;
    public static final int switch_thumb_normal_material_dark = 0x7f06015b;
    public static final int switch_thumb_normal_material_light = 0x7f06015c;
    /**
     * These two names sort between switch_thumb_ and tooltip_, and like every other entry their
     * values are plain resource IDs of type 0x06 with no special handling in this class.
     */
    public static final int test_mtrl_calendar_day = 0x7f06015d;
    public static final int test_mtrl_calendar_day_selected = 0x7f06015e;
    public static final int tooltip_background_dark = 0x7f06015f;
    public static final int tooltip_background_light = 0x7f060160;
    public static final int transparent = 0x7f060161;
    /**
     * vivid_yellow is 0x164, a jump of 3 from transparent at 0x161.
     */
    public static final int vivid_yellow = 0x7f060164;
    /**
     * From vivid_yellow at 0x164 to white_10 at 0x172 the index advances by 14. The white_ entries
     * then run contiguously to the end of the class.
     */
    public static final int white_10 = 0x7f060172;
    public static final int white_30 = 0x7f060173;
    public static final int white_50 = 0x7f060174;
    /**
     * The last and largest value, 0x7f060175, has entry index 0x175, which is 373, well within the
     * 16-bit range of up to 0xffff, so the type byte 0x06 holds for the whole table.
     */
    public static final int white_ff = 0x7f060175;
}
