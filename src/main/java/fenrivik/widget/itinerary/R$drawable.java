/*
 * Holds integer identifiers for drawable resources as public static final int fields of a final
 * class in package fenrivik.widget.itinerary, with no methods and no instance state. Callers read
 * a field by name, as R$drawable.name, and get its number. Most fields are initialized inline, so
 * their values are fixed when code that reads them is compiled. The four ic_transport_*_24 fields
 * instead get their values from the static initializer at the end, which runs when the class is
 * initialized, before any read of them completes. Across the file the values rise in the same
 * order as the alphabetical order of the names, so no two fields share a number.
 */
package fenrivik.widget.itinerary;

/**
 * Only static fields live here. Nothing reads another field, so the fields can be reordered or
 * removed without affecting one another, though removing one breaks every caller that names it.
 */
public final class R$drawable {
	/**
	 * Initialized with a constant expression, so this and every other inline field is a constant
	 * variable. The compiler copies the number into each class that reads it, so editing a value
	 * here does not reach callers until they are recompiled. The same property lets these fields
	 * serve as switch case labels and annotation values. The 86 abc_ fields run without a gap, one
	 * step per field in name order, from 0x7F080012 here to 0x7F080067 at abc_vector_test.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080012;

	public static final int abc_action_bar_item_background_material = 0x7F080013;

	public static final int abc_btn_borderless_material = 0x7F080014;

	public static final int abc_btn_check_material = 0x7F080015;

	public static final int abc_btn_check_material_anim = 0x7F080016;

	public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080017;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080018;

	public static final int abc_btn_colored_material = 0x7F080019;

	public static final int abc_btn_default_mtrl_shape = 0x7F08001A;

	public static final int abc_btn_radio_material = 0x7F08001B;

	public static final int abc_btn_radio_material_anim = 0x7F08001C;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08001D;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F08001E;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F08001F;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080020;

	public static final int abc_cab_background_internal_bg = 0x7F080021;

	public static final int abc_cab_background_top_material = 0x7F080022;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7F080023;

	public static final int abc_control_background_material = 0x7F080024;

	public static final int abc_dialog_material_background = 0x7F080025;

	public static final int abc_edit_text_material = 0x7F080026;

	public static final int abc_ic_ab_back_material = 0x7F080027;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080028;

	public static final int abc_ic_clear_material = 0x7F080029;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08002A;

	public static final int abc_ic_go_search_api_material = 0x7F08002B;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F08002C;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08002D;

	public static final int abc_ic_menu_overflow_material = 0x7F08002E;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F08002F;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080030;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080031;

	public static final int abc_ic_search_api_material = 0x7F080032;

	public static final int abc_ic_star_black_16dp = 0x7F080033;

	public static final int abc_ic_star_black_36dp = 0x7F080034;

	public static final int abc_ic_star_black_48dp = 0x7F080035;

	public static final int abc_ic_star_half_black_16dp = 0x7F080036;

	public static final int abc_ic_star_half_black_36dp = 0x7F080037;

	public static final int abc_ic_star_half_black_48dp = 0x7F080038;

	public static final int abc_ic_voice_search_api_material = 0x7F080039;

	public static final int abc_item_background_holo_dark = 0x7F08003A;

	public static final int abc_item_background_holo_light = 0x7F08003B;

	public static final int abc_list_divider_material = 0x7F08003C;

	public static final int abc_list_divider_mtrl_alpha = 0x7F08003D;

	public static final int abc_list_focused_holo = 0x7F08003E;

	public static final int abc_list_longpressed_holo = 0x7F08003F;

	public static final int abc_list_pressed_holo_dark = 0x7F080040;

	public static final int abc_list_pressed_holo_light = 0x7F080041;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7F080042;

	public static final int abc_list_selector_background_transition_holo_light = 0x7F080043;

	public static final int abc_list_selector_disabled_holo_dark = 0x7F080044;

	public static final int abc_list_selector_disabled_holo_light = 0x7F080045;

	public static final int abc_list_selector_holo_dark = 0x7F080046;

	public static final int abc_list_selector_holo_light = 0x7F080047;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080048;

	public static final int abc_popup_background_mtrl_mult = 0x7F080049;

	public static final int abc_ratingbar_indicator_material = 0x7F08004A;

	public static final int abc_ratingbar_material = 0x7F08004B;

	public static final int abc_ratingbar_small_material = 0x7F08004C;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08004D;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08004E;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F08004F;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080050;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7F080051;

	public static final int abc_seekbar_thumb_material = 0x7F080052;

	public static final int abc_seekbar_tick_mark_material = 0x7F080053;

	public static final int abc_seekbar_track_material = 0x7F080054;

	public static final int abc_spinner_mtrl_am_alpha = 0x7F080055;

	public static final int abc_spinner_textfield_background_material = 0x7F080056;

	public static final int abc_switch_thumb_material = 0x7F080057;

	public static final int abc_switch_track_mtrl_alpha = 0x7F080058;

	public static final int abc_tab_indicator_material = 0x7F080059;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7F08005A;

	public static final int abc_text_cursor_material = 0x7F08005B;

	public static final int abc_text_select_handle_left_mtrl_dark = 0x7F08005C;

	public static final int abc_text_select_handle_left_mtrl_light = 0x7F08005D;

	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F08005E;

	public static final int abc_text_select_handle_middle_mtrl_light = 0x7F08005F;

	public static final int abc_text_select_handle_right_mtrl_dark = 0x7F080060;

	public static final int abc_text_select_handle_right_mtrl_light = 0x7F080061;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7F080062;

	public static final int abc_textfield_default_mtrl_alpha = 0x7F080063;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080064;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080065;

	public static final int abc_textfield_search_material = 0x7F080066;

	public static final int abc_vector_test = 0x7F080067;

	/**
	 * The numbers are not contiguous across the whole class. abc_vector_test is 0x7F080067 and
	 * this next field is 0x7F08006F, so adding one to a field's value does not give the following
	 * field, and code cannot step through these by arithmetic.
	 */
	public static final int avd_hide_password = 0x7F08006F;

	public static final int avd_show_password = 0x7F080070;

	public static final int background_profile_list_item = 0x7F080075;

	/**
	 * The btn_ fields come in checked/unchecked and on/off pairs, each with a transition field.
	 * The values still skip: 0x7F08008D for the last checkbox field is followed by 0x7F080090 for
	 * the first radio field.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7F08008A;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F08008B;

	public static final int btn_checkbox_unchecked_mtrl = 0x7F08008C;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F08008D;

	public static final int btn_radio_off_mtrl = 0x7F080090;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080091;

	public static final int btn_radio_on_mtrl = 0x7F080092;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080093;

	public static final int color_cursor = 0x7F08009B;

	/**
	 * From this field at 0x7F0800AF through the last common_ field at 0x7F0800C1, 19 fields take
	 * 19 consecutive values (0xC1 - 0xAF + 1 = 19), in name order.
	 */
	public static final int common_full_open_on_phone = 0x7F0800AF;

	public static final int common_google_signin_btn_icon_dark = 0x7F0800B0;

	public static final int common_google_signin_btn_icon_dark_focused = 0x7F0800B1;

	public static final int common_google_signin_btn_icon_dark_normal = 0x7F0800B2;

	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7F0800B3;

	public static final int common_google_signin_btn_icon_disabled = 0x7F0800B4;

	public static final int common_google_signin_btn_icon_light = 0x7F0800B5;

	public static final int common_google_signin_btn_icon_light_focused = 0x7F0800B6;

	public static final int common_google_signin_btn_icon_light_normal = 0x7F0800B7;

	public static final int common_google_signin_btn_icon_light_normal_background = 0x7F0800B8;

	public static final int common_google_signin_btn_text_dark = 0x7F0800B9;

	public static final int common_google_signin_btn_text_dark_focused = 0x7F0800BA;

	public static final int common_google_signin_btn_text_dark_normal = 0x7F0800BB;

	public static final int common_google_signin_btn_text_dark_normal_background = 0x7F0800BC;

	public static final int common_google_signin_btn_text_disabled = 0x7F0800BD;

	public static final int common_google_signin_btn_text_light = 0x7F0800BE;

	public static final int common_google_signin_btn_text_light_focused = 0x7F0800BF;

	public static final int common_google_signin_btn_text_light_normal = 0x7F0800C0;

	public static final int common_google_signin_btn_text_light_normal_background = 0x7F0800C1;

	/**
	 * The design_ fields fill 0x7F0800C4 through 0x7F0800C9 without a gap. The divider_ fields
	 * that follow skip one value, 0x7F0800CA then 0x7F0800CC.
	 */
	public static final int default_small_notification_icon = 0x7F0800C3;

	public static final int design_bottom_navigation_item_background = 0x7F0800C4;

	public static final int design_fab_background = 0x7F0800C5;

	public static final int design_ic_visibility = 0x7F0800C6;

	public static final int design_ic_visibility_off = 0x7F0800C7;

	public static final int design_password_eye = 0x7F0800C8;

	public static final int design_snackbar_background = 0x7F0800C9;

	public static final int divider_horizontal = 0x7F0800CA;

	public static final int divider_linear_layout_grey = 0x7F0800CC;

	public static final int divider_view_grey = 0x7F0800CD;

	public static final int googleg_disabled_color_18 = 0x7F0800CF;

	public static final int googleg_standard_color_18 = 0x7F0800D0;

	/**
	 * Within the ic_ fields the gaps widen. ic_add is 0x7F0800D5 and ic_arrow_down is 0x7F0800DB,
	 * six apart, so the spacing between two fields says nothing about how either is used.
	 */
	public static final int ic_add = 0x7F0800D5;

	public static final int ic_arrow_down = 0x7F0800DB;

	public static final int ic_arrow_up = 0x7F0800DD;

	public static final int ic_bookmark_fill_blue = 0x7F0800E1;

	public static final int ic_bookmark_fill_in = 0x7F0800E2;

	public static final int ic_bookmark_fill_out = 0x7F0800E3;

	public static final int ic_bookmark_outline = 0x7F0800E4;

	public static final int ic_bookmark_outline_blue = 0x7F0800E5;

	public static final int ic_bookmarks_empty = 0x7F0800E6;

	public static final int ic_bookmarks_fill_in = 0x7F0800E7;

	public static final int ic_bookmarks_fill_out = 0x7F0800E8;

	public static final int ic_calendar_black_24dp = 0x7F0800E9;

	public static final int ic_changeover_gray = 0x7F0800EC;

	public static final int ic_check_green = 0x7F0800F3;

	public static final int ic_circle_white = 0x7F0800FA;

	public static final int ic_clear_black_24dp = 0x7F0800FC;

	public static final int ic_double_arrow = 0x7F080109;

	public static final int ic_edit_black_24dp = 0x7F08010C;

	public static final int ic_invalid_input = 0x7F08011A;

	public static final int ic_keyboard_arrow_left_black_24dp = 0x7F08011B;

	public static final int ic_keyboard_arrow_right_black_24dp = 0x7F08011C;

	public static final int ic_logo_24 = 0x7F08011E;

	public static final int ic_logo_secure = 0x7F08011F;

	public static final int ic_menu_arrow_down_black_24dp = 0x7F080121;

	public static final int ic_menu_arrow_up_black_24dp = 0x7F080122;

	public static final int ic_menu_overflow = 0x7F080123;

	public static final int ic_mtrl_checked_circle = 0x7F080124;

	public static final int ic_mtrl_chip_checked_black = 0x7F080125;

	public static final int ic_mtrl_chip_checked_circle = 0x7F080126;

	public static final int ic_mtrl_chip_close_circle = 0x7F080127;

	public static final int ic_person = 0x7F08012E;

	/**
	 * Declared with no initializer, so this is a blank final that the static block must assign
	 * exactly once. Leaving it unassigned or assigning it twice fails to compile. Not being a
	 * constant variable, it cannot appear as a switch case label or annotation value, and a reader
	 * gets whatever the initializer stored when the class was initialized.
	 */
	public static final int ic_transport_bus_24;

	/**
	 * Same blank-final rule as ic_transport_bus_24; its value comes from the static block.
	 */
	public static final int ic_transport_car_24;

	public static final int ic_transport_plane_24;

	public static final int ic_transport_train_24;

	/**
	 * Resumes the inline fields. 0x7F08015D sits above all four transport values set in the static
	 * block, so name order and value order still agree.
	 */
	public static final int ic_trip_qr = 0x7F08015D;

	public static final int ic_warning_grey = 0x7F080167;

	public static final int img_blur = 0x7F080168;

	public static final int img_login = 0x7F080169;

	/**
	 * Twelve logo fields, seven with the 24dp prefix (0x7F08016C to 0x7F080172) and five with the
	 * 56dp prefix (0x7F080173 to 0x7F080177), run without a gap. Sorting by name places every 24dp
	 * field before every 56dp one.
	 */
	public static final int logo24dp_amex = 0x7F08016C;

	public static final int logo24dp_generic = 0x7F08016D;

	public static final int logo24dp_gpay = 0x7F08016E;

	public static final int logo24dp_mastercard = 0x7F08016F;

	public static final int logo24dp_paypal = 0x7F080170;

	public static final int logo24dp_unknown = 0x7F080171;

	public static final int logo24dp_visa = 0x7F080172;

	public static final int logo56dp_amex = 0x7F080173;

	public static final int logo56dp_mastercard = 0x7F080174;

	public static final int logo56dp_paypal = 0x7F080175;

	public static final int logo56dp_unknown_card = 0x7F080176;

	public static final int logo56dp_visa = 0x7F080177;

	/**
	 * From here through notify_panel_notification_icon_bg, 22 fields take consecutive values
	 * 0x7F080179 to 0x7F08018E: nine mtrl_ fields, navigation_empty_icon, and twelve notification
	 * fields.
	 */
	public static final int mtrl_dialog_background = 0x7F080179;

	public static final int mtrl_dropdown_arrow = 0x7F08017A;

	public static final int mtrl_ic_arrow_drop_down = 0x7F08017B;

	public static final int mtrl_ic_arrow_drop_up = 0x7F08017C;

	public static final int mtrl_ic_cancel = 0x7F08017D;

	public static final int mtrl_ic_error = 0x7F08017E;

	public static final int mtrl_popupmenu_background = 0x7F08017F;

	public static final int mtrl_popupmenu_background_dark = 0x7F080180;

	public static final int mtrl_tabs_default_indicator = 0x7F080181;

	public static final int navigation_empty_icon = 0x7F080182;

	public static final int notification_action_background = 0x7F080183;

	public static final int notification_bg = 0x7F080184;

	public static final int notification_bg_low = 0x7F080185;

	public static final int notification_bg_low_normal = 0x7F080186;

	public static final int notification_bg_low_pressed = 0x7F080187;

	public static final int notification_bg_normal = 0x7F080188;

	public static final int notification_bg_normal_pressed = 0x7F080189;

	public static final int notification_icon_background = 0x7F08018A;

	public static final int notification_template_icon_bg = 0x7F08018B;

	public static final int notification_template_icon_low_bg = 0x7F08018C;

	public static final int notification_tile_bg = 0x7F08018D;

	public static final int notify_panel_notification_icon_bg = 0x7F08018E;

	/**
	 * The shape_ values leave uneven gaps, 0x7F0801A2, 0x7F0801A4, 0x7F0801A8, 0x7F0801AF,
	 * 0x7F0801B6, then 0x7F0801B7.
	 */
	public static final int shape_background_white_rounded = 0x7F0801A2;

	public static final int shape_chip_cancel = 0x7F0801A4;

	public static final int shape_leg_connection_bg = 0x7F0801A8;

	public static final int shape_segment_connection_bg = 0x7F0801AF;

	public static final int shape_transport_bg = 0x7F0801B6;

	public static final int shape_trip_leg_stop = 0x7F0801B7;

	public static final int test_custom_background = 0x7F0801E7;

	/**
	 * From tickets_empty_upcoming at 0x7F0801EA the last six fields run without a gap to
	 * tooltip_frame_light at 0x7F0801EF, the largest value in the class.
	 */
	public static final int tickets_empty_upcoming = 0x7F0801EA;

	public static final int toolbar_back = 0x7F0801EB;

	public static final int toolbar_check = 0x7F0801EC;

	public static final int toolbar_close = 0x7F0801ED;

	public static final int tooltip_frame_dark = 0x7F0801EE;

	public static final int tooltip_frame_light = 0x7F0801EF;

	// Assigned here rather than inline, so these are not compile-time constants
	static {
		// These four numbers lie strictly between ic_person (0x7F08012E) and ic_trip_qr
		// (0x7F08015D), spaced three apart (0x150, 0x153, 0x156, 0x159). That keeps them in the
		// same ascending name-to-value order as the inline fields. The four assignments are
		// independent of one another, so their order inside this block does not matter.
		ic_transport_bus_24 = 0x7F080150;
		ic_transport_car_24 = 0x7F080153;
		ic_transport_plane_24 = 0x7F080156;
		ic_transport_train_24 = 0x7F080159;
	}

}
