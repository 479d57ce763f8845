package com.cb.mineui;

public final class R {
    public static final class anim {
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
        public static final int ucrop_loader_circle_scale = 2130772052;

        private anim() {
        }
    }

    public static final class array {
        public static final int al_exo_playback_speeds = 2130903040;
        public static final int al_exo_speed_multiplied_by_100 = 2130903041;
        public static final int exo_playback_speeds = 2130903042;
        public static final int exo_speed_multiplied_by_100 = 2130903043;

        private array() {
        }
    }

    public static final class menu {
        public static final int example_menu = 2131623936;
        public static final int example_menu2 = 2131623937;
        public static final int mediation_debugger_activity_menu = 2131623938;
        public static final int ucrop_menu_activity = 2131623939;

        private menu() {
        }
    }

    public static final class raw {
        public static final int call_notification_sound = 2131886080;
        public static final int call_ring = 2131886081;
        public static final int keep = 2131886082;
        public static final int omsdk_v_1_0 = 2131886083;
        public static final int picture_music = 2131886084;
        public static final int vip_video = 2131886085;

        private raw() {
        }
    }

    public static final class xml {
        public static final int appsflyer_backup_rules = 2132148224;
        public static final int file_paths = 2132148225;
        public static final int image_share_filepaths = 2132148226;
        public static final int standalone_badge = 2132148228;
        public static final int standalone_badge_gravity_bottom_end = 2132148229;
        public static final int standalone_badge_gravity_bottom_start = 2132148230;
        public static final int standalone_badge_gravity_top_start = 2132148231;
        public static final int standalone_badge_offset = 2132148232;

        private xml() {
        }
    }

    private R() {
    }
}
