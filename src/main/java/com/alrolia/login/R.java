package com.alrolia.login;

/**
 * Every field is a compile-time constant (static final int with a literal value), so javac copies
 * the number into each class that reads it. If a value here changes, classes compiled against the
 * old value keep using the old number until they are recompiled. Stale numbers make the platform's
 * drawable lookups fail with Resources.NotFoundException or load a different drawable. The values
 * must match the resource table packaged with the app, so they are not meant to be edited by hand.
 * Fields are listed in name order, and the numbers rise in the same order. Keeping both orders in
 * step means a sorted name and a sorted ID list agree.
 */
public final class R {
    public static final class drawable {
        /**
         * Each ID follows the platform's 0xPPTTEEEE resource layout: package byte, type byte, then
         * entry index. This first value is 2131230727 = 0x7F080007, so the package is 0x7F, the type
         * is 0x08, and the entry index is 7. Every field in this class shares the 0x7F08 prefix
         * (0x7F080000 = 2131230720). Only the low 16 bits differ between entries. Entries 0 to 6 of
         * this type are not listed in this class.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
        public static final int abc_action_bar_item_background_material = 2131230728;
        public static final int abc_btn_borderless_material = 2131230729;
        public static final int abc_btn_check_material = 2131230730;
        public static final int abc_btn_check_material_anim = 2131230731;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
        public static final int abc_btn_colored_material = 2131230734;
        public static final int abc_btn_default_mtrl_shape = 2131230735;
        public static final int abc_btn_radio_material = 2131230736;
        public static final int abc_btn_radio_material_anim = 2131230737;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
        public static final int abc_cab_background_internal_bg = 2131230742;
        public static final int abc_cab_background_top_material = 2131230743;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
        public static final int abc_control_background_material = 2131230745;
        public static final int abc_dialog_material_background = 2131230746;
        public static final int abc_edit_text_material = 2131230747;
        public static final int abc_ic_ab_back_material = 2131230748;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
        public static final int abc_ic_clear_material = 2131230750;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
        public static final int abc_ic_go_search_api_material = 2131230752;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_overflow_material = 2131230755;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
        public static final int abc_ic_search_api_material = 2131230759;
        public static final int abc_ic_star_black_16dp = 2131230760;
        public static final int abc_ic_star_black_36dp = 2131230761;
        public static final int abc_ic_star_black_48dp = 2131230762;
        public static final int abc_ic_star_half_black_16dp = 2131230763;
        public static final int abc_ic_star_half_black_36dp = 2131230764;
        public static final int abc_ic_star_half_black_48dp = 2131230765;
        public static final int abc_ic_voice_search_api_material = 2131230766;
        public static final int abc_item_background_holo_dark = 2131230767;
        public static final int abc_item_background_holo_light = 2131230768;
        public static final int abc_list_divider_material = 2131230769;
        public static final int abc_list_divider_mtrl_alpha = 2131230770;
        public static final int abc_list_focused_holo = 2131230771;
        public static final int abc_list_longpressed_holo = 2131230772;
        public static final int abc_list_pressed_holo_dark = 2131230773;
        public static final int abc_list_pressed_holo_light = 2131230774;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
        public static final int abc_list_selector_background_transition_holo_light = 2131230776;
        public static final int abc_list_selector_disabled_holo_dark = 2131230777;
        public static final int abc_list_selector_disabled_holo_light = 2131230778;
        public static final int abc_list_selector_holo_dark = 2131230779;
        public static final int abc_list_selector_holo_light = 2131230780;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
        public static final int abc_popup_background_mtrl_mult = 2131230782;
        public static final int abc_ratingbar_indicator_material = 2131230783;
        public static final int abc_ratingbar_material = 2131230784;
        public static final int abc_ratingbar_small_material = 2131230785;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
        public static final int abc_seekbar_thumb_material = 2131230791;
        public static final int abc_seekbar_tick_mark_material = 2131230792;
        public static final int abc_seekbar_track_material = 2131230793;
        public static final int abc_spinner_mtrl_am_alpha = 2131230794;
        public static final int abc_spinner_textfield_background_material = 2131230795;
        public static final int abc_switch_thumb_material = 2131230796;
        public static final int abc_switch_track_mtrl_alpha = 2131230797;
        public static final int abc_tab_indicator_material = 2131230798;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
        public static final int abc_text_cursor_material = 2131230800;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
        public static final int abc_textfield_default_mtrl_alpha = 2131230808;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
        public static final int abc_textfield_search_material = 2131230811;
        /**
         * Numbering is not contiguous. This entry is 0x7F08005C (index 92), and the next field jumps
         * to index 101. Callers must never compute one ID from another by adding offsets, and must
         * never loop over a numeric range expecting every value to be a listed drawable.
         */
        public static final int abc_vector_test = 2131230812;
        public static final int avd_hide_password = 2131230821;
        public static final int avd_show_password = 2131230822;
        public static final int base_error_refresh = 2131230823;
        public static final int btn_checkbox_checked_mtrl = 2131230825;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230826;
        public static final int btn_checkbox_unchecked_mtrl = 2131230827;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230828;
        public static final int btn_radio_off_mtrl = 2131230831;
        public static final int btn_radio_off_to_on_mtrl_animation = 2131230832;
        public static final int btn_radio_on_mtrl = 2131230833;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131230834;
        public static final int button_style_1_background = 2131230835;
        public static final int button_style_2_background = 2131230836;
        public static final int button_style_3_background = 2131230837;
        /**
         * This block keeps one shared name prefix, and the IDs run without a break from 2131230841 to
         * 2131230881 (indices 121 to 161). Renaming one of these drawables re-sorts it among the other
         * names. That can shift its index and those of its neighbours in the next generated table.
         */
        public static final int com_mixpanel_android_arrowleft = 2131230841;
        public static final int com_mixpanel_android_arrowleft_faded = 2131230842;
        public static final int com_mixpanel_android_arrowleft_insets = 2131230843;
        public static final int com_mixpanel_android_arrowleft_states = 2131230844;
        public static final int com_mixpanel_android_arrowright = 2131230845;
        public static final int com_mixpanel_android_arrowright_faded = 2131230846;
        public static final int com_mixpanel_android_arrowright_insets = 2131230847;
        public static final int com_mixpanel_android_arrowright_states = 2131230848;
        public static final int com_mixpanel_android_checkmark = 2131230849;
        public static final int com_mixpanel_android_checkmark_states = 2131230850;
        public static final int com_mixpanel_android_choice_first_states = 2131230851;
        public static final int com_mixpanel_android_choice_last_states = 2131230852;
        public static final int com_mixpanel_android_choice_middle_states = 2131230853;
        public static final int com_mixpanel_android_close = 2131230854;
        public static final int com_mixpanel_android_close_new = 2131230855;
        public static final int com_mixpanel_android_ic_bell = 2131230856;
        public static final int com_mixpanel_android_ic_clipboard_checkmark = 2131230857;
        public static final int com_mixpanel_android_ic_coin = 2131230858;
        public static final int com_mixpanel_android_ic_flag = 2131230859;
        public static final int com_mixpanel_android_ic_gear = 2131230860;
        public static final int com_mixpanel_android_ic_inbox = 2131230861;
        public static final int com_mixpanel_android_ic_megaphone = 2131230862;
        public static final int com_mixpanel_android_ic_phone = 2131230863;
        public static final int com_mixpanel_android_ic_rocket = 2131230864;
        public static final int com_mixpanel_android_ic_sale_tag = 2131230865;
        public static final int com_mixpanel_android_ic_sync = 2131230866;
        public static final int com_mixpanel_android_ic_trophy = 2131230867;
        public static final int com_mixpanel_android_ic_vip = 2131230868;
        public static final int com_mixpanel_android_ic_warning = 2131230869;
        public static final int com_mixpanel_android_logo = 2131230870;
        public static final int com_mixpanel_android_mini_inapp_rounded = 2131230871;
        public static final int com_mixpanel_android_nocolor_list = 2131230872;
        public static final int com_mixpanel_android_rounded_bottom = 2131230873;
        public static final int com_mixpanel_android_rounded_bottom_selected = 2131230874;
        public static final int com_mixpanel_android_rounded_top = 2131230875;
        public static final int com_mixpanel_android_rounded_top_selected = 2131230876;
        public static final int com_mixpanel_android_square = 2131230877;
        public static final int com_mixpanel_android_square_dropshadow = 2131230878;
        public static final int com_mixpanel_android_square_nodropshadow = 2131230879;
        public static final int com_mixpanel_android_square_selected = 2131230880;
        public static final int com_mixpanel_android_text_answer_border = 2131230881;
        public static final int common_dialog_shape_bg = 2131230882;
        public static final int common_navigation_back = 2131230883;
        public static final int common_recycler_item_btn_operation_bg = 2131230884;
        public static final int common_recycler_item_icon_empty = 2131230885;
        public static final int commonbase_back = 2131230886;
        public static final int commonbase_back_block = 2131230887;
        public static final int commonbase_spinner_cycle_red = 2131230888;
        public static final int commonbase_spinner_red = 2131230889;
        /**
         * The IDs jump from 2131230889 to 2131230924 here (indices 169 to 204). Drawables whose names
         * sort between these two are not exposed through this class.
         */
        public static final int default_scroll_handle_bottom = 2131230924;
        public static final int default_scroll_handle_left = 2131230925;
        public static final int default_scroll_handle_right = 2131230926;
        public static final int default_scroll_handle_top = 2131230927;
        public static final int design_bottom_navigation_item_background = 2131230928;
        public static final int design_fab_background = 2131230929;
        public static final int design_ic_visibility = 2131230930;
        public static final int design_ic_visibility_off = 2131230931;
        public static final int design_password_eye = 2131230932;
        public static final int design_snackbar_background = 2131230933;
        /**
         * Short generic names such as doc, error and file share one namespace with every other
         * drawable in the app. A second resource with the same name and type would resolve to a single
         * entry, not two.
         */
        public static final int doc = 2131230934;
        public static final int error = 2131230936;
        public static final int file = 2131230947;
        /**
         * Another wide gap: 2131230947 to 2131231095 (indices 227 to 375). Treat each constant only as
         * an opaque handle to pass to the platform's resource APIs.
         */
        public static final int ic_calendar_black_24dp = 2131231095;
        public static final int ic_clear_black_24dp = 2131231096;
        public static final int ic_edit_black_24dp = 2131231097;
        public static final int ic_keyboard_arrow_left_black_24dp = 2131231098;
        public static final int ic_keyboard_arrow_right_black_24dp = 2131231099;
        public static final int ic_launcher_background = 2131231100;
        public static final int ic_menu_arrow_down_black_24dp = 2131231102;
        public static final int ic_menu_arrow_up_black_24dp = 2131231103;
        public static final int ic_mtrl_checked_circle = 2131231104;
        public static final int ic_mtrl_chip_checked_black = 2131231105;
        public static final int ic_mtrl_chip_checked_circle = 2131231106;
        public static final int ic_mtrl_chip_close_circle = 2131231107;
        public static final int loading = 2131231132;
        public static final int loading_red = 2131231133;
        public static final int login_del_btn = 2131231135;
        public static final int login_loading_white = 2131231136;
        public static final int login_logo = 2131231137;
        public static final int login_password_cat = 2131231138;
        public static final int login_password_hide = 2131231139;
        public static final int login_text_del = 2131231140;
        /**
         * These two entries differ only in their suffix, and their IDs are adjacent (indices 421 and
         * 422). That is a side effect of name ordering alone. Code that picks between them must name
         * both constants rather than add 1 to one of them.
         */
        public static final int login_verification_code_get_btn_bg_gray = 2131231141;
        public static final int login_verification_code_get_btn_bg_red = 2131231142;
        public static final int mtrl_dialog_background = 2131231144;
        public static final int mtrl_dropdown_arrow = 2131231145;
        public static final int mtrl_ic_arrow_drop_down = 2131231146;
        public static final int mtrl_ic_arrow_drop_up = 2131231147;
        public static final int mtrl_ic_cancel = 2131231148;
        public static final int mtrl_ic_error = 2131231149;
        public static final int mtrl_popupmenu_background = 2131231150;
        public static final int mtrl_popupmenu_background_dark = 2131231151;
        public static final int mtrl_tabs_default_indicator = 2131231152;
        public static final int nav_back_white = 2131231153;
        public static final int navigation_empty_icon = 2131231154;
        public static final int next = 2131231155;
        public static final int notification_action_background = 2131231156;
        public static final int notification_bg = 2131231157;
        public static final int notification_bg_low = 2131231158;
        public static final int notification_bg_low_normal = 2131231159;
        public static final int notification_bg_low_pressed = 2131231160;
        public static final int notification_bg_normal = 2131231161;
        public static final int notification_bg_normal_pressed = 2131231162;
        public static final int notification_icon_background = 2131231163;
        public static final int notification_template_icon_bg = 2131231164;
        public static final int notification_template_icon_low_bg = 2131231165;
        public static final int notification_tile_bg = 2131231166;
        public static final int notify_panel_notification_icon_bg = 2131231167;
        public static final int pdf = 2131231170;
        public static final int play = 2131231171;
        public static final int popups_dialog_background = 2131231176;
        public static final int share = 2131231196;
        public static final int test_custom_background = 2131231197;
        public static final int toolbar_icon_back = 2131231199;
        public static final int toolbar_icon_close = 2131231200;
        public static final int tooltip_frame_dark = 2131231201;
        /**
         * The last entry is 2131231202 = 0x7F0801E2 (index 482). The low 16 bits allow indices up to
         * 0xFFFF within this type, so the range leaves plenty of room.
         */
        public static final int tooltip_frame_light = 2131231202;
    }

    public static final class anim {
        public static final int login_slide_in_from_right = com.alrolia.teacher.R.anim.login_slide_in_from_right;
        public static final int login_slide_out_to_left = com.alrolia.teacher.R.anim.login_slide_out_to_left;
    }

    public static final class color {
        public static final int ajzShade2 = com.alrolia.teacher.R.color.ajzShade2;
        public static final int ajzTransparent = com.alrolia.teacher.R.color.ajzTransparent;
        public static final int login_color_ff3200 = com.alrolia.teacher.R.color.login_color_ff3200;
    }

    public static final class id {
        public static final int cb_agreement = com.alrolia.teacher.R.id.cb_agreement;
        public static final int cl_container = com.alrolia.teacher.R.id.cl_container;
        public static final int et_password = com.alrolia.teacher.R.id.et_password;
        public static final int et_phone = com.alrolia.teacher.R.id.et_phone;
        public static final int iv_code_del = com.alrolia.teacher.R.id.iv_code_del;
        public static final int iv_nav_back = com.alrolia.teacher.R.id.iv_nav_back;
        public static final int iv_password_cat = com.alrolia.teacher.R.id.iv_password_cat;
        public static final int iv_phone_del = com.alrolia.teacher.R.id.iv_phone_del;
        public static final int rl_container = com.alrolia.teacher.R.id.rl_container;
        public static final int tv_agreement = com.alrolia.teacher.R.id.tv_agreement;
        public static final int tv_code_tips = com.alrolia.teacher.R.id.tv_code_tips;
        public static final int tv_get_ver_code = com.alrolia.teacher.R.id.tv_get_ver_code;
        public static final int tv_login_password = com.alrolia.teacher.R.id.tv_login_password;
        public static final int tv_login_ver_code = com.alrolia.teacher.R.id.tv_login_ver_code;
        public static final int tv_password_tips = com.alrolia.teacher.R.id.tv_password_tips;
        public static final int tv_phone = com.alrolia.teacher.R.id.tv_phone;
        public static final int tv_phone_tips = com.alrolia.teacher.R.id.tv_phone_tips;
        public static final int tv_tips = com.alrolia.teacher.R.id.tv_tips;
        public static final int tv_title = com.alrolia.teacher.R.id.tv_title;
        public static final int vc_et_ver_code = com.alrolia.teacher.R.id.vc_et_ver_code;
    }

    public static final class layout {
        public static final int login_activity_password = com.alrolia.teacher.R.layout.login_activity_password;
        public static final int login_activity_verification_code = com.alrolia.teacher.R.layout.login_activity_verification_code;
        public static final int login_activity_verification_code_phone = com.alrolia.teacher.R.layout.login_activity_verification_code_phone;
    }

    public static final class string {
        public static final int login_check_code_reload = com.alrolia.teacher.R.string.login_check_code_reload;
        public static final int login_check_code_reload_able = com.alrolia.teacher.R.string.login_check_code_reload_able;
        public static final int login_mobile_register_student = com.alrolia.teacher.R.string.login_mobile_register_student;
        public static final int login_mobile_tip_error = com.alrolia.teacher.R.string.login_mobile_tip_error;
        public static final int login_mobile_tip_get_error = com.alrolia.teacher.R.string.login_mobile_tip_get_error;
        public static final int login_mobile_tip_not_code = com.alrolia.teacher.R.string.login_mobile_tip_not_code;
        public static final int login_mobile_tip_password_error = com.alrolia.teacher.R.string.login_mobile_tip_password_error;
        public static final int login_mobile_tip_unregister = com.alrolia.teacher.R.string.login_mobile_tip_unregister;
        public static final int login_mobile_tip_ver_code_invalid = com.alrolia.teacher.R.string.login_mobile_tip_ver_code_invalid;
        public static final int login_mobile_tip_wait = com.alrolia.teacher.R.string.login_mobile_tip_wait;
    }
}
