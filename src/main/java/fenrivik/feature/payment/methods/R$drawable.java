/*
 * Maps each drawable resource name that code in the payment methods package can use to the integer
 * ID under which the Android resource system stores that drawable. The class has no behavior:
 * callers pass one of these constants to a platform call that takes a drawable resource ID, such
 * as setImageResource or ContextCompat.getDrawable, and the platform resolves it against the
 * packaged resources. Every field is a static final int with a literal value, so it is a
 * compile-time constant that the Java compiler copies into each class that reads it. If these IDs
 * change, every class that reads them must be recompiled as well, or it keeps the old numbers.
 */
package fenrivik.feature.payment.methods;

/**
 * Declared final and holding only static constants, the class serves as a namespace and is never
 * meant to carry state. Fields are listed in ascending alphabetical order of name, and their
 * values rise strictly in the same order. Checked pair by pair, no two names here share an ID, so
 * a reverse lookup from ID to name finds at most one field.
 */
public final class R$drawable {
	/**
	 * The abc_ block is fully contiguous, with each value exactly one above the previous.
	 * abc_ab_share_pack_mtrl_alpha is 2131230738, and abc_vector_test, 85 fields later, is
	 * 2131230738 + 85 = 2131230823.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 2131230738;
	public final static int abc_action_bar_item_background_material = 2131230739;
	public final static int abc_btn_borderless_material = 2131230740;
	public final static int abc_btn_check_material = 2131230741;
	public final static int abc_btn_check_material_anim = 2131230742;
	public final static int abc_btn_check_to_on_mtrl_000 = 2131230743;
	public final static int abc_btn_check_to_on_mtrl_015 = 2131230744;
	public final static int abc_btn_colored_material = 2131230745;
	public final static int abc_btn_default_mtrl_shape = 2131230746;
	public final static int abc_btn_radio_material = 2131230747;
	public final static int abc_btn_radio_material_anim = 2131230748;
	public final static int abc_btn_radio_to_on_mtrl_000 = 2131230749;
	public final static int abc_btn_radio_to_on_mtrl_015 = 2131230750;
	public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230751;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230752;
	public final static int abc_cab_background_internal_bg = 2131230753;
	public final static int abc_cab_background_top_material = 2131230754;
	public final static int abc_cab_background_top_mtrl_alpha = 2131230755;
	public final static int abc_control_background_material = 2131230756;
	public final static int abc_dialog_material_background = 2131230757;
	public final static int abc_edit_text_material = 2131230758;
	public final static int abc_ic_ab_back_material = 2131230759;
	public final static int abc_ic_arrow_drop_right_black_24dp = 2131230760;
	public final static int abc_ic_clear_material = 2131230761;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230762;
	public final static int abc_ic_go_search_api_material = 2131230763;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230764;
	public final static int abc_ic_menu_cut_mtrl_alpha = 2131230765;
	public final static int abc_ic_menu_overflow_material = 2131230766;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230767;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230768;
	public final static int abc_ic_menu_share_mtrl_alpha = 2131230769;
	public final static int abc_ic_search_api_material = 2131230770;
	public final static int abc_ic_star_black_16dp = 2131230771;
	public final static int abc_ic_star_black_36dp = 2131230772;
	public final static int abc_ic_star_black_48dp = 2131230773;
	public final static int abc_ic_star_half_black_16dp = 2131230774;
	public final static int abc_ic_star_half_black_36dp = 2131230775;
	public final static int abc_ic_star_half_black_48dp = 2131230776;
	public final static int abc_ic_voice_search_api_material = 2131230777;
	public final static int abc_item_background_holo_dark = 2131230778;
	public final static int abc_item_background_holo_light = 2131230779;
	public final static int abc_list_divider_material = 2131230780;
	public final static int abc_list_divider_mtrl_alpha = 2131230781;
	public final static int abc_list_focused_holo = 2131230782;
	public final static int abc_list_longpressed_holo = 2131230783;
	public final static int abc_list_pressed_holo_dark = 2131230784;
	public final static int abc_list_pressed_holo_light = 2131230785;
	public final static int abc_list_selector_background_transition_holo_dark = 2131230786;
	public final static int abc_list_selector_background_transition_holo_light = 2131230787;
	public final static int abc_list_selector_disabled_holo_dark = 2131230788;
	public final static int abc_list_selector_disabled_holo_light = 2131230789;
	public final static int abc_list_selector_holo_dark = 2131230790;
	public final static int abc_list_selector_holo_light = 2131230791;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230792;
	public final static int abc_popup_background_mtrl_mult = 2131230793;
	public final static int abc_ratingbar_indicator_material = 2131230794;
	public final static int abc_ratingbar_material = 2131230795;
	public final static int abc_ratingbar_small_material = 2131230796;
	public final static int abc_scrubber_control_off_mtrl_alpha = 2131230797;
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230798;
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230799;
	public final static int abc_scrubber_primary_mtrl_alpha = 2131230800;
	public final static int abc_scrubber_track_mtrl_alpha = 2131230801;
	public final static int abc_seekbar_thumb_material = 2131230802;
	public final static int abc_seekbar_tick_mark_material = 2131230803;
	public final static int abc_seekbar_track_material = 2131230804;
	public final static int abc_spinner_mtrl_am_alpha = 2131230805;
	public final static int abc_spinner_textfield_background_material = 2131230806;
	public final static int abc_switch_thumb_material = 2131230807;
	public final static int abc_switch_track_mtrl_alpha = 2131230808;
	public final static int abc_tab_indicator_material = 2131230809;
	public final static int abc_tab_indicator_mtrl_alpha = 2131230810;
	public final static int abc_text_cursor_material = 2131230811;
	public final static int abc_text_select_handle_left_mtrl_dark = 2131230812;
	public final static int abc_text_select_handle_left_mtrl_light = 2131230813;
	public final static int abc_text_select_handle_middle_mtrl_dark = 2131230814;
	public final static int abc_text_select_handle_middle_mtrl_light = 2131230815;
	public final static int abc_text_select_handle_right_mtrl_dark = 2131230816;
	public final static int abc_text_select_handle_right_mtrl_light = 2131230817;
	public final static int abc_textfield_activated_mtrl_alpha = 2131230818;
	public final static int abc_textfield_default_mtrl_alpha = 2131230819;
	public final static int abc_textfield_search_activated_mtrl_alpha = 2131230820;
	public final static int abc_textfield_search_default_mtrl_alpha = 2131230821;
	public final static int abc_textfield_search_material = 2131230822;
	public final static int abc_vector_test = 2131230823;
	/**
	 * Past the abc_ block the sequence stops being contiguous. abc_vector_test is 2131230823 but
	 * avd_hide_password is 2131230831, a gap of 8, so an ID cannot be derived from a neighbor's
	 * value plus an offset. Always refer to a drawable by its field name.
	 */
	public final static int avd_hide_password = 2131230831;
	public final static int avd_show_password = 2131230832;
	/**
	 * The next gap is wider: background_profile_list_item is 2131230837 and
	 * btn_checkbox_checked_mtrl is 2131230858, a jump of 21 with no field in between.
	 */
	public final static int background_profile_list_item = 2131230837;
	/**
	 * For both the checkbox and the radio button, the names pair each resting state with an
	 * animation named after the direction of change. Code that switches between them must pick the
	 * animation whose direction matches the state change, such as checked_to_unchecked when
	 * clearing a checkbox.
	 */
	public final static int btn_checkbox_checked_mtrl = 2131230858;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230859;
	public final static int btn_checkbox_unchecked_mtrl = 2131230860;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230861;
	public final static int btn_radio_off_mtrl = 2131230864;
	public final static int btn_radio_off_to_on_mtrl_animation = 2131230865;
	public final static int btn_radio_on_mtrl = 2131230866;
	public final static int btn_radio_on_to_off_mtrl_animation = 2131230867;
	public final static int color_cursor = 2131230875;
	/**
	 * The common_google_signin_btn_ drawables are split by icon versus text, then dark versus
	 * light, then focused, normal and normal_background. Each of icon and text has a single
	 * disabled entry rather than one per theme, so a disabled button uses the same drawable in
	 * dark and light themes.
	 */
	public final static int common_full_open_on_phone = 2131230895;
	public final static int common_google_signin_btn_icon_dark = 2131230896;
	public final static int common_google_signin_btn_icon_dark_focused = 2131230897;
	public final static int common_google_signin_btn_icon_dark_normal = 2131230898;
	public final static int common_google_signin_btn_icon_dark_normal_background = 2131230899;
	public final static int common_google_signin_btn_icon_disabled = 2131230900;
	public final static int common_google_signin_btn_icon_light = 2131230901;
	public final static int common_google_signin_btn_icon_light_focused = 2131230902;
	public final static int common_google_signin_btn_icon_light_normal = 2131230903;
	public final static int common_google_signin_btn_icon_light_normal_background = 2131230904;
	public final static int common_google_signin_btn_text_dark = 2131230905;
	public final static int common_google_signin_btn_text_dark_focused = 2131230906;
	public final static int common_google_signin_btn_text_dark_normal = 2131230907;
	public final static int common_google_signin_btn_text_dark_normal_background = 2131230908;
	public final static int common_google_signin_btn_text_disabled = 2131230909;
	public final static int common_google_signin_btn_text_light = 2131230910;
	public final static int common_google_signin_btn_text_light_focused = 2131230911;
	public final static int common_google_signin_btn_text_light_normal = 2131230912;
	public final static int common_google_signin_btn_text_light_normal_background = 2131230913;
	/**
	 * These entries are contiguous from 2131230915 to 2131230922. A value is then skipped before
	 * divider_linear_layout_grey at 2131230924.
	 */
	public final static int default_small_notification_icon = 2131230915;
	public final static int design_bottom_navigation_item_background = 2131230916;
	public final static int design_fab_background = 2131230917;
	public final static int design_ic_visibility = 2131230918;
	public final static int design_ic_visibility_off = 2131230919;
	public final static int design_password_eye = 2131230920;
	public final static int design_snackbar_background = 2131230921;
	public final static int divider_horizontal = 2131230922;
	public final static int divider_linear_layout_grey = 2131230924;
	public final static int divider_view_grey = 2131230925;
	public final static int googleg_disabled_color_18 = 2131230927;
	public final static int googleg_standard_color_18 = 2131230928;
	/**
	 * The ic_ icons are sparse: ic_add is 2131230933 and ic_amex is 2131230937. The three values
	 * between them belong to no field of this class, and the same holds for the other skips in
	 * this group.
	 */
	public final static int ic_add = 2131230933;
	/**
	 * Card brand artwork appears in several separate sets: the ic_ brand icons here, the logo24dp_
	 * and logo56dp_ logos, and the stripe_ icons. Each set names a different list of brands, so
	 * code that maps a brand to an image must check which set actually has it.
	 */
	public final static int ic_amex = 2131230937;
	public final static int ic_arrow = 2131230938;
	public final static int ic_arrow_down = 2131230939;
	public final static int ic_arrow_up = 2131230941;
	/**
	 * Bookmark icons come in filled and outline forms, with blue variants of each, plus fill_in
	 * and fill_out pairs for both the single and the plural bookmark names.
	 */
	public final static int ic_bookmark_fill_blue = 2131230945;
	public final static int ic_bookmark_fill_in = 2131230946;
	public final static int ic_bookmark_fill_out = 2131230947;
	public final static int ic_bookmark_outline = 2131230948;
	public final static int ic_bookmark_outline_blue = 2131230949;
	public final static int ic_bookmarks_empty = 2131230950;
	public final static int ic_bookmarks_fill_in = 2131230951;
	public final static int ic_bookmarks_fill_out = 2131230952;
	public final static int ic_calendar_black_24dp = 2131230953;
	public final static int ic_changeover_gray = 2131230956;
	public final static int ic_check_green = 2131230963;
	/**
	 * Six checkbox icons cover every combination of checked or unchecked with disabled, enabled or
	 * pressed, on consecutive values from 2131230964 to 2131230969. The radio icons further down
	 * follow the same six-way split.
	 */
	public final static int ic_checkbox_checked_disabled = 2131230964;
	public final static int ic_checkbox_checked_enabled = 2131230965;
	public final static int ic_checkbox_checked_pressed = 2131230966;
	public final static int ic_checkbox_unchecked_disabled = 2131230967;
	public final static int ic_checkbox_unchecked_enabled = 2131230968;
	public final static int ic_checkbox_unchecked_pressed = 2131230969;
	public final static int ic_circle_white = 2131230970;
	public final static int ic_clear = 2131230971;
	public final static int ic_clear_black_24dp = 2131230972;
	public final static int ic_discover = 2131230984;
	public final static int ic_edit_black_24dp = 2131230988;
	public final static int ic_error = 2131230990;
	public final static int ic_expand = 2131230991;
	/**
	 * Values between ic_germany at 2131230997 and ic_indicator at 2131231001 are skipped. The
	 * entries from ic_indicator up to ic_keyboard_arrow_right_black_24dp then run contiguously.
	 */
	public final static int ic_germany = 2131230997;
	public final static int ic_indicator = 2131231001;
	public final static int ic_invalid_input = 2131231002;
	public final static int ic_keyboard_arrow_left_black_24dp = 2131231003;
	public final static int ic_keyboard_arrow_right_black_24dp = 2131231004;
	public final static int ic_logo_24 = 2131231006;
	public final static int ic_logo_secure = 2131231007;
	public final static int ic_mastercard = 2131231008;
	public final static int ic_menu_arrow_down_black_24dp = 2131231009;
	public final static int ic_menu_arrow_up_black_24dp = 2131231010;
	public final static int ic_menu_overflow = 2131231011;
	/**
	 * The ic_mtrl_ icons run consecutively from 2131231012 to 2131231015. They cover a checked
	 * circle, a checked chip in black and circle forms, and a chip close circle.
	 */
	public final static int ic_mtrl_checked_circle = 2131231012;
	public final static int ic_mtrl_chip_checked_black = 2131231013;
	public final static int ic_mtrl_chip_checked_circle = 2131231014;
	public final static int ic_mtrl_chip_close_circle = 2131231015;
	public final static int ic_person = 2131231022;
	/**
	 * The radio icons use the same checked or unchecked by disabled, enabled or pressed grid as
	 * the checkbox icons above, on the contiguous values 2131231026 to 2131231031.
	 */
	public final static int ic_radio_checked_disabled = 2131231026;
	public final static int ic_radio_checked_enabled = 2131231027;
	public final static int ic_radio_checked_pressed = 2131231028;
	public final static int ic_radio_unchecked_disabled = 2131231029;
	public final static int ic_radio_unchecked_enabled = 2131231030;
	public final static int ic_radio_unchecked_pressed = 2131231031;
	/**
	 * The four transport icons all carry the same _24 suffix, and their values step by 3:
	 * 2131231056, 2131231059, 2131231062, 2131231065. Any value between them is not declared here.
	 */
	public final static int ic_transport_bus_24 = 2131231056;
	public final static int ic_transport_car_24 = 2131231059;
	public final static int ic_transport_plane_24 = 2131231062;
	public final static int ic_transport_train_24 = 2131231065;
	public final static int ic_trip_qr = 2131231069;
	public final static int ic_visa = 2131231075;
	/**
	 * Visibility has three variants named plain, disabled and error, held on consecutive IDs. Code
	 * choosing among them selects by field, since the names alone carry the state.
	 */
	public final static int ic_visibility = 2131231076;
	public final static int ic_visibility_disabled = 2131231077;
	public final static int ic_visibility_error = 2131231078;
	public final static int ic_warning_grey = 2131231079;
	public final static int img_blur = 2131231080;
	public final static int img_login = 2131231081;
	/**
	 * Brand logos exist at two sizes named 24dp and 56dp, and the sets differ. logo24dp_ has
	 * generic, gpay and unknown entries, while logo56dp_ has unknown_card and neither generic nor
	 * gpay. Code that picks a logo by brand and size therefore must not assume every brand exists
	 * at both sizes.
	 */
	public final static int logo24dp_amex = 2131231084;
	public final static int logo24dp_generic = 2131231085;
	public final static int logo24dp_gpay = 2131231086;
	public final static int logo24dp_mastercard = 2131231087;
	public final static int logo24dp_paypal = 2131231088;
	public final static int logo24dp_unknown = 2131231089;
	public final static int logo24dp_visa = 2131231090;
	public final static int logo56dp_amex = 2131231091;
	public final static int logo56dp_mastercard = 2131231092;
	public final static int logo56dp_paypal = 2131231093;
	public final static int logo56dp_unknown_card = 2131231094;
	public final static int logo56dp_visa = 2131231095;
	/**
	 * The mtrl_ entries start at 2131231097 after a one-value skip from logo56dp_visa at
	 * 2131231095. From there they stay contiguous through the notification entries.
	 */
	public final static int mtrl_dialog_background = 2131231097;
	public final static int mtrl_dropdown_arrow = 2131231098;
	public final static int mtrl_ic_arrow_drop_down = 2131231099;
	public final static int mtrl_ic_arrow_drop_up = 2131231100;
	public final static int mtrl_ic_cancel = 2131231101;
	public final static int mtrl_ic_error = 2131231102;
	public final static int mtrl_popupmenu_background = 2131231103;
	public final static int mtrl_popupmenu_background_dark = 2131231104;
	public final static int mtrl_tabs_default_indicator = 2131231105;
	public final static int navigation_empty_icon = 2131231106;
	/**
	 * Notification backgrounds come in normal and low variants, and each has a plain form plus
	 * pressed, with extra icon, template and tile backgrounds alongside. The run ends at
	 * notify_panel_notification_icon_bg, 2131231118.
	 */
	public final static int notification_action_background = 2131231107;
	public final static int notification_bg = 2131231108;
	public final static int notification_bg_low = 2131231109;
	public final static int notification_bg_low_normal = 2131231110;
	public final static int notification_bg_low_pressed = 2131231111;
	public final static int notification_bg_normal = 2131231112;
	public final static int notification_bg_normal_pressed = 2131231113;
	public final static int notification_icon_background = 2131231114;
	public final static int notification_template_icon_bg = 2131231115;
	public final static int notification_template_icon_low_bg = 2131231116;
	public final static int notification_tile_bg = 2131231117;
	public final static int notify_panel_notification_icon_bg = 2131231118;
	/**
	 * payment_methods_empty is 2131231125, six values past the previous field.
	 */
	public final static int payment_methods_empty = 2131231125;
	/**
	 * The eleven selector_ entries take consecutive values from 2131231126 to 2131231136. The
	 * names cover checkbox, radio, option background and text, button text for dark, primary and
	 * secondary, and textfield background, display, hint and text.
	 */
	public final static int selector_checkbox = 2131231126;
	public final static int selector_dark_button_text = 2131231127;
	public final static int selector_option_background = 2131231128;
	public final static int selector_option_text = 2131231129;
	public final static int selector_primary_button_text = 2131231130;
	public final static int selector_radio = 2131231131;
	public final static int selector_secondary_button_text = 2131231132;
	public final static int selector_textfield_background = 2131231133;
	public final static int selector_textfield_display = 2131231134;
	public final static int selector_textfield_hint = 2131231135;
	public final static int selector_textfield_text = 2131231136;
	/**
	 * The shape_ values are sparse, with single values skipped, for example 2131231139 and
	 * 2131231143 to 2131231144.
	 */
	public final static int shape_background_white_rounded = 2131231138;
	public final static int shape_chip_cancel = 2131231140;
	public final static int shape_divider = 2131231141;
	public final static int shape_flex_space_divider = 2131231142;
	public final static int shape_list_item_background = 2131231145;
	/**
	 * The four option shapes cover checked or unchecked with disabled or enabled. There is no
	 * pressed variant among the option shapes, unlike the ic_ checkbox and radio icons.
	 */
	public final static int shape_option_checked_disabled = 2131231147;
	public final static int shape_option_checked_enabled = 2131231148;
	public final static int shape_option_unchecked_disabled = 2131231149;
	public final static int shape_option_unchecked_enabled = 2131231150;
	public final static int shape_switch_thumb = 2131231152;
	public final static int shape_switch_track = 2131231153;
	/**
	 * Textfield shapes name disabled, error, focused_enabled and unfocused_enabled, so an enabled
	 * field has separate focused and unfocused drawables, while disabled has one regardless of
	 * focus.
	 */
	public final static int shape_textfield_disabled = 2131231154;
	public final static int shape_textfield_error = 2131231155;
	public final static int shape_textfield_focused_enabled = 2131231156;
	public final static int shape_textfield_unfocused_enabled = 2131231157;
	public final static int shape_trip_leg_stop = 2131231159;
	/**
	 * The stripe_ block is contiguous from 2131231162 to 2131231206, 45 fields with no gaps.
	 */
	public final static int stripe_google_pay_mark = 2131231162;
	public final static int stripe_ic_add_black_32dp = 2131231163;
	/**
	 * Each stripe_ card brand icon is paired with a _template_32 variant: amex, diners, discover,
	 * jcb, mastercard, unionpay and visa. stripe_ic_unknown has no template partner.
	 */
	public final static int stripe_ic_amex = 2131231164;
	public final static int stripe_ic_amex_template_32 = 2131231165;
	/**
	 * Bank icons include a generic and an error entry next to the named banks, giving code a
	 * drawable to fall back on when no named one applies.
	 */
	public final static int stripe_ic_bank = 2131231166;
	public final static int stripe_ic_bank_affin = 2131231167;
	public final static int stripe_ic_bank_alliance = 2131231168;
	public final static int stripe_ic_bank_ambank = 2131231169;
	public final static int stripe_ic_bank_bsn = 2131231170;
	public final static int stripe_ic_bank_cimb = 2131231171;
	public final static int stripe_ic_bank_error = 2131231172;
	public final static int stripe_ic_bank_generic = 2131231173;
	public final static int stripe_ic_bank_hong_leong = 2131231174;
	public final static int stripe_ic_bank_hsbc = 2131231175;
	public final static int stripe_ic_bank_islam = 2131231176;
	public final static int stripe_ic_bank_kfh = 2131231177;
	public final static int stripe_ic_bank_maybank = 2131231178;
	public final static int stripe_ic_bank_muamalat = 2131231179;
	public final static int stripe_ic_bank_ocbc = 2131231180;
	public final static int stripe_ic_bank_public = 2131231181;
	public final static int stripe_ic_bank_raykat = 2131231182;
	public final static int stripe_ic_bank_rhb = 2131231183;
	public final static int stripe_ic_bank_standard_chartered = 2131231184;
	public final static int stripe_ic_bank_uob = 2131231185;
	public final static int stripe_ic_checkmark = 2131231186;
	public final static int stripe_ic_checkmark_tinted = 2131231187;
	/**
	 * Both cvc and error icons have a separate amex variant. A caller that shows a CVC or error
	 * hint must branch on the amex brand to pick the matching one.
	 */
	public final static int stripe_ic_cvc = 2131231188;
	public final static int stripe_ic_cvc_amex = 2131231189;
	public final static int stripe_ic_diners = 2131231190;
	public final static int stripe_ic_diners_template_32 = 2131231191;
	public final static int stripe_ic_discover = 2131231192;
	public final static int stripe_ic_discover_template_32 = 2131231193;
	public final static int stripe_ic_error = 2131231194;
	public final static int stripe_ic_error_amex = 2131231195;
	public final static int stripe_ic_jcb = 2131231196;
	public final static int stripe_ic_jcb_template_32 = 2131231197;
	public final static int stripe_ic_mastercard = 2131231198;
	public final static int stripe_ic_mastercard_template_32 = 2131231199;
	public final static int stripe_ic_trash = 2131231200;
	public final static int stripe_ic_unionpay = 2131231201;
	public final static int stripe_ic_unionpay_template_32 = 2131231202;
	public final static int stripe_ic_unknown = 2131231203;
	public final static int stripe_ic_visa = 2131231204;
	public final static int stripe_ic_visa_template_32 = 2131231205;
	public final static int stripe_simple_button_background = 2131231206;
	/**
	 * tickets_empty_upcoming is 2131231210, skipping two values after test_custom_background at
	 * 2131231207.
	 */
	public final static int test_custom_background = 2131231207;
	public final static int tickets_empty_upcoming = 2131231210;
	/**
	 * The three toolbar_ entries take consecutive values 2131231211 to 2131231213 and are named
	 * back, check and close.
	 */
	public final static int toolbar_back = 2131231211;
	public final static int toolbar_check = 2131231212;
	public final static int toolbar_close = 2131231213;
	/**
	 * tooltip_frame_light, at 2131231215, holds the highest ID in the class, consistent with the
	 * ascending order the fields keep throughout.
	 */
	public final static int tooltip_frame_dark = 2131231214;
	public final static int tooltip_frame_light = 2131231215;
}
