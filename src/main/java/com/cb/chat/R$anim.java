/*
 * Holds the integer IDs that the Android resource build assigns to each animation resource, so
 * code can refer to an animation without naming its file. Each field is a compile-time constant,
 * so callers inline the value. Code typically hands an ID to the framework, such as
 * AnimationUtils.loadAnimation or overridePendingTransition, which looks up the matching entry in
 * the packaged resource table. The class keeps no state and needs no call order. The values are
 * regenerated on each build, so an edit here is lost, and a changed value would point callers at a
 * different entry.
 */
package com.cb.chat;

public final class R$anim {
  /**
   * Every ID in this class shares the 0x7f01 high half. The low half counts up by one per entry,
   * in alphabetical order of name, starting at zero with this field.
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

  /**
   * Names with library-style prefixes sit in the same sequence as the app's own. The build merges
   * the animations of all dependencies into one table and numbers them together.
   */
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

  public static final int com_ycuwq_datepicker_dialog_in = 0x7f010026;

  public static final int com_ycuwq_datepicker_dialog_out = 0x7f010027;

  public static final int design_bottom_sheet_slide_in = 0x7f010028;

  public static final int design_bottom_sheet_slide_out = 0x7f010029;

  public static final int design_snackbar_in = 0x7f01002a;

  public static final int design_snackbar_out = 0x7f01002b;

  public static final int fragment_fast_out_extra_slow_in = 0x7f01002c;

  /**
   * Callers inline these constants, so renaming or removing an animation file breaks compilation
   * at each use rather than failing at run time.
   */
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
   * Code that compares an ID against these fields must use the values from the same build. An ID
   * saved to disk or sent elsewhere can map to a different animation after a rebuild.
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
   * This is the last entry, and its low half is 0x54, which is 84. So the class lists 85 animation
   * IDs, from 0x7f010000 through this value.
   */
  public static final int ucrop_loader_circle_scale = 0x7f010054;

  /**
   * The private constructor stops instances from being made, so the class serves only as a
   * namespace for its static constants.
   */
  private R$anim() {}
}
