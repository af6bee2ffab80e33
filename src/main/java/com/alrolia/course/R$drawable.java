package com.alrolia.course;

/**
 * Every field is an Android drawable resource ID in the usual 0xPPTTEEEE layout: package 0x7f (the
 * app's own resources), type 0x08, then a 16-bit entry index. All values share the upper half
 * 0x7f08, so an int outside 0x7f080000..0x7f08ffff never names an entry of this table. The class
 * holds only static members and is never instantiated.
 */
public final class R$drawable {
    /**
     * Worked split: 0x7f080007 is package 0x7f, type 0x08, entry 0x0007. A static final with a
     * constant initializer is a compile-time constant, so javac copies the number into every class
     * that reads it. Changing a value here without rebuilding those readers leaves them holding
     * the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
    public static final int abc_action_bar_item_background_material=0x7f080008;
    public static final int abc_btn_borderless_material=0x7f080009;
    public static final int abc_btn_check_material=0x7f08000a;
    public static final int abc_btn_check_material_anim=0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
    public static final int abc_btn_colored_material=0x7f08000e;
    public static final int abc_btn_default_mtrl_shape=0x7f08000f;
    public static final int abc_btn_radio_material=0x7f080010;
    public static final int abc_btn_radio_material_anim=0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
    public static final int abc_cab_background_internal_bg=0x7f080016;
    public static final int abc_cab_background_top_material=0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
    public static final int abc_control_background_material=0x7f080019;
    public static final int abc_dialog_material_background=0x7f08001a;
    public static final int abc_edit_text_material=0x7f08001b;
    public static final int abc_ic_ab_back_material=0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
    public static final int abc_ic_clear_material=0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
    public static final int abc_ic_go_search_api_material=0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
    public static final int abc_ic_menu_overflow_material=0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
    public static final int abc_ic_search_api_material=0x7f080027;
    public static final int abc_ic_star_black_16dp=0x7f080028;
    public static final int abc_ic_star_black_36dp=0x7f080029;
    public static final int abc_ic_star_black_48dp=0x7f08002a;
    public static final int abc_ic_star_half_black_16dp=0x7f08002b;
    public static final int abc_ic_star_half_black_36dp=0x7f08002c;
    public static final int abc_ic_star_half_black_48dp=0x7f08002d;
    public static final int abc_ic_voice_search_api_material=0x7f08002e;
    public static final int abc_item_background_holo_dark=0x7f08002f;
    public static final int abc_item_background_holo_light=0x7f080030;
    public static final int abc_list_divider_material=0x7f080031;
    public static final int abc_list_divider_mtrl_alpha=0x7f080032;
    public static final int abc_list_focused_holo=0x7f080033;
    public static final int abc_list_longpressed_holo=0x7f080034;
    public static final int abc_list_pressed_holo_dark=0x7f080035;
    public static final int abc_list_pressed_holo_light=0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark=0x7f080039;
    public static final int abc_list_selector_disabled_holo_light=0x7f08003a;
    public static final int abc_list_selector_holo_dark=0x7f08003b;
    public static final int abc_list_selector_holo_light=0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003d;
    public static final int abc_popup_background_mtrl_mult=0x7f08003e;
    public static final int abc_ratingbar_indicator_material=0x7f08003f;
    public static final int abc_ratingbar_material=0x7f080040;
    public static final int abc_ratingbar_small_material=0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080046;
    public static final int abc_seekbar_thumb_material=0x7f080047;
    public static final int abc_seekbar_tick_mark_material=0x7f080048;
    public static final int abc_seekbar_track_material=0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha=0x7f08004a;
    public static final int abc_spinner_textfield_background_material=0x7f08004b;
    public static final int abc_switch_thumb_material=0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha=0x7f08004d;
    public static final int abc_tab_indicator_material=0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;
    public static final int abc_text_cursor_material=0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005a;
    public static final int abc_textfield_search_material=0x7f08005b;
    public static final int abc_vector_test=0x7f08005c;
    public static final int action_button_background=0x7f08005d;
    public static final int answer_type_error=0x7f08005e;
    public static final int answer_type_half=0x7f08005f;
    public static final int answer_type_right=0x7f080060;
    public static final int appraisal_right=0x7f080061;
    public static final int appraisal_score=0x7f080062;
    public static final int appraisal_wrong=0x7f080063;
    public static final int arrow_right=0x7f080064;
    public static final int avd_hide_password=0x7f080065;
    public static final int avd_show_password=0x7f080066;
    public static final int base_error_refresh=0x7f080067;
    public static final int btn_back=0x7f080068;
    public static final int btn_checkbox_checked_mtrl=0x7f080069;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08006a;
    public static final int btn_checkbox_unchecked_mtrl=0x7f08006b;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08006c;
    public static final int btn_close=0x7f08006d;
    public static final int btn_hide=0x7f08006e;
    public static final int btn_radio_off_mtrl=0x7f08006f;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f080070;
    public static final int btn_radio_on_mtrl=0x7f080071;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f080072;
    public static final int button_style_1_background=0x7f080073;
    public static final int button_style_2_background=0x7f080074;
    public static final int button_style_3_background=0x7f080075;
    public static final int chapter_selector_bg=0x7f080076;
    public static final int clock=0x7f080077;
    public static final int close=0x7f080078;
    public static final int com_mixpanel_android_arrowleft=0x7f080079;
    public static final int com_mixpanel_android_arrowleft_faded=0x7f08007a;
    public static final int com_mixpanel_android_arrowleft_insets=0x7f08007b;
    public static final int com_mixpanel_android_arrowleft_states=0x7f08007c;
    public static final int com_mixpanel_android_arrowright=0x7f08007d;
    public static final int com_mixpanel_android_arrowright_faded=0x7f08007e;
    public static final int com_mixpanel_android_arrowright_insets=0x7f08007f;
    public static final int com_mixpanel_android_arrowright_states=0x7f080080;
    public static final int com_mixpanel_android_checkmark=0x7f080081;
    public static final int com_mixpanel_android_checkmark_states=0x7f080082;
    public static final int com_mixpanel_android_choice_first_states=0x7f080083;
    public static final int com_mixpanel_android_choice_last_states=0x7f080084;
    public static final int com_mixpanel_android_choice_middle_states=0x7f080085;
    public static final int com_mixpanel_android_close=0x7f080086;
    public static final int com_mixpanel_android_close_new=0x7f080087;
    public static final int com_mixpanel_android_ic_bell=0x7f080088;
    public static final int com_mixpanel_android_ic_clipboard_checkmark=0x7f080089;
    public static final int com_mixpanel_android_ic_coin=0x7f08008a;
    public static final int com_mixpanel_android_ic_flag=0x7f08008b;
    public static final int com_mixpanel_android_ic_gear=0x7f08008c;
    public static final int com_mixpanel_android_ic_inbox=0x7f08008d;
    public static final int com_mixpanel_android_ic_megaphone=0x7f08008e;
    public static final int com_mixpanel_android_ic_phone=0x7f08008f;
    public static final int com_mixpanel_android_ic_rocket=0x7f080090;
    public static final int com_mixpanel_android_ic_sale_tag=0x7f080091;
    public static final int com_mixpanel_android_ic_sync=0x7f080092;
    public static final int com_mixpanel_android_ic_trophy=0x7f080093;
    public static final int com_mixpanel_android_ic_vip=0x7f080094;
    public static final int com_mixpanel_android_ic_warning=0x7f080095;
    public static final int com_mixpanel_android_logo=0x7f080096;
    public static final int com_mixpanel_android_mini_inapp_rounded=0x7f080097;
    public static final int com_mixpanel_android_nocolor_list=0x7f080098;
    public static final int com_mixpanel_android_rounded_bottom=0x7f080099;
    public static final int com_mixpanel_android_rounded_bottom_selected=0x7f08009a;
    public static final int com_mixpanel_android_rounded_top=0x7f08009b;
    public static final int com_mixpanel_android_rounded_top_selected=0x7f08009c;
    public static final int com_mixpanel_android_square=0x7f08009d;
    public static final int com_mixpanel_android_square_dropshadow=0x7f08009e;
    public static final int com_mixpanel_android_square_nodropshadow=0x7f08009f;
    public static final int com_mixpanel_android_square_selected=0x7f0800a0;
    public static final int com_mixpanel_android_text_answer_border=0x7f0800a1;
    public static final int common_dialog_shape_bg=0x7f0800a2;
    /**
     * The number 0x7f0800a3 is skipped between this field and the one above, so IDs are not
     * contiguous. Look up each drawable by its own field, never by adding an offset to a
     * neighbour.
     */
    public static final int common_recycler_item_btn_operation_bg=0x7f0800a4;
    public static final int common_recycler_item_icon_empty=0x7f0800a5;
    public static final int commonbase_back=0x7f0800a6;
    public static final int commonbase_back_block=0x7f0800a7;
    public static final int commonbase_spinner_cycle_red=0x7f0800a8;
    public static final int commonbase_spinner_red=0x7f0800a9;
    public static final int compound_button_red=0x7f0800aa;
    public static final int course_arrow_down_small=0x7f0800ab;
    public static final int course_arrow_right_small=0x7f0800ac;
    public static final int course_back_white=0x7f0800ad;
    public static final int course_border_979797_corners_20_bg=0x7f0800ae;
    public static final int course_corners_12_bg_f3f4fa=0x7f0800af;
    public static final int course_corners_2_bg_ff3200=0x7f0800b0;
    public static final int course_exam_analysis_head_bg=0x7f0800b1;
    /**
     * This is a blank static final with no initializer. The static block at the end of the class
     * must assign it exactly once, or the class fails to compile. Because it is not a constant
     * expression, it cannot serve as a switch case label. Readers load it from this class at run
     * time instead of inlining it.
     */
    public static final int course_eye_protector_close;
    /**
     * This is a blank final like the field above, assigned 0x7f0800b3 in the static block.
     */
    public static final int course_eye_protector_open;
    /**
     * This is a blank final, assigned 0x7f0800b4 in the static block. That value sits between
     * 0x7f0800b3 above and 0x7f0800b5 below, which keeps the ascending order.
     */
    public static final int course_header_normal;
    public static final int course_homework_report_example_right=0x7f0800b5;
    public static final int course_homework_report_example_wrong=0x7f0800b6;
    public static final int course_homework_report_index_right=0x7f0800b7;
    public static final int course_homework_report_index_wrong=0x7f0800b8;
    public static final int course_homework_report_right_rate_bg=0x7f0800b9;
    public static final int course_item_next=0x7f0800ba;
    public static final int course_lesson_learn_statistics_progress_bar=0x7f0800bb;
    public static final int course_lesson_statistics_header_bg=0x7f0800bc;
    public static final int course_list_empty=0x7f0800bd;
    public static final int course_list_items_field_bg_border=0x7f0800be;
    public static final int course_list_items_field_bg_red=0x7f0800bf;
    public static final int course_list_network_error=0x7f0800c0;
    /**
     * This is a blank final assigned in the static block. Its value 0x7f0800c1 fills the slot
     * between 0x7f0800c0 and 0x7f0800c2.
     */
    public static final int course_live_resting;
    public static final int course_more=0x7f0800c2;
    public static final int course_progressbar_exam_analysis_difficuity=0x7f0800c3;
    public static final int course_resource_list_item_type=0x7f0800c4;
    public static final int course_score_conner_bg_shaper=0x7f0800c5;
    public static final int course_shape_corners_16_bg_ff5353=0x7f0800c6;
    public static final int course_shape_toast_bg=0x7f0800c7;
    public static final int course_time_duration=0x7f0800c8;
    /**
     * This is a blank final assigned 0x7f0800c9 in the static block, so it cannot appear as a case
     * label, unlike course_vod_live_wait below.
     */
    public static final int course_vod_live_error;
    public static final int course_vod_live_wait=0x7f0800ca;
    public static final int course_vod_loading=0x7f0800cb;
    /**
     * The numbering jumps from 0x7f0800cb to 0x7f0800d0. Alphabetical neighbours are not
     * guaranteed to have consecutive IDs.
     */
    public static final int design_bottom_navigation_item_background=0x7f0800d0;
    public static final int design_fab_background=0x7f0800d1;
    public static final int design_ic_visibility=0x7f0800d2;
    public static final int design_ic_visibility_off=0x7f0800d3;
    public static final int design_password_eye=0x7f0800d4;
    public static final int design_snackbar_background=0x7f0800d5;
    /**
     * The value 0x7f0800d8 follows 0x7f0800d5 directly above, so this field is another place where
     * entries are skipped.
     */
    public static final int error=0x7f0800d8;
    public static final int examination_dialog_tips_switch_question_gesture=0x7f0800d9;
    public static final int examination_icon_answer_sheet=0x7f0800da;
    public static final int examination_icon_timer=0x7f0800db;
    public static final int examination_question_element_candidate_input_bg=0x7f0800dc;
    public static final int examination_question_element_candidate_radio_button=0x7f0800dd;
    public static final int examination_question_element_candidate_radio_button_checked=0x7f0800de;
    public static final int examination_question_element_candidate_radio_button_normal=0x7f0800df;
    public static final int exclamation=0x7f0800e0;
    /**
     * The jump from 0x7f0800e0 to 0x7f0800e4 means code must not assume a fixed spacing between
     * prefix groups.
     */
    public static final int gsl_chat_1v1_list_bg=0x7f0800e4;
    public static final int gsl_chat_1v1_list_bg_top=0x7f0800e5;
    public static final int gsl_platform_gsl_ic_back=0x7f0800e6;
    public static final int gsl_platform_gsl_ic_clear=0x7f0800e7;
    public static final int gsl_player_live_bg_gsl_local_preview=0x7f0800e8;
    public static final int gsl_player_live_radio_border=0x7f0800e9;
    public static final int gsl_player_skin_dkplayer_battery_level=0x7f0800ea;
    public static final int gsl_player_skin_dkplayer_ic_action_arrow_back=0x7f0800eb;
    public static final int gsl_player_skin_dkplayer_ic_action_autorenew=0x7f0800ec;
    public static final int gsl_player_skin_dkplayer_ic_action_battery=0x7f0800ed;
    public static final int gsl_player_skin_dkplayer_ic_action_battery_10=0x7f0800ee;
    public static final int gsl_player_skin_dkplayer_ic_action_battery_20=0x7f0800ef;
    public static final int gsl_player_skin_dkplayer_ic_action_battery_30=0x7f0800f0;
    public static final int gsl_player_skin_dkplayer_ic_action_battery_40=0x7f0800f1;
    public static final int gsl_player_skin_dkplayer_ic_action_battery_50=0x7f0800f2;
    public static final int gsl_player_skin_dkplayer_ic_action_battery_60=0x7f0800f3;
    public static final int gsl_player_skin_dkplayer_ic_action_battery_70=0x7f0800f4;
    public static final int gsl_player_skin_dkplayer_ic_action_battery_80=0x7f0800f5;
    public static final int gsl_player_skin_dkplayer_ic_action_battery_90=0x7f0800f6;
    public static final int gsl_player_skin_dkplayer_ic_action_brightness=0x7f0800f7;
    public static final int gsl_player_skin_dkplayer_ic_action_close=0x7f0800f8;
    public static final int gsl_player_skin_dkplayer_ic_action_fast_forward=0x7f0800f9;
    public static final int gsl_player_skin_dkplayer_ic_action_fast_rewind=0x7f0800fa;
    public static final int gsl_player_skin_dkplayer_ic_action_fullscreen=0x7f0800fb;
    public static final int gsl_player_skin_dkplayer_ic_action_fullscreen_exit=0x7f0800fc;
    public static final int gsl_player_skin_dkplayer_ic_action_lock_open=0x7f0800fd;
    public static final int gsl_player_skin_dkplayer_ic_action_lock_outline=0x7f0800fe;
    public static final int gsl_player_skin_dkplayer_ic_action_pause=0x7f0800ff;
    public static final int gsl_player_skin_dkplayer_ic_action_play_arrow=0x7f080100;
    public static final int gsl_player_skin_dkplayer_ic_action_replay=0x7f080101;
    public static final int gsl_player_skin_dkplayer_ic_action_volume_off=0x7f080102;
    public static final int gsl_player_skin_dkplayer_ic_action_volume_up=0x7f080103;
    public static final int gsl_player_skin_dkplayer_layer_progress_bar=0x7f080104;
    public static final int gsl_player_skin_dkplayer_progress_loading=0x7f080105;
    public static final int gsl_player_skin_dkplayer_seekbar_thumb=0x7f080106;
    public static final int gsl_player_skin_dkplayer_seekbar_thumb_normal=0x7f080107;
    public static final int gsl_player_skin_dkplayer_seekbar_thumb_pressed=0x7f080108;
    public static final int gsl_player_skin_dkplayer_selector_full_screen_button=0x7f080109;
    public static final int gsl_player_skin_dkplayer_selector_lock_button=0x7f08010a;
    public static final int gsl_player_skin_dkplayer_selector_play_button=0x7f08010b;
    public static final int gsl_player_skin_dkplayer_shape_back_bg=0x7f08010c;
    public static final int gsl_player_skin_dkplayer_shape_play_bg=0x7f08010d;
    public static final int gsl_player_skin_dkplayer_shape_standard_controller_top_bg=0x7f08010e;
    public static final int gsl_player_skin_dkplayer_shape_stardard_controller_bottom_bg=0x7f08010f;
    public static final int gsl_player_skin_dkplayer_shape_status_view_btn=0x7f080110;
    public static final int gsl_player_skin_gsl_ic_clear=0x7f080111;
    public static final int gsl_player_skin_progress_scl=0x7f080112;
    public static final int gsl_record_player_chat_view_bg=0x7f080113;
    public static final int gsl_record_player_dkplayer_ic_action_arrow_back=0x7f080114;
    public static final int gsl_record_player_dkplayer_ic_action_pause=0x7f080115;
    public static final int gsl_record_player_dkplayer_ic_action_play_arrow=0x7f080116;
    public static final int gsl_record_player_hybirdplayer_shape_standard_controller_top_bg=0x7f080117;
    public static final int gsl_record_player_hybridplayer_ic_action_replay=0x7f080118;
    public static final int gsl_record_player_hybridplayer_layer_progress_bar=0x7f080119;
    public static final int gsl_record_player_hybridplayer_progress_loading=0x7f08011a;
    public static final int gsl_record_player_hybridplayer_seekbar_thumb=0x7f08011b;
    public static final int gsl_record_player_hybridplayer_seekbar_thumb_normal=0x7f08011c;
    public static final int gsl_record_player_hybridplayer_seekbar_thumb_pressed=0x7f08011d;
    public static final int gsl_record_player_hybridplayer_selector_play_button=0x7f08011e;
    public static final int gsl_record_player_hybridplayer_shape_play_bg=0x7f08011f;
    public static final int gsl_record_player_hybridplayer_shape_stardard_controller_bottom_bg=0x7f080120;
    public static final int gsl_record_player_ic_stu_trophy=0x7f080121;
    public static final int gsl_record_player_ic_trophy_show=0x7f080122;
    public static final int gsl_record_player_stu_trophy_num=0x7f080123;
    public static final int gsl_saas_bg_half_eyeshield=0x7f080124;
    public static final int gsl_saas_bg_hotword_dialog=0x7f080125;
    public static final int gsl_saas_bg_input_ffffff=0x7f080126;
    public static final int gsl_saas_bg_message=0x7f080127;
    public static final int gsl_saas_bg_message_shadow_bottom=0x7f080128;
    public static final int gsl_saas_bg_message_shadow_left=0x7f080129;
    public static final int gsl_saas_bg_message_shadow_right=0x7f08012a;
    public static final int gsl_saas_bg_message_shadow_top=0x7f08012b;
    public static final int gsl_saas_bg_toast=0x7f08012c;
    public static final int gsl_saas_chat_1v1_list_bg=0x7f08012d;
    public static final int gsl_saas_chat_1v1_list_bg_top=0x7f08012e;
    public static final int gsl_saas_hide_vice_btn_bg=0x7f08012f;
    public static final int gsl_saas_ic_chat_indicator=0x7f080130;
    public static final int gsl_saas_ic_input_face=0x7f080131;
    public static final int gsl_saas_ic_sendmsg=0x7f080132;
    public static final int gsl_saas_ic_switch_soft=0x7f080133;
    public static final int gsl_saas_ic_tool_bar_eye=0x7f080134;
    public static final int gsl_saas_ic_video_close=0x7f080135;
    public static final int gsl_saas_ic_video_pause=0x7f080136;
    public static final int gsl_saas_ic_video_play=0x7f080137;
    public static final int gsl_saas_ic_video_sound=0x7f080138;
    public static final int gsl_saas_loading_circle_bg=0x7f080139;
    public static final int gsl_saas_network_quality_bg=0x7f08013a;
    public static final int gsl_saas_network_quality_icon_bad=0x7f08013b;
    public static final int gsl_saas_network_quality_icon_good=0x7f08013c;
    public static final int gsl_saas_network_quality_icon_poor=0x7f08013d;
    public static final int gsl_saas_selector_switch_face_soft=0x7f08013e;
    public static final int gsl_saas_video_play=0x7f08013f;
    public static final int gsl_sass_core_1v1_chat_bg=0x7f080140;
    public static final int gsl_sass_core_bg_gradient_black_bottom=0x7f080141;
    public static final int gsl_sass_core_bg_gradient_black_top=0x7f080142;
    public static final int gsl_sass_core_bg_half_eyeshield=0x7f080143;
    public static final int gsl_sass_core_bg_input_33ffffff=0x7f080144;
    public static final int gsl_sass_core_bg_input_ffffff=0x7f080145;
    public static final int gsl_sass_core_bg_loading_circle=0x7f080146;
    public static final int gsl_sass_core_bg_message=0x7f080147;
    public static final int gsl_sass_core_bg_message_shadow_bottom=0x7f080148;
    public static final int gsl_sass_core_bg_message_shadow_left=0x7f080149;
    public static final int gsl_sass_core_bg_message_shadow_right=0x7f08014a;
    public static final int gsl_sass_core_bg_message_shadow_top=0x7f08014b;
    public static final int gsl_sass_core_bg_stu_trophy_num=0x7f08014c;
    public static final int gsl_sass_core_bg_stu_video_pop_operate=0x7f08014d;
    public static final int gsl_sass_core_bg_stu_video_self=0x7f08014e;
    public static final int gsl_sass_core_bg_toast=0x7f08014f;
    public static final int gsl_sass_core_fullscreen_bg=0x7f080150;
    public static final int gsl_sass_core_gsl_web_loading=0x7f080151;
    public static final int gsl_sass_core_ic_audio=0x7f080152;
    public static final int gsl_sass_core_ic_back_arrow=0x7f080153;
    public static final int gsl_sass_core_ic_chat_indicator=0x7f080154;
    public static final int gsl_sass_core_ic_chat_logo=0x7f080155;
    public static final int gsl_sass_core_ic_eyeshield=0x7f080156;
    public static final int gsl_sass_core_ic_fullscreen=0x7f080157;
    public static final int gsl_sass_core_ic_fullscreened=0x7f080158;
    public static final int gsl_sass_core_ic_handup=0x7f080159;
    public static final int gsl_sass_core_ic_handup_unable=0x7f08015a;
    public static final int gsl_sass_core_ic_input_face=0x7f08015b;
    public static final int gsl_sass_core_ic_portrait_student_male=0x7f08015c;
    public static final int gsl_sass_core_ic_portrait_teacher_female=0x7f08015d;
    public static final int gsl_sass_core_ic_sendmsg=0x7f08015e;
    public static final int gsl_sass_core_ic_switch_soft=0x7f08015f;
    public static final int gsl_sass_core_ic_tool_bar_eye=0x7f080160;
    public static final int gsl_sass_core_ic_tool_bar_handup=0x7f080161;
    public static final int gsl_sass_core_live_bg_stu_a_v=0x7f080162;
    public static final int gsl_sass_core_network_quality_bg=0x7f080163;
    public static final int gsl_sass_core_network_quality_icon_bad=0x7f080164;
    public static final int gsl_sass_core_network_quality_icon_good=0x7f080165;
    public static final int gsl_sass_core_network_quality_icon_poor=0x7f080166;
    public static final int gsl_sass_core_selector_fullscreen=0x7f080167;
    public static final int gsl_sass_core_selector_handup=0x7f080168;
    public static final int gsl_sass_core_selector_switch_face_soft=0x7f080169;
    /**
     * The value goes from 0x7f080169 to 0x7f080174 here, skipping ten numbers. Anything that scans
     * this range by index will meet values with no field.
     */
    public static final int horizontal_question_board_choice_content_bg=0x7f080174;
    public static final int horizontal_question_board_choice_index_bg=0x7f080175;
    public static final int horizontal_question_board_true_false_bg=0x7f080176;
    public static final int ic_calendar_black_24dp=0x7f080177;
    public static final int ic_clear_black_24dp=0x7f080178;
    public static final int ic_edit_black_24dp=0x7f080179;
    public static final int ic_keyboard_arrow_left_black_24dp=0x7f08017a;
    public static final int ic_keyboard_arrow_right_black_24dp=0x7f08017b;
    public static final int ic_launcher_background=0x7f08017c;
    public static final int ic_launcher_foreground=0x7f08017d;
    public static final int ic_menu_arrow_down_black_24dp=0x7f08017e;
    public static final int ic_menu_arrow_up_black_24dp=0x7f08017f;
    public static final int ic_mtrl_checked_circle=0x7f080180;
    public static final int ic_mtrl_chip_checked_black=0x7f080181;
    public static final int ic_mtrl_chip_checked_circle=0x7f080182;
    public static final int ic_mtrl_chip_close_circle=0x7f080183;
    public static final int icon_arrow_right=0x7f080184;
    public static final int icon_chapter_arrow=0x7f080185;
    public static final int icon_lesson_selected=0x7f080187;
    /**
     * This is a blank final assigned 0x7f080188 in the static block. It sits right after
     * icon_lesson_selected (0x7f080187) and before lesson_unfinish.
     */
    public static final int lesson_finish;
    /**
     * This is a blank final assigned 0x7f080189 in the static block, one above lesson_finish.
     */
    public static final int lesson_unfinish;
    public static final int liveplayer_back_white=0x7f08018a;
    public static final int liveplayer_bottombar_gradlient_bg=0x7f08018b;
    public static final int liveplayer_bottombar_progress_thumb_normal=0x7f08018c;
    public static final int liveplayer_bottombar_progress_thumb_selected=0x7f08018d;
    public static final int liveplayer_bottombar_progress_thumb_selector=0x7f08018e;
    public static final int liveplayer_brightness_close=0x7f08018f;
    public static final int liveplayer_brightness_open=0x7f080190;
    public static final int liveplayer_dialog_corners_bg=0x7f080191;
    public static final int liveplayer_error=0x7f080192;
    public static final int liveplayer_full_screen=0x7f080193;
    public static final int liveplayer_loading=0x7f080194;
    public static final int liveplayer_pause=0x7f080195;
    public static final int liveplayer_play=0x7f080196;
    public static final int liveplayer_play_seek_bar=0x7f080197;
    public static final int liveplayer_popupwindow_resting_bg_red=0x7f080198;
    public static final int liveplayer_top_bar_gradlient_bg=0x7f080199;
    public static final int liveplayer_volume_close=0x7f08019a;
    public static final int liveplayer_volume_open=0x7f08019b;
    public static final int loading=0x7f08019c;
    public static final int lock=0x7f08019e;
    public static final int mtrl_dialog_background=0x7f0801a8;
    public static final int mtrl_dropdown_arrow=0x7f0801a9;
    public static final int mtrl_ic_arrow_drop_down=0x7f0801aa;
    public static final int mtrl_ic_arrow_drop_up=0x7f0801ab;
    public static final int mtrl_ic_cancel=0x7f0801ac;
    public static final int mtrl_ic_error=0x7f0801ad;
    public static final int mtrl_popupmenu_background=0x7f0801ae;
    public static final int mtrl_popupmenu_background_dark=0x7f0801af;
    public static final int mtrl_tabs_default_indicator=0x7f0801b0;
    public static final int navigation_empty_icon=0x7f0801b2;
    public static final int notification_action_background=0x7f0801b4;
    public static final int notification_bg=0x7f0801b5;
    public static final int notification_bg_low=0x7f0801b6;
    public static final int notification_bg_low_normal=0x7f0801b7;
    public static final int notification_bg_low_pressed=0x7f0801b8;
    public static final int notification_bg_normal=0x7f0801b9;
    public static final int notification_bg_normal_pressed=0x7f0801ba;
    public static final int notification_icon_background=0x7f0801bb;
    public static final int notification_template_icon_bg=0x7f0801bc;
    public static final int notification_template_icon_low_bg=0x7f0801bd;
    public static final int notification_tile_bg=0x7f0801be;
    public static final int notify_panel_notification_icon_bg=0x7f0801bf;
    /**
     * This is a blank final assigned 0x7f0801c0 in the static block, so switch statements over
     * drawable IDs cannot use it as a constant label.
     */
    public static final int oval;
    /**
     * This is a blank final assigned 0x7f0801c1 in the static block, one above oval.
     */
    public static final int oval_transparent;
    public static final int point_red=0x7f0801c4;
    public static final int point_white=0x7f0801c5;
    public static final int popup_close=0x7f0801c6;
    public static final int popup_lesson_chapter_compound=0x7f0801c7;
    public static final int popups_dialog_background=0x7f0801c8;
    public static final int preview_bg=0x7f0801c9;
    public static final int question_board_choice_content_bg=0x7f0801ca;
    public static final int question_board_choice_index_bg=0x7f0801cb;
    public static final int question_board_true_false_bg=0x7f0801cc;
    public static final int question_render_item_badge=0x7f0801cd;
    public static final int recording_lesson_chapter_compound=0x7f0801ce;
    public static final int remark=0x7f0801cf;
    public static final int render_cbx_btn=0x7f0801d0;
    public static final int render_cbx_btn_checked=0x7f0801d1;
    public static final int render_cbx_btn_unchecked=0x7f0801d2;
    public static final int render_input_bg=0x7f0801d3;
    public static final int scroll=0x7f0801d4;
    public static final int self_evaluation_radio_can_not=0x7f0801d6;
    public static final int self_evaluation_radio_right=0x7f0801d7;
    public static final int self_evaluation_radio_wrong=0x7f0801d8;
    public static final int test_custom_background=0x7f0801dd;
    public static final int timer=0x7f0801de;
    public static final int toolbar_icon_back=0x7f0801df;
    public static final int toolbar_icon_close=0x7f0801e0;
    public static final int tooltip_frame_dark=0x7f0801e1;
    public static final int tooltip_frame_light=0x7f0801e2;
    public static final int touch=0x7f0801e3;
    public static final int turn_left=0x7f0801e4;
    public static final int type_tag_background=0x7f0801e5;
    /**
     * The value jumps from 0x7f0801e5 to 0x7f0801fd, a gap of 24 numbers inside the table.
     */
    public static final int video_back_white=0x7f0801fd;
    public static final int video_brightness_widget_icon=0x7f0801fe;
    public static final int video_complate_widget_next=0x7f0801ff;
    public static final int video_complate_widget_replay=0x7f080200;
    public static final int video_controller_bg=0x7f080201;
    public static final int video_error_widget_icon=0x7f080202;
    public static final int video_eye_protector_icon=0x7f080203;
    public static final int video_loading_widget_icon=0x7f080204;
    public static final int video_play_state=0x7f080205;
    public static final int video_play_state_pause=0x7f080206;
    public static final int video_play_state_resume=0x7f080207;
    public static final int video_progress_widget_backward=0x7f080208;
    public static final int video_progress_widget_forward=0x7f080209;
    public static final int video_speed_operation_widget_text_color=0x7f08020a;
    public static final int video_toolbar_bg=0x7f08020b;
    public static final int video_value_widget_bg=0x7f08020c;
    public static final int video_value_widget_seek=0x7f08020d;
    public static final int video_volume_widget_icon_close=0x7f08020e;
    public static final int video_volume_widget_icon_open=0x7f08020f;
    public static final int vodplayer_back_white=0x7f080210;
    public static final int vodplayer_bottombar_gradlient_bg=0x7f080211;
    public static final int vodplayer_brightness_normal=0x7f080212;
    public static final int vodplayer_brightness_selected=0x7f080213;
    public static final int vodplayer_dialog_corners_bg=0x7f080214;
    public static final int vodplayer_full_screen=0x7f080215;
    public static final int vodplayer_loading=0x7f080216;
    public static final int vodplayer_nav_back_white=0x7f080217;
    public static final int vodplayer_pause=0x7f080218;
    public static final int vodplayer_play=0x7f080219;
    public static final int vodplayer_play_seek_bar=0x7f08021a;
    public static final int vodplayer_popupwindow_bg=0x7f08021b;
    public static final int vodplayer_popupwindow_selector_bg=0x7f08021c;
    public static final int vodplayer_small_screen=0x7f08021d;
    public static final int vodplayer_thumb=0x7f08021e;
    public static final int vodplayer_tickmark_seekbar_bg=0x7f08021f;
    public static final int vodplayer_tickmark_seekbar_indeterminate=0x7f080220;
    public static final int vodplayer_tickmark_seekbar_progress=0x7f080221;
    public static final int vodplayer_tickmark_seekbar_secondary_progress=0x7f080222;
    public static final int vodplayer_tickmark_seekbar_thumb_selector=0x7f080223;
    public static final int vodplayer_top_bar_gradlient_bg=0x7f080224;
    public static final int vodplayer_volume_normal=0x7f080225;
    /**
     * This is the highest value in the class. Entry 0x0226 is 550, and the lowest is 0x0007, so
     * the span covers 0x220 = 544 possible IDs. Because of the gaps, fewer than 544 fields are
     * declared.
     */
    public static final int vodplayer_volume_selected=0x7f080226;

    // Assigned at class init, so these are not compile-time constants.
    static {
        // Each assignment must land in the unused slot between its alphabetical neighbours so the
        // table keeps ascending. For example, 0x7f0800b2 falls between 0x7f0800b1 and 0x7f0800b5.
        // The block runs once, when this class is first initialized, and the values never change
        // after that.
        course_eye_protector_close=0x7f0800b2;
        course_eye_protector_open=0x7f0800b3;
        course_header_normal=0x7f0800b4;
        course_live_resting=0x7f0800c1;
        course_vod_live_error=0x7f0800c9;
        // Inside this class, code that runs before this block would see 0 for these fields. 0 is
        // never among the values assigned here, so it cannot be mistaken for a real drawable.
        lesson_finish=0x7f080188;
        lesson_unfinish=0x7f080189;
        oval=0x7f0801c0;
        // This is the last blank final, and every field declared without an initializer is set in
        // this block. Adding another such field without an assignment here is a compile error.
        oval_transparent=0x7f0801c1;
    }
}
