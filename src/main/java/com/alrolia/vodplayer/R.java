package com.alrolia.vodplayer;

public final class R {
  public static final class drawable {
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  public static final int abc_vector_test = 0x7f08005c;

  public static final int avd_hide_password = 0x7f080065;

  public static final int avd_show_password = 0x7f080066;

  public static final int base_error_refresh = 0x7f080067;

  public static final int btn_checkbox_checked_mtrl = 0x7f080069;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08006a;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08006b;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006c;

  public static final int btn_radio_off_mtrl = 0x7f08006f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080070;

  public static final int btn_radio_on_mtrl = 0x7f080071;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080072;

  public static final int button_style_1_background = 0x7f080073;

  public static final int button_style_2_background = 0x7f080074;

  public static final int button_style_3_background = 0x7f080075;

  public static final int com_mixpanel_android_arrowleft = 0x7f080079;

  public static final int com_mixpanel_android_arrowleft_faded = 0x7f08007a;

  public static final int com_mixpanel_android_arrowleft_insets = 0x7f08007b;

  public static final int com_mixpanel_android_arrowleft_states = 0x7f08007c;

  public static final int com_mixpanel_android_arrowright = 0x7f08007d;

  public static final int com_mixpanel_android_arrowright_faded = 0x7f08007e;

  public static final int com_mixpanel_android_arrowright_insets = 0x7f08007f;

  public static final int com_mixpanel_android_arrowright_states = 0x7f080080;

  public static final int com_mixpanel_android_checkmark = 0x7f080081;

  public static final int com_mixpanel_android_checkmark_states = 0x7f080082;

  public static final int com_mixpanel_android_choice_first_states = 0x7f080083;

  public static final int com_mixpanel_android_choice_last_states = 0x7f080084;

  public static final int com_mixpanel_android_choice_middle_states = 0x7f080085;

  public static final int com_mixpanel_android_close = 0x7f080086;

  public static final int com_mixpanel_android_close_new = 0x7f080087;

  public static final int com_mixpanel_android_ic_bell = 0x7f080088;

  public static final int com_mixpanel_android_ic_clipboard_checkmark = 0x7f080089;

  public static final int com_mixpanel_android_ic_coin = 0x7f08008a;

  public static final int com_mixpanel_android_ic_flag = 0x7f08008b;

  public static final int com_mixpanel_android_ic_gear = 0x7f08008c;

  public static final int com_mixpanel_android_ic_inbox = 0x7f08008d;

  public static final int com_mixpanel_android_ic_megaphone = 0x7f08008e;

  public static final int com_mixpanel_android_ic_phone = 0x7f08008f;

  public static final int com_mixpanel_android_ic_rocket = 0x7f080090;

  public static final int com_mixpanel_android_ic_sale_tag = 0x7f080091;

  public static final int com_mixpanel_android_ic_sync = 0x7f080092;

  public static final int com_mixpanel_android_ic_trophy = 0x7f080093;

  public static final int com_mixpanel_android_ic_vip = 0x7f080094;

  public static final int com_mixpanel_android_ic_warning = 0x7f080095;

  public static final int com_mixpanel_android_logo = 0x7f080096;

  public static final int com_mixpanel_android_mini_inapp_rounded = 0x7f080097;

  public static final int com_mixpanel_android_nocolor_list = 0x7f080098;

  public static final int com_mixpanel_android_rounded_bottom = 0x7f080099;

  public static final int com_mixpanel_android_rounded_bottom_selected = 0x7f08009a;

  public static final int com_mixpanel_android_rounded_top = 0x7f08009b;

  public static final int com_mixpanel_android_rounded_top_selected = 0x7f08009c;

  public static final int com_mixpanel_android_square = 0x7f08009d;

  public static final int com_mixpanel_android_square_dropshadow = 0x7f08009e;

  public static final int com_mixpanel_android_square_nodropshadow = 0x7f08009f;

  public static final int com_mixpanel_android_square_selected = 0x7f0800a0;

  public static final int com_mixpanel_android_text_answer_border = 0x7f0800a1;

  public static final int common_recycler_item_btn_operation_bg = 0x7f0800a4;

  public static final int common_recycler_item_icon_empty = 0x7f0800a5;

  public static final int design_bottom_navigation_item_background = 0x7f0800d0;

  public static final int design_fab_background = 0x7f0800d1;

  public static final int design_ic_visibility = 0x7f0800d2;

  public static final int design_ic_visibility_off = 0x7f0800d3;

  public static final int design_password_eye = 0x7f0800d4;

  public static final int design_snackbar_background = 0x7f0800d5;

  public static final int error = 0x7f0800d8;

  public static final int ic_calendar_black_24dp = 0x7f080177;

  public static final int ic_clear_black_24dp = 0x7f080178;

  public static final int ic_edit_black_24dp = 0x7f080179;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f08017a;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f08017b;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f08017e;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f08017f;

  public static final int ic_mtrl_checked_circle = 0x7f080180;

  public static final int ic_mtrl_chip_checked_black = 0x7f080181;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080182;

  public static final int ic_mtrl_chip_close_circle = 0x7f080183;

  public static final int loading = 0x7f08019c;

  public static final int mtrl_dialog_background = 0x7f0801a8;

  public static final int mtrl_dropdown_arrow = 0x7f0801a9;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801aa;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801ab;

  public static final int mtrl_ic_cancel = 0x7f0801ac;

  public static final int mtrl_ic_error = 0x7f0801ad;

  public static final int mtrl_popupmenu_background = 0x7f0801ae;

  public static final int mtrl_popupmenu_background_dark = 0x7f0801af;

  public static final int mtrl_tabs_default_indicator = 0x7f0801b0;

  public static final int navigation_empty_icon = 0x7f0801b2;

  public static final int notification_action_background = 0x7f0801b4;

  public static final int notification_bg = 0x7f0801b5;

  public static final int notification_bg_low = 0x7f0801b6;

  public static final int notification_bg_low_normal = 0x7f0801b7;

  public static final int notification_bg_low_pressed = 0x7f0801b8;

  public static final int notification_bg_normal = 0x7f0801b9;

  public static final int notification_bg_normal_pressed = 0x7f0801ba;

  public static final int notification_icon_background = 0x7f0801bb;

  public static final int notification_template_icon_bg = 0x7f0801bc;

  public static final int notification_template_icon_low_bg = 0x7f0801bd;

  public static final int notification_tile_bg = 0x7f0801be;

  public static final int notify_panel_notification_icon_bg = 0x7f0801bf;

  public static final int popups_dialog_background = 0x7f0801c8;

  public static final int test_custom_background = 0x7f0801dd;

  public static final int toolbar_icon_back = 0x7f0801df;

  public static final int toolbar_icon_close = 0x7f0801e0;

  public static final int tooltip_frame_dark = 0x7f0801e1;

  public static final int tooltip_frame_light = 0x7f0801e2;

  public static final int vodplayer_back_white = 0x7f080210;

  public static final int vodplayer_bottombar_gradlient_bg = 0x7f080211;

  public static final int vodplayer_brightness_normal = 0x7f080212;

  public static final int vodplayer_brightness_selected = 0x7f080213;

  public static final int vodplayer_dialog_corners_bg = 0x7f080214;

  public static final int vodplayer_full_screen = 0x7f080215;

  public static final int vodplayer_loading = 0x7f080216;

  public static final int vodplayer_nav_back_white = 0x7f080217;

  public static final int vodplayer_pause = 0x7f080218;

  public static final int vodplayer_play = 0x7f080219;

  public static final int vodplayer_play_seek_bar = 0x7f08021a;

  public static final int vodplayer_popupwindow_bg = 0x7f08021b;

  public static final int vodplayer_popupwindow_selector_bg = 0x7f08021c;

  public static final int vodplayer_small_screen = 0x7f08021d;

  public static final int vodplayer_thumb = 0x7f08021e;

  public static final int vodplayer_tickmark_seekbar_bg = 0x7f08021f;

  public static final int vodplayer_tickmark_seekbar_indeterminate = 0x7f080220;

  public static final int vodplayer_tickmark_seekbar_progress = 0x7f080221;

  public static final int vodplayer_tickmark_seekbar_secondary_progress = 0x7f080222;

  public static final int vodplayer_tickmark_seekbar_thumb_selector = 0x7f080223;

  public static final int vodplayer_top_bar_gradlient_bg = 0x7f080224;

  public static final int vodplayer_volume_normal = 0x7f080225;

  public static final int vodplayer_volume_selected = 0x7f080226;
  }
  public static final class id {
    public static final int iv_full_screen = com.alrolia.teacher.R.id.iv_full_screen;
    public static final int iv_icon = com.alrolia.teacher.R.id.iv_icon;
    public static final int iv_load_icon = com.alrolia.teacher.R.id.iv_load_icon;
    public static final int iv_nav_back = com.alrolia.teacher.R.id.iv_nav_back;
    public static final int iv_start_pause = com.alrolia.teacher.R.id.iv_start_pause;
    public static final int rl_bottom_tool_bar = com.alrolia.teacher.R.id.rl_bottom_tool_bar;
    public static final int sb_progress = com.alrolia.teacher.R.id.sb_progress;
    public static final int sb_seek_progress = com.alrolia.teacher.R.id.sb_seek_progress;
    public static final int tsb_seek_bar = com.alrolia.teacher.R.id.tsb_seek_bar;
    public static final int tv_cur_time = com.alrolia.teacher.R.id.tv_cur_time;
    public static final int tv_load_percent = com.alrolia.teacher.R.id.tv_load_percent;
    public static final int tv_mult_speed = com.alrolia.teacher.R.id.tv_mult_speed;
    public static final int tv_nav_title1 = com.alrolia.teacher.R.id.tv_nav_title1;
    public static final int tv_nav_title2 = com.alrolia.teacher.R.id.tv_nav_title2;
    public static final int tv_seek_time = com.alrolia.teacher.R.id.tv_seek_time;
    public static final int tv_speed = com.alrolia.teacher.R.id.tv_speed;
    public static final int tv_time_end = com.alrolia.teacher.R.id.tv_time_end;
    public static final int vpv_VodPlayerView = com.alrolia.teacher.R.id.vpv_VodPlayerView;
  }
  public static final class layout {
    public static final int activity_ali_player = com.alrolia.teacher.R.layout.activity_ali_player;
    public static final int vodplayer_base_gesture_dialog = com.alrolia.teacher.R.layout.vodplayer_base_gesture_dialog;
    public static final int vodplayer_control_view = com.alrolia.teacher.R.layout.vodplayer_control_view;
    public static final int vodplayer_loading_percent_dialog = com.alrolia.teacher.R.layout.vodplayer_loading_percent_dialog;
    public static final int vodplayer_popupwindow_speed_menu_item = com.alrolia.teacher.R.layout.vodplayer_popupwindow_speed_menu_item;
    public static final int vodplayer_seek_dialog = com.alrolia.teacher.R.layout.vodplayer_seek_dialog;
  }
  public static final class string {
    public static final int vodplayer_speed_0_8X = com.alrolia.teacher.R.string.vodplayer_speed_0_8X;
    public static final int vodplayer_speed_1_0X = com.alrolia.teacher.R.string.vodplayer_speed_1_0X;
    public static final int vodplayer_speed_1_2X = com.alrolia.teacher.R.string.vodplayer_speed_1_2X;
    public static final int vodplayer_speed_1_5X = com.alrolia.teacher.R.string.vodplayer_speed_1_5X;
  }
  public static final class styleable {
    public static final int[] VodPlayerAbsTickSeekBar = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_indeterminateDrawable = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_indeterminateDrawable;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_max = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_max;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_maxHeight = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_maxHeight;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_maxWidth = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_maxWidth;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_min = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_min;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_minHeight = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_minHeight;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_minWidth = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_minWidth;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_progress = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_progress;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_progressDrawable = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_progressDrawable;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_secondaryProgress = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_secondaryProgress;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_secondaryProgressDrawable = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_secondaryProgressDrawable;
    public static final int VodPlayerAbsTickSeekBar_vodplayer_thumb = com.alrolia.teacher.R.styleable.VodPlayerAbsTickSeekBar_vodplayer_thumb;
  }
}
