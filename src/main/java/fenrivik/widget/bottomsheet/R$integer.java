/*
 * Declares int identifiers for integer resources, most of them animation durations and delays,
 * with a few line, character and item limits. Each constant names a resource rather than holding
 * its value.
 */
package fenrivik.widget.bottomsheet;

/**
 * Only static final constants, so the class acts as a namespace. Every ID shares the high half
 * 0x7f0b, and the low half is the entry index, so 0x7f0b0007 is entry 7.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0b0000;
    public static final int abc_config_activityShortDur = 0x7f0b0001;
    public static final int app_bar_elevation_anim_duration = 0x7f0b0002;
    public static final int bottom_sheet_slide_duration = 0x7f0b0007;
    public static final int cancel_button_image_alpha = 0x7f0b0008;
    public static final int config_tooltipAnimTime = 0x7f0b0009;
    /**
     * Refers to a maximum line count, not a duration.
     */
    public static final int design_snackbar_text_max_lines = 0x7f0b000b;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0b000c;
    public static final int hide_password_duration = 0x7f0b000e;
    public static final int middleAnimTime = 0x7f0b000f;
    /**
     * Refers to a character count limit rather than a time.
     */
    public static final int mtrl_badge_max_character_count = 0x7f0b0010;
    public static final int mtrl_btn_anim_delay_ms = 0x7f0b0011;
    public static final int mtrl_btn_anim_duration_ms = 0x7f0b0012;
    public static final int mtrl_calendar_header_orientation = 0x7f0b0013;
    public static final int mtrl_calendar_selection_text_lines = 0x7f0b0014;
    public static final int mtrl_calendar_year_selector_span = 0x7f0b0015;
    public static final int mtrl_card_anim_delay_ms = 0x7f0b0016;
    public static final int mtrl_card_anim_duration_ms = 0x7f0b0017;
    public static final int mtrl_chip_anim_duration = 0x7f0b0018;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0019;
    public static final int shortAnimTime = 0x7f0b001a;
    public static final int show_password_duration = 0x7f0b001b;
    public static final int status_bar_notification_info_maxnum = 0x7f0b001c;
}
