package com.alrolia.examination;

/**
 * One int id per drawable resource, read as R.drawable.name. Each field is a static final int
 * constant, so javac copies its value into every class that reads it. A class built against an
 * older copy of this file keeps the old number until it is rebuilt as well.
 */
public final class R {
    public static final class drawable {
        /**
         * Each id has the Android layout 0xPPTTEEEE. 0x7f is the package byte for an app's own
         * resources, 0x08 is the type byte shared by every entry here, and the low 16 bits are the
         * entry index. For example, 0x7f080007 is entry 7 of type 0x08.
         */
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
        /**
         * Entry indices rise in the same order as the names, but they are not contiguous.
         * abc_vector_test is 0x5c and this entry is 0x5e, so an id must never be derived by adding one
         * to a neighbour's id.
         */
        public static final int answer_type_error = 0x7f08005e;
        public static final int answer_type_half = 0x7f08005f;
        public static final int answer_type_right = 0x7f080060;
        public static final int appraisal_right = 0x7f080061;
        public static final int appraisal_score = 0x7f080062;
        public static final int appraisal_wrong = 0x7f080063;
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
        /**
         * The entry index jumps here from 0x75 to 0xa4. Indices follow the whole resource set of the
         * build, so adding or removing a drawable whose name sorts earlier can change every number
         * after it. Anything that must outlive one build should store the resource name, not these
         * ints.
         */
        public static final int common_recycler_item_btn_operation_bg = 0x7f0800a4;
        public static final int common_recycler_item_icon_empty = 0x7f0800a5;
        public static final int compound_button_red = 0x7f0800aa;
        public static final int design_bottom_navigation_item_background = 0x7f0800d0;
        public static final int design_fab_background = 0x7f0800d1;
        public static final int design_ic_visibility = 0x7f0800d2;
        public static final int design_ic_visibility_off = 0x7f0800d3;
        public static final int design_password_eye = 0x7f0800d4;
        public static final int design_snackbar_background = 0x7f0800d5;
        public static final int error = 0x7f0800d8;
        public static final int examination_dialog_tips_switch_question_gesture = 0x7f0800d9;
        public static final int examination_icon_answer_sheet = 0x7f0800da;
        public static final int examination_icon_timer = 0x7f0800db;
        public static final int examination_question_element_candidate_input_bg = 0x7f0800dc;
        public static final int examination_question_element_candidate_radio_button = 0x7f0800dd;
        public static final int examination_question_element_candidate_radio_button_checked = 0x7f0800de;
        public static final int examination_question_element_candidate_radio_button_normal = 0x7f0800df;
        public static final int exclamation = 0x7f0800e0;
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
        /**
         * Plain names such as loading, error, scroll and touch share one namespace with every other
         * drawable in the build. Two resources with the same name end up as a single entry and a
         * single id.
         */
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
        public static final int preview_bg = 0x7f0801c9;
        public static final int question_board_choice_content_bg = 0x7f0801ca;
        public static final int question_board_choice_index_bg = 0x7f0801cb;
        public static final int question_board_true_false_bg = 0x7f0801cc;
        public static final int question_render_item_badge = 0x7f0801cd;
        public static final int scroll = 0x7f0801d4;
        public static final int self_evaluation_radio_can_not = 0x7f0801d6;
        public static final int self_evaluation_radio_right = 0x7f0801d7;
        public static final int self_evaluation_radio_wrong = 0x7f0801d8;
        public static final int test_custom_background = 0x7f0801dd;
        public static final int toolbar_icon_back = 0x7f0801df;
        public static final int toolbar_icon_close = 0x7f0801e0;
        public static final int tooltip_frame_dark = 0x7f0801e1;
        public static final int tooltip_frame_light = 0x7f0801e2;
        public static final int touch = 0x7f0801e3;
        public static final int turn_left = 0x7f0801e4;
    }

    public static final class id {
        public static final int toolbar = com.alrolia.teacher.R.id.toolbar;
        public static final int tv_state = com.alrolia.teacher.R.id.tv_state;
        public static final int layout_question = com.alrolia.teacher.R.id.layout_question;
        public static final int tv_index = com.alrolia.teacher.R.id.tv_index;
        public static final int tv_previous = com.alrolia.teacher.R.id.tv_previous;
        public static final int tv_next = com.alrolia.teacher.R.id.tv_next;
        public static final int tv_content = com.alrolia.teacher.R.id.tv_content;
        public static final int tv_candidates = com.alrolia.teacher.R.id.tv_candidates;
        public static final int tv_score = com.alrolia.teacher.R.id.tv_score;
        public static final int tv_answer = com.alrolia.teacher.R.id.tv_answer;
        public static final int tv_points = com.alrolia.teacher.R.id.tv_points;
        public static final int tv_explain = com.alrolia.teacher.R.id.tv_explain;
        public static final int tv_details = com.alrolia.teacher.R.id.tv_details;
    }

    public static final class layout {
        public static final int examination_activity_question_board = com.alrolia.teacher.R.layout.examination_activity_question_board;
    }

    public static final class string {
        public static final int examination_question_loading = com.alrolia.teacher.R.string.examination_question_loading;
        public static final int examination_question_error = com.alrolia.teacher.R.string.examination_question_error;
        public static final int examination_question_empty = com.alrolia.teacher.R.string.examination_question_empty;
        public static final int examination_question_index = com.alrolia.teacher.R.string.examination_question_index;
        public static final int examination_question_score = com.alrolia.teacher.R.string.examination_question_score;
        public static final int examination_question_answer = com.alrolia.teacher.R.string.examination_question_answer;
        public static final int examination_question_points = com.alrolia.teacher.R.string.examination_question_points;
        public static final int examination_question_explain = com.alrolia.teacher.R.string.examination_question_explain;
        public static final int examination_question_details = com.alrolia.teacher.R.string.examination_question_details;
    }
}
