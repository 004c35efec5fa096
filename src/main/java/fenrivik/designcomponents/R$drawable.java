/*
 * Maps drawable resource names to fixed int identifiers, so other code can name a drawable by a
 * constant instead of a bare number. The class holds only public static final int fields and one
 * static initializer, and it has no methods. Most fields get their value in the declaration
 * itself. Six are declared without a value and get it in the static block at the end, which runs
 * once when the class is first initialized. Every value lies between 0x7f080000 and 0x7f08ffff,
 * the names are in alphabetical order, and the values strictly rise in that same order, so no two
 * fields share a value.
 */
package fenrivik.designcomponents;

public final class R$drawable {
    /**
     * The abc_ entries run without gaps from 0x7f080012 to 0x7f080067, one step per declaration,
     * which makes 86 entries (0x67 - 0x12 + 1 = 86). Each field set directly in its declaration is
     * a constant variable, because it is final, primitive and given a constant expression. Java
     * therefore copies its value into any class that reads it when that class is compiled, so
     * changing a value here does not reach readers that were already built until they are rebuilt.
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
     * The values jump from 0x7f080067 to 0x7f08006f, so the seven values 0x7f080068 through
     * 0x7f08006e belong to no field in this class. Gaps like this are allowed; only the rising
     * order and uniqueness hold throughout.
     */
    public static final int avd_hide_password = 0x7f08006f;
    public static final int avd_show_password = 0x7f080070;
    /**
     * Inside the btn_ entries the values skip 0x7f08008e and 0x7f08008f, going from 0x7f08008d to
     * 0x7f080090. Any new entry placed here has to keep the strict rise, or two names would map to
     * one identifier.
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
     * The design_ entries are contiguous from 0x7f0800c4 to 0x7f0800c9, and divider_horizontal
     * continues the run at 0x7f0800ca.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0800c4;
    public static final int design_fab_background = 0x7f0800c5;
    public static final int design_ic_visibility = 0x7f0800c6;
    public static final int design_ic_visibility_off = 0x7f0800c7;
    public static final int design_password_eye = 0x7f0800c8;
    public static final int design_snackbar_background = 0x7f0800c9;
    public static final int divider_horizontal = 0x7f0800ca;
    public static final int ic_add = 0x7f0800d5;
    /**
     * Alphabetical order compares characters, so ic_bookmark_ names come before ic_bookmarks_
     * names, because an underscore sorts before a lowercase letter. The values follow that order,
     * from 0x7f0800e1 up to 0x7f0800e8.
     */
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
    public static final int ic_checkbox_checked_disabled = 0x7f0800f4;
    public static final int ic_checkbox_checked_enabled = 0x7f0800f5;
    public static final int ic_checkbox_checked_pressed = 0x7f0800f6;
    public static final int ic_checkbox_unchecked_disabled = 0x7f0800f7;
    public static final int ic_checkbox_unchecked_enabled = 0x7f0800f8;
    public static final int ic_checkbox_unchecked_pressed = 0x7f0800f9;
    public static final int ic_circle_white = 0x7f0800fa;
    /**
     * This field is a blank final, and the static block below assigns it 0x7f0800fb. That value
     * fits between 0x7f0800fa and 0x7f0800fc, so the rising order still holds. Because it has no
     * constant initializer, it is not a constant variable. It cannot be a switch case label, and
     * each read from another class goes through the field at run time instead of being copied in
     * when that class is compiled.
     */
    public static final int ic_clear;
    public static final int ic_clear_black_24dp = 0x7f0800fc;
    public static final int ic_edit_black_24dp = 0x7f08010c;
    public static final int ic_error = 0x7f08010e;
    public static final int ic_expand = 0x7f08010f;
    /**
     * This is another blank final, given 0x7f080115 below, which falls between 0x7f08010f and
     * 0x7f08011b. The same rules apply as for ic_clear: no case label use, and it is read through
     * the field at run time.
     */
    public static final int ic_germany;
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
    public static final int ic_radio_checked_disabled = 0x7f080132;
    public static final int ic_radio_checked_enabled = 0x7f080133;
    public static final int ic_radio_checked_pressed = 0x7f080134;
    public static final int ic_radio_unchecked_disabled = 0x7f080135;
    public static final int ic_radio_unchecked_enabled = 0x7f080136;
    public static final int ic_radio_unchecked_pressed = 0x7f080137;
    /**
     * The four ic_transport_ entries step by three: 0x7f080150, 0x7f080153, 0x7f080156 and
     * 0x7f080159. The two values inside each step belong to no field here.
     */
    public static final int ic_transport_bus_24 = 0x7f080150;
    public static final int ic_transport_car_24 = 0x7f080153;
    public static final int ic_transport_plane_24 = 0x7f080156;
    public static final int ic_transport_train_24 = 0x7f080159;
    public static final int ic_trip_qr = 0x7f08015d;
    public static final int ic_visibility = 0x7f080164;
    public static final int ic_visibility_disabled = 0x7f080165;
    public static final int ic_visibility_error = 0x7f080166;
    public static final int ic_warning_grey = 0x7f080167;
    /**
     * The logo24dp_ set has seven entries and the logo56dp_ set has five, and their names do not
     * pair one to one; for example, unknown appears in the first set and unknown_card in the
     * second. Code that picks a size by building one name from the other cannot assume a match
     * exists.
     */
    public static final int logo24dp_amex = 0x7f08016c;
    public static final int logo24dp_generic = 0x7f08016d;
    public static final int logo24dp_gpay = 0x7f08016e;
    public static final int logo24dp_mastercard = 0x7f08016f;
    public static final int logo24dp_paypal = 0x7f080170;
    public static final int logo24dp_unknown = 0x7f080171;
    public static final int logo24dp_visa = 0x7f080172;
    public static final int logo56dp_amex = 0x7f080173;
    public static final int logo56dp_mastercard = 0x7f080174;
    public static final int logo56dp_paypal = 0x7f080175;
    public static final int logo56dp_unknown_card = 0x7f080176;
    public static final int logo56dp_visa = 0x7f080177;
    /**
     * The mtrl_ entries start at 0x7f080179 after skipping 0x7f080178, and from there the values
     * run without a gap to 0x7f08018e at the last notify_ entry.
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
     * The notification entries take twelve consecutive values, from 0x7f080183 to 0x7f08018e
     * (0x18e - 0x183 + 1 = 12).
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
     * The selector_ entries take the consecutive values 0x7f080196 through 0x7f0801a0. The two
     * blank finals below fill 0x7f08019d and 0x7f08019e in the middle of that run.
     */
    public static final int selector_checkbox = 0x7f080196;
    public static final int selector_dark_button_text = 0x7f080197;
    public static final int selector_option_background = 0x7f080198;
    public static final int selector_option_text = 0x7f080199;
    public static final int selector_primary_button_text = 0x7f08019a;
    public static final int selector_radio = 0x7f08019b;
    public static final int selector_secondary_button_text = 0x7f08019c;
    /**
     * This blank final and the next one receive 0x7f08019d and 0x7f08019e in the static block.
     * They fill exactly the slots between 0x7f08019c and 0x7f08019f, so the run stays unbroken.
     */
    public static final int selector_textfield_background;
    public static final int selector_textfield_display;
    public static final int selector_textfield_hint = 0x7f08019f;
    public static final int selector_textfield_text = 0x7f0801a0;
    public static final int shape_chip_cancel = 0x7f0801a4;
    /**
     * This blank final gets 0x7f0801a5, which sits between 0x7f0801a4 and 0x7f0801a6, the values
     * on either side.
     */
    public static final int shape_divider;
    public static final int shape_flex_space_divider = 0x7f0801a6;
    public static final int shape_list_item_background = 0x7f0801a9;
    public static final int shape_option_checked_disabled = 0x7f0801ab;
    public static final int shape_option_checked_enabled = 0x7f0801ac;
    public static final int shape_option_unchecked_disabled = 0x7f0801ad;
    public static final int shape_option_unchecked_enabled = 0x7f0801ae;
    public static final int shape_switch_thumb = 0x7f0801b0;
    public static final int shape_switch_track = 0x7f0801b1;
    public static final int shape_textfield_disabled = 0x7f0801b2;
    /**
     * This last blank final gets 0x7f0801b3, which closes the run from 0x7f0801b2 to 0x7f0801b4
     * among the shape_textfield_ entries.
     */
    public static final int shape_textfield_error;
    public static final int shape_textfield_focused_enabled = 0x7f0801b4;
    public static final int shape_textfield_unfocused_enabled = 0x7f0801b5;
    /**
     * The values jump from 0x7f0801b5 to 0x7f0801e7, leaving 49 unused values (0x1e7 - 0x1b5 - 1).
     * The entries from here to the end then run from 0x7f0801e7 to 0x7f0801ef.
     */
    public static final int test_custom_background = 0x7f0801e7;
    public static final int tickets_empty_upcoming = 0x7f0801ea;
    public static final int toolbar_back = 0x7f0801eb;
    public static final int toolbar_check = 0x7f0801ec;
    public static final int toolbar_close = 0x7f0801ed;
    public static final int tooltip_frame_dark = 0x7f0801ee;
    public static final int tooltip_frame_light = 0x7f0801ef;

    static {
        // Java requires each of the six blank finals to be assigned exactly once in this block,
        // and it rejects the class if one is left out or assigned twice. The block runs during
        // class initialization, before ordinary reads of these fields return, so callers see the
        // assigned values rather than the default zero. Adding another field without an
        // initializer means adding its assignment here too.
        ic_clear = 0x7f0800fb;
        ic_germany = 0x7f080115;
        selector_textfield_background = 0x7f08019d;
        selector_textfield_display = 0x7f08019e;
        shape_divider = 0x7f0801a5;
        shape_textfield_error = 0x7f0801b3;
    }
}
