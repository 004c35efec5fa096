/*
 * Holds named int constants, one per drawable, that code in this package passes wherever an
 * Android drawable resource identifier is expected, so a name such as ic_add can stand in for a
 * raw number. The class has no methods and no mutable state; every member is a public static final
 * int set from a hexadecimal literal. The fields are listed in alphabetical order by name, and
 * their values rise strictly with that order, all lying between 0x7f080012 and 0x7f0801ef. Because
 * each field is a constant variable, the Java compiler copies its value into every class that
 * reads it, so a changed value here reaches only the callers that are recompiled as well.
 */
package fenrivik.feature.search.stops;

/**
 * The dollar sign is an ordinary identifier character, so other source refers to this type as
 * R$drawable. It is final and declares no constructor, which leaves only the implicit public one,
 * but nothing needs an instance because every member is static.
 */
public final class R$drawable {
  /**
   * Every value is a positive int because the leading 0x7f keeps the sign bit clear. In decimal,
   * as a log line would print it, 0x7f080012 is 32520 * 65536 + 18 = 2131230738. No field in this
   * class holds zero or a negative number, so a result of 0 or -1 can never be confused with one
   * of these entries.
   */
  public final static int abc_ab_share_pack_mtrl_alpha=0x7f080012;
  public final static int abc_action_bar_item_background_material=0x7f080013;
  public final static int abc_btn_borderless_material=0x7f080014;
  public final static int abc_btn_check_material=0x7f080015;
  public final static int abc_btn_check_material_anim=0x7f080016;
  /**
   * A numeric suffix in a name has no arithmetic link to the value. For example,
   * abc_btn_check_to_on_mtrl_000 is 0x7f080017 and the _015 entry is 0x7f080018; they differ by
   * one, not fifteen, so a field cannot be reached by computing from the digits in its name.
   */
  public final static int abc_btn_check_to_on_mtrl_000=0x7f080017;
  public final static int abc_btn_check_to_on_mtrl_015=0x7f080018;
  public final static int abc_btn_colored_material=0x7f080019;
  public final static int abc_btn_default_mtrl_shape=0x7f08001a;
  public final static int abc_btn_radio_material=0x7f08001b;
  public final static int abc_btn_radio_material_anim=0x7f08001c;
  public final static int abc_btn_radio_to_on_mtrl_000=0x7f08001d;
  public final static int abc_btn_radio_to_on_mtrl_015=0x7f08001e;
  public final static int abc_btn_switch_to_on_mtrl_00001=0x7f08001f;
  public final static int abc_btn_switch_to_on_mtrl_00012=0x7f080020;
  public final static int abc_cab_background_internal_bg=0x7f080021;
  public final static int abc_cab_background_top_material=0x7f080022;
  public final static int abc_cab_background_top_mtrl_alpha=0x7f080023;
  public final static int abc_control_background_material=0x7f080024;
  public final static int abc_dialog_material_background=0x7f080025;
  public final static int abc_edit_text_material=0x7f080026;
  public final static int abc_ic_ab_back_material=0x7f080027;
  public final static int abc_ic_arrow_drop_right_black_24dp=0x7f080028;
  public final static int abc_ic_clear_material=0x7f080029;
  public final static int abc_ic_commit_search_api_mtrl_alpha=0x7f08002a;
  public final static int abc_ic_go_search_api_material=0x7f08002b;
  public final static int abc_ic_menu_copy_mtrl_am_alpha=0x7f08002c;
  public final static int abc_ic_menu_cut_mtrl_alpha=0x7f08002d;
  public final static int abc_ic_menu_overflow_material=0x7f08002e;
  public final static int abc_ic_menu_paste_mtrl_am_alpha=0x7f08002f;
  public final static int abc_ic_menu_selectall_mtrl_alpha=0x7f080030;
  public final static int abc_ic_menu_share_mtrl_alpha=0x7f080031;
  public final static int abc_ic_search_api_material=0x7f080032;
  public final static int abc_ic_star_black_16dp=0x7f080033;
  public final static int abc_ic_star_black_36dp=0x7f080034;
  public final static int abc_ic_star_black_48dp=0x7f080035;
  public final static int abc_ic_star_half_black_16dp=0x7f080036;
  public final static int abc_ic_star_half_black_36dp=0x7f080037;
  public final static int abc_ic_star_half_black_48dp=0x7f080038;
  public final static int abc_ic_voice_search_api_material=0x7f080039;
  public final static int abc_item_background_holo_dark=0x7f08003a;
  public final static int abc_item_background_holo_light=0x7f08003b;
  public final static int abc_list_divider_material=0x7f08003c;
  public final static int abc_list_divider_mtrl_alpha=0x7f08003d;
  public final static int abc_list_focused_holo=0x7f08003e;
  public final static int abc_list_longpressed_holo=0x7f08003f;
  public final static int abc_list_pressed_holo_dark=0x7f080040;
  public final static int abc_list_pressed_holo_light=0x7f080041;
  public final static int abc_list_selector_background_transition_holo_dark=0x7f080042;
  public final static int abc_list_selector_background_transition_holo_light=0x7f080043;
  public final static int abc_list_selector_disabled_holo_dark=0x7f080044;
  public final static int abc_list_selector_disabled_holo_light=0x7f080045;
  public final static int abc_list_selector_holo_dark=0x7f080046;
  public final static int abc_list_selector_holo_light=0x7f080047;
  public final static int abc_menu_hardkey_panel_mtrl_mult=0x7f080048;
  public final static int abc_popup_background_mtrl_mult=0x7f080049;
  /**
   * These fields can serve as case labels in a switch because they are compile-time constants. No
   * two fields share a value, since every value is strictly larger than the one before it, so a
   * switch over these names never fails with a duplicate label, and a reverse map from value to
   * name is one to one.
   */
  public final static int abc_ratingbar_indicator_material=0x7f08004a;
  public final static int abc_ratingbar_material=0x7f08004b;
  public final static int abc_ratingbar_small_material=0x7f08004c;
  public final static int abc_scrubber_control_off_mtrl_alpha=0x7f08004d;
  public final static int abc_scrubber_control_to_pressed_mtrl_000=0x7f08004e;
  public final static int abc_scrubber_control_to_pressed_mtrl_005=0x7f08004f;
  public final static int abc_scrubber_primary_mtrl_alpha=0x7f080050;
  public final static int abc_scrubber_track_mtrl_alpha=0x7f080051;
  public final static int abc_seekbar_thumb_material=0x7f080052;
  public final static int abc_seekbar_tick_mark_material=0x7f080053;
  public final static int abc_seekbar_track_material=0x7f080054;
  public final static int abc_spinner_mtrl_am_alpha=0x7f080055;
  public final static int abc_spinner_textfield_background_material=0x7f080056;
  public final static int abc_switch_thumb_material=0x7f080057;
  public final static int abc_switch_track_mtrl_alpha=0x7f080058;
  public final static int abc_tab_indicator_material=0x7f080059;
  public final static int abc_tab_indicator_mtrl_alpha=0x7f08005a;
  public final static int abc_text_cursor_material=0x7f08005b;
  public final static int abc_text_select_handle_left_mtrl_dark=0x7f08005c;
  public final static int abc_text_select_handle_left_mtrl_light=0x7f08005d;
  public final static int abc_text_select_handle_middle_mtrl_dark=0x7f08005e;
  public final static int abc_text_select_handle_middle_mtrl_light=0x7f08005f;
  public final static int abc_text_select_handle_right_mtrl_dark=0x7f080060;
  public final static int abc_text_select_handle_right_mtrl_light=0x7f080061;
  public final static int abc_textfield_activated_mtrl_alpha=0x7f080062;
  public final static int abc_textfield_default_mtrl_alpha=0x7f080063;
  public final static int abc_textfield_search_activated_mtrl_alpha=0x7f080064;
  public final static int abc_textfield_search_default_mtrl_alpha=0x7f080065;
  public final static int abc_textfield_search_material=0x7f080066;
  /**
   * Values are not contiguous. abc_vector_test is 0x7f080067, while the next field,
   * avd_hide_password, is 0x7f08006f, a step of eight. An identifier must therefore never be found
   * by adding an offset to a neighbouring constant; the named field has to be read.
   */
  public final static int abc_vector_test=0x7f080067;
  public final static int avd_hide_password=0x7f08006f;
  public final static int avd_show_password=0x7f080070;
  public final static int background_profile_list_item=0x7f080075;
  public final static int btn_checkbox_checked_mtrl=0x7f08008a;
  public final static int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08008b;
  public final static int btn_checkbox_unchecked_mtrl=0x7f08008c;
  public final static int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08008d;
  public final static int btn_radio_off_mtrl=0x7f080090;
  public final static int btn_radio_off_to_on_mtrl_animation=0x7f080091;
  public final static int btn_radio_on_mtrl=0x7f080092;
  public final static int btn_radio_on_to_off_mtrl_animation=0x7f080093;
  public final static int color_cursor=0x7f08009b;
  /**
   * Fields that share a prefix, such as this common_ group, are still independent constants. Code
   * that picks a light or dark variant must name the one it needs. The dark and light icon values,
   * 0x7f0800b0 and 0x7f0800b5, are five apart, and nothing in this class fixes that spacing.
   */
  public final static int common_full_open_on_phone=0x7f0800af;
  public final static int common_google_signin_btn_icon_dark=0x7f0800b0;
  public final static int common_google_signin_btn_icon_dark_focused=0x7f0800b1;
  public final static int common_google_signin_btn_icon_dark_normal=0x7f0800b2;
  public final static int common_google_signin_btn_icon_dark_normal_background=0x7f0800b3;
  public final static int common_google_signin_btn_icon_disabled=0x7f0800b4;
  public final static int common_google_signin_btn_icon_light=0x7f0800b5;
  public final static int common_google_signin_btn_icon_light_focused=0x7f0800b6;
  public final static int common_google_signin_btn_icon_light_normal=0x7f0800b7;
  public final static int common_google_signin_btn_icon_light_normal_background=0x7f0800b8;
  public final static int common_google_signin_btn_text_dark=0x7f0800b9;
  public final static int common_google_signin_btn_text_dark_focused=0x7f0800ba;
  public final static int common_google_signin_btn_text_dark_normal=0x7f0800bb;
  public final static int common_google_signin_btn_text_dark_normal_background=0x7f0800bc;
  public final static int common_google_signin_btn_text_disabled=0x7f0800bd;
  public final static int common_google_signin_btn_text_light=0x7f0800be;
  public final static int common_google_signin_btn_text_light_focused=0x7f0800bf;
  public final static int common_google_signin_btn_text_light_normal=0x7f0800c0;
  public final static int common_google_signin_btn_text_light_normal_background=0x7f0800c1;
  public final static int default_small_notification_icon=0x7f0800c3;
  public final static int design_bottom_navigation_item_background=0x7f0800c4;
  public final static int design_fab_background=0x7f0800c5;
  public final static int design_ic_visibility=0x7f0800c6;
  public final static int design_ic_visibility_off=0x7f0800c7;
  public final static int design_password_eye=0x7f0800c8;
  public final static int design_snackbar_background=0x7f0800c9;
  public final static int divider_horizontal=0x7f0800ca;
  public final static int divider_linear_layout_grey=0x7f0800cc;
  public final static int divider_view_grey=0x7f0800cd;
  public final static int googleg_disabled_color_18=0x7f0800cf;
  public final static int googleg_standard_color_18=0x7f0800d0;
  /**
   * The order compares the name text character by character, so a name that is a prefix of a
   * longer one sorts first and gets the lower value. ic_a is 0x7f0800d2, which comes before ic_add
   * at 0x7f0800d5 and ic_arrow_down at 0x7f0800db.
   */
  public final static int ic_a=0x7f0800d2;
  public final static int ic_add=0x7f0800d5;
  public final static int ic_arrow_down=0x7f0800db;
  public final static int ic_arrow_up=0x7f0800dd;
  public final static int ic_b=0x7f0800e0;
  public final static int ic_bookmark_fill_blue=0x7f0800e1;
  public final static int ic_bookmark_fill_in=0x7f0800e2;
  public final static int ic_bookmark_fill_out=0x7f0800e3;
  public final static int ic_bookmark_outline=0x7f0800e4;
  public final static int ic_bookmark_outline_blue=0x7f0800e5;
  public final static int ic_bookmarks_empty=0x7f0800e6;
  public final static int ic_bookmarks_fill_in=0x7f0800e7;
  public final static int ic_bookmarks_fill_out=0x7f0800e8;
  public final static int ic_calendar_black_24dp=0x7f0800e9;
  public final static int ic_cancel=0x7f0800eb;
  public final static int ic_changeover_gray=0x7f0800ec;
  /**
   * Every value is below 0x80000000, so comparing these ints as signed numbers gives the same
   * order as comparing their hexadecimal forms. Sorting the fields by value therefore reproduces
   * the alphabetical order of their names, for example ic_changeover_gray at 0x7f0800ec before
   * ic_check_green at 0x7f0800f3.
   */
  public final static int ic_check_green=0x7f0800f3;
  public final static int ic_checkbox_checked_disabled=0x7f0800f4;
  public final static int ic_checkbox_checked_enabled=0x7f0800f5;
  public final static int ic_checkbox_checked_pressed=0x7f0800f6;
  public final static int ic_checkbox_unchecked_disabled=0x7f0800f7;
  public final static int ic_checkbox_unchecked_enabled=0x7f0800f8;
  public final static int ic_checkbox_unchecked_pressed=0x7f0800f9;
  public final static int ic_circle_white=0x7f0800fa;
  public final static int ic_clear=0x7f0800fb;
  public final static int ic_clear_black_24dp=0x7f0800fc;
  public final static int ic_edit_black_24dp=0x7f08010c;
  public final static int ic_error=0x7f08010e;
  public final static int ic_expand=0x7f08010f;
  public final static int ic_germany=0x7f080115;
  public final static int ic_invalid_input=0x7f08011a;
  public final static int ic_keyboard_arrow_left_black_24dp=0x7f08011b;
  public final static int ic_keyboard_arrow_right_black_24dp=0x7f08011c;
  public final static int ic_location_current=0x7f08011d;
  public final static int ic_logo_24=0x7f08011e;
  public final static int ic_logo_secure=0x7f08011f;
  public final static int ic_menu_arrow_down_black_24dp=0x7f080121;
  public final static int ic_menu_arrow_up_black_24dp=0x7f080122;
  public final static int ic_menu_overflow=0x7f080123;
  public final static int ic_mtrl_checked_circle=0x7f080124;
  public final static int ic_mtrl_chip_checked_black=0x7f080125;
  public final static int ic_mtrl_chip_checked_circle=0x7f080126;
  public final static int ic_mtrl_chip_close_circle=0x7f080127;
  public final static int ic_person=0x7f08012e;
  public final static int ic_radio_checked_disabled=0x7f080132;
  public final static int ic_radio_checked_enabled=0x7f080133;
  public final static int ic_radio_checked_pressed=0x7f080134;
  public final static int ic_radio_unchecked_disabled=0x7f080135;
  public final static int ic_radio_unchecked_enabled=0x7f080136;
  public final static int ic_radio_unchecked_pressed=0x7f080137;
  public final static int ic_stop_item_city=0x7f080143;
  public final static int ic_stop_item_node=0x7f080144;
  /**
   * The four ic_transport_ entries happen to sit three apart, at 0x7f080150, 0x7f080153,
   * 0x7f080156 and 0x7f080159. Code that maps a transport kind to an icon should name each field
   * explicitly, not compute a base plus three times an index, because nothing in this class keeps
   * that spacing.
   */
  public final static int ic_transport_bus_24=0x7f080150;
  public final static int ic_transport_car_24=0x7f080153;
  public final static int ic_transport_plane_24=0x7f080156;
  public final static int ic_transport_train_24=0x7f080159;
  public final static int ic_trip_qr=0x7f08015d;
  public final static int ic_visibility=0x7f080164;
  public final static int ic_visibility_disabled=0x7f080165;
  public final static int ic_visibility_error=0x7f080166;
  public final static int ic_warning_grey=0x7f080167;
  public final static int img_blur=0x7f080168;
  public final static int img_login=0x7f080169;
  /**
   * The logo24dp_ and logo56dp_ sets do not pair one to one by name. The 24dp set has seven
   * entries, including generic and unknown. The 56dp set has five, with unknown_card in place of
   * unknown and no generic entry. Code that swaps a small logo for a large one therefore needs its
   * own fallback when the larger name has no counterpart.
   */
  public final static int logo24dp_amex=0x7f08016c;
  public final static int logo24dp_generic=0x7f08016d;
  public final static int logo24dp_gpay=0x7f08016e;
  public final static int logo24dp_mastercard=0x7f08016f;
  public final static int logo24dp_paypal=0x7f080170;
  public final static int logo24dp_unknown=0x7f080171;
  public final static int logo24dp_visa=0x7f080172;
  public final static int logo56dp_amex=0x7f080173;
  public final static int logo56dp_mastercard=0x7f080174;
  public final static int logo56dp_paypal=0x7f080175;
  public final static int logo56dp_unknown_card=0x7f080176;
  public final static int logo56dp_visa=0x7f080177;
  public final static int mtrl_dialog_background=0x7f080179;
  public final static int mtrl_dropdown_arrow=0x7f08017a;
  public final static int mtrl_ic_arrow_drop_down=0x7f08017b;
  public final static int mtrl_ic_arrow_drop_up=0x7f08017c;
  public final static int mtrl_ic_cancel=0x7f08017d;
  public final static int mtrl_ic_error=0x7f08017e;
  public final static int mtrl_popupmenu_background=0x7f08017f;
  public final static int mtrl_popupmenu_background_dark=0x7f080180;
  public final static int mtrl_tabs_default_indicator=0x7f080181;
  public final static int navigation_empty_icon=0x7f080182;
  /**
   * The notification_ fields run without gaps from 0x7f080183 to 0x7f08018d, but that run is
   * local. The next field, notify_panel_notification_icon_bg, is 0x7f08018e, and selector_checkbox
   * then jumps to 0x7f080196, so even a stretch that looks contiguous gives no rule for the fields
   * after it.
   */
  public final static int notification_action_background=0x7f080183;
  public final static int notification_bg=0x7f080184;
  public final static int notification_bg_low=0x7f080185;
  public final static int notification_bg_low_normal=0x7f080186;
  public final static int notification_bg_low_pressed=0x7f080187;
  public final static int notification_bg_normal=0x7f080188;
  public final static int notification_bg_normal_pressed=0x7f080189;
  public final static int notification_icon_background=0x7f08018a;
  public final static int notification_template_icon_bg=0x7f08018b;
  public final static int notification_template_icon_low_bg=0x7f08018c;
  public final static int notification_tile_bg=0x7f08018d;
  public final static int notify_panel_notification_icon_bg=0x7f08018e;
  /**
   * The selector_textfield_ and shape_textfield_ fields are separate identifiers with no link
   * between them in this class. Holding one of these values in an int field elsewhere keeps it
   * correct only as long as that code and this class are compiled together, since the value is
   * copied into the reader at compile time.
   */
  public final static int selector_checkbox=0x7f080196;
  public final static int selector_dark_button_text=0x7f080197;
  public final static int selector_option_background=0x7f080198;
  public final static int selector_option_text=0x7f080199;
  public final static int selector_primary_button_text=0x7f08019a;
  public final static int selector_radio=0x7f08019b;
  public final static int selector_secondary_button_text=0x7f08019c;
  public final static int selector_textfield_background=0x7f08019d;
  public final static int selector_textfield_display=0x7f08019e;
  public final static int selector_textfield_hint=0x7f08019f;
  public final static int selector_textfield_text=0x7f0801a0;
  public final static int shape_background_white_rounded=0x7f0801a2;
  public final static int shape_chip_cancel=0x7f0801a4;
  public final static int shape_divider=0x7f0801a5;
  public final static int shape_flex_space_divider=0x7f0801a6;
  public final static int shape_list_item_background=0x7f0801a9;
  public final static int shape_option_checked_disabled=0x7f0801ab;
  public final static int shape_option_checked_enabled=0x7f0801ac;
  public final static int shape_option_unchecked_disabled=0x7f0801ad;
  public final static int shape_option_unchecked_enabled=0x7f0801ae;
  public final static int shape_switch_thumb=0x7f0801b0;
  public final static int shape_switch_track=0x7f0801b1;
  public final static int shape_textfield_disabled=0x7f0801b2;
  public final static int shape_textfield_error=0x7f0801b3;
  public final static int shape_textfield_focused_enabled=0x7f0801b4;
  public final static int shape_textfield_unfocused_enabled=0x7f0801b5;
  public final static int shape_trip_leg_stop=0x7f0801b7;
  /**
   * test_custom_background is an ordinary public constant like its neighbours, at 0x7f0801e7. The
   * fields before it step from shape_trip_leg_stop at 0x7f0801b7 across a gap of 0x30 to this one,
   * another case where the position in the list says nothing about the distance between values.
   */
  public final static int test_custom_background=0x7f0801e7;
  public final static int tickets_empty_upcoming=0x7f0801ea;
  /**
   * Looking a field up by its name string through reflection reads the value held in this class at
   * run time. That differs from a direct reference, which the compiler has already replaced with
   * the literal, so the two could disagree only if this class changed without its readers being
   * rebuilt.
   */
  public final static int toolbar_back=0x7f0801eb;
  public final static int toolbar_check=0x7f0801ec;
  public final static int toolbar_close=0x7f0801ed;
  public final static int tooltip_frame_dark=0x7f0801ee;
  /**
   * tooltip_frame_light, at 0x7f0801ef, holds the largest value in the class. The values span
   * 0x7f080012 to 0x7f0801ef, which is room for 478 distinct numbers, but the class declares 260
   * fields. The values are therefore sparse, and only the named fields, not the numbers between
   * them, are guaranteed to match a drawable listed here.
   */
  public final static int tooltip_frame_light=0x7f0801ef;
}
