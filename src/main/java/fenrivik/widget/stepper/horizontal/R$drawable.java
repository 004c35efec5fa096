/*
 * Holds a fixed table of named int constants that other code reads by name, such as
 * R$drawable.ic_add, instead of writing the numbers itself. Every field is public, static, final
 * and int, every value begins with 0x7f08, and the values rise strictly in the same order as the
 * names, which run alphabetically. Most fields are compile-time constants, which the Java compiler
 * copies into any class that reads them. The one exception, ic_circle_white, has no initializer
 * and is filled by the static block at the end, so code that reads it loads the field at run time
 * and causes this class to be initialized.
 */
package fenrivik.widget.stepper.horizontal;

/**
 * The class is final, so it cannot be subclassed, and it declares no methods or instance fields,
 * so it is used only through its static constants. Because the values rise strictly from top to
 * bottom, no two names share a value, so any value maps back to at most one name in this class.
 */
public final class R$drawable {
    /**
     * Each initializer here is a constant expression, so its number is copied into the bytecode of
     * every class that reads it. A changed value therefore reaches another class only when that
     * class is recompiled; until then it keeps using the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080012;
    public static final int abc_action_bar_item_background_material = 0x7f080013;
    public static final int abc_btn_borderless_material = 0x7f080014;
    public static final int abc_btn_check_material = 0x7f080015;
    public static final int abc_btn_check_material_anim = 0x7f080016;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080017;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080018;
    public static final int abc_btn_colored_material = 0x7f080019;
    public static final int abc_btn_default_mtrl_shape = 0x7f08001a;
    public static final int abc_btn_radio_material = 0x7f08001b;
    public static final int abc_btn_radio_material_anim = 0x7f08001c;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001d;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001e;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001f;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080020;
    public static final int abc_cab_background_internal_bg = 0x7f080021;
    public static final int abc_cab_background_top_material = 0x7f080022;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080023;
    public static final int abc_control_background_material = 0x7f080024;
    public static final int abc_dialog_material_background = 0x7f080025;
    public static final int abc_edit_text_material = 0x7f080026;
    public static final int abc_ic_ab_back_material = 0x7f080027;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080028;
    public static final int abc_ic_clear_material = 0x7f080029;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002a;
    public static final int abc_ic_go_search_api_material = 0x7f08002b;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002c;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002d;
    public static final int abc_ic_menu_overflow_material = 0x7f08002e;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002f;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080030;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080031;
    public static final int abc_ic_search_api_material = 0x7f080032;
    public static final int abc_ic_star_black_16dp = 0x7f080033;
    public static final int abc_ic_star_black_36dp = 0x7f080034;
    public static final int abc_ic_star_black_48dp = 0x7f080035;
    public static final int abc_ic_star_half_black_16dp = 0x7f080036;
    public static final int abc_ic_star_half_black_36dp = 0x7f080037;
    public static final int abc_ic_star_half_black_48dp = 0x7f080038;
    public static final int abc_ic_voice_search_api_material = 0x7f080039;
    public static final int abc_item_background_holo_dark = 0x7f08003a;
    public static final int abc_item_background_holo_light = 0x7f08003b;
    public static final int abc_list_divider_material = 0x7f08003c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08003d;
    public static final int abc_list_focused_holo = 0x7f08003e;
    public static final int abc_list_longpressed_holo = 0x7f08003f;
    public static final int abc_list_pressed_holo_dark = 0x7f080040;
    public static final int abc_list_pressed_holo_light = 0x7f080041;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080042;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080043;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080044;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080045;
    public static final int abc_list_selector_holo_dark = 0x7f080046;
    public static final int abc_list_selector_holo_light = 0x7f080047;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080048;
    public static final int abc_popup_background_mtrl_mult = 0x7f080049;
    public static final int abc_ratingbar_indicator_material = 0x7f08004a;
    public static final int abc_ratingbar_material = 0x7f08004b;
    public static final int abc_ratingbar_small_material = 0x7f08004c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080050;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080051;
    public static final int abc_seekbar_thumb_material = 0x7f080052;
    public static final int abc_seekbar_tick_mark_material = 0x7f080053;
    public static final int abc_seekbar_track_material = 0x7f080054;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080055;
    public static final int abc_spinner_textfield_background_material = 0x7f080056;
    public static final int abc_switch_thumb_material = 0x7f080057;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080058;
    public static final int abc_tab_indicator_material = 0x7f080059;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005a;
    public static final int abc_text_cursor_material = 0x7f08005b;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005c;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005d;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005e;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005f;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080060;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080061;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080062;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080063;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080064;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080065;
    public static final int abc_textfield_search_material = 0x7f080066;
    public static final int abc_vector_test = 0x7f080067;
    /**
     * The values jump here from 0x7f080067 to 0x7f08006f, so the seven values in between have no
     * name in this class, and a reverse lookup of one of them finds nothing here.
     */
    public static final int avd_hide_password = 0x7f08006f;
    public static final int avd_show_password = 0x7f080070;
    /**
     * Another jump, from 0x7f080070 to 0x7f08008a; the gaps vary in size, so a value cannot be
     * worked out from a name's position in the list.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08008a;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008b;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08008c;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008d;
    public static final int btn_radio_off_mtrl = 0x7f080090;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080091;
    public static final int btn_radio_on_mtrl = 0x7f080092;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080093;
    /**
     * The design_ names take six consecutive values, 0x7f0800c4 through 0x7f0800c9, right after
     * btn_radio_on_to_off_mtrl_animation at 0x7f080093.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0800c4;
    public static final int design_fab_background = 0x7f0800c5;
    public static final int design_ic_visibility = 0x7f0800c6;
    public static final int design_ic_visibility_off = 0x7f0800c7;
    public static final int design_password_eye = 0x7f0800c8;
    public static final int design_snackbar_background = 0x7f0800c9;
    public static final int divider_horizontal = 0x7f0800ca;
    public static final int ic_add = 0x7f0800d5;
    public static final int ic_bookmark_fill_blue = 0x7f0800e1;
    public static final int ic_bookmark_fill_in = 0x7f0800e2;
    public static final int ic_bookmark_fill_out = 0x7f0800e3;
    public static final int ic_bookmark_outline = 0x7f0800e4;
    public static final int ic_bookmark_outline_blue = 0x7f0800e5;
    public static final int ic_bookmarks_empty = 0x7f0800e6;
    public static final int ic_bookmarks_fill_in = 0x7f0800e7;
    public static final int ic_bookmarks_fill_out = 0x7f0800e8;
    public static final int ic_calendar_black_24dp = 0x7f0800e9;
    public static final int ic_changeover_gray = 0x7f0800ec;
    public static final int ic_check_green = 0x7f0800f3;
    /**
     * ic_circle_white is a blank final, so Java requires the static block below to assign it
     * exactly once, or the class does not compile. Since it is not a constant variable, it cannot
     * be used as a switch case label or an annotation element value, unlike its neighbours, and
     * readers see the value set during class initialization rather than a copied number.
     */
    public static final int ic_circle_white;
    /**
     * The ascending order still holds across the blank final: 0x7f0800f3 on ic_check_green above,
     * then 0x7f0800fa from the static block, then 0x7f0800fc here.
     */
    public static final int ic_clear_black_24dp = 0x7f0800fc;
    public static final int ic_edit_black_24dp = 0x7f08010c;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f08011b;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f08011c;
    public static final int ic_logo_secure = 0x7f08011f;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f080121;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f080122;
    public static final int ic_menu_overflow = 0x7f080123;
    public static final int ic_mtrl_checked_circle = 0x7f080124;
    public static final int ic_mtrl_chip_checked_black = 0x7f080125;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080126;
    public static final int ic_mtrl_chip_close_circle = 0x7f080127;
    public static final int ic_person = 0x7f08012e;
    public static final int ic_transport_bus_24 = 0x7f080150;
    public static final int ic_transport_car_24 = 0x7f080153;
    public static final int ic_transport_plane_24 = 0x7f080156;
    public static final int ic_transport_train_24 = 0x7f080159;
    public static final int ic_trip_qr = 0x7f08015d;
    public static final int ic_warning_grey = 0x7f080167;
    /**
     * The logo24dp_ and logo56dp_ names fill one unbroken run of twelve values, 0x7f08016c through
     * 0x7f080177, seven of them in this group and five in the next.
     */
    public static final int logo24dp_amex = 0x7f08016c;
    public static final int logo24dp_generic = 0x7f08016d;
    public static final int logo24dp_gpay = 0x7f08016e;
    public static final int logo24dp_mastercard = 0x7f08016f;
    public static final int logo24dp_paypal = 0x7f080170;
    public static final int logo24dp_unknown = 0x7f080171;
    public static final int logo24dp_visa = 0x7f080172;
    /**
     * The 56dp group has no gpay or generic entry, and its unknown entry is named unknown_card
     * rather than unknown. Code that swaps the size prefix of a 24dp name to reach a 56dp one
     * therefore finds no match for those three.
     */
    public static final int logo56dp_amex = 0x7f080173;
    public static final int logo56dp_mastercard = 0x7f080174;
    public static final int logo56dp_paypal = 0x7f080175;
    public static final int logo56dp_unknown_card = 0x7f080176;
    public static final int logo56dp_visa = 0x7f080177;
    /**
     * The value 0x7f080178 has no name here; the run resumes at 0x7f080179 and continues without a
     * gap to navigation_empty_icon.
     */
    public static final int mtrl_dialog_background = 0x7f080179;
    public static final int mtrl_dropdown_arrow = 0x7f08017a;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08017b;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08017c;
    public static final int mtrl_ic_cancel = 0x7f08017d;
    public static final int mtrl_ic_error = 0x7f08017e;
    public static final int mtrl_popupmenu_background = 0x7f08017f;
    public static final int mtrl_popupmenu_background_dark = 0x7f080180;
    public static final int mtrl_tabs_default_indicator = 0x7f080181;
    public static final int navigation_empty_icon = 0x7f080182;
    /**
     * The notification_ and notify_ names take thirteen consecutive values, 0x7f080183 through
     * 0x7f08018e, in the same alphabetical order as their names.
     */
    public static final int notification_action_background = 0x7f080183;
    public static final int notification_bg = 0x7f080184;
    public static final int notification_bg_low = 0x7f080185;
    public static final int notification_bg_low_normal = 0x7f080186;
    public static final int notification_bg_low_pressed = 0x7f080187;
    public static final int notification_bg_normal = 0x7f080188;
    public static final int notification_bg_normal_pressed = 0x7f080189;
    public static final int notification_icon_background = 0x7f08018a;
    public static final int notification_template_icon_bg = 0x7f08018b;
    public static final int notification_template_icon_low_bg = 0x7f08018c;
    public static final int notification_tile_bg = 0x7f08018d;
    public static final int notify_panel_notification_icon_bg = 0x7f08018e;
    /**
     * The values jump again after the notification run, from 0x7f08018e to 0x7f0801a4 here and
     * then to 0x7f0801e7 on the next line.
     */
    public static final int shape_chip_cancel = 0x7f0801a4;
    public static final int test_custom_background = 0x7f0801e7;
    public static final int tickets_empty_upcoming = 0x7f0801ea;
    public static final int toolbar_back = 0x7f0801eb;
    public static final int toolbar_check = 0x7f0801ec;
    public static final int toolbar_close = 0x7f0801ed;
    public static final int tooltip_frame_dark = 0x7f0801ee;
    /**
     * At 0x7f0801ef this is the largest value in the class. To keep the ascending order, any name
     * placed after it must carry a larger value.
     */
    public static final int tooltip_frame_light = 0x7f0801ef;

    static {
        // This is the only statement in the static initializer, and it runs once, when the class
        // is first initialized. A read of this field from another class triggers that, but reads
        // of the other fields do not, because they are constant variables. Until this line runs
        // the field holds 0, which only code running during this class's own initialization could
        // observe.
        ic_circle_white = 0x7f0800fa;
    }
}
