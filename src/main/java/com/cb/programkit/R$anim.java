/*
 * Holds the int identifiers of the app's animation resources, so that code can pass an identifier
 * to an Android call that loads an animation, instead of naming a file. Each field is a static
 * final int initialised with a literal, which makes it a compile-time constant. The Java compiler
 * therefore copies the value into every class that reads it, so after changing a value here, those
 * classes must be recompiled too. The values share the upper half 0x7f01 and rise by one per
 * field, in the listed order, which is sorted by name.
 */
package com.cb.programkit;

/**
 * The class is final and holds only static fields, so it is used only as a namespace for these
 * constants, never as an object.
 */
public final class R$anim {
  /**
   * This is the lowest value in the sequence. Each following field adds one, for example
   * abc_fade_out is 0x7f010000 + 1 = 0x7f010001. Do not rely on that spacing in code: always refer
   * to the named field, never to a computed value.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  public static final int action_dialog_in = 0x7f01000c;
  public static final int action_dialog_out = 0x7f01000d;
  public static final int anim_bottom_in = 0x7f01000e;
  public static final int anim_bottom_out = 0x7f01000f;
  public static final int anim_left_in = 0x7f010010;
  public static final int anim_left_out = 0x7f010011;
  public static final int anim_out = 0x7f010012;
  public static final int anim_right_in = 0x7f010013;
  public static final int anim_right_out = 0x7f010014;
  public static final int anim_top_in = 0x7f010015;
  public static final int anim_top_out = 0x7f010016;
  public static final int anythink_reward_activity_close = 0x7f010017;
  public static final int anythink_reward_activity_open = 0x7f010018;
  public static final int anythink_reward_activity_stay = 0x7f010019;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001a;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001b;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001c;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001d;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001e;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001f;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010020;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010021;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010022;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010023;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010024;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010025;
  /**
   * Callers refer to these fields by name, so renaming one breaks every reference to it, even
   * though the int value stays the same.
   */
  public static final int com_ycuwq_datepicker_dialog_in = 0x7f010026;
  public static final int com_ycuwq_datepicker_dialog_out = 0x7f010027;
  public static final int design_bottom_sheet_slide_in = 0x7f010028;
  public static final int design_bottom_sheet_slide_out = 0x7f010029;
  public static final int design_snackbar_in = 0x7f01002a;
  public static final int design_snackbar_out = 0x7f01002b;
  public static final int fragment_fast_out_extra_slow_in = 0x7f01002c;
  public static final int gift_in = 0x7f01002d;
  public static final int gift_out = 0x7f01002e;
  public static final int image_fade_in = 0x7f01002f;
  public static final int mbridge_reward_activity_open = 0x7f010030;
  public static final int mbridge_reward_activity_stay = 0x7f010031;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f010032;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f010033;
  public static final int mtrl_card_lowers_interpolator = 0x7f010034;
  public static final int nav_default_enter_anim = 0x7f010035;
  public static final int nav_default_exit_anim = 0x7f010036;
  public static final int nav_default_pop_enter_anim = 0x7f010037;
  public static final int nav_default_pop_exit_anim = 0x7f010038;
  public static final int picture_anim_album_dismiss = 0x7f010039;
  public static final int picture_anim_album_show = 0x7f01003a;
  public static final int picture_anim_anticipate_interpolator = 0x7f01003b;
  public static final int picture_anim_down_out = 0x7f01003c;
  public static final int picture_anim_enter = 0x7f01003d;
  public static final int picture_anim_exit = 0x7f01003e;
  public static final int picture_anim_fade_in = 0x7f01003f;
  public static final int picture_anim_fade_out = 0x7f010040;
  public static final int picture_anim_modal_in = 0x7f010041;
  public static final int picture_anim_modal_out = 0x7f010042;
  public static final int picture_anim_overshoot_interpolator = 0x7f010043;
  public static final int picture_anim_up_in = 0x7f010044;
  /**
   * The values stay in strict name order here as well: scale_out_animation is 0x7f010045 and
   * translate_center_to_right is 0x7f010046.
   */
  public static final int scale_out_animation = 0x7f010045;
  public static final int translate_center_to_right = 0x7f010046;
  public static final int translate_right_to_center = 0x7f010047;
  public static final int tt_dislike_animation_dismiss = 0x7f010048;
  public static final int tt_dislike_animation_show = 0x7f010049;
  public static final int tt_fade_out = 0x7f01004a;
  public static final int tt_loading_two_icon_scale = 0x7f01004b;
  public static final int tt_text_animation_x_in = 0x7f01004c;
  public static final int tt_text_animation_y_in = 0x7f01004d;
  public static final int tt_text_animation_y_out = 0x7f01004e;
  public static final int ucrop_anim_fade_in = 0x7f01004f;
  public static final int ucrop_close = 0x7f010050;
  public static final int ucrop_item_animation_fall_down = 0x7f010051;
  public static final int ucrop_layout_animation_fall_down = 0x7f010052;
  public static final int ucrop_loader_circle_path = 0x7f010053;
  /**
   * This is the last and highest value. 0x54 is 84, so the sequence from 0x00 to 0x54 covers 85
   * fields, one per line from abc_fade_in to here.
   */
  public static final int ucrop_loader_circle_scale = 0x7f010054;

  /**
   * Because the constructor is private, no code outside the class can create an instance. That
   * matches the class having no instance state.
   */
  private R$anim() {}
}
