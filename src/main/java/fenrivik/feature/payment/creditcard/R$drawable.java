/*
 * Maps drawable names to fixed int identifiers, so other code can refer to an image or shape by a
 * checked Java name instead of a bare number. The class holds only static final int fields with
 * constant initializers, so it has no state, no methods and no required call order; every read
 * returns a constant. Names run in alphabetical order and values rise strictly from 2131230738 at
 * the top to 2131231215 at the bottom. The step between neighbours is often one but not always.
 * Java inlines such compile-time constants into every class that names them, so a value changed
 * here reaches another class only when that class is rebuilt.
 */
package fenrivik.feature.payment.creditcard;

/**
 * Has no instance fields, so every member is read statically, as in R$drawable.ic_visa. Because
 * each field is a compile-time constant, it can serve as a switch case label. Because the class is
 * final, no subclass can add names to the set.
 */
public final class R$drawable {
    /**
     * The 86 abc_ constants run without a gap, from 2131230738 here to 2131230823 at
     * abc_vector_test; 2131230823 minus 2131230738 is 85, giving 86 values. Later blocks do skip
     * values, so callers must use names and never an offset from this first value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230738;
    public static final int abc_action_bar_item_background_material = 2131230739;
    public static final int abc_btn_borderless_material = 2131230740;
    public static final int abc_btn_check_material = 2131230741;
    public static final int abc_btn_check_material_anim = 2131230742;
    /**
     * The 000 and 015 endings belong to the names and are not indexes. The two values differ by
     * one (2131230743 and 2131230744), so nothing numeric ties a suffix to its value.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230743;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230744;
    public static final int abc_btn_colored_material = 2131230745;
    public static final int abc_btn_default_mtrl_shape = 2131230746;
    public static final int abc_btn_radio_material = 2131230747;
    public static final int abc_btn_radio_material_anim = 2131230748;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230749;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230750;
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
    public static final int abc_vector_test = 2131230823;
    /**
     * The _1 and _2 suffixes match the order 2131230824, 2131230825, but the int is not derived
     * from the suffix. Code that picks one of these by index has to map each index to its field
     * itself.
     */
    public static final int add_credit_card_back_1 = 2131230824;
    public static final int add_credit_card_back_2 = 2131230825;
    public static final int add_credit_card_info = 2131230826;
    /**
     * The first gap appears here. add_credit_card_info ends at 2131230826 and avd_hide_password
     * starts at 2131230831, so 2131230827 through 2131230830 belong to no name in this class. A
     * lookup of one of those four values against these fields finds nothing.
     */
    public static final int avd_hide_password = 2131230831;
    public static final int avd_show_password = 2131230832;
    public static final int background_profile_list_item = 2131230837;
    /**
     * background_profile_list_item is 2131230837 and this entry is 2131230858, a jump of 21.
     * Alphabetical names and rising values hold throughout, but the spacing between neighbours
     * varies.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230858;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230859;
    public static final int btn_checkbox_unchecked_mtrl = 2131230860;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230861;
    public static final int btn_radio_off_mtrl = 2131230864;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230865;
    public static final int btn_radio_on_mtrl = 2131230866;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230867;
    /**
     * color_cursor is a drawable constant despite the colour word in its name. It lives in the
     * same value range as every other field here, at 2131230875.
     */
    public static final int color_cursor = 2131230875;
    public static final int common_full_open_on_phone = 2131230895;
    /**
     * The 18 common_google_signin_btn_ entries are consecutive, 2131230896 through 2131230913.
     * Each dark, light, focused, normal or disabled variant has its own value, and nothing in this
     * class links one variant to another; a caller chooses between them.
     */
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
    /**
     * 2131230914 is skipped between the last common_ entry at 2131230913 and this one at
     * 2131230915. This is another case where adding one to a known value does not yield the next
     * name.
     */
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
    public static final int googleg_disabled_color_18 = 2131230927;
    public static final int googleg_standard_color_18 = 2131230928;
    /**
     * The ic_ block runs from ic_3ds at 2131230929 to ic_warning_grey at 2131231079. It holds 66
     * constants across a span of 151 values, so most steps between neighbours skip at least one
     * number.
     */
    public static final int ic_3ds = 2131230929;
    public static final int ic_add = 2131230933;
    public static final int ic_amex = 2131230937;
    public static final int ic_arrow = 2131230938;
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
    /**
     * The six checkbox states sit at 2131230964 through 2131230969. The three checked states
     * (disabled, enabled, pressed) come before the three unchecked ones, in alphabetical order,
     * and each state has its own value.
     */
    public static final int ic_checkbox_checked_disabled = 2131230964;
    public static final int ic_checkbox_checked_enabled = 2131230965;
    public static final int ic_checkbox_checked_pressed = 2131230966;
    public static final int ic_checkbox_unchecked_disabled = 2131230967;
    public static final int ic_checkbox_unchecked_enabled = 2131230968;
    public static final int ic_checkbox_unchecked_pressed = 2131230969;
    public static final int ic_circle_white = 2131230970;
    public static final int ic_clear = 2131230971;
    public static final int ic_clear_black_24dp = 2131230972;
    /**
     * The four _checked card entries are consecutive, 2131230978 to 2131230981. unknown falls
     * between mastercard and visa only because the names sort that way, so the order carries no
     * ranking.
     */
    public static final int ic_credit_card_amex_checked = 2131230978;
    public static final int ic_credit_card_mastercard_checked = 2131230979;
    public static final int ic_credit_card_unknown_checked = 2131230980;
    public static final int ic_credit_card_visa_checked = 2131230981;
    public static final int ic_discover = 2131230984;
    public static final int ic_edit_black_24dp = 2131230988;
    public static final int ic_error = 2131230990;
    public static final int ic_expand = 2131230991;
    public static final int ic_germany = 2131230997;
    public static final int ic_indicator = 2131231001;
    public static final int ic_invalid_input = 2131231002;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231003;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231004;
    public static final int ic_logo_24 = 2131231006;
    public static final int ic_logo_secure = 2131231007;
    public static final int ic_mastercard = 2131231008;
    public static final int ic_menu_arrow_down_black_24dp = 2131231009;
    public static final int ic_menu_arrow_up_black_24dp = 2131231010;
    public static final int ic_menu_overflow = 2131231011;
    public static final int ic_mtrl_checked_circle = 2131231012;
    public static final int ic_mtrl_chip_checked_black = 2131231013;
    public static final int ic_mtrl_chip_checked_circle = 2131231014;
    public static final int ic_mtrl_chip_close_circle = 2131231015;
    public static final int ic_person = 2131231022;
    /**
     * The radio states follow the same six-entry layout as the checkbox states: 2131231026 through
     * 2131231031, with checked before unchecked and disabled, enabled, pressed within each.
     */
    public static final int ic_radio_checked_disabled = 2131231026;
    public static final int ic_radio_checked_enabled = 2131231027;
    public static final int ic_radio_checked_pressed = 2131231028;
    public static final int ic_radio_unchecked_disabled = 2131231029;
    public static final int ic_radio_unchecked_enabled = 2131231030;
    public static final int ic_radio_unchecked_pressed = 2131231031;
    /**
     * The transport entries step by exactly 3: bus 2131231056, car 2131231059, plane 2131231062,
     * train 2131231065. Even a regular stride like this is not something callers can compute from,
     * since other blocks use different strides.
     */
    public static final int ic_transport_bus_24 = 2131231056;
    public static final int ic_transport_car_24 = 2131231059;
    public static final int ic_transport_plane_24 = 2131231062;
    public static final int ic_transport_train_24 = 2131231065;
    public static final int ic_trip_qr = 2131231069;
    /**
     * Names containing visa recur under several prefixes, each with its own value. ic_visa is
     * 2131231075, ic_credit_card_visa_checked is 2131230981, logo24dp_visa is 2131231090,
     * logo56dp_visa is 2131231095 and stripe_ic_visa is 2131231204.
     */
    public static final int ic_visa = 2131231075;
    public static final int ic_visibility = 2131231076;
    public static final int ic_visibility_disabled = 2131231077;
    public static final int ic_visibility_error = 2131231078;
    public static final int ic_warning_grey = 2131231079;
    public static final int img_blur = 2131231080;
    public static final int img_login = 2131231081;
    /**
     * The seven logo24dp_ entries (2131231084 to 2131231090) continue without a gap into five
     * logo56dp_ entries ending at 2131231095. The sets differ: logo24dp_ has generic, gpay and
     * unknown, while logo56dp_ has unknown_card. Swapping the prefix to change size does not find
     * a match for every name.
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
     * From mtrl_dialog_background at 2131231097 through navigation_empty_icon at 2131231106, the
     * ten values are consecutive. The naming prefix changes partway through, but the numbering
     * does not break.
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
    /**
     * The twelve notification and notify entries run unbroken from 2131231107 to 2131231118.
     * Normal, low and pressed background variants each take a separate value.
     */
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
     * The eleven selector_ entries are consecutive, 2131231126 through 2131231136. Five of them
     * end in _text and cover different button and textfield parts, each with its own value.
     */
    public static final int selector_checkbox = 2131231126;
    public static final int selector_dark_button_text = 2131231127;
    public static final int selector_option_background = 2131231128;
    public static final int selector_option_text = 2131231129;
    public static final int selector_primary_button_text = 2131231130;
    public static final int selector_radio = 2131231131;
    public static final int selector_secondary_button_text = 2131231132;
    public static final int selector_textfield_background = 2131231133;
    public static final int selector_textfield_display = 2131231134;
    public static final int selector_textfield_hint = 2131231135;
    public static final int selector_textfield_text = 2131231136;
    /**
     * The 16 shape_ entries span 2131231138 to 2131231159 but skip six values in between:
     * 2131231139, 2131231143, 2131231144, 2131231146, 2131231151 and 2131231158. 16 plus 6 fills
     * the 22-value span.
     */
    public static final int shape_background_white_rounded = 2131231138;
    public static final int shape_chip_cancel = 2131231140;
    public static final int shape_divider = 2131231141;
    public static final int shape_flex_space_divider = 2131231142;
    public static final int shape_list_item_background = 2131231145;
    /**
     * The option shapes pair checked and unchecked with disabled and enabled, giving four values:
     * 2131231147 to 2131231150. Unlike the checkbox and radio icons, there is no pressed variant
     * in this group.
     */
    public static final int shape_option_checked_disabled = 2131231147;
    public static final int shape_option_checked_enabled = 2131231148;
    public static final int shape_option_unchecked_disabled = 2131231149;
    public static final int shape_option_unchecked_enabled = 2131231150;
    public static final int shape_switch_thumb = 2131231152;
    public static final int shape_switch_track = 2131231153;
    public static final int shape_textfield_disabled = 2131231154;
    public static final int shape_textfield_error = 2131231155;
    public static final int shape_textfield_focused_enabled = 2131231156;
    public static final int shape_textfield_unfocused_enabled = 2131231157;
    public static final int shape_trip_leg_stop = 2131231159;
    /**
     * The 45 stripe_ entries are consecutive, 2131231162 through 2131231206. This is the longest
     * unbroken run after the abc_ block.
     */
    public static final int stripe_google_pay_mark = 2131231162;
    public static final int stripe_ic_add_black_32dp = 2131231163;
    public static final int stripe_ic_amex = 2131231164;
    public static final int stripe_ic_amex_template_32 = 2131231165;
    /**
     * The 20 stripe_ic_bank entries occupy 2131231166 to 2131231185. Alongside the named ones are
     * bank_error at 2131231172 and bank_generic at 2131231173, which sort among the others
     * alphabetically rather than sitting at either end.
     */
    public static final int stripe_ic_bank = 2131231166;
    public static final int stripe_ic_bank_affin = 2131231167;
    public static final int stripe_ic_bank_alliance = 2131231168;
    public static final int stripe_ic_bank_ambank = 2131231169;
    public static final int stripe_ic_bank_bsn = 2131231170;
    public static final int stripe_ic_bank_cimb = 2131231171;
    public static final int stripe_ic_bank_error = 2131231172;
    public static final int stripe_ic_bank_generic = 2131231173;
    public static final int stripe_ic_bank_hong_leong = 2131231174;
    public static final int stripe_ic_bank_hsbc = 2131231175;
    public static final int stripe_ic_bank_islam = 2131231176;
    public static final int stripe_ic_bank_kfh = 2131231177;
    public static final int stripe_ic_bank_maybank = 2131231178;
    public static final int stripe_ic_bank_muamalat = 2131231179;
    public static final int stripe_ic_bank_ocbc = 2131231180;
    public static final int stripe_ic_bank_public = 2131231181;
    public static final int stripe_ic_bank_raykat = 2131231182;
    public static final int stripe_ic_bank_rhb = 2131231183;
    public static final int stripe_ic_bank_standard_chartered = 2131231184;
    public static final int stripe_ic_bank_uob = 2131231185;
    public static final int stripe_ic_checkmark = 2131231186;
    public static final int stripe_ic_checkmark_tinted = 2131231187;
    /**
     * The cvc and error icons each have a separate _amex value: cvc 2131231188, cvc_amex
     * 2131231189, error 2131231194, error_amex 2131231195. A caller choosing by card type picks
     * between two distinct fields.
     */
    public static final int stripe_ic_cvc = 2131231188;
    public static final int stripe_ic_cvc_amex = 2131231189;
    public static final int stripe_ic_diners = 2131231190;
    public static final int stripe_ic_diners_template_32 = 2131231191;
    public static final int stripe_ic_discover = 2131231192;
    public static final int stripe_ic_discover_template_32 = 2131231193;
    public static final int stripe_ic_error = 2131231194;
    public static final int stripe_ic_error_amex = 2131231195;
    public static final int stripe_ic_jcb = 2131231196;
    public static final int stripe_ic_jcb_template_32 = 2131231197;
    public static final int stripe_ic_mastercard = 2131231198;
    public static final int stripe_ic_mastercard_template_32 = 2131231199;
    public static final int stripe_ic_trash = 2131231200;
    public static final int stripe_ic_unionpay = 2131231201;
    public static final int stripe_ic_unionpay_template_32 = 2131231202;
    public static final int stripe_ic_unknown = 2131231203;
    public static final int stripe_ic_visa = 2131231204;
    public static final int stripe_ic_visa_template_32 = 2131231205;
    public static final int stripe_simple_button_background = 2131231206;
    /**
     * test_custom_background takes 2131231207, directly after stripe_simple_button_background at
     * 2131231206. Then 2131231208 and 2131231209 are skipped before tickets_empty_upcoming.
     */
    public static final int test_custom_background = 2131231207;
    public static final int tickets_empty_upcoming = 2131231210;
    public static final int toolbar_back = 2131231211;
    public static final int toolbar_check = 2131231212;
    public static final int toolbar_close = 2131231213;
    public static final int tooltip_frame_dark = 2131231214;
    /**
     * This is the largest value, 2131231215. It is below Integer.MAX_VALUE (2147483647), so every
     * constant here is positive and fits an int. None is 0, the value Android's Resources.ID_NULL
     * uses for no resource. The file holds 313 constants across a span of 478 values.
     */
    public static final int tooltip_frame_light = 2131231215;
}
