/*
 * Maps drawable names to fixed int identifiers in the shape of an Android R class, with one public
 * static final int field per name, each set from a literal. No method, shared mutable state or
 * required call order is involved, because nothing here can change at run time and reading one
 * field never affects another. Names run in alphabetical order and the values rise with them,
 * strictly, from 2131230738 at the first field to 2131231215 at the last, so no two fields share a
 * value.
 */
package fenrivik.widget.search.result.item;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but an instance adds nothing because every member is static and is read through the
 * class name; for example, R$drawable.ic_add yields 2131230933.
 */
public final class R$drawable {
    /**
     * Each initializer is a constant expression, so under the Java language rules any class that
     * reads one of these fields is compiled with the literal in place of the field read. Altering
     * a value here has no effect on such a class until that class is compiled again. The same
     * property lets any of these fields serve as a switch case label, and because all values are
     * distinct, two of them can share one switch.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230738;
    public static final int abc_action_bar_item_background_material = 2131230739;
    public static final int abc_btn_borderless_material = 2131230740;
    public static final int abc_btn_check_material = 2131230741;
    public static final int abc_btn_check_material_anim = 2131230742;
    /**
     * The trailing digits are part of the name only, not an offset: abc_btn_check_to_on_mtrl_000
     * and abc_btn_check_to_on_mtrl_015 hold 2131230743 and 2131230744, which are one apart, not
     * fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230743;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230744;
    public static final int abc_btn_colored_material = 2131230745;
    public static final int abc_btn_default_mtrl_shape = 2131230746;
    public static final int abc_btn_radio_material = 2131230747;
    public static final int abc_btn_radio_material_anim = 2131230748;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230749;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230750;
    /**
     * Likewise, the suffixes 00001 and 00012 map to 2131230751 and 2131230752, consecutive values
     * regardless of the numbers in the names.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230751;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230752;
    public static final int abc_cab_background_internal_bg = 2131230753;
    public static final int abc_cab_background_top_material = 2131230754;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230755;
    public static final int abc_control_background_material = 2131230756;
    public static final int abc_dialog_material_background = 2131230757;
    public static final int abc_edit_text_material = 2131230758;
    public static final int abc_ic_ab_back_material = 2131230759;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230760;
    public static final int abc_ic_clear_material = 2131230761;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230762;
    public static final int abc_ic_go_search_api_material = 2131230763;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230764;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230765;
    public static final int abc_ic_menu_overflow_material = 2131230766;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230767;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230768;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230769;
    public static final int abc_ic_search_api_material = 2131230770;
    public static final int abc_ic_star_black_16dp = 2131230771;
    public static final int abc_ic_star_black_36dp = 2131230772;
    public static final int abc_ic_star_black_48dp = 2131230773;
    public static final int abc_ic_star_half_black_16dp = 2131230774;
    public static final int abc_ic_star_half_black_36dp = 2131230775;
    public static final int abc_ic_star_half_black_48dp = 2131230776;
    public static final int abc_ic_voice_search_api_material = 2131230777;
    public static final int abc_item_background_holo_dark = 2131230778;
    public static final int abc_item_background_holo_light = 2131230779;
    public static final int abc_list_divider_material = 2131230780;
    public static final int abc_list_divider_mtrl_alpha = 2131230781;
    public static final int abc_list_focused_holo = 2131230782;
    public static final int abc_list_longpressed_holo = 2131230783;
    public static final int abc_list_pressed_holo_dark = 2131230784;
    public static final int abc_list_pressed_holo_light = 2131230785;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230786;
    public static final int abc_list_selector_background_transition_holo_light = 2131230787;
    public static final int abc_list_selector_disabled_holo_dark = 2131230788;
    public static final int abc_list_selector_disabled_holo_light = 2131230789;
    public static final int abc_list_selector_holo_dark = 2131230790;
    public static final int abc_list_selector_holo_light = 2131230791;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230792;
    public static final int abc_popup_background_mtrl_mult = 2131230793;
    public static final int abc_ratingbar_indicator_material = 2131230794;
    public static final int abc_ratingbar_material = 2131230795;
    public static final int abc_ratingbar_small_material = 2131230796;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230797;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230798;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230799;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230800;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230801;
    public static final int abc_seekbar_thumb_material = 2131230802;
    public static final int abc_seekbar_tick_mark_material = 2131230803;
    public static final int abc_seekbar_track_material = 2131230804;
    public static final int abc_spinner_mtrl_am_alpha = 2131230805;
    public static final int abc_spinner_textfield_background_material = 2131230806;
    public static final int abc_switch_thumb_material = 2131230807;
    public static final int abc_switch_track_mtrl_alpha = 2131230808;
    public static final int abc_tab_indicator_material = 2131230809;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230810;
    public static final int abc_text_cursor_material = 2131230811;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230812;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230813;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230814;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230815;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230816;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230817;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230818;
    public static final int abc_textfield_default_mtrl_alpha = 2131230819;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230820;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230821;
    public static final int abc_textfield_search_material = 2131230822;
    /**
     * From the first field down to this one the values are contiguous: these 86 fields cover
     * 2131230738 through 2131230823, each exactly one above the field before it.
     */
    public static final int abc_vector_test = 2131230823;
    /**
     * Contiguity breaks here, because the value steps from 2131230823 to 2131230831, a jump of 8.
     * Code must therefore not derive one identifier by adding 1 to another and should read each
     * field by its name. avd_show_password on the next line is again only one higher.
     */
    public static final int avd_hide_password = 2131230831;
    public static final int avd_show_password = 2131230832;
    public static final int background_profile_list_item = 2131230837;
    /**
     * The btn_checkbox_ entries occupy 2131230858 to 2131230861 without a break. The btn_radio_
     * entries that follow start at 2131230864, a step of 3, and then run on consecutively to
     * 2131230867.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230858;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230859;
    public static final int btn_checkbox_unchecked_mtrl = 2131230860;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230861;
    public static final int btn_radio_off_mtrl = 2131230864;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230865;
    public static final int btn_radio_on_mtrl = 2131230866;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230867;
    public static final int color_cursor = 2131230875;
    /**
     * From this field on, the next 19 values, 2131230895 to 2131230913, are consecutive, one per
     * common_ name in alphabetical order. A shared prefix does not imply a shared base value,
     * since this run sits 20 above color_cursor and 2 below default_small_notification_icon.
     */
    public static final int common_full_open_on_phone = 2131230895;
    public static final int common_google_signin_btn_icon_dark = 2131230896;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230897;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230898;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230899;
    public static final int common_google_signin_btn_icon_disabled = 2131230900;
    public static final int common_google_signin_btn_icon_light = 2131230901;
    public static final int common_google_signin_btn_icon_light_focused = 2131230902;
    public static final int common_google_signin_btn_icon_light_normal = 2131230903;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230904;
    public static final int common_google_signin_btn_text_dark = 2131230905;
    public static final int common_google_signin_btn_text_dark_focused = 2131230906;
    public static final int common_google_signin_btn_text_dark_normal = 2131230907;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230908;
    public static final int common_google_signin_btn_text_disabled = 2131230909;
    public static final int common_google_signin_btn_text_light = 2131230910;
    public static final int common_google_signin_btn_text_light_focused = 2131230911;
    public static final int common_google_signin_btn_text_light_normal = 2131230912;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230913;
    public static final int default_small_notification_icon = 2131230915;
    public static final int design_bottom_navigation_item_background = 2131230916;
    public static final int design_fab_background = 2131230917;
    public static final int design_ic_visibility = 2131230918;
    public static final int design_ic_visibility_off = 2131230919;
    public static final int design_password_eye = 2131230920;
    public static final int design_snackbar_background = 2131230921;
    public static final int divider_horizontal = 2131230922;
    public static final int divider_linear_layout_grey = 2131230924;
    public static final int divider_view_grey = 2131230925;
    /**
     * The googleg_ pair holds 2131230927 and 2131230928, two above divider_view_grey at
     * 2131230925.
     */
    public static final int googleg_disabled_color_18 = 2131230927;
    public static final int googleg_standard_color_18 = 2131230928;
    /**
     * The ic_ group runs from 2131230933 here to 2131231079 at ic_warning_grey with irregular
     * steps, for example 6 up to ic_arrow_down and then 2 up to ic_arrow_up. A name's position in
     * this list therefore says nothing exact about its value.
     */
    public static final int ic_add = 2131230933;
    public static final int ic_arrow_down = 2131230939;
    public static final int ic_arrow_up = 2131230941;
    public static final int ic_bookmark_fill_blue = 2131230945;
    public static final int ic_bookmark_fill_in = 2131230946;
    public static final int ic_bookmark_fill_out = 2131230947;
    public static final int ic_bookmark_outline = 2131230948;
    public static final int ic_bookmark_outline_blue = 2131230949;
    public static final int ic_bookmarks_empty = 2131230950;
    public static final int ic_bookmarks_fill_in = 2131230951;
    public static final int ic_bookmarks_fill_out = 2131230952;
    public static final int ic_calendar_black_24dp = 2131230953;
    public static final int ic_changeover_gray = 2131230956;
    public static final int ic_check_green = 2131230963;
    public static final int ic_circle_white = 2131230970;
    public static final int ic_clear_black_24dp = 2131230972;
    public static final int ic_edit_black_24dp = 2131230988;
    public static final int ic_emissions_green_leave = 2131230989;
    public static final int ic_invalid_input = 2131231002;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231003;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231004;
    public static final int ic_logo_24 = 2131231006;
    public static final int ic_logo_secure = 2131231007;
    public static final int ic_menu_arrow_down_black_24dp = 2131231009;
    public static final int ic_menu_arrow_up_black_24dp = 2131231010;
    public static final int ic_menu_overflow = 2131231011;
    public static final int ic_mtrl_checked_circle = 2131231012;
    public static final int ic_mtrl_chip_checked_black = 2131231013;
    public static final int ic_mtrl_chip_checked_circle = 2131231014;
    public static final int ic_mtrl_chip_close_circle = 2131231015;
    /**
     * ic_person holds 2131231022, seven above ic_mtrl_chip_close_circle at 2131231015. The
     * ic_transport_ entries after it step by 3 each: 2131231056, 2131231059, 2131231062 and
     * 2131231065.
     */
    public static final int ic_person = 2131231022;
    public static final int ic_transport_bus_24 = 2131231056;
    public static final int ic_transport_car_24 = 2131231059;
    public static final int ic_transport_plane_24 = 2131231062;
    public static final int ic_transport_train_24 = 2131231065;
    public static final int ic_trip_qr = 2131231069;
    public static final int ic_warning_grey = 2131231079;
    public static final int img_blur = 2131231080;
    public static final int img_login = 2131231081;
    public static final int item_selected_background = 2131231083;
    /**
     * The logo24dp_ entries, 2131231084 to 2131231090, and the logo56dp_ entries, 2131231091 to
     * 2131231095, form one unbroken run. The two sizes have different member sets, seven names
     * against five, and the unknown variant is logo24dp_unknown in one and logo56dp_unknown_card
     * in the other. Code that builds a field name by swapping the size prefix can therefore ask
     * for a name that does not exist here.
     */
    public static final int logo24dp_amex = 2131231084;
    public static final int logo24dp_generic = 2131231085;
    public static final int logo24dp_gpay = 2131231086;
    public static final int logo24dp_mastercard = 2131231087;
    public static final int logo24dp_paypal = 2131231088;
    public static final int logo24dp_unknown = 2131231089;
    public static final int logo24dp_visa = 2131231090;
    public static final int logo56dp_amex = 2131231091;
    public static final int logo56dp_mastercard = 2131231092;
    public static final int logo56dp_paypal = 2131231093;
    public static final int logo56dp_unknown_card = 2131231094;
    public static final int logo56dp_visa = 2131231095;
    /**
     * The 22 fields from here through notify_panel_notification_icon_bg hold the consecutive
     * values 2131231097 to 2131231118.
     */
    public static final int mtrl_dialog_background = 2131231097;
    public static final int mtrl_dropdown_arrow = 2131231098;
    public static final int mtrl_ic_arrow_drop_down = 2131231099;
    public static final int mtrl_ic_arrow_drop_up = 2131231100;
    public static final int mtrl_ic_cancel = 2131231101;
    public static final int mtrl_ic_error = 2131231102;
    public static final int mtrl_popupmenu_background = 2131231103;
    public static final int mtrl_popupmenu_background_dark = 2131231104;
    public static final int mtrl_tabs_default_indicator = 2131231105;
    public static final int navigation_empty_icon = 2131231106;
    public static final int notification_action_background = 2131231107;
    public static final int notification_bg = 2131231108;
    public static final int notification_bg_low = 2131231109;
    public static final int notification_bg_low_normal = 2131231110;
    public static final int notification_bg_low_pressed = 2131231111;
    public static final int notification_bg_normal = 2131231112;
    public static final int notification_bg_normal_pressed = 2131231113;
    public static final int notification_icon_background = 2131231114;
    public static final int notification_template_icon_bg = 2131231115;
    public static final int notification_template_icon_low_bg = 2131231116;
    public static final int notification_tile_bg = 2131231117;
    public static final int notify_panel_notification_icon_bg = 2131231118;
    /**
     * The shape_ values climb from 2131231138 by uneven steps of 2, 3 and 3, then by 13 to
     * shape_trip_leg_stop at 2131231159.
     */
    public static final int shape_background_white_rounded = 2131231138;
    public static final int shape_chip_cancel = 2131231140;
    public static final int shape_high_emission_chip_border = 2131231143;
    public static final int shape_low_emission_chip_border = 2131231146;
    public static final int shape_trip_leg_stop = 2131231159;
    /**
     * This is the widest step in the class, from 2131231159 to 2131231207, a difference of 48.
     */
    public static final int test_custom_background = 2131231207;
    /**
     * The last six fields, tickets_empty_upcoming through tooltip_frame_light, are again
     * contiguous, from 2131231210 to 2131231215.
     */
    public static final int tickets_empty_upcoming = 2131231210;
    public static final int toolbar_back = 2131231211;
    public static final int toolbar_check = 2131231212;
    public static final int toolbar_close = 2131231213;
    public static final int tooltip_frame_dark = 2131231214;
    /**
     * This is the largest value in the class, 2131231215, and the whole span from the first field
     * is 477. Every value is positive and well below the int limit of 2147483647, so subtracting
     * any two of them cannot overflow and the result is never more than 477 in size.
     */
    public static final int tooltip_frame_light = 2131231215;
}
