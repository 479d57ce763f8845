/*
 * Holds integer identifiers for the app's anim-type resources, so code can pass a named constant
 * to Android APIs that look up an animation by id. Each value follows the Android resource id
 * layout 0xPPTTEEEE: package byte 0x7f, type byte 0x01 shared by every field here, then a 16-bit
 * entry index. The class has no state or behaviour beyond these constants.
 */
package com.cb.pay;

public final class R$anim {
  /**
   * Worked example: 0x7f010000 splits into package 0x7f, type 0x01 and entry 0x0000, so this is
   * entry zero of the anim type, and the next field is entry 0x0001.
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

  /**
   * Indices jump here from 0x000d to 0x001a, so callers must always use the named field and never
   * derive one id by adding an offset to another.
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

  /**
   * These fields keep the same 0x7f01 prefix as the rest of the class, so any of them can be
   * passed wherever an anim id is expected; 0x28 is entry 40.
   */
  public static final int design_bottom_sheet_slide_in = 0x7f010028;

  public static final int design_bottom_sheet_slide_out = 0x7f010029;

  public static final int design_snackbar_in = 0x7f01002a;

  public static final int design_snackbar_out = 0x7f01002b;

  public static final int fragment_fast_out_extra_slow_in = 0x7f01002c;

  public static final int image_fade_in = 0x7f01002f;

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
   * The last six entries run consecutively from 0x004f to 0x0054; for example, 0x50 in ucrop_close
   * is entry 80.
   */
  public static final int ucrop_anim_fade_in = 0x7f01004f;

  public static final int ucrop_close = 0x7f010050;

  public static final int ucrop_item_animation_fall_down = 0x7f010051;

  public static final int ucrop_layout_animation_fall_down = 0x7f010052;

  public static final int ucrop_loader_circle_path = 0x7f010053;

  public static final int ucrop_loader_circle_scale = 0x7f010054;

  /**
   * The private constructor stops instantiation, and because every field is a static final int set
   * from a constant expression, each one is a compile-time constant that can be used in switch
   * case labels.
   */
  private R$anim() {}
}
