/*
 * Holds integer ids for color resources, laid out as an Android R class. Each public static final
 * int names one entry, and other code resolves that number through Resources (for example
 * Context.getColor or ContextCompat.getColor) to get an actual color or color state list. Every
 * value has the form 0x7F06 in its high 16 bits, with an entry index in its low 16 bits. The
 * values rise in the same order as the alphabetical order of the names. The class has no state and
 * no methods, and it is only read.
 */
package fenrivik.feature.search.results;

/**
 * The class is final, and every member is static. The implicit public constructor still exists,
 * but an instance would carry nothing, so the class works purely as a namespace.
 */
public final class R$color {
    /**
     * This is entry index 0 of the block: 2131099648 is 0x7F060000 (0x7F000000 = 2130706432, plus
     * 0x60000 = 393216), and each later constant is this base plus its index. These fields are
     * compile-time constants, so javac copies the numbers into every class that reads them.
     * Editing a value here therefore changes nothing in callers that were already compiled until
     * they are rebuilt too.
     */
    public static final int a2b_accent = 2131099648;
    /**
     * Each value is a resource id, not a packed ARGB color. Passed straight to an API that expects
     * a color, 2131099649 would be read as the color 0x7F060001 rather than the color this entry
     * names, so it must be resolved through Resources first.
     */
    public static final int a2b_background = 2131099649;
    public static final int a2b_black = 2131099650;
    public static final int a2b_black_04 = 2131099651;
    public static final int a2b_black_10 = 2131099652;
    public static final int a2b_black_15 = 2131099653;
    public static final int a2b_black_30 = 2131099654;
    public static final int a2b_black_50 = 2131099655;
    public static final int a2b_border = 2131099656;
    public static final int a2b_bus = 2131099657;
    public static final int a2b_disabled = 2131099658;
    public static final int a2b_divider = 2131099659;
    public static final int a2b_eco = 2131099660;
    public static final int a2b_eco_bad = 2131099661;
    public static final int a2b_error = 2131099662;
    public static final int a2b_error_10 = 2131099663;
    public static final int a2b_facebook_70 = 2131099664;
    public static final int a2b_facebook_ff = 2131099665;
    public static final int a2b_google_70 = 2131099666;
    public static final int a2b_google_ff = 2131099667;
    public static final int a2b_medium_grey = 2131099668;
    public static final int a2b_plane = 2131099669;
    public static final int a2b_primary = 2131099670;
    public static final int a2b_primary_04 = 2131099671;
    public static final int a2b_primary_10 = 2131099672;
    public static final int a2b_primary_20 = 2131099673;
    public static final int a2b_primary_30 = 2131099674;
    public static final int a2b_primary_50 = 2131099675;
    public static final int a2b_primary_darker = 2131099676;
    public static final int a2b_primary_lighter = 2131099677;
    public static final int a2b_ride_share = 2131099678;
    public static final int a2b_secondary = 2131099679;
    public static final int a2b_shadow = 2131099680;
    public static final int a2b_success = 2131099681;
    public static final int a2b_train = 2131099682;
    public static final int a2b_transparent = 2131099683;
    public static final int a2b_white = 2131099684;
    public static final int a2b_white_10 = 2131099685;
    public static final int a2b_white_30 = 2131099686;
    public static final int a2b_white_50 = 2131099687;
    /**
     * Order follows plain string comparison of the names. The a2b_ entries take indices 0 to 39
     * and end at 2131099687, and this group starts at 2131099688, which is index 40 (0x28),
     * because the character 2 sorts before b.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099688;
    public static final int abc_background_cache_hint_selector_material_light = 2131099689;
    public static final int abc_btn_colored_borderless_text_material = 2131099690;
    public static final int abc_btn_colored_text_material = 2131099691;
    public static final int abc_color_highlight_material = 2131099692;
    public static final int abc_hint_foreground_material_dark = 2131099693;
    public static final int abc_hint_foreground_material_light = 2131099694;
    public static final int abc_input_method_navigation_guard = 2131099695;
    public static final int abc_primary_text_disable_only_material_dark = 2131099696;
    public static final int abc_primary_text_disable_only_material_light = 2131099697;
    public static final int abc_primary_text_material_dark = 2131099698;
    public static final int abc_primary_text_material_light = 2131099699;
    public static final int abc_search_url_text = 2131099700;
    public static final int abc_search_url_text_normal = 2131099701;
    public static final int abc_search_url_text_pressed = 2131099702;
    public static final int abc_search_url_text_selected = 2131099703;
    public static final int abc_secondary_text_material_dark = 2131099704;
    public static final int abc_secondary_text_material_light = 2131099705;
    public static final int abc_tint_btn_checkable = 2131099706;
    public static final int abc_tint_default = 2131099707;
    public static final int abc_tint_edittext = 2131099708;
    public static final int abc_tint_seek_thumb = 2131099709;
    public static final int abc_tint_spinner = 2131099710;
    public static final int abc_tint_switch_track = 2131099711;
    public static final int accent_material_dark = 2131099712;
    public static final int accent_material_light = 2131099713;
    /**
     * The numbering is not contiguous: accent_material_light is 2131099713 but this id is
     * 2131099718, so 2131099714 through 2131099717 have no field here. Code must not step from one
     * constant to the next by adding 1, or loop over a numeric range expecting every value to be a
     * field of this class.
     */
    public static final int azure_radiance = 2131099718;
    public static final int background_floating_material_dark = 2131099719;
    public static final int background_floating_material_light = 2131099720;
    public static final int background_material_dark = 2131099721;
    public static final int background_material_light = 2131099722;
    public static final int bare_red = 2131099723;
    /**
     * The values 2131099724 through 2131099727, four in all, are skipped between bare_red and this
     * entry.
     */
    public static final int black_fire_earth = 2131099728;
    public static final int blue_lobster = 2131099729;
    public static final int blue_lobster_04 = 2131099730;
    public static final int blue_lobster_10 = 2131099731;
    public static final int blue_lobster_20 = 2131099732;
    public static final int blue_lobster_30 = 2131099733;
    public static final int blue_lobster_50 = 2131099734;
    public static final int blue_ribbon = 2131099735;
    /**
     * The single value 2131099736 is skipped between blue_ribbon (2131099735) and this id.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099737;
    public static final int bright_foreground_disabled_material_light = 2131099738;
    public static final int bright_foreground_inverse_material_dark = 2131099739;
    public static final int bright_foreground_inverse_material_light = 2131099740;
    public static final int bright_foreground_material_dark = 2131099741;
    public static final int bright_foreground_material_light = 2131099742;
    public static final int browser_actions_bg_grey = 2131099743;
    public static final int browser_actions_divider_color = 2131099744;
    public static final int browser_actions_text_color = 2131099745;
    public static final int browser_actions_title_color = 2131099746;
    /**
     * The values 2131099747 and 2131099748 belong to no field in this class.
     */
    public static final int button_material_dark = 2131099749;
    public static final int button_material_light = 2131099750;
    public static final int calendar_active_month_bg = 2131099751;
    public static final int calendar_bg = 2131099752;
    public static final int calendar_divider = 2131099753;
    public static final int calendar_highlighted_day_bg = 2131099754;
    public static final int calendar_inactive_month_bg = 2131099755;
    public static final int calendar_selected_day_bg = 2131099756;
    public static final int calendar_selected_range_bg = 2131099757;
    public static final int calendar_text_active = 2131099758;
    public static final int calendar_text_highlighted = 2131099759;
    public static final int calendar_text_inactive = 2131099760;
    public static final int calendar_text_selected = 2131099761;
    public static final int calendar_text_selector = 2131099762;
    public static final int calendar_text_unselectable = 2131099763;
    public static final int cardview_dark_background = 2131099764;
    public static final int cardview_light_background = 2131099765;
    public static final int cardview_shadow_end_color = 2131099766;
    public static final int cardview_shadow_start_color = 2131099767;
    /**
     * The gap before this entry covers five values, 2131099768 to 2131099772, after
     * cardview_shadow_start_color.
     */
    public static final int checkbox_themeable_attribute_color = 2131099773;
    public static final int chinese_blue = 2131099774;
    public static final int chinese_blue_44 = 2131099775;
    /**
     * The chinese_blue_44 entry ends at 2131099775 and this group starts at 2131099789, which
     * leaves a 13-value gap, 2131099776 to 2131099788, with no field.
     */
    public static final int common_google_signin_btn_text_dark = 2131099789;
    public static final int common_google_signin_btn_text_dark_default = 2131099790;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099791;
    public static final int common_google_signin_btn_text_dark_focused = 2131099792;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099793;
    public static final int common_google_signin_btn_text_light = 2131099794;
    public static final int common_google_signin_btn_text_light_default = 2131099795;
    public static final int common_google_signin_btn_text_light_disabled = 2131099796;
    public static final int common_google_signin_btn_text_light_focused = 2131099797;
    public static final int common_google_signin_btn_text_light_pressed = 2131099798;
    public static final int common_google_signin_btn_tint = 2131099799;
    public static final int deep_sea = 2131099800;
    public static final int design_bottom_navigation_shadow_color = 2131099801;
    public static final int design_box_stroke_color = 2131099802;
    public static final int design_dark_default_color_background = 2131099803;
    public static final int design_dark_default_color_error = 2131099804;
    public static final int design_dark_default_color_on_background = 2131099805;
    public static final int design_dark_default_color_on_error = 2131099806;
    public static final int design_dark_default_color_on_primary = 2131099807;
    public static final int design_dark_default_color_on_secondary = 2131099808;
    public static final int design_dark_default_color_on_surface = 2131099809;
    public static final int design_dark_default_color_primary = 2131099810;
    public static final int design_dark_default_color_primary_dark = 2131099811;
    public static final int design_dark_default_color_primary_variant = 2131099812;
    public static final int design_dark_default_color_secondary = 2131099813;
    public static final int design_dark_default_color_secondary_variant = 2131099814;
    public static final int design_dark_default_color_surface = 2131099815;
    public static final int design_default_color_background = 2131099816;
    public static final int design_default_color_error = 2131099817;
    public static final int design_default_color_on_background = 2131099818;
    public static final int design_default_color_on_error = 2131099819;
    public static final int design_default_color_on_primary = 2131099820;
    public static final int design_default_color_on_secondary = 2131099821;
    public static final int design_default_color_on_surface = 2131099822;
    public static final int design_default_color_primary = 2131099823;
    public static final int design_default_color_primary_dark = 2131099824;
    public static final int design_default_color_primary_variant = 2131099825;
    public static final int design_default_color_secondary = 2131099826;
    public static final int design_default_color_secondary_variant = 2131099827;
    public static final int design_default_color_surface = 2131099828;
    public static final int design_error = 2131099829;
    public static final int design_fab_shadow_end_color = 2131099830;
    public static final int design_fab_shadow_mid_color = 2131099831;
    public static final int design_fab_shadow_start_color = 2131099832;
    public static final int design_fab_stroke_end_inner_color = 2131099833;
    public static final int design_fab_stroke_end_outer_color = 2131099834;
    public static final int design_fab_stroke_top_inner_color = 2131099835;
    public static final int design_fab_stroke_top_outer_color = 2131099836;
    public static final int design_icon_tint = 2131099837;
    public static final int design_snackbar_background_color = 2131099838;
    public static final int dim_foreground_disabled_material_dark = 2131099839;
    public static final int dim_foreground_disabled_material_light = 2131099840;
    public static final int dim_foreground_material_dark = 2131099841;
    public static final int dim_foreground_material_light = 2131099842;
    public static final int dragon_scale = 2131099843;
    public static final int error_color_material_dark = 2131099844;
    public static final int error_color_material_light = 2131099845;
    public static final int foreground_material_dark = 2131099846;
    public static final int foreground_material_light = 2131099847;
    public static final int highlighted_text_material_dark = 2131099848;
    public static final int highlighted_text_material_light = 2131099849;
    public static final int industrial_revolution = 2131099850;
    /**
     * The value 2131099851 is missing between industrial_revolution (2131099850) and kettle_black
     * (2131099852).
     */
    public static final int kettle_black = 2131099852;
    public static final int kettle_black_04 = 2131099853;
    public static final int kettle_black_10 = 2131099854;
    public static final int kettle_black_15 = 2131099855;
    public static final int kettle_black_30 = 2131099856;
    public static final int kettle_black_50 = 2131099857;
    public static final int magnetic_grey = 2131099858;
    public static final int material_blue_grey_800 = 2131099859;
    public static final int material_blue_grey_900 = 2131099860;
    public static final int material_blue_grey_950 = 2131099861;
    public static final int material_deep_teal_200 = 2131099862;
    public static final int material_deep_teal_500 = 2131099863;
    public static final int material_grey_100 = 2131099864;
    public static final int material_grey_300 = 2131099865;
    /**
     * String order puts "50" after "300" and before "600", because the character 5 sorts between 3
     * and 6. So material_grey_50 gets 2131099866, between 2131099865 and 2131099867: the values
     * follow the text order of the names, not the numeric reading of the suffix.
     */
    public static final int material_grey_50 = 2131099866;
    public static final int material_grey_600 = 2131099867;
    public static final int material_grey_800 = 2131099868;
    public static final int material_grey_850 = 2131099869;
    public static final int material_grey_900 = 2131099870;
    public static final int material_on_background_disabled = 2131099871;
    public static final int material_on_background_emphasis_high_type = 2131099872;
    public static final int material_on_background_emphasis_medium = 2131099873;
    public static final int material_on_primary_disabled = 2131099874;
    public static final int material_on_primary_emphasis_high_type = 2131099875;
    public static final int material_on_primary_emphasis_medium = 2131099876;
    public static final int material_on_surface_disabled = 2131099877;
    public static final int material_on_surface_emphasis_high_type = 2131099878;
    public static final int material_on_surface_emphasis_medium = 2131099879;
    public static final int matt_demon = 2131099880;
    public static final int matt_demon_44 = 2131099881;
    public static final int mediterranean = 2131099882;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099883;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099884;
    public static final int mtrl_bottom_nav_item_tint = 2131099885;
    public static final int mtrl_bottom_nav_ripple_color = 2131099886;
    public static final int mtrl_btn_bg_color_selector = 2131099887;
    public static final int mtrl_btn_ripple_color = 2131099888;
    public static final int mtrl_btn_stroke_color_selector = 2131099889;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099890;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099891;
    public static final int mtrl_btn_text_color_disabled = 2131099892;
    public static final int mtrl_btn_text_color_selector = 2131099893;
    public static final int mtrl_btn_transparent_bg_color = 2131099894;
    public static final int mtrl_calendar_item_stroke_color = 2131099895;
    public static final int mtrl_calendar_selected_range = 2131099896;
    public static final int mtrl_card_view_foreground = 2131099897;
    public static final int mtrl_card_view_ripple = 2131099898;
    public static final int mtrl_chip_background_color = 2131099899;
    public static final int mtrl_chip_close_icon_tint = 2131099900;
    public static final int mtrl_chip_ripple_color = 2131099901;
    public static final int mtrl_chip_surface_color = 2131099902;
    public static final int mtrl_chip_text_color = 2131099903;
    public static final int mtrl_choice_chip_background_color = 2131099904;
    public static final int mtrl_choice_chip_ripple_color = 2131099905;
    public static final int mtrl_choice_chip_text_color = 2131099906;
    public static final int mtrl_error = 2131099907;
    public static final int mtrl_extended_fab_bg_color_selector = 2131099908;
    public static final int mtrl_extended_fab_ripple_color = 2131099909;
    public static final int mtrl_extended_fab_text_color_selector = 2131099910;
    public static final int mtrl_fab_ripple_color = 2131099911;
    public static final int mtrl_filled_background_color = 2131099912;
    public static final int mtrl_filled_icon_tint = 2131099913;
    public static final int mtrl_filled_stroke_color = 2131099914;
    public static final int mtrl_indicator_text_color = 2131099915;
    public static final int mtrl_navigation_item_background_color = 2131099916;
    public static final int mtrl_navigation_item_icon_tint = 2131099917;
    public static final int mtrl_navigation_item_text_color = 2131099918;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099919;
    public static final int mtrl_outlined_icon_tint = 2131099920;
    public static final int mtrl_outlined_stroke_color = 2131099921;
    public static final int mtrl_popupmenu_overlay_color = 2131099922;
    public static final int mtrl_scrim_color = 2131099923;
    public static final int mtrl_tabs_colored_ripple_color = 2131099924;
    public static final int mtrl_tabs_icon_color_selector = 2131099925;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099926;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099927;
    public static final int mtrl_tabs_ripple_color = 2131099928;
    public static final int mtrl_text_btn_text_color_selector = 2131099929;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099930;
    public static final int mtrl_textinput_disabled_color = 2131099931;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099932;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099933;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099934;
    public static final int notification_action_color_filter = 2131099935;
    public static final int notification_icon_bg_color = 2131099936;
    public static final int notification_material_background_media_default_color = 2131099937;
    public static final int pacific_depth = 2131099938;
    public static final int pedestrian_green = 2131099939;
    public static final int primary_dark_material_dark = 2131099940;
    public static final int primary_dark_material_light = 2131099941;
    public static final int primary_material_dark = 2131099942;
    public static final int primary_material_light = 2131099943;
    public static final int primary_text_default_material_dark = 2131099944;
    public static final int primary_text_default_material_light = 2131099945;
    public static final int primary_text_disabled_material_dark = 2131099946;
    public static final int primary_text_disabled_material_light = 2131099947;
    public static final int rare_rhubarb = 2131099948;
    public static final int rare_rhubarb_10 = 2131099949;
    public static final int ripple_material_dark = 2131099950;
    public static final int ripple_material_light = 2131099951;
    public static final int sand_orange = 2131099952;
    public static final int secondary_text_default_material_dark = 2131099953;
    public static final int secondary_text_default_material_light = 2131099954;
    public static final int secondary_text_disabled_material_dark = 2131099955;
    public static final int secondary_text_disabled_material_light = 2131099956;
    public static final int selector_primary_button_icon_tint = 2131099957;
    public static final int selector_primary_button_tint = 2131099958;
    public static final int selector_secondary_button_border = 2131099959;
    public static final int selector_secondary_button_icon_tint = 2131099960;
    public static final int selector_secondary_button_on_dark_icon_tint = 2131099961;
    public static final int selector_switch_track = 2131099962;
    public static final int selector_white = 2131099963;
    /**
     * This is the widest gap in the class. selector_white is 2131099963 and this id is 2131099991,
     * so 27 values, 2131099964 through 2131099990, have no field.
     */
    public static final int switch_thumb_disabled_material_dark = 2131099991;
    public static final int switch_thumb_disabled_material_light = 2131099992;
    public static final int switch_thumb_material_dark = 2131099993;
    public static final int switch_thumb_material_light = 2131099994;
    public static final int switch_thumb_normal_material_dark = 2131099995;
    public static final int switch_thumb_normal_material_light = 2131099996;
    public static final int test_mtrl_calendar_day = 2131099997;
    public static final int test_mtrl_calendar_day_selected = 2131099998;
    public static final int tooltip_background_dark = 2131099999;
    public static final int tooltip_background_light = 2131100000;
    public static final int transparent = 2131100001;
    /**
     * The values 2131100002 and 2131100003 are skipped after transparent (2131100001).
     */
    public static final int vivid_yellow = 2131100004;
    /**
     * Another 13-value gap, 2131100005 to 2131100017, separates vivid_yellow (2131100004) from
     * this entry.
     */
    public static final int white_10 = 2131100018;
    public static final int white_30 = 2131100019;
    public static final int white_50 = 2131100020;
    /**
     * This is the last and highest id: 2131100021 is 0x7F060175, entry index 373 (0x175). So the
     * indices span 0 to 373, which is 374 slots, and 302 fields fill them. The 72 unused slots are
     * the gaps noted above: 4 + 4 + 1 + 2 + 5 + 13 + 1 + 27 + 2 + 13 = 72. Every value stays below
     * Integer.MAX_VALUE (2147483647), so all ids are positive ints.
     */
    public static final int white_ff = 2131100021;
}
