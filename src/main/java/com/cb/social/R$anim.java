/*
 * Holds 85 int constants, each a compile-time constant named after an animation or interpolator
 * entry. Nothing here runs except class loading, and callers read the fields directly. Because
 * each field is a static final int with a literal initializer, javac copies its value into every
 * class that references it. Changing a number here therefore leaves already compiled callers
 * holding the old value until they are rebuilt.
 */
package com.cb.social;

/**
 * Declared final with only a private constructor, so the type works purely as a namespace: it can
 * be neither subclassed nor instantiated from outside.
 */
public final class R$anim {
    /**
     * Nothing in the class calls this; its only effect is to replace the default public
     * constructor.
     */
    private R$anim() {}

    /**
     * Values rise in steps of one from this first entry, 2130771968, to 2130772052 on the last,
     * giving 85 distinct numbers. Field order follows the names alphabetically, from the abc_
     * entries to the ucrop_ entries.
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

    public static final int action_dialog_in = 2130771980;

    public static final int action_dialog_out = 2130771981;

    public static final int anim_bottom_in = 2130771982;

    public static final int anim_bottom_out = 2130771983;

    public static final int anim_left_in = 2130771984;

    public static final int anim_left_out = 2130771985;

    public static final int anim_out = 2130771986;

    public static final int anim_right_in = 2130771987;

    public static final int anim_right_out = 2130771988;

    public static final int anim_top_in = 2130771989;

    public static final int anim_top_out = 2130771990;

    /**
     * Prefixes such as anythink_, mbridge_ and tt_ are part of each identifier and must be written
     * exactly as they stand when a field is referenced.
     */
    public static final int anythink_reward_activity_close = 2130771991;

    public static final int anythink_reward_activity_open = 2130771992;

    public static final int anythink_reward_activity_stay = 2130771993;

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

    public static final int com_ycuwq_datepicker_dialog_in = 2130772006;

    public static final int com_ycuwq_datepicker_dialog_out = 2130772007;

    public static final int design_bottom_sheet_slide_in = 2130772008;

    public static final int design_bottom_sheet_slide_out = 2130772009;

    public static final int design_snackbar_in = 2130772010;

    public static final int design_snackbar_out = 2130772011;

    public static final int fragment_fast_out_extra_slow_in = 2130772012;

    public static final int gift_in = 2130772013;

    public static final int gift_out = 2130772014;

    public static final int image_fade_in = 2130772015;

    public static final int mbridge_reward_activity_open = 2130772016;

    public static final int mbridge_reward_activity_stay = 2130772017;

    public static final int mtrl_bottom_sheet_slide_in = 2130772018;

    public static final int mtrl_bottom_sheet_slide_out = 2130772019;

    /**
     * Although the name says interpolator, this field sits in the same numbering run as the
     * others. Its value, 2130772020, is the first entry's value plus 52, which matches its place
     * as the 53rd field.
     */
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
     * Every field is a constant variable, so any of them can be a case label in a switch on an
     * int. The compiler rejects two labels with the same value, and the one-step spacing rules
     * that out within this class.
     */
    public static final int scale_out_animation = 2130772037;

    public static final int translate_center_to_right = 2130772038;

    public static final int translate_right_to_center = 2130772039;

    public static final int tt_dislike_animation_dismiss = 2130772040;

    public static final int tt_dislike_animation_show = 2130772041;

    public static final int tt_fade_out = 2130772042;

    public static final int tt_loading_two_icon_scale = 2130772043;

    public static final int tt_text_animation_x_in = 2130772044;

    public static final int tt_text_animation_y_in = 2130772045;

    public static final int tt_text_animation_y_out = 2130772046;

    public static final int ucrop_anim_fade_in = 2130772047;

    public static final int ucrop_close = 2130772048;

    public static final int ucrop_item_animation_fall_down = 2130772049;

    public static final int ucrop_layout_animation_fall_down = 2130772050;

    public static final int ucrop_loader_circle_path = 2130772051;

    /**
     * Last entry of the run. The sequence stays free of gaps only if the next value after this one
     * is 2130772053.
     */
    public static final int ucrop_loader_circle_scale = 2130772052;

}
