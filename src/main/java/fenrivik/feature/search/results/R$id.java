/*
 * Defines a flat table of named int constants, one per field, that other code reads to refer to
 * items by a fixed number instead of by a string. There are no methods, no instance state and no
 * required call order. Each field is a public static final int with a literal initializer, so Java
 * treats it as a constant and copies its value into any class that reads it. Names run in
 * ascending character-code order and values rise strictly with them, which makes all 394 values
 * distinct even though they are not contiguous.
 */
package fenrivik.feature.search.results;

/**
 * Final, so it cannot be subclassed; it declares no constructor and holds no mutable state, so
 * callers read fields through the class name. Because readers hold copied literals, changing a
 * value here does not reach callers compiled earlier until they are recompiled too.
 */
public final class R$id {
    /**
     * These four uppercase names come first because uppercase letters have lower character codes
     * than lowercase ones ('B' is 66, 'a' is 97). BOTTOM_START is 2131361794 and TOP_END is
     * 2131361800, so 2131361795 through 2131361799 belong to no field here, and a reverse lookup
     * by value finds nothing for them.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int TOP_END = 2131361800;
    public static final int TOP_START = 2131361801;
    /**
     * Lowest of the lowercase names; its value 2131361802 sits exactly one above TOP_START, with
     * no gap at the change from uppercase to lowercase.
     */
    public static final int accessibility_action_clickable_span = 2131361802;
    /**
     * The 32 numbered custom-action fields sort as strings, not as numbers: 0, 1, 10 to 19, 2, 20
     * to 29, 3, 30, 31, then 4 to 9. Worked example: accessibility_custom_action_0 plus 2 gives
     * 2131361805, which is accessibility_custom_action_10, not accessibility_custom_action_2
     * (2131361815). Mapping an index to one of these fields therefore needs an explicit table or
     * switch, not arithmetic.
     */
    public static final int accessibility_custom_action_0 = 2131361803;
    public static final int accessibility_custom_action_1 = 2131361804;
    public static final int accessibility_custom_action_10 = 2131361805;
    public static final int accessibility_custom_action_11 = 2131361806;
    public static final int accessibility_custom_action_12 = 2131361807;
    public static final int accessibility_custom_action_13 = 2131361808;
    public static final int accessibility_custom_action_14 = 2131361809;
    public static final int accessibility_custom_action_15 = 2131361810;
    public static final int accessibility_custom_action_16 = 2131361811;
    public static final int accessibility_custom_action_17 = 2131361812;
    public static final int accessibility_custom_action_18 = 2131361813;
    public static final int accessibility_custom_action_19 = 2131361814;
    /**
     * Placed after accessibility_custom_action_19 because the character '2' follows '1', so its
     * value 2131361815 is thirteen above accessibility_custom_action_0, not two.
     */
    public static final int accessibility_custom_action_2 = 2131361815;
    public static final int accessibility_custom_action_20 = 2131361816;
    public static final int accessibility_custom_action_21 = 2131361817;
    public static final int accessibility_custom_action_22 = 2131361818;
    public static final int accessibility_custom_action_23 = 2131361819;
    public static final int accessibility_custom_action_24 = 2131361820;
    public static final int accessibility_custom_action_25 = 2131361821;
    public static final int accessibility_custom_action_26 = 2131361822;
    public static final int accessibility_custom_action_27 = 2131361823;
    public static final int accessibility_custom_action_28 = 2131361824;
    public static final int accessibility_custom_action_29 = 2131361825;
    public static final int accessibility_custom_action_3 = 2131361826;
    public static final int accessibility_custom_action_30 = 2131361827;
    public static final int accessibility_custom_action_31 = 2131361828;
    /**
     * The run from accessibility_custom_action_0 at 2131361803 to accessibility_custom_action_9 at
     * 2131361834 has no holes: 2131361834 minus 2131361803 plus 1 is 32, one value for each
     * numbered field.
     */
    public static final int accessibility_custom_action_4 = 2131361829;
    public static final int accessibility_custom_action_5 = 2131361830;
    public static final int accessibility_custom_action_6 = 2131361831;
    public static final int accessibility_custom_action_7 = 2131361832;
    public static final int accessibility_custom_action_8 = 2131361833;
    public static final int accessibility_custom_action_9 = 2131361834;
    /**
     * 2131361835 and 2131361836 are skipped before this field, so even neighbouring names cannot
     * be assumed to differ by one.
     */
    public static final int action0 = 2131361837;
    public static final int action_bar = 2131361838;
    public static final int action_bar_activity_content = 2131361839;
    public static final int action_bar_container = 2131361840;
    public static final int action_bar_root = 2131361841;
    public static final int action_bar_spinner = 2131361842;
    public static final int action_bar_subtitle = 2131361843;
    public static final int action_bar_title = 2131361844;
    public static final int action_container = 2131361846;
    public static final int action_context_bar = 2131361847;
    public static final int action_divider = 2131361849;
    public static final int action_image = 2131361850;
    public static final int action_menu_divider = 2131361851;
    public static final int action_menu_presenter = 2131361852;
    public static final int action_mode_bar = 2131361853;
    public static final int action_mode_bar_stub = 2131361854;
    public static final int action_mode_close_button = 2131361855;
    public static final int action_text = 2131361859;
    public static final int actions = 2131361861;
    public static final int activity_chooser_view_content = 2131361862;
    /**
     * The seven ad_ fields take consecutive values 2131361878 to 2131361884.
     * ad_unifiedNativeAdView sorts before add because '_' (95) has a lower code than 'd' (100).
     */
    public static final int ad_advertiser = 2131361878;
    public static final int ad_app_icon = 2131361879;
    public static final int ad_body = 2131361880;
    public static final int ad_call_to_action = 2131361881;
    public static final int ad_headline = 2131361882;
    public static final int ad_price = 2131361883;
    public static final int ad_unifiedNativeAdView = 2131361884;
    public static final int add = 2131361885;
    public static final int adjust_height = 2131361906;
    public static final int adjust_width = 2131361907;
    public static final int alertTitle = 2131361917;
    public static final int async = 2131361928;
    public static final int auto = 2131361943;
    public static final int baseline = 2131361948;
    public static final int blocking = 2131361969;
    public static final int bottom = 2131362033;
    public static final int browser_actions_header_text = 2131362040;
    public static final int browser_actions_menu_item_icon = 2131362041;
    public static final int browser_actions_menu_item_text = 2131362042;
    public static final int browser_actions_menu_items = 2131362043;
    public static final int browser_actions_menu_view = 2131362044;
    public static final int bus = 2131362052;
    public static final int buttonPanel = 2131362054;
    public static final int calendar_grid = 2131362091;
    public static final int cancel_action = 2131362097;
    public static final int cancel_button = 2131362098;
    public static final int center = 2131362104;
    public static final int checkbox = 2131362122;
    public static final int checked = 2131362130;
    public static final int chip = 2131362131;
    public static final int chip_group = 2131362132;
    public static final int chronometer = 2131362133;
    public static final int clear_text = 2131362135;
    public static final int column = 2131362139;
    public static final int column_reverse = 2131362140;
    public static final int confirm_button = 2131362154;
    public static final int container = 2131362158;
    /**
     * A name sorts before every longer name it is a prefix of, so content (2131362159) precedes
     * contentPanel (2131362160).
     */
    public static final int content = 2131362159;
    public static final int contentPanel = 2131362160;
    public static final int coordinator = 2131362161;
    public static final int custom = 2131362183;
    public static final int customPanel = 2131362184;
    public static final int cut = 2131362193;
    public static final int dark = 2131362209;
    public static final int date = 2131362211;
    public static final int date_picker_actions = 2131362212;
    public static final int day_names_header_row = 2131362213;
    public static final int day_view_adapter_class = 2131362214;
    public static final int decor_content_parent = 2131362225;
    public static final int default_activity_button = 2131362226;
    public static final int design_bottom_sheet = 2131362229;
    public static final int design_menu_item_action_area = 2131362230;
    public static final int design_menu_item_action_area_stub = 2131362231;
    public static final int design_menu_item_text = 2131362232;
    public static final int design_navigation_view = 2131362233;
    public static final int dialog_button = 2131362277;
    /**
     * dialog_emissions and its body and ok fields take 2131362278 to 2131362280, following
     * dialog_button at 2131362277; the shared prefix keeps them adjacent in value.
     */
    public static final int dialog_emissions = 2131362278;
    public static final int dialog_emissions_body = 2131362279;
    public static final int dialog_emissions_ok = 2131362280;
    public static final int dropdown_menu = 2131362303;
    public static final int edit_query = 2131362307;
    public static final int end = 2131362313;
    public static final int end_padder = 2131362315;
    /**
     * expand_activities_button precedes expanded_menu because '_' sorts before 'e'; their values
     * 2131362330 and 2131362331 follow that order.
     */
    public static final int expand_activities_button = 2131362330;
    public static final int expanded_menu = 2131362331;
    public static final int fade = 2131362334;
    public static final int fill = 2131362336;
    public static final int filled = 2131362339;
    public static final int filter_chip = 2131362340;
    public static final int fixed = 2131362342;
    public static final int flex_end = 2131362343;
    public static final int flex_start = 2131362344;
    public static final int forever = 2131362347;
    public static final int ghost_view = 2131362362;
    public static final int ghost_view_holder = 2131362363;
    public static final int gone = 2131362364;
    public static final int group_divider = 2131362370;
    public static final int home = 2131362378;
    public static final int icon = 2131362383;
    public static final int icon_group = 2131362384;
    public static final int icon_only = 2131362385;
    public static final int image = 2131362387;
    public static final int info = 2131362392;
    public static final int invisible = 2131362400;
    public static final int italic = 2131362404;
    public static final int item_touch_helper_previous_elevation = 2131362413;
    /**
     * The fourteen itinerary_ fields fill 2131362414 to 2131362427 without gaps.
     * item_touch_helper_previous_elevation sits just below at 2131362413 because "ite" sorts
     * before "iti".
     */
    public static final int itinerary_arrival_date = 2131362414;
    public static final int itinerary_arrival_name = 2131362415;
    public static final int itinerary_arrival_time = 2131362416;
    public static final int itinerary_carrier_data = 2131362417;
    public static final int itinerary_carrier_logo = 2131362418;
    public static final int itinerary_changeover_line = 2131362419;
    public static final int itinerary_changeover_time = 2131362420;
    public static final int itinerary_departure_name = 2131362421;
    public static final int itinerary_departure_time = 2131362422;
    public static final int itinerary_duration = 2131362423;
    public static final int itinerary_info_icon = 2131362424;
    public static final int itinerary_next_leg_departure_date = 2131362425;
    public static final int itinerary_transport_bg = 2131362426;
    public static final int itinerary_transport_line = 2131362427;
    public static final int labeled = 2131362440;
    public static final int largeLabel = 2131362442;
    public static final int left = 2131362444;
    public static final int light = 2131362445;
    /**
     * line1 and line3 get consecutive values 2131362446 and 2131362447 although their digits skip
     * 2: a value follows a name's position in the sorted list, not any digit inside it.
     */
    public static final int line1 = 2131362446;
    public static final int line3 = 2131362447;
    public static final int listMode = 2131362448;
    public static final int list_item = 2131362449;
    public static final int list_item_action = 2131362450;
    public static final int list_item_basic = 2131362451;
    public static final int list_item_checkbox = 2131362452;
    public static final int list_item_label = 2131362459;
    public static final int list_item_radio = 2131362460;
    public static final int list_item_subtitle = 2131362464;
    public static final int list_item_switch = 2131362465;
    public static final int list_item_title = 2131362466;
    public static final int masked = 2131362475;
    public static final int media_actions = 2131362480;
    public static final int message = 2131362481;
    public static final int mini = 2131362490;
    public static final int mobileEngageInAppMessageContainer = 2131362491;
    public static final int month_grid = 2131362493;
    public static final int month_navigation_bar = 2131362494;
    public static final int month_navigation_fragment_toggle = 2131362495;
    public static final int month_navigation_next = 2131362496;
    public static final int month_navigation_previous = 2131362497;
    public static final int month_title = 2131362498;
    /**
     * The twenty mtrl_ fields fill 2131362531 to 2131362550 in one unbroken run, then multiply
     * follows at 2131362555 after four unused values.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362531;
    public static final int mtrl_calendar_days_of_week = 2131362532;
    public static final int mtrl_calendar_frame = 2131362533;
    public static final int mtrl_calendar_main_pane = 2131362534;
    public static final int mtrl_calendar_months = 2131362535;
    public static final int mtrl_calendar_selection_frame = 2131362536;
    public static final int mtrl_calendar_text_input_frame = 2131362537;
    public static final int mtrl_calendar_year_selector_frame = 2131362538;
    public static final int mtrl_card_checked_layer_id = 2131362539;
    public static final int mtrl_child_content_container = 2131362540;
    public static final int mtrl_internal_children_alpha_tag = 2131362541;
    public static final int mtrl_picker_fullscreen = 2131362542;
    public static final int mtrl_picker_header = 2131362543;
    public static final int mtrl_picker_header_selection_text = 2131362544;
    public static final int mtrl_picker_header_title_and_selection = 2131362545;
    public static final int mtrl_picker_header_toggle = 2131362546;
    public static final int mtrl_picker_text_input_date = 2131362547;
    public static final int mtrl_picker_text_input_range_end = 2131362548;
    public static final int mtrl_picker_text_input_range_start = 2131362549;
    public static final int mtrl_picker_title_text = 2131362550;
    public static final int multiply = 2131362555;
    public static final int navigation_header_container = 2131362560;
    /**
     * none, normal, notification_background, notification_main_column,
     * notification_main_column_container and nowrap form a gap-free run from 2131362568 to
     * 2131362573.
     */
    public static final int none = 2131362568;
    public static final int normal = 2131362569;
    public static final int notification_background = 2131362570;
    public static final int notification_main_column = 2131362571;
    public static final int notification_main_column_container = 2131362572;
    public static final int nowrap = 2131362573;
    public static final int off = 2131362577;
    public static final int on = 2131362578;
    public static final int outline = 2131362597;
    public static final int packed = 2131362605;
    public static final int parallax = 2131362608;
    public static final int parent = 2131362609;
    public static final int parentPanel = 2131362610;
    public static final int parent_matrix = 2131362611;
    public static final int password = 2131362618;
    public static final int password_toggle = 2131362619;
    public static final int percent = 2131362652;
    public static final int phone = 2131362653;
    public static final int pin = 2131362655;
    public static final int plane = 2131362656;
    public static final int progress_circular = 2131362667;
    public static final int progress_horizontal = 2131362669;
    public static final int radio = 2131362670;
    /**
     * radio is 2131362670 and ride_share is 2131362764, so 93 values between them are unused, the
     * widest gap between neighbouring fields in this table.
     */
    public static final int ride_share = 2131362764;
    public static final int right = 2131362765;
    public static final int right_icon = 2131362766;
    public static final int right_side = 2131362767;
    public static final int rounded = 2131362771;
    public static final int row = 2131362772;
    public static final int row_reverse = 2131362773;
    public static final int save_non_transition_alpha = 2131362776;
    public static final int save_overlay_view = 2131362777;
    public static final int scale = 2131362778;
    public static final int screen = 2131362779;
    public static final int scrollIndicatorDown = 2131362781;
    public static final int scrollIndicatorUp = 2131362782;
    public static final int scrollView = 2131362783;
    public static final int scrollable = 2131362784;
    /**
     * Values among the search_ fields are not evenly spaced: search_bar is 2131362786 but
     * search_button is 2131362788, and search_close_btn 2131362789 is followed by
     * search_edit_frame at 2131362798.
     */
    public static final int search_badge = 2131362785;
    public static final int search_bar = 2131362786;
    public static final int search_button = 2131362788;
    public static final int search_close_btn = 2131362789;
    public static final int search_edit_frame = 2131362798;
    public static final int search_go_btn = 2131362800;
    public static final int search_mag_icon = 2131362801;
    public static final int search_plate = 2131362807;
    /**
     * The fifteen search_result_ fields (2131362808 to 2131362822) come before the search_results_
     * fields because, after the shared "search_result", '_' (95) sorts before 's' (115).
     */
    public static final int search_result_bookmark = 2131362808;
    public static final int search_result_changeovers = 2131362809;
    public static final int search_result_cheapest = 2131362810;
    public static final int search_result_container = 2131362811;
    public static final int search_result_date_diff = 2131362812;
    public static final int search_result_duration = 2131362813;
    public static final int search_result_emissions = 2131362814;
    public static final int search_result_fastest = 2131362815;
    public static final int search_result_highlights = 2131362816;
    public static final int search_result_icon_container = 2131362817;
    public static final int search_result_itinerary = 2131362818;
    public static final int search_result_logo_container = 2131362819;
    public static final int search_result_price = 2131362820;
    public static final int search_result_recommended = 2131362821;
    public static final int search_result_times = 2131362822;
    public static final int search_results_bookmarks = 2131362823;
    /**
     * search_results_bookmarks at 2131362823 directly follows search_result_times at 2131362822,
     * so the change from singular to plural prefix leaves no gap.
     */
    public static final int search_results_button_reset_filters = 2131362824;
    public static final int search_results_drawer = 2131362825;
    public static final int search_results_empty = 2131362826;
    public static final int search_results_filters = 2131362827;
    public static final int search_results_filters_widget = 2131362828;
    public static final int search_results_header = 2131362829;
    public static final int search_results_itinerary_filter_close = 2131362830;
    public static final int search_results_itinerary_filter_label_arrival_time = 2131362831;
    public static final int search_results_itinerary_filter_label_departure_time = 2131362832;
    /**
     * The four changeover radio-button fields take 2131362833 to 2131362836; their order direct,
     * one, two, unlimited comes from character order of the names, not from any count of
     * changeovers.
     */
    public static final int search_results_itinerary_filter_radiobutton_direct = 2131362833;
    public static final int search_results_itinerary_filter_radiobutton_one_changeover = 2131362834;
    public static final int search_results_itinerary_filter_radiobutton_two_changeover = 2131362835;
    public static final int search_results_itinerary_filter_radiobutton_unlimited_changeover = 2131362836;
    /**
     * The arrival range field (2131362837) precedes the departure one (2131362838) by name order,
     * the reverse of the label pair above, where arrival_time is 2131362831 and departure_time
     * 2131362832.
     */
    public static final int search_results_itinerary_filter_rangeview_arrival = 2131362837;
    public static final int search_results_itinerary_filter_rangeview_departure = 2131362838;
    public static final int search_results_itinerary_filter_sort = 2131362839;
    public static final int search_results_last_icon = 2131362840;
    public static final int search_results_list = 2131362841;
    public static final int search_results_loading = 2131362842;
    public static final int search_results_placeholders = 2131362843;
    public static final int search_results_subtitle = 2131362844;
    public static final int search_results_title = 2131362845;
    public static final int search_results_up = 2131362846;
    /**
     * The parent field and its four children bus, car, plane and train take consecutive values
     * 2131362847 to 2131362851. Being constant variables, these fields can serve as case labels in
     * a switch, and since every value here is distinct no two labels clash.
     */
    public static final int search_results_vehicle_filter = 2131362847;
    public static final int search_results_vehicle_filter_bus = 2131362848;
    public static final int search_results_vehicle_filter_car = 2131362849;
    public static final int search_results_vehicle_filter_plane = 2131362850;
    public static final int search_results_vehicle_filter_train = 2131362851;
    public static final int search_src_text = 2131362855;
    public static final int search_voice_btn = 2131362864;
    public static final int select_dialog_listview = 2131362877;
    public static final int selected = 2131362879;
    /**
     * selected is 2131362879 and the five selected_search_result_ fields start at 2131362881,
     * leaving 2131362880 unused between them.
     */
    public static final int selected_search_result_itinerary = 2131362881;
    public static final int selected_search_result_select = 2131362882;
    public static final int selected_search_result_share = 2131362883;
    public static final int selected_search_result_subtitle = 2131362884;
    public static final int selected_search_result_title = 2131362885;
    /**
     * The seven selection_ fields fill 2131362887 to 2131362893 without a gap, following
     * selected_search_result_title at 2131362885.
     */
    public static final int selection_assistive = 2131362887;
    public static final int selection_error = 2131362888;
    public static final int selection_error_icon = 2131362889;
    public static final int selection_error_text = 2131362890;
    public static final int selection_flexbox = 2131362891;
    public static final int selection_label = 2131362892;
    public static final int selection_optional = 2131362893;
    public static final int shortcut = 2131362902;
    public static final int slide = 2131362909;
    public static final int smallLabel = 2131362911;
    public static final int snackbar_action = 2131362912;
    public static final int snackbar_text = 2131362913;
    public static final int space_around = 2131362916;
    public static final int space_between = 2131362917;
    public static final int space_evenly = 2131362918;
    public static final int spacer = 2131362919;
    public static final int split_action_bar = 2131362920;
    public static final int spread = 2131362921;
    public static final int spread_inside = 2131362922;
    public static final int src_atop = 2131362923;
    public static final int src_in = 2131362924;
    public static final int src_over = 2131362925;
    public static final int standard = 2131362926;
    public static final int start = 2131362927;
    public static final int status_bar_latest_event_content = 2131362929;
    public static final int stretch = 2131362938;
    public static final int submenuarrow = 2131362946;
    public static final int submit_area = 2131362947;
    public static final int subtitle = 2131362948;
    public static final int tabMode = 2131362954;
    /**
     * The eight tag_ fields take 2131362955 to 2131362962 in an unbroken run; tabMode sits just
     * below at 2131362954 because 'b' sorts before 'g'.
     */
    public static final int tag_accessibility_actions = 2131362955;
    public static final int tag_accessibility_clickable_spans = 2131362956;
    public static final int tag_accessibility_heading = 2131362957;
    public static final int tag_accessibility_pane_title = 2131362958;
    public static final int tag_screen_reader_focusable = 2131362959;
    public static final int tag_transition_group = 2131362960;
    public static final int tag_unhandled_key_event_manager = 2131362961;
    public static final int tag_unhandled_key_listeners = 2131362962;
    /**
     * test_ precedes text because 's' sorts before 'x', and text2 precedes textSpacerNoButtons
     * because '2' (50) sorts before 'S' (83).
     */
    public static final int test_checkbox_android_button_tint = 2131362967;
    public static final int test_checkbox_app_button_tint = 2131362968;
    public static final int text = 2131362969;
    public static final int text2 = 2131362970;
    public static final int textSpacerNoButtons = 2131362974;
    public static final int textSpacerNoTitle = 2131362975;
    /**
     * text_input_end_icon is 2131362979 and text_input_start_icon is 2131362981; 2131362980 is not
     * used by any field here.
     */
    public static final int text_input_end_icon = 2131362979;
    public static final int text_input_start_icon = 2131362981;
    /**
     * The fourteen textfield_ fields fill 2131362982 to 2131362995, and the three textinput_
     * fields follow at 2131362996 to 2131362998 because 'f' sorts before 'i'.
     */
    public static final int textfield_action = 2131362982;
    public static final int textfield_assistive = 2131362983;
    public static final int textfield_clickable = 2131362984;
    public static final int textfield_code = 2131362985;
    public static final int textfield_divider = 2131362986;
    public static final int textfield_error_group = 2131362987;
    public static final int textfield_error_icon = 2131362988;
    public static final int textfield_error_text = 2131362989;
    public static final int textfield_expand = 2131362990;
    public static final int textfield_flag = 2131362991;
    public static final int textfield_label = 2131362992;
    public static final int textfield_optional = 2131362993;
    public static final int textfield_phone_group = 2131362994;
    public static final int textfield_text = 2131362995;
    public static final int textinput_counter = 2131362996;
    public static final int textinput_error = 2131362997;
    public static final int textinput_helper_text = 2131362998;
    /**
     * time at 2131363021 comes after textinput_helper_text at 2131362998, with the 22 values
     * between them unused here.
     */
    public static final int time = 2131363021;
    public static final int title = 2131363022;
    public static final int titleDividerNoCustom = 2131363023;
    public static final int title_template = 2131363024;
    public static final int top = 2131363037;
    public static final int topPanel = 2131363038;
    public static final int touch_outside = 2131363041;
    public static final int train = 2131363042;
    /**
     * The five transition_ fields take 2131363043 to 2131363047 consecutively, after touch_outside
     * at 2131363041 and train at 2131363042.
     */
    public static final int transition_current_scene = 2131363043;
    public static final int transition_layout_save = 2131363044;
    public static final int transition_position = 2131363045;
    public static final int transition_scene_layoutid_cache = 2131363046;
    public static final int transition_transform = 2131363047;
    public static final int unchecked = 2131363082;
    public static final int uniform = 2131363083;
    public static final int unlabeled = 2131363085;
    public static final int up = 2131363087;
    public static final int view_offset_helper = 2131363101;
    public static final int visible = 2131363103;
    public static final int wide = 2131363105;
    /**
     * The three widget_emissions_ fields take 2131363107 to 2131363109; wide is 2131363105 and
     * sorts first because "wide" is shorter than "widg" at the point they differ.
     */
    public static final int widget_emissions_co2 = 2131363107;
    public static final int widget_emissions_icon = 2131363108;
    public static final int widget_emissions_value = 2131363109;
    /**
     * Last run, 2131363119 to 2131363121. The largest value, 2131363121, is 16120526 below
     * Integer.MAX_VALUE (2147483647), so every field is a positive int and none overflows.
     */
    public static final int wrap = 2131363119;
    public static final int wrap_content = 2131363120;
    public static final int wrap_reverse = 2131363121;
}
