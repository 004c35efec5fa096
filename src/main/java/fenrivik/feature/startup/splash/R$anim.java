/*
 * Declares one int constant per animation name, with values in ascending order and no value
 * repeated, for code that refers to these animations by field.
 */
package fenrivik.feature.startup.splash;

public final class R$anim {
    /**
     * These are static final ints with literal values, so they are compile-time constants. javac
     * copies them into each class that reads them, and they can serve as switch case labels; a
     * changed value reaches those readers only after they are recompiled.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int arm_bus_animation = 2130771980;
    public static final int arm_plane_animation = 2130771981;
    /**
     * The values are not contiguous: nothing is declared between arm_plane_animation at 2130771981
     * and this field at 2130771984, so code must not step from one constant to the next by adding
     * one.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
    public static final int design_bottom_sheet_slide_in = 2130771996;
    public static final int design_bottom_sheet_slide_out = 2130771997;
    public static final int design_snackbar_in = 2130771998;
    public static final int design_snackbar_out = 2130771999;
    /**
     * The unprefixed fade_in and fade_out are separate constants from abc_fade_in and abc_fade_out
     * and have different values, so swapping one for the other changes which animation is meant.
     */
    public static final int fade_in = 2130772000;
    public static final int fade_out = 2130772001;
    public static final int legs_animation = 2130772002;
    public static final int mtrl_bottom_sheet_slide_in = 2130772003;
    public static final int mtrl_bottom_sheet_slide_out = 2130772004;
    public static final int mtrl_card_lowers_interpolator = 2130772005;
    public static final int no_animation = 2130772006;
    public static final int rotate_clockwise_180 = 2130772007;
    /**
     * Another gap: 2130772008 is absent between rotate_clockwise_180 and this field.
     */
    public static final int slide_in_from_bottom = 2130772009;
    public static final int slide_out_to_bottom = 2130772010;
}
