package com.alrolia.course;

/**
 * Resource ids for string entries, one public static final int per name, to be passed to Resources
 * or Context lookups such as getString(int). Every value is a compile-time constant, so javac
 * copies it into each class that reads it. A class compiled against an older copy of this file
 * keeps the old number until it is rebuilt too, and can then resolve a different string or none.
 */
public final class R$string {
    /**
     * Each id follows the platform's 0xPPTTEEEE layout: package byte, type byte, then a 16-bit
     * entry index. For example, 2131820544 is 0x7F110000: package 0x7F, type 0x11, entry 0. Every
     * value here shares the 0x7F11 high half, so all are positive ints. None can equal 0, which
     * the platform treats as "no resource".
     */
    public static final int FRIENDLY_SHARE_AUTH_DENIED = 2131820544;
    public static final int FRIENDLY_SHARE_CANCEL = 2131820545;
    public static final int FRIENDLY_SHARE_FAILURE = 2131820546;
    public static final int FRIENDLY_SHARE_SUCCESS = 2131820547;
    public static final int FRIENDLY_SHARE_UNINSTALLED_WECHAT_SESSION = 2131820548;
    public static final int FRIENDLY_SHARE_UNSUPPORTED = 2131820549;
    public static final int FRIENDLY_UNINSTALLED_SHARE_TYPE = 2131820550;
    public static final int FRIENDLY_UNSUPPORTED_SHARE_DATA = 2131820551;
    public static final int FRIENDLY_UNSUPPORTED_SHARE_TYPE = 2131820552;
    /**
     * Ids are handed out in name order, and uppercase letters sort before lowercase. That is why
     * the FRIENDLY_ entries hold entries 0 to 8 and abc_action_bar_home_description is entry 9
     * (2131820553 - 2131820544). Adding or removing a name shifts the numbers of every entry after
     * it. Anything that outlives one build, such as saved state, preferences or server data,
     * should store the resource name, not this number.
     */
    public static final int abc_action_bar_home_description = 2131820553;
    public static final int abc_action_bar_up_description = 2131820554;
    public static final int abc_action_menu_overflow_description = 2131820555;
    public static final int abc_action_mode_done = 2131820556;
    public static final int abc_activity_chooser_view_see_all = 2131820557;
    public static final int abc_activitychooserview_choose_application = 2131820558;
    public static final int abc_capital_off = 2131820559;
    public static final int abc_capital_on = 2131820560;
    public static final int abc_menu_alt_shortcut_label = 2131820561;
    public static final int abc_menu_ctrl_shortcut_label = 2131820562;
    public static final int abc_menu_delete_shortcut_label = 2131820563;
    public static final int abc_menu_enter_shortcut_label = 2131820564;
    public static final int abc_menu_function_shortcut_label = 2131820565;
    public static final int abc_menu_meta_shortcut_label = 2131820566;
    public static final int abc_menu_shift_shortcut_label = 2131820567;
    public static final int abc_menu_space_shortcut_label = 2131820568;
    public static final int abc_menu_sym_shortcut_label = 2131820569;
    public static final int abc_prepend_shortcut_label = 2131820570;
    public static final int abc_search_hint = 2131820571;
    public static final int abc_searchview_description_clear = 2131820572;
    public static final int abc_searchview_description_query = 2131820573;
    public static final int abc_searchview_description_search = 2131820574;
    public static final int abc_searchview_description_submit = 2131820575;
    public static final int abc_searchview_description_voice = 2131820576;
    public static final int abc_shareactionprovider_share_with = 2131820577;
    public static final int abc_shareactionprovider_share_with_application = 2131820578;
    public static final int abc_toolbar_collapse_description = 2131820579;
    /**
     * Several prefixes each declare their own app_name and crash_exception entries (ajzbase_,
     * commonbase_, plus the unprefixed app_name below). They have distinct ids, so choosing one
     * over another can show different text even where the wording matches.
     */
    public static final int ajzbase_app_name = 2131820580;
    public static final int ajzbase_crash_exception = 2131820581;
    public static final int answer_sheet = 2131820582;
    public static final int answered = 2131820583;
    public static final int app_name = 2131820584;
    public static final int appbar_scrolling_view_behavior = 2131820585;
    public static final int bottom_sheet_behavior = 2131820586;
    public static final int character_counter_content_description = 2131820587;
    public static final int character_counter_overflowed_content_description = 2131820588;
    public static final int character_counter_pattern = 2131820589;
    public static final int chip_text = 2131820590;
    public static final int clear_text_end_icon_content_description = 2131820591;
    public static final int close_page = 2131820592;
    public static final int com_mixpanel_android_close = 2131820593;
    public static final int com_mixpanel_android_done = 2131820594;
    public static final int com_mixpanel_android_exit = 2131820595;
    public static final int com_mixpanel_android_logo = 2131820596;
    public static final int com_mixpanel_android_notification_image = 2131820597;
    public static final int commonbase_app_name = 2131820598;
    public static final int commonbase_crash_exception = 2131820599;
    public static final int commonbase_loading = 2131820600;
    public static final int commonbase_no_data = 2131820601;
    /**
     * The numbering jumps here from 2131820601 to 2131820606. Entry indexes in this class are
     * therefore not contiguous. Code must not find a neighbouring string by adding or subtracting
     * from an id, and must not size an array as last id minus first id.
     */
    public static final int correct = 2131820606;
    public static final int correct_answer = 2131820607;
    public static final int course_class_plan_traffic_remind = 2131820608;
    public static final int course_class_plan_traffic_remind_arrangement = 2131820609;
    public static final int course_class_plan_traffic_remind_continue = 2131820610;
    public static final int course_class_plan_traffic_remind_info = 2131820611;
    public static final int course_class_plan_traffic_remind_pause = 2131820612;
    public static final int course_detail_text = 2131820613;
    public static final int course_empty_list = 2131820614;
    public static final int course_exam_analysis_answer_count = 2131820615;
    public static final int course_exam_analysis_answer_number = 2131820616;
    public static final int course_exam_analysis_answer_score = 2131820617;
    public static final int course_exam_analysis_answer_type = 2131820618;
    public static final int course_exam_analysis_difficulty = 2131820619;
    public static final int course_exam_analysis_difficulty_number = 2131820620;
    public static final int course_exam_analysis_difficulty_value = 2131820621;
    public static final int course_exam_analysis_exam_duration = 2131820622;
    public static final int course_exam_analysis_title_1 = 2131820623;
    public static final int course_exam_analysis_title_2 = 2131820624;
    public static final int course_exam_analysis_total_score = 2131820625;
    /**
     * The course_exam_analysis_type_0 to type_7 ids are consecutive (2131820626 to 2131820633),
     * but only because no other name sorts between them. A new name such as
     * course_exam_analysis_type_10 would sort between type_1 and type_2 and shift the rest. Map a
     * type number to its id with an explicit table or switch, not type_0 plus an offset.
     */
    public static final int course_exam_analysis_type_0 = 2131820626;
    public static final int course_exam_analysis_type_1 = 2131820627;
    public static final int course_exam_analysis_type_2 = 2131820628;
    public static final int course_exam_analysis_type_3 = 2131820629;
    public static final int course_exam_analysis_type_4 = 2131820630;
    public static final int course_exam_analysis_type_5 = 2131820631;
    public static final int course_exam_analysis_type_6 = 2131820632;
    public static final int course_exam_analysis_type_7 = 2131820633;
    public static final int course_lesson_exam_mark = 2131820634;
    public static final int course_lesson_exam_state_look = 2131820635;
    public static final int course_lesson_exam_state_not_start = 2131820636;
    public static final int course_lesson_list_item_state_not_support = 2131820637;
    public static final int course_lesson_list_name = 2131820638;
    public static final int course_lesson_live_refresh = 2131820639;
    public static final int course_lesson_live_refresh_tips = 2131820640;
    public static final int course_lesson_live_state_end = 2131820641;
    public static final int course_lesson_live_state_enter = 2131820642;
    public static final int course_lesson_live_state_living = 2131820643;
    public static final int course_lesson_live_state_not_start = 2131820644;
    public static final int course_lesson_live_state_ready = 2131820645;
    public static final int course_lesson_live_state_upload = 2131820646;
    public static final int course_lesson_live_state_vod = 2131820647;
    public static final int course_lesson_live_tips_begin_time = 2131820648;
    public static final int course_lesson_live_tips_no = 2131820649;
    public static final int course_lesson_resource_title = 2131820650;
    public static final int course_lesson_resource_traffic_remind = 2131820651;
    public static final int course_lesson_resource_traffic_remind_continue = 2131820652;
    public static final int course_lesson_resource_traffic_remind_pause = 2131820653;
    public static final int course_lesson_vod_loading = 2131820654;
    public static final int course_lesson_vod_not_generated_desc = 2131820655;
    public static final int course_lesson_vod_state_end = 2131820656;
    public static final int course_lesson_watch_state_exam = 2131820657;
    public static final int course_lesson_watch_state_live = 2131820658;
    public static final int course_lesson_watch_state_ss = 2131820659;
    public static final int course_lesson_watch_state_test = 2131820660;
    public static final int course_lesson_watch_state_vod = 2131820661;
    public static final int course_lesson_xn_live_tips_no = 2131820662;
    public static final int course_list_course_valid = 2131820663;
    public static final int course_list_item_lesson_data = 2131820664;
    public static final int course_list_item_lesson_detail = 2131820665;
    public static final int course_list_not_support = 2131820666;
    public static final int course_live_back_msg = 2131820667;
    public static final int course_live_board_without = 2131820668;
    public static final int course_live_cancel = 2131820669;
    public static final int course_live_completion = 2131820670;
    public static final int course_live_coursing = 2131820671;
    public static final int course_live_network = 2131820672;
    public static final int course_live_network_msg = 2131820673;
    public static final int course_live_no_found_board = 2131820674;
    public static final int course_live_permission_settings = 2131820675;
    public static final int course_live_resource_error = 2131820676;
    public static final int course_live_resting = 2131820677;
    public static final int course_live_sure = 2131820678;
    public static final int course_live_system_setting_write_msg = 2131820679;
    public static final int course_live_teacher_name = 2131820680;
    public static final int course_live_total_number = 2131820681;
    public static final int course_live_waiting = 2131820682;
    public static final int course_motstat_live_play = 2131820683;
    public static final int course_network_error = 2131820684;
    public static final int course_process_text = 2131820685;
    public static final int course_retry = 2131820686;
    public static final int course_teacher = 2131820687;
    public static final int course_title = 2131820688;
    public static final int course_vod_completion = 2131820689;
    public static final int course_vod_loaded_check_network = 2131820690;
    public static final int course_vod_loading_timeout = 2131820691;
    public static final int course_vod_network_could_not_connect = 2131820692;
    public static final int course_vod_waiting = 2131820693;
    public static final int details = 2131820694;
    public static final int error = 2131820695;
    public static final int error_icon_content_description = 2131820696;
    public static final int examination_answer_explain = 2131820697;
    public static final int examination_answer_sheet = 2131820698;
    public static final int examination_commit = 2131820699;
    public static final int examination_correct_answer = 2131820700;
    public static final int examination_details = 2131820701;
    public static final int examination_difficult = 2131820702;
    public static final int examination_error = 2131820703;
    public static final int examination_explain = 2131820704;
    public static final int examination_index = 2131820705;
    public static final int examination_input_hint_editable = 2131820706;
    public static final int examination_input_hint_readonly = 2131820707;
    public static final int examination_my_answer = 2131820708;
    public static final int examination_points = 2131820709;
    public static final int examination_question_result = 2131820710;
    public static final int examination_right = 2131820711;
    public static final int examination_score = 2131820712;
    public static final int examination_student_answer = 2131820713;
    public static final int examination_student_score = 2131820714;
    public static final int examination_timer = 2131820715;
    public static final int examination_tips_switch_question_not_remind = 2131820716;
    public static final int examination_tips_switch_question_text = 2131820717;
    public static final int explain = 2131820718;
    public static final int exposed_dropdown_menu_content_description = 2131820719;
    public static final int fab_transformation_scrim_behavior = 2131820720;
    public static final int fab_transformation_sheet_behavior = 2131820721;
    /**
     * Another gap: 2131820721 is followed by 2131820724, two entry indexes with no name in this
     * class.
     */
    public static final int friendly_app_name = 2131820724;
    public static final int gsl_player_live_app_name = 2131820725;
    public static final int gsl_player_live_str_tag_pos = 2131820726;
    public static final int gsl_player_skin_dkplayer_continue_play = 2131820727;
    public static final int gsl_player_skin_dkplayer_error_message = 2131820728;
    public static final int gsl_player_skin_dkplayer_lock_tip = 2131820729;
    public static final int gsl_player_skin_dkplayer_locked = 2131820730;
    public static final int gsl_player_skin_dkplayer_replay = 2131820731;
    public static final int gsl_player_skin_dkplayer_retry = 2131820732;
    public static final int gsl_player_skin_dkplayer_unlocked = 2131820733;
    public static final int gsl_player_skin_dkplayer_wifi_tip = 2131820734;
    public static final int gsl_saas_hotword_title = 2131820735;
    public static final int gsl_saas_im_text_null = 2131820736;
    public static final int gsl_saas_room_id_info = 2131820737;
    public static final int gsl_saas_saySomething = 2131820738;
    public static final int gsl_saas_signal_disconnect_error = 2131820739;
    public static final int gsl_saas_teacher_close_im = 2131820740;
    public static final int gsl_saas_teacher_open_im = 2131820741;
    public static final int gsl_sass_core_handed = 2131820742;
    public static final int gsl_sass_core_handing = 2131820743;
    public static final int gsl_sass_core_saySomething = 2131820744;
    public static final int gsl_sass_core_tip_class_end = 2131820745;
    public static final int gsl_sass_core_tip_class_rest = 2131820746;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820747;
    /**
     * The widest gap inside the middle of the table: entries from 2131820748 to 2131820764 have no
     * name here. An id inside that span is not a string from this class.
     */
    public static final int icon_content_description = 2131820765;
    public static final int ijkplayer_dummy = 2131820766;
    public static final int input_hint_editable = 2131820767;
    public static final int input_hint_readonly = 2131820768;
    public static final int liveplayer_app_name = 2131820769;
    public static final int liveplayer_live_completion = 2131820770;
    public static final int liveplayer_live_error = 2131820771;
    public static final int liveplayer_live_network = 2131820772;
    public static final int liveplayer_live_resource_error = 2131820773;
    public static final int liveplayer_live_service_lost = 2131820774;
    public static final int liveplayer_wifi_msg = 2131820775;
    /**
     * Gap of thirty indexes before mistake (2131820776 to 2131820805). Range checks that treat
     * everything between the first and last id as a known string will accept numbers this class
     * does not define.
     */
    public static final int mistake = 2131820806;
    public static final int mtrl_badge_numberless_content_description = 2131820807;
    public static final int mtrl_chip_close_icon_content_description = 2131820808;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820809;
    public static final int mtrl_picker_a11y_next_month = 2131820810;
    public static final int mtrl_picker_a11y_prev_month = 2131820811;
    public static final int mtrl_picker_announce_current_selection = 2131820812;
    public static final int mtrl_picker_cancel = 2131820813;
    public static final int mtrl_picker_confirm = 2131820814;
    public static final int mtrl_picker_date_header_selected = 2131820815;
    public static final int mtrl_picker_date_header_title = 2131820816;
    public static final int mtrl_picker_date_header_unselected = 2131820817;
    public static final int mtrl_picker_day_of_week_column_header = 2131820818;
    public static final int mtrl_picker_invalid_format = 2131820819;
    public static final int mtrl_picker_invalid_format_example = 2131820820;
    public static final int mtrl_picker_invalid_format_use = 2131820821;
    public static final int mtrl_picker_invalid_range = 2131820822;
    public static final int mtrl_picker_navigate_to_year_description = 2131820823;
    public static final int mtrl_picker_out_of_range = 2131820824;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820825;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820826;
    public static final int mtrl_picker_range_header_selected = 2131820827;
    public static final int mtrl_picker_range_header_title = 2131820828;
    public static final int mtrl_picker_range_header_unselected = 2131820829;
    public static final int mtrl_picker_save = 2131820830;
    public static final int mtrl_picker_text_input_date_hint = 2131820831;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820832;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820833;
    public static final int mtrl_picker_text_input_day_abbr = 2131820834;
    public static final int mtrl_picker_text_input_month_abbr = 2131820835;
    public static final int mtrl_picker_text_input_year_abbr = 2131820836;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820837;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820838;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820839;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820840;
    public static final int password_toggle_content_description = 2131820841;
    public static final int path_password_eye = 2131820842;
    public static final int path_password_eye_mask_strike_through = 2131820843;
    public static final int path_password_eye_mask_visible = 2131820844;
    public static final int path_password_strike_through = 2131820845;
    /**
     * Gap before points: 2131820846 to 2131820853 are not declared here.
     */
    public static final int points = 2131820854;
    public static final int question_count = 2131820855;
    public static final int question_finish = 2131820856;
    public static final int question_index = 2131820857;
    public static final int question_next = 2131820858;
    public static final int question_prev = 2131820859;
    public static final int reloading = 2131820860;
    public static final int right = 2131820861;
    public static final int search_menu_title = 2131820862;
    /**
     * A single index, 2131820863, is skipped between search_menu_title and simple_long.
     */
    public static final int simple_long = 2131820864;
    public static final int simple_sort = 2131820865;
    public static final int srl_component_falsify = 2131820866;
    public static final int srl_content_empty = 2131820867;
    public static final int srl_footer_failed = 2131820868;
    public static final int srl_footer_finish = 2131820869;
    public static final int srl_footer_loading = 2131820870;
    public static final int srl_footer_nothing = 2131820871;
    public static final int srl_footer_pulling = 2131820872;
    public static final int srl_footer_refreshing = 2131820873;
    public static final int srl_footer_release = 2131820874;
    public static final int srl_header_failed = 2131820875;
    public static final int srl_header_finish = 2131820876;
    public static final int srl_header_loading = 2131820877;
    public static final int srl_header_pulling = 2131820878;
    public static final int srl_header_refreshing = 2131820879;
    public static final int srl_header_release = 2131820880;
    public static final int srl_header_secondary = 2131820881;
    public static final int srl_header_update = 2131820882;
    public static final int status_bar_notification_info_overflow = 2131820883;
    public static final int timer = 2131820884;
    public static final int unanswered = 2131820890;
    /**
     * The largest gap, 2131820891 to 2131820942, sits between unanswered and the vodplayer_ block.
     */
    public static final int vodplayer_app_name = 2131820943;
    public static final int vodplayer_default_time = 2131820944;
    public static final int vodplayer_multiplier_speed = 2131820945;
    public static final int vodplayer_not_net = 2131820946;
    public static final int vodplayer_play_complete = 2131820947;
    public static final int vodplayer_player_error = 2131820948;
    /**
     * The four speed labels run 2131820949 to 2131820952 in name order, which here matches rising
     * speed: 0_8X, 1_0X, 1_2X, 1_5X. A name like vodplayer_speed_2_0X would still sort last, but a
     * name like vodplayer_speed_0_5X would take 2131820949 and push the others up. Pair each speed
     * with its id explicitly rather than relying on position.
     */
    public static final int vodplayer_speed_0_8X = 2131820949;
    public static final int vodplayer_speed_1_0X = 2131820950;
    public static final int vodplayer_speed_1_2X = 2131820951;
    public static final int vodplayer_speed_1_5X = 2131820952;
    /**
     * Highest id in the class: 2131820953 is 0x7F110199, entry 409. There are fewer names than 410
     * because of the gaps above. Do not take the entry index of this constant as the number of
     * strings available.
     */
    public static final int vodplayer_sure = 2131820953;
}
