/*
 * Maps 459 names to distinct int values and holds nothing else: there are no methods, no instance
 * state and no required call order, because every member is a public static final int set from a
 * literal. Values rise strictly as the names rise in case-sensitive character order. In that order
 * the end of a name sorts first, then digits, then capital letters, then the underscore, then
 * lowercase letters. The runs are broken by gaps, so no value can be worked out from a neighbour's
 * value or from a name. Each one has to be read by its name.
 */
package fenrivik.feature.payment.methods;

/**
 * Being final, the class cannot be subclassed, and its public static fields are reached as
 * R$id.<name> from any package. Each field is a constant variable under the Java language rules,
 * being static, final, primitive and set from a literal. Code that uses one therefore has the
 * number copied in when that code is built. Changing a value here does not reach classes already
 * built against the old value until they are rebuilt as well.
 */
public final class R$id {
    /**
     * The four uppercase names come before every lowercase one because capital letters sort below
     * lowercase letters. BOTTOM_END at 2131361793 is the smallest value in the class. BOTTOM_START
     * at 2131361794 and TOP_END at 2131361800 leave 2131361795 through 2131361799 unused here, the
     * first of many gaps.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int TOP_END = 2131361800;
    public static final int TOP_START = 2131361801;
    public static final int accessibility_action_clickable_span = 2131361802;
    /**
     * The 32 names from _0 to _31 sort as strings, not as numbers, so _10 through _19 fall between
     * _1 and _2. For example, _1 is 2131361804 while _2 is 2131361815, eleven apart, and _9 ends
     * the run at 2131361834. The value for suffix n therefore cannot be found by adding n to the
     * value of _0.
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
    public static final int accessibility_custom_action_4 = 2131361829;
    public static final int accessibility_custom_action_5 = 2131361830;
    public static final int accessibility_custom_action_6 = 2131361831;
    public static final int accessibility_custom_action_7 = 2131361832;
    public static final int accessibility_custom_action_8 = 2131361833;
    public static final int accessibility_custom_action_9 = 2131361834;
    /**
     * Each edit_text name sorts just before its text_input_layout partner because 'e' is below
     * 't'. Here 2131361835 and 2131361836 are adjacent, as are the bsb, card_number, cvc,
     * expiry_date, name and postal_code pairs further down. The email pair breaks the pattern:
     * 2131362310 and 2131362312 leave 2131362311 unused between them.
     */
    public static final int account_number_edit_text = 2131361835;
    public static final int account_number_text_input_layout = 2131361836;
    /**
     * action0 precedes action_bar because the digit '0' sorts below the underscore. This places
     * 2131361837 ahead of the whole action_bar run that begins at 2131361838.
     */
    public static final int action0 = 2131361837;
    public static final int action_bar = 2131361838;
    public static final int action_bar_activity_content = 2131361839;
    public static final int action_bar_container = 2131361840;
    public static final int action_bar_root = 2131361841;
    public static final int action_bar_spinner = 2131361842;
    public static final int action_bar_subtitle = 2131361843;
    public static final int action_bar_title = 2131361844;
    public static final int action_close = 2131361845;
    public static final int action_container = 2131361846;
    public static final int action_context_bar = 2131361847;
    public static final int action_delete = 2131361848;
    public static final int action_divider = 2131361849;
    public static final int action_image = 2131361850;
    public static final int action_menu_divider = 2131361851;
    public static final int action_menu_presenter = 2131361852;
    public static final int action_mode_bar = 2131361853;
    public static final int action_mode_bar_stub = 2131361854;
    public static final int action_mode_close_button = 2131361855;
    /**
     * action_save at 2131361857 follows action_mode_close_button at 2131361855, so 2131361856 is
     * skipped. The values 2131361858 and 2131361860 are also skipped before actions. Gaps can be a
     * single value, so two names that are adjacent in the list are not always one apart.
     */
    public static final int action_save = 2131361857;
    public static final int action_text = 2131361859;
    public static final int actions = 2131361861;
    public static final int activity_chooser_view_content = 2131361862;
    /**
     * add at 2131361885 follows activity_chooser_view_content at 2131361862, leaving 22 values
     * unused between two names that sit next to each other here.
     */
    public static final int add = 2131361885;
    public static final int adjust_height = 2131361906;
    public static final int adjust_width = 2131361907;
    public static final int alertTitle = 2131361917;
    /**
     * The four names sharing the android_pay prefix hold the consecutive values 2131361920 to
     * 2131361923. A shared prefix keeps names adjacent in the order, but their values are
     * consecutive only where no gap falls inside the run.
     */
    public static final int android_pay = 2131361920;
    public static final int android_pay_dark = 2131361921;
    public static final int android_pay_light = 2131361922;
    public static final int android_pay_light_with_border = 2131361923;
    public static final int async = 2131361928;
    public static final int auth_web_view = 2131361940;
    public static final int auth_web_view_container = 2131361941;
    public static final int auth_web_view_progress_bar = 2131361942;
    public static final int auto = 2131361943;
    public static final int baseline = 2131361948;
    public static final int billing_address_widget = 2131361956;
    public static final int blocking = 2131361969;
    public static final int book_now = 2131361970;
    /**
     * bottom and BOTTOM_END are separate fields because Java names are case-sensitive, and their
     * values are 2131362033 and 2131361793. bottom also follows book_now at 2131361970, so 62
     * values are unused between them.
     */
    public static final int bottom = 2131362033;
    public static final int brand_icon = 2131362038;
    public static final int brand_logo = 2131362039;
    public static final int browser_actions_header_text = 2131362040;
    public static final int browser_actions_menu_item_icon = 2131362041;
    public static final int browser_actions_menu_item_text = 2131362042;
    public static final int browser_actions_menu_items = 2131362043;
    public static final int browser_actions_menu_view = 2131362044;
    public static final int bsb_edit_text = 2131362045;
    public static final int bsb_text_input_layout = 2131362046;
    public static final int buttonPanel = 2131362054;
    public static final int buyButton = 2131362082;
    public static final int buy_now = 2131362083;
    public static final int buy_with = 2131362084;
    public static final int buy_with_google = 2131362085;
    public static final int bzv_issuer_image = 2131362086;
    public static final int bzv_payment_system_image = 2131362087;
    public static final int ca_brand_zone = 2131362088;
    public static final int ca_challenge_zone = 2131362089;
    public static final int ca_information_zone = 2131362090;
    public static final int cancel_action = 2131362097;
    public static final int cancel_button = 2131362098;
    public static final int card_icon = 2131362099;
    public static final int card_multiline_widget = 2131362100;
    public static final int card_number_edit_text = 2131362101;
    public static final int card_number_text_input_layout = 2131362102;
    public static final int center = 2131362104;
    public static final int check_icon = 2131362121;
    public static final int checkbox = 2131362122;
    public static final int checked = 2131362130;
    public static final int chip = 2131362131;
    public static final int chip_group = 2131362132;
    public static final int chronometer = 2131362133;
    public static final int classic = 2131362134;
    public static final int clear_text = 2131362135;
    public static final int column = 2131362139;
    public static final int column_reverse = 2131362140;
    public static final int confirm_button = 2131362154;
    public static final int container = 2131362158;
    public static final int content = 2131362159;
    public static final int contentPanel = 2131362160;
    public static final int coordinator = 2131362161;
    /**
     * country_autocomplete at 2131362163 comes before country_autocomplete_aaw at 2131362164
     * because a name sorts before any longer name it is a prefix of. country_text_input_layout at
     * 2131362170 then leaves 2131362165 through 2131362169 unused.
     */
    public static final int country_autocomplete = 2131362163;
    public static final int country_autocomplete_aaw = 2131362164;
    public static final int country_text_input_layout = 2131362170;
    public static final int custom = 2131362183;
    public static final int customPanel = 2131362184;
    public static final int cut = 2131362193;
    public static final int cvc_edit_text = 2131362194;
    public static final int cvc_text_input_layout = 2131362195;
    /**
     * The thirteen czv_ names hold the unbroken run 2131362196 through 2131362208, one value per
     * name with no gaps.
     */
    public static final int czv_entry_view = 2131362196;
    public static final int czv_header = 2131362197;
    public static final int czv_info = 2131362198;
    public static final int czv_label = 2131362199;
    public static final int czv_resend_button = 2131362200;
    public static final int czv_select_group = 2131362201;
    public static final int czv_submit_button = 2131362202;
    public static final int czv_text_entry = 2131362203;
    public static final int czv_web_view = 2131362204;
    public static final int czv_whitelist_no_button = 2131362205;
    public static final int czv_whitelist_radio_group = 2131362206;
    public static final int czv_whitelist_yes_button = 2131362207;
    public static final int czv_whitelisting_label = 2131362208;
    public static final int dark = 2131362209;
    public static final int date = 2131362211;
    public static final int date_picker_actions = 2131362212;
    public static final int decor_content_parent = 2131362225;
    public static final int default_activity_button = 2131362226;
    public static final int description = 2131362228;
    public static final int design_bottom_sheet = 2131362229;
    public static final int design_menu_item_action_area = 2131362230;
    public static final int design_menu_item_action_area_stub = 2131362231;
    public static final int design_menu_item_text = 2131362232;
    public static final int design_navigation_view = 2131362233;
    public static final int details = 2131362276;
    public static final int dialog_button = 2131362277;
    public static final int donate_with = 2131362299;
    public static final int donate_with_google = 2131362300;
    public static final int dropdown_menu = 2131362303;
    public static final int edit_query = 2131362307;
    public static final int email_edit_text = 2131362310;
    public static final int email_text_input_layout = 2131362312;
    public static final int end = 2131362313;
    public static final int end_padder = 2131362315;
    /**
     * The eleven et_ names hold the unbroken run 2131362318 through 2131362328. They line up one
     * for one with the eleven tl_ names further down, except for the two address-line names. These
     * are spelled address_line_one and address_line_two here but address_line1 and address_line2
     * in the tl_ run, so a search by one spelling misses the other.
     */
    public static final int et_address_line_one_aaw = 2131362318;
    public static final int et_address_line_two_aaw = 2131362319;
    public static final int et_card_number = 2131362320;
    public static final int et_city_aaw = 2131362321;
    public static final int et_cvc = 2131362322;
    public static final int et_expiry = 2131362323;
    public static final int et_name_aaw = 2131362324;
    public static final int et_phone_number_aaw = 2131362325;
    /**
     * et_postal_code at 2131362326 sorts directly before et_postal_code_aaw at 2131362327 by the
     * prefix rule. The same pair appears again as tl_postal_code and tl_postal_code_aaw.
     */
    public static final int et_postal_code = 2131362326;
    public static final int et_postal_code_aaw = 2131362327;
    public static final int et_state_aaw = 2131362328;
    public static final int expand_activities_button = 2131362330;
    public static final int expanded_menu = 2131362331;
    public static final int expiry_date_edit_text = 2131362332;
    public static final int expiry_date_text_input_layout = 2131362333;
    public static final int fade = 2131362334;
    public static final int fill = 2131362336;
    public static final int filled = 2131362339;
    public static final int filter_chip = 2131362340;
    public static final int fixed = 2131362342;
    public static final int flex_end = 2131362343;
    public static final int flex_start = 2131362344;
    public static final int forever = 2131362347;
    public static final int fpx_list = 2131362348;
    public static final int ghost_view = 2131362362;
    public static final int ghost_view_holder = 2131362363;
    public static final int gone = 2131362364;
    /**
     * googleMaterial2 at 2131362365 precedes the google_wallet names because the capital 'M' sorts
     * below the underscore. A camel-case continuation always lands before an underscore
     * continuation of the same stem.
     */
    public static final int googleMaterial2 = 2131362365;
    public static final int google_wallet_classic = 2131362366;
    public static final int google_wallet_grayscale = 2131362367;
    public static final int google_wallet_monochrome = 2131362368;
    public static final int grayscale = 2131362369;
    public static final int group_divider = 2131362370;
    public static final int holo_dark = 2131362376;
    public static final int holo_light = 2131362377;
    public static final int home = 2131362378;
    public static final int hybrid = 2131362382;
    public static final int icon = 2131362383;
    public static final int icon_group = 2131362384;
    public static final int icon_only = 2131362385;
    public static final int image = 2131362387;
    public static final int info = 2131362392;
    public static final int invisible = 2131362400;
    public static final int italic = 2131362404;
    public static final int item_touch_helper_previous_elevation = 2131362413;
    public static final int izv_expand_arrow = 2131362429;
    public static final int izv_expand_label = 2131362430;
    public static final int izv_expand_text = 2131362431;
    public static final int izv_why_arrow = 2131362432;
    public static final int izv_why_label = 2131362433;
    public static final int izv_why_text = 2131362434;
    public static final int label = 2131362439;
    public static final int labeled = 2131362440;
    public static final int largeLabel = 2131362442;
    public static final int left = 2131362444;
    public static final int light = 2131362445;
    public static final int line1 = 2131362446;
    public static final int line3 = 2131362447;
    /**
     * listMode at 2131362448 precedes list_item at 2131362449 for the same
     * capital-before-underscore reason. The list_item run then skips values, for example
     * 2131362453 through 2131362458 before list_item_label.
     */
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
    public static final int logo_only = 2131362474;
    public static final int masked = 2131362475;
    public static final int masked_card_item = 2131362476;
    public static final int match_parent = 2131362477;
    public static final int material = 2131362478;
    public static final int media_actions = 2131362480;
    public static final int message = 2131362481;
    public static final int mini = 2131362490;
    public static final int mobileEngageInAppMessageContainer = 2131362491;
    public static final int monochrome = 2131362492;
    public static final int month_grid = 2131362493;
    public static final int month_navigation_bar = 2131362494;
    public static final int month_navigation_fragment_toggle = 2131362495;
    public static final int month_navigation_next = 2131362496;
    public static final int month_navigation_previous = 2131362497;
    public static final int month_title = 2131362498;
    /**
     * The twenty mtrl_ names hold the unbroken run 2131362531 through 2131362550. Within it,
     * range_end at 2131362548 precedes range_start at 2131362549 because 'e' sorts below 's'.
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
    public static final int name = 2131362556;
    public static final int name_edit_text = 2131362558;
    public static final int name_text_input_layout = 2131362559;
    public static final int navigation_header_container = 2131362560;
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
    /**
     * The payment_method_item names at 2131362630 through 2131362633 precede
     * payment_methods_appbar at 2131362634 because the underscore after "method" sorts below 's'.
     * payment_methods_empty at 2131362636 then skips 2131362635.
     */
    public static final int payment_method_item_action_icon = 2131362630;
    public static final int payment_method_item_logo = 2131362631;
    public static final int payment_method_item_subtitle = 2131362632;
    public static final int payment_method_item_title = 2131362633;
    public static final int payment_methods_appbar = 2131362634;
    public static final int payment_methods_empty = 2131362636;
    public static final int payment_methods_error_button = 2131362637;
    public static final int payment_methods_error_container = 2131362638;
    public static final int payment_methods_error_label = 2131362639;
    public static final int payment_methods_list = 2131362640;
    public static final int payment_methods_loading_container = 2131362641;
    public static final int payment_methods_title = 2131362642;
    public static final int payment_methods_title_back = 2131362643;
    public static final int percent = 2131362652;
    public static final int phone = 2131362653;
    public static final int pin = 2131362655;
    public static final int postal_code_edit_text = 2131362658;
    public static final int postal_code_text_input_layout = 2131362659;
    public static final int price = 2131362663;
    public static final int production = 2131362664;
    public static final int progress_bar = 2131362666;
    public static final int progress_circular = 2131362667;
    public static final int progress_horizontal = 2131362669;
    public static final int radio = 2131362670;
    public static final int recycler = 2131362683;
    /**
     * right at 2131362765 follows recycler at 2131362683, leaving 81 unused values between two
     * adjacent names. This is the widest gap in the list.
     */
    public static final int right = 2131362765;
    public static final int right_icon = 2131362766;
    public static final int right_side = 2131362767;
    public static final int root = 2131362768;
    public static final int rounded = 2131362771;
    public static final int row = 2131362772;
    public static final int row_reverse = 2131362773;
    public static final int sandbox = 2131362774;
    public static final int satellite = 2131362775;
    public static final int save_non_transition_alpha = 2131362776;
    public static final int save_overlay_view = 2131362777;
    public static final int scale = 2131362778;
    public static final int screen = 2131362779;
    /**
     * The order scrollIndicatorDown, scrollIndicatorUp, scrollView, scrollable follows the
     * character order 'I' < 'V' < 'a'. Their values run from 2131362781 to 2131362784, with
     * 2131362780 left unused before them.
     */
    public static final int scrollIndicatorDown = 2131362781;
    public static final int scrollIndicatorUp = 2131362782;
    public static final int scrollView = 2131362783;
    public static final int scrollable = 2131362784;
    public static final int search_badge = 2131362785;
    public static final int search_bar = 2131362786;
    public static final int search_button = 2131362788;
    public static final int search_close_btn = 2131362789;
    public static final int search_edit_frame = 2131362798;
    public static final int search_go_btn = 2131362800;
    public static final int search_mag_icon = 2131362801;
    public static final int search_plate = 2131362807;
    /**
     * search_src_text at 2131362855 follows search_plate at 2131362807, leaving 47 unused values.
     * search_voice_btn then jumps to 2131362864.
     */
    public static final int search_src_text = 2131362855;
    public static final int search_voice_btn = 2131362864;
    public static final int second_row_layout = 2131362865;
    public static final int select_dialog_listview = 2131362877;
    public static final int select_shipping_method_widget = 2131362878;
    public static final int selected = 2131362879;
    public static final int selected_icon = 2131362880;
    public static final int selectionDetails = 2131362886;
    public static final int selection_assistive = 2131362887;
    public static final int selection_error = 2131362888;
    public static final int selection_error_icon = 2131362889;
    public static final int selection_error_text = 2131362890;
    public static final int selection_flexbox = 2131362891;
    public static final int selection_label = 2131362892;
    public static final int selection_optional = 2131362893;
    public static final int shipping_flow_viewpager = 2131362899;
    public static final int shipping_info_widget = 2131362900;
    public static final int shipping_methods = 2131362901;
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
    public static final int strict_sandbox = 2131362939;
    /**
     * The six names sharing this prefix hold the unbroken run 2131362940 through 2131362945,
     * directly after strict_sandbox at 2131362939.
     */
    public static final int stripe_3ds2_default_challenge_zone_select_view_id = 2131362940;
    public static final int stripe_add_payment_method_footer = 2131362941;
    public static final int stripe_add_payment_method_form = 2131362942;
    public static final int stripe_default_reader_id = 2131362943;
    public static final int stripe_payment_methods_add_card = 2131362944;
    public static final int stripe_payment_methods_add_fpx = 2131362945;
    public static final int submenuarrow = 2131362946;
    public static final int submit_area = 2131362947;
    public static final int subtitle = 2131362948;
    public static final int tabMode = 2131362954;
    /**
     * The eight tag_ names hold the unbroken run 2131362955 through 2131362962.
     * unhandled_key_event_manager precedes unhandled_key_listeners because 'e' sorts below 'l'.
     */
    public static final int tag_accessibility_actions = 2131362955;
    public static final int tag_accessibility_clickable_spans = 2131362956;
    public static final int tag_accessibility_heading = 2131362957;
    public static final int tag_accessibility_pane_title = 2131362958;
    public static final int tag_screen_reader_focusable = 2131362959;
    public static final int tag_transition_group = 2131362960;
    public static final int tag_unhandled_key_event_manager = 2131362961;
    public static final int tag_unhandled_key_listeners = 2131362962;
    public static final int terrain = 2131362965;
    public static final int test = 2131362966;
    public static final int test_checkbox_android_button_tint = 2131362967;
    public static final int test_checkbox_app_button_tint = 2131362968;
    /**
     * text, text2, textSpacerNoButtons, text_input_card_number and textfield_action show the full
     * ordering rule in one place: a bare name, then a digit, then a capital, then an underscore,
     * then a lowercase letter. Their values are 2131362969, 2131362970, 2131362974, 2131362977 and
     * 2131362982.
     */
    public static final int text = 2131362969;
    public static final int text2 = 2131362970;
    public static final int textSpacerNoButtons = 2131362974;
    public static final int textSpacerNoTitle = 2131362975;
    /**
     * The five text_input_ names hold the unbroken run 2131362977 through 2131362981. end_icon
     * sorts before expiry_date because 'n' is below 'x', and start_icon comes last.
     */
    public static final int text_input_card_number = 2131362977;
    public static final int text_input_cvc = 2131362978;
    public static final int text_input_end_icon = 2131362979;
    public static final int text_input_expiry_date = 2131362980;
    public static final int text_input_start_icon = 2131362981;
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
     * time at 2131363021 follows textinput_helper_text at 2131362998, leaving 22 unused values.
     */
    public static final int time = 2131363021;
    public static final int title = 2131363022;
    public static final int titleDividerNoCustom = 2131363023;
    public static final int title_template = 2131363024;
    /**
     * The eleven tl_ names hold the unbroken run 2131363025 through 2131363035 and match the et_
     * run name for name. Here address_line1_aaw and address_line2_aaw use digits rather than
     * words.
     */
    public static final int tl_address_line1_aaw = 2131363025;
    public static final int tl_address_line2_aaw = 2131363026;
    public static final int tl_card_number = 2131363027;
    public static final int tl_city_aaw = 2131363028;
    public static final int tl_cvc = 2131363029;
    public static final int tl_expiry = 2131363030;
    public static final int tl_name_aaw = 2131363031;
    public static final int tl_phone_number_aaw = 2131363032;
    public static final int tl_postal_code = 2131363033;
    public static final int tl_postal_code_aaw = 2131363034;
    public static final int tl_state_aaw = 2131363035;
    public static final int toolbar = 2131363036;
    public static final int top = 2131363037;
    public static final int topPanel = 2131363038;
    public static final int touch_outside = 2131363041;
    public static final int transition_current_scene = 2131363043;
    public static final int transition_layout_save = 2131363044;
    public static final int transition_position = 2131363045;
    public static final int transition_scene_layoutid_cache = 2131363046;
    public static final int transition_transform = 2131363047;
    /**
     * unchecked at 2131363082 follows transition_transform at 2131363047, leaving 34 unused values
     * before the final run of names.
     */
    public static final int unchecked = 2131363082;
    public static final int uniform = 2131363083;
    public static final int unlabeled = 2131363085;
    public static final int up = 2131363087;
    public static final int view_offset_helper = 2131363101;
    public static final int view_stub = 2131363102;
    public static final int visible = 2131363103;
    public static final int wide = 2131363105;
    public static final int wrap = 2131363119;
    public static final int wrap_content = 2131363120;
    /**
     * wrap_reverse at 2131363121 is the largest value in the class. Together with BOTTOM_END at
     * 2131361793, the constants span 1329 possible values, of which 459 are used. Any new name
     * would need a value that keeps the ascending order and collides with none of these.
     */
    public static final int wrap_reverse = 2131363121;
}
