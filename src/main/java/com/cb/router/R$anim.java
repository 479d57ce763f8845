package com.cb.router;

/**
 * Holds a flat table of named int constants and nothing else; the class is final and its
 * constructor is private, so it cannot be subclassed or instantiated, and callers only read its
 * static fields.
 */
public final class R$anim {
    /**
     * Each field is a static final int with a literal initializer, which makes it a compile-time
     * constant that Java copies into every class reading it, so a changed value here reaches
     * already compiled callers only once they are rebuilt too.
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
    /**
     * Values rise strictly in declaration order and no two fields share one, so each name maps to
     * a unique int; within a run they step by one, as abc_fade_in 2130771968 is followed by
     * abc_fade_out 2130771969.
     */
    public static final int action_dialog_in = 2130771980;
    public static final int action_dialog_out = 2130771981;
    /**
     * Between runs the sequence can skip, as action_dialog_out 2130771981 is followed here by
     * 2130771994, so code that compares or walks these values must not assume they are contiguous.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771994;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771995;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771996;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771997;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771998;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771999;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772000;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772001;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772002;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772003;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772004;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772005;
    /**
     * Another gap, from 2130772005 on the line above to 2130772008 here.
     */
    public static final int design_bottom_sheet_slide_in = 2130772008;
    public static final int design_bottom_sheet_slide_out = 2130772009;
    public static final int design_snackbar_in = 2130772010;
    public static final int design_snackbar_out = 2130772011;
    public static final int fragment_fast_out_extra_slow_in = 2130772012;
    public static final int image_fade_in = 2130772015;
    public static final int mtrl_bottom_sheet_slide_in = 2130772018;
    public static final int mtrl_bottom_sheet_slide_out = 2130772019;
    public static final int mtrl_card_lowers_interpolator = 2130772020;
    public static final int nav_default_enter_anim = 2130772021;
    public static final int nav_default_exit_anim = 2130772022;
    public static final int nav_default_pop_enter_anim = 2130772023;
    public static final int nav_default_pop_exit_anim = 2130772024;
    public static final int picture_anim_album_dismiss = 2130772025;
    public static final int picture_anim_album_show = 2130772026;
    public static final int picture_anim_anticipate_interpolator = 2130772027;
    public static final int picture_anim_down_out = 2130772028;
    public static final int picture_anim_enter = 2130772029;
    public static final int picture_anim_exit = 2130772030;
    public static final int picture_anim_fade_in = 2130772031;
    public static final int picture_anim_fade_out = 2130772032;
    public static final int picture_anim_modal_in = 2130772033;
    public static final int picture_anim_modal_out = 2130772034;
    public static final int picture_anim_overshoot_interpolator = 2130772035;
    public static final int picture_anim_up_in = 2130772036;
    /**
     * The widest gap in the table, from picture_anim_up_in 2130772036 to 2130772047 here.
     */
    public static final int ucrop_anim_fade_in = 2130772047;
    public static final int ucrop_close = 2130772048;
    public static final int ucrop_item_animation_fall_down = 2130772049;
    public static final int ucrop_layout_animation_fall_down = 2130772050;
    public static final int ucrop_loader_circle_path = 2130772051;
    public static final int ucrop_loader_circle_scale = 2130772052;

    /**
     * Private and empty, it exists only to block instantiation, since every member is static and
     * nothing needs an instance.
     */
    private R$anim() {
    }
}
