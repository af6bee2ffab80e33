package com.alrolia.course;

/**
 * Holds one int constant per view id name. Every field is public static final with a literal
 * value, so each is a compile-time constant. Java copies such values into any class that reads
 * them when that class is compiled, so changing a number here does not change readers built
 * earlier. Being constants, these fields can be used as switch case labels, where two names
 * sharing a value would fail to compile. No two names here share a value, and the values strictly
 * increase down the file.
 */
public final class R {
    public static final class id {
        /**
         * Values rise in the same order as the names sorted by character code. Uppercase names come
         * first, so BOTTOM_END (2131361793) precedes BOTTOM_START (2131361794). Code should compare
         * these ids only for equality, never rely on their numeric order or distance.
         */
        public static final int BOTTOM_END = 2131361793;
        public static final int BOTTOM_START = 2131361794;
        /**
         * The numbers are not dense. 2131361795 and 2131361796 are skipped between BOTTOM_START and
         * FixedBehind, so no id can be derived from a neighbour by adding an offset.
         */
        public static final int FixedBehind = 2131361797;
        public static final int FixedFront = 2131361798;
        public static final int MatchLayout = 2131361800;
        public static final int Medium = 2131361801;
        public static final int Number = 2131361802;
        public static final int Regular = 2131361803;
        /**
         * Scale and scale (2131362387) differ only in letter case but are separate ids. Java names are
         * case-sensitive, so picking the wrong one compiles and matches a different view.
         */
        public static final int Scale = 2131361806;
        public static final int TOP_END = 2131361807;
        public static final int TOP_START = 2131361808;
        public static final int Translate = 2131361809;
        /**
         * Names starting with an underscore sort after uppercase and before lowercase, because '_'
         * (95) falls between 'Z' (90) and 'a' (97). That is why this block sits between Translate and
         * accessibility_action_clickable_span.
         */
        public static final int _answer = 2131361810;
        public static final int _average_score = 2131361811;
        public static final int _bg = 2131361812;
        public static final int _bg2 = 2131361813;
        public static final int _course_name = 2131361814;
        public static final int _details = 2131361815;
        public static final int _divider = 2131361816;
        public static final int _divider_0 = 2131361817;
        public static final int _divider_1 = 2131361818;
        public static final int _divider_2 = 2131361819;
        public static final int _divider_3 = 2131361820;
        public static final int _explain = 2131361821;
        public static final int _guide1 = 2131361822;
        public static final int _guide2 = 2131361823;
        public static final int _guide3 = 2131361824;
        public static final int _guide_0 = 2131361825;
        public static final int _guide_center = 2131361826;
        public static final int _join_count = 2131361827;
        public static final int _label = 2131361828;
        public static final int _label_learn_history = 2131361829;
        public static final int _points = 2131361830;
        public static final int _progress = 2131361831;
        public static final int _student = 2131361832;
        public static final int _title = 2131361833;
        public static final int _total_score = 2131361834;
        public static final int accessibility_action_clickable_span = 2131361835;
        /**
         * The accessibility_custom_action_N names sort as strings, so _10 through _19 come before _2.
         * Their values are not base plus index: action_2 is 2131361848, while 2131361836 + 2 =
         * 2131361838 is action_10. Any lookup by index needs an explicit array or map of these
         * constants, not arithmetic on action_0.
         */
        public static final int accessibility_custom_action_0 = 2131361836;
        public static final int accessibility_custom_action_1 = 2131361837;
        public static final int accessibility_custom_action_10 = 2131361838;
        public static final int accessibility_custom_action_11 = 2131361839;
        public static final int accessibility_custom_action_12 = 2131361840;
        public static final int accessibility_custom_action_13 = 2131361841;
        public static final int accessibility_custom_action_14 = 2131361842;
        public static final int accessibility_custom_action_15 = 2131361843;
        public static final int accessibility_custom_action_16 = 2131361844;
        public static final int accessibility_custom_action_17 = 2131361845;
        public static final int accessibility_custom_action_18 = 2131361846;
        public static final int accessibility_custom_action_19 = 2131361847;
        public static final int accessibility_custom_action_2 = 2131361848;
        public static final int accessibility_custom_action_20 = 2131361849;
        public static final int accessibility_custom_action_21 = 2131361850;
        public static final int accessibility_custom_action_22 = 2131361851;
        public static final int accessibility_custom_action_23 = 2131361852;
        public static final int accessibility_custom_action_24 = 2131361853;
        public static final int accessibility_custom_action_25 = 2131361854;
        public static final int accessibility_custom_action_26 = 2131361855;
        public static final int accessibility_custom_action_27 = 2131361856;
        public static final int accessibility_custom_action_28 = 2131361857;
        public static final int accessibility_custom_action_29 = 2131361858;
        public static final int accessibility_custom_action_3 = 2131361859;
        public static final int accessibility_custom_action_30 = 2131361860;
        public static final int accessibility_custom_action_31 = 2131361861;
        public static final int accessibility_custom_action_4 = 2131361862;
        public static final int accessibility_custom_action_5 = 2131361863;
        public static final int accessibility_custom_action_6 = 2131361864;
        public static final int accessibility_custom_action_7 = 2131361865;
        public static final int accessibility_custom_action_8 = 2131361866;
        public static final int accessibility_custom_action_9 = 2131361867;
        public static final int action0 = 2131361868;
        public static final int action_bar = 2131361869;
        public static final int action_bar_activity_content = 2131361870;
        public static final int action_bar_container = 2131361871;
        public static final int action_bar_root = 2131361872;
        public static final int action_bar_spinner = 2131361873;
        public static final int action_bar_subtitle = 2131361874;
        public static final int action_bar_title = 2131361875;
        public static final int action_close = 2131361876;
        public static final int action_container = 2131361877;
        public static final int action_context_bar = 2131361878;
        public static final int action_divider = 2131361879;
        public static final int action_finish = 2131361880;
        public static final int action_image = 2131361881;
        public static final int action_learn_history_close = 2131361882;
        public static final int action_learn_history_continue = 2131361883;
        public static final int action_menu_divider = 2131361884;
        public static final int action_menu_presenter = 2131361885;
        public static final int action_mode_bar = 2131361886;
        public static final int action_mode_bar_stub = 2131361887;
        public static final int action_mode_close_button = 2131361888;
        public static final int action_next = 2131361889;
        public static final int action_replay = 2131361890;
        public static final int action_text = 2131361891;
        public static final int actions = 2131361892;
        public static final int activity_chooser_view_content = 2131361893;
        public static final int add = 2131361894;
        public static final int alertTitle = 2131361895;
        public static final int always = 2131361897;
        public static final int answer_sheet_layout = 2131361898;
        public static final int answer_sheet_mask = 2131361899;
        public static final int answer_sheet_recycler = 2131361900;
        public static final int app_bar = 2131361901;
        public static final int appraisal = 2131361902;
        public static final int appraisal_score = 2131361903;
        public static final int appraisal_score_unit = 2131361904;
        public static final int arrow = 2131361905;
        public static final int async = 2131361906;
        public static final int audio_volume = 2131361907;
        public static final int auto = 2131361908;
        public static final int average_score = 2131361909;
        public static final int back = 2131361910;
        public static final int back_complete = 2131361911;
        public static final int background = 2131361912;
        public static final int beginning = 2131361917;
        public static final int blocking = 2131361918;
        public static final int bottom = 2131361919;
        public static final int bottomBar = 2131361920;
        public static final int bottom_container = 2131361921;
        public static final int btEnter = 2131361922;
        public static final int btn_close = 2131361925;
        public static final int buttonPanel = 2131361927;
        public static final int cancel_action = 2131361928;
        public static final int cancel_button = 2131361929;
        public static final int candidate = 2131361931;
        public static final int card_stu_live_view = 2131361932;
        public static final int cb_enable_small = 2131361934;
        public static final int cb_high_quality = 2131361935;
        public static final int cb_prior_small = 2131361936;
        public static final int cb_save = 2131361937;
        public static final int cbx_lesson_expand = 2131361938;
        public static final int center = 2131361939;
        public static final int center_crop = 2131361940;
        /**
         * checkBox here and checkbox on the next line are two distinct ids, 2131361944 and 2131361945.
         * A lookup with one will not find a view tagged with the other.
         */
        public static final int checkBox = 2131361944;
        public static final int checkbox = 2131361945;
        public static final int checked = 2131361946;
        public static final int chip = 2131361947;
        public static final int chip_group = 2131361948;
        public static final int chronometer = 2131361949;
        public static final int clear_text = 2131361951;
        public static final int click_back = 2131361952;
        public static final int click_close = 2131361953;
        public static final int click_next = 2131361954;
        public static final int click_prev = 2131361955;
        public static final int click_submit = 2131361956;
        public static final int close = 2131361959;
        public static final int collapseActionView = 2131361960;
        public static final int com_mixpanel_android_button_exit_wrapper = 2131361961;
        public static final int com_mixpanel_android_image_close = 2131361962;
        public static final int com_mixpanel_android_notification_bottom_wrapper = 2131361963;
        public static final int com_mixpanel_android_notification_button = 2131361964;
        public static final int com_mixpanel_android_notification_gradient = 2131361965;
        public static final int com_mixpanel_android_notification_image = 2131361966;
        public static final int com_mixpanel_android_notification_second_button = 2131361967;
        public static final int com_mixpanel_android_notification_subtext = 2131361968;
        public static final int com_mixpanel_android_notification_title = 2131361969;
        public static final int commonbase_toolbar = 2131361970;
        public static final int commonbase_tv_nav_title = 2131361971;
        public static final int complete_container = 2131361972;
        public static final int confirm_button = 2131361973;
        public static final int container = 2131361974;
        public static final int container_web = 2131361975;
        public static final int container_web_player = 2131361976;
        public static final int content = 2131361977;
        public static final int contentPanel = 2131361978;
        public static final int coordinator = 2131361980;
        public static final int count = 2131361981;
        public static final int course_name = 2131361982;
        public static final int course_type = 2131361983;
        public static final int curr_time = 2131361984;
        public static final int custom = 2131361985;
        public static final int customPanel = 2131361986;
        public static final int cut = 2131361987;
        public static final int cvl_load_waiting = 2131361988;
        public static final int date_picker_actions = 2131361989;
        public static final int decor_content_parent = 2131361991;
        public static final int default_activity_button = 2131361992;
        public static final int design_bottom_sheet = 2131361993;
        public static final int design_menu_item_action_area = 2131361994;
        public static final int design_menu_item_action_area_stub = 2131361995;
        public static final int design_menu_item_text = 2131361996;
        public static final int design_navigation_view = 2131361997;
        public static final int details = 2131361998;
        public static final int dialog_button = 2131361999;
        public static final int dialog_contain = 2131362000;
        public static final int disableHome = 2131362003;
        public static final int divider = 2131362004;
        public static final int divider_bottom = 2131362007;
        public static final int divider_button = 2131362008;
        public static final int divider_content = 2131362009;
        public static final int divider_top = 2131362010;
        public static final int dropdown_menu = 2131362011;
        public static final int editText = 2131362012;
        public static final int edit_query = 2131362013;
        public static final int empty_lesson = 2131362020;
        public static final int empty_progress_bar = 2131362021;
        public static final int end = 2131362022;
        public static final int end_padder = 2131362023;
        public static final int errorLayout = 2131362026;
        public static final int etSaySomePop = 2131362027;
        public static final int exam_content = 2131362030;
        public static final int expand_activities_button = 2131362032;
        public static final int expanded_menu = 2131362033;
        public static final int explain = 2131362034;
        public static final int eye_protector = 2131362035;
        public static final int fLLiveStatus = 2131362036;
        public static final int fade = 2131362037;
        public static final int fill = 2131362039;
        public static final int filled = 2131362042;
        public static final int filter = 2131362043;
        public static final int filter_chip = 2131362044;
        public static final int filter_text = 2131362045;
        public static final int fit_center = 2131362047;
        public static final int fixed = 2131362048;
        public static final int flHandUp = 2131362049;
        public static final int fl_base_left = 2131362050;
        public static final int fl_full_screen = 2131362051;
        public static final int fl_video_area = 2131362052;
        public static final int forever = 2131362053;
        public static final int fullscreen = 2131362055;
        public static final int ghost_view = 2131362056;
        public static final int ghost_view_holder = 2131362057;
        public static final int glide_custom_view_target_tag = 2131362058;
        public static final int glv_student = 2131362059;
        public static final int glv_sub = 2131362060;
        public static final int glv_teacher = 2131362061;
        public static final int gone = 2131362062;
        public static final int grid_candidate = 2131362063;
        public static final int grid_proportions = 2131362064;
        public static final int group_divider = 2131362065;
        public static final int group_unanswered = 2131362066;
        public static final int gsLiveview = 2131362068;
        public static final int gsLiveviewSub = 2131362069;
        public static final int gsPreview = 2131362070;
        public static final int gslHybridPlayView = 2131362071;
        public static final int gslLiveToolBar = 2131362072;
        public static final int gsl_platform_base_adapter_data_binding_tag = 2131362073;
        public static final int gsl_platform_base_adapter_item_position_tag = 2131362074;
        public static final int gvFaces = 2131362075;
        public static final int head = 2131362076;
        public static final int home = 2131362078;
        public static final int homeAsUp = 2131362079;
        public static final int i_playback = 2131362081;
        public static final int icon = 2131362082;
        public static final int icon_group = 2131362083;
        public static final int ifRoom = 2131362084;
        public static final int imContainer = 2131362085;
        public static final int image = 2131362086;
        public static final int in_nav = 2131362092;
        public static final int index = 2131362093;
        public static final int indicator = 2131362094;
        public static final int indicator_container = 2131362095;
        public static final int info = 2131362096;
        public static final int invisible = 2131362097;
        public static final int italic = 2131362098;
        public static final int item_touch_helper_previous_elevation = 2131362099;
        public static final int itemview = 2131362100;
        public static final int iv = 2131362101;
        public static final int ivBack = 2131362102;
        public static final int ivClear = 2131362103;
        public static final int ivEye = 2131362104;
        public static final int ivHandUp = 2131362105;
        public static final int ivHotWord = 2131362106;
        public static final int ivIconTrophy = 2131362107;
        public static final int ivInput = 2131362108;
        public static final int ivItemFace = 2131362109;
        public static final int ivLiveStatusImg = 2131362110;
        public static final int ivNetError = 2131362111;
        public static final int iv_appraisal = 2131362113;
        public static final int iv_audio_status = 2131362114;
        public static final int iv_back = 2131362115;
        public static final int iv_battery = 2131362116;
        public static final int iv_duration = 2131362118;
        public static final int iv_eye_protector = 2131362119;
        public static final int iv_full_screen = 2131362120;
        public static final int iv_header = 2131362121;
        public static final int iv_icon = 2131362122;
        public static final int iv_lesson_selected = 2131362123;
        public static final int iv_live_state_img = 2131362124;
        public static final int iv_load_icon = 2131362125;
        public static final int iv_loading = 2131362126;
        public static final int iv_material_state = 2131362128;
        public static final int iv_nav_back = 2131362129;
        public static final int iv_nav_back_waiting = 2131362130;
        public static final int iv_play = 2131362133;
        public static final int iv_refresh = 2131362134;
        public static final int iv_replay = 2131362135;
        public static final int iv_start_pause = 2131362136;
        public static final int iv_stu_operate = 2131362137;
        public static final int iv_stu_sound = 2131362138;
        public static final int iv_video_status = 2131362139;
        public static final int iv_vod_waiting = 2131362140;
        public static final int join_count = 2131362142;
        /**
         * label1 to label3 happen to be consecutive (2131362143 to 2131362145) only because no other
         * name sorts between them. The accessibility_custom_action block shows that adjacency cannot
         * be assumed in general.
         */
        public static final int label1 = 2131362143;
        public static final int label2 = 2131362144;
        public static final int label3 = 2131362145;
        public static final int label_center = 2131362146;
        public static final int label_details = 2131362147;
        public static final int label_explain = 2131362148;
        public static final int label_left = 2131362149;
        public static final int label_points = 2131362150;
        public static final int label_right = 2131362151;
        public static final int label_standard_answer = 2131362152;
        public static final int labeled = 2131362153;
        public static final int largeLabel = 2131362154;
        public static final int layout_bottom = 2131362156;
        public static final int layout_chapter = 2131362157;
        public static final int layout_content = 2131362158;
        public static final int layout_im = 2131362159;
        public static final int layout_learn_history = 2131362160;
        public static final int layout_live_base = 2131362161;
        public static final int layout_live_state_mask = 2131362162;
        public static final int layout_main = 2131362163;
        public static final int layout_main_texture = 2131362164;
        public static final int layout_material = 2131362165;
        public static final int layout_no_video = 2131362166;
        public static final int layout_rate = 2131362167;
        public static final int layout_rdo_speed = 2131362168;
        public static final int layout_right = 2131362169;
        public static final int layout_toolbar = 2131362172;
        public static final int layout_top = 2131362173;
        public static final int layout_unanswered = 2131362174;
        public static final int layout_vice = 2131362175;
        public static final int layout_vice_texture = 2131362176;
        public static final int layout_widget = 2131362177;
        public static final int layout_widget_top = 2131362178;
        public static final int learn_content = 2131362179;
        public static final int left = 2131362180;
        public static final int legend_answered_color = 2131362181;
        public static final int legend_answered_text = 2131362182;
        public static final int legend_half_right_color = 2131362183;
        public static final int legend_half_right_text = 2131362184;
        public static final int legend_right_color = 2131362185;
        public static final int legend_right_text = 2131362186;
        public static final int legend_unanswered_color = 2131362187;
        public static final int legend_unanswered_text = 2131362188;
        public static final int legend_wrong_color = 2131362189;
        public static final int legend_wrong_text = 2131362190;
        public static final int level_1 = 2131362191;
        public static final int level_2 = 2131362192;
        public static final int level_3 = 2131362193;
        public static final int line1 = 2131362194;
        public static final int line3 = 2131362195;
        public static final int listMode = 2131362196;
        public static final int list_item = 2131362197;
        public static final int live_mask = 2131362198;
        public static final int llBottomInfo = 2131362199;
        public static final int llShowLog = 2131362200;
        public static final int ll_audio_status = 2131362203;
        public static final int ll_base_left = 2131362204;
        public static final int ll_base_right = 2131362205;
        public static final int ll_base_view = 2131362206;
        public static final int ll_controller_extra = 2131362207;
        public static final int ll_empty_list = 2131362208;
        public static final int ll_error = 2131362209;
        public static final int ll_exam_container = 2131362210;
        public static final int ll_im = 2131362212;
        public static final int ll_lesson_data = 2131362213;
        public static final int ll_lesson_detail = 2131362214;
        public static final int ll_loading = 2131362215;
        public static final int ll_mainview = 2131362217;
        public static final int ll_msg_item = 2131362218;
        public static final int ll_playback_uploading = 2131362219;
        public static final int ll_stu_operate = 2131362220;
        public static final int ll_stu_video_mute = 2131362221;
        public static final int ll_student_mute = 2131362222;
        public static final int ll_table_header = 2131362223;
        public static final int ll_teacher_mute = 2131362224;
        public static final int ll_tips = 2131362225;
        public static final int ll_trophy_num = 2131362226;
        public static final int ll_video_preview = 2131362227;
        public static final int ll_video_status = 2131362228;
        public static final int ll_video_stu = 2131362229;
        public static final int loading = 2131362230;
        public static final int loading_icon = 2131362231;
        public static final int loading_info = 2131362232;
        public static final int loading_negative = 2131362233;
        public static final int loading_positive = 2131362234;
        public static final int lock = 2131362235;
        public static final int lottieView = 2131362237;
        public static final int lottie_layer_name = 2131362238;
        public static final int lpv_desktop = 2131362239;
        public static final int main_texture = 2131362240;
        public static final int main_time = 2131362241;
        public static final int masked = 2131362242;
        public static final int math_jax_render_view = 2131362243;
        public static final int mediaToolBar = 2131362244;
        public static final int media_actions = 2131362245;
        public static final int message = 2131362248;
        public static final int messageListView = 2131362249;
        public static final int middle = 2131362250;
        public static final int mini = 2131362252;
        public static final int month_grid = 2131362254;
        public static final int month_navigation_bar = 2131362255;
        public static final int month_navigation_fragment_toggle = 2131362256;
        public static final int month_navigation_next = 2131362257;
        public static final int month_navigation_previous = 2131362258;
        public static final int month_title = 2131362259;
        public static final int mtrl_calendar_day_selector_frame = 2131362260;
        public static final int mtrl_calendar_days_of_week = 2131362261;
        public static final int mtrl_calendar_frame = 2131362262;
        public static final int mtrl_calendar_main_pane = 2131362263;
        public static final int mtrl_calendar_months = 2131362264;
        public static final int mtrl_calendar_selection_frame = 2131362265;
        public static final int mtrl_calendar_text_input_frame = 2131362266;
        public static final int mtrl_calendar_year_selector_frame = 2131362267;
        public static final int mtrl_card_checked_layer_id = 2131362268;
        public static final int mtrl_child_content_container = 2131362269;
        public static final int mtrl_internal_children_alpha_tag = 2131362270;
        public static final int mtrl_picker_fullscreen = 2131362271;
        public static final int mtrl_picker_header = 2131362272;
        public static final int mtrl_picker_header_selection_text = 2131362273;
        public static final int mtrl_picker_header_title_and_selection = 2131362274;
        public static final int mtrl_picker_header_toggle = 2131362275;
        public static final int mtrl_picker_text_input_date = 2131362276;
        public static final int mtrl_picker_text_input_range_end = 2131362277;
        public static final int mtrl_picker_text_input_range_start = 2131362278;
        public static final int mtrl_picker_title_text = 2131362279;
        public static final int multiply = 2131362280;
        public static final int name = 2131362281;
        public static final int navigation_header_container = 2131362282;
        public static final int never = 2131362283;
        public static final int none = 2131362285;
        public static final int normal = 2131362286;
        public static final int notification_background = 2131362287;
        public static final int notification_main_column = 2131362288;
        public static final int notification_main_column_container = 2131362289;
        public static final int off = 2131362290;
        public static final int on = 2131362291;
        public static final int only_see_not_join = 2131362292;
        public static final int outline = 2131362297;
        public static final int overlay = 2131362299;
        public static final int packed = 2131362300;
        public static final int pager = 2131362301;
        public static final int parallax = 2131362302;
        public static final int parent = 2131362303;
        public static final int parentPanel = 2131362304;
        public static final int parent_matrix = 2131362305;
        public static final int password_toggle = 2131362306;
        public static final int pb_load = 2131362307;
        public static final int percent = 2131362310;
        public static final int phone = 2131362311;
        public static final int pin = 2131362312;
        public static final int player = 2131362313;
        public static final int points = 2131362314;
        public static final int pro_percent = 2131362316;
        public static final int progress = 2131362317;
        public static final int progress_bar = 2131362318;
        public static final int progress_circular = 2131362319;
        public static final int progress_horizontal = 2131362320;
        public static final int radio = 2131362321;
        public static final int ratioTextureView = 2131362322;
        public static final int rb_clear = 2131362323;
        public static final int rb_client = 2131362324;
        public static final int rb_horizontal = 2131362325;
        public static final int rb_server = 2131362326;
        public static final int rb_smooth = 2131362327;
        public static final int rb_vertical = 2131362328;
        public static final int rdo_correct = 2131362329;
        public static final int recycler = 2131362330;
        public static final int recycler_chat = 2131362331;
        public static final int recycler_lesson = 2131362332;
        public static final int recycler_material = 2131362333;
        public static final int recycler_view = 2131362334;
        public static final int refresh = 2131362335;
        public static final int render_content = 2131362336;
        public static final int render_details = 2131362337;
        public static final int render_explain = 2131362338;
        public static final int restart = 2131362339;
        public static final int reverse = 2131362340;
        public static final int right = 2131362341;
        public static final int rightLayout = 2131362342;
        public static final int right_icon = 2131362343;
        public static final int right_side = 2131362344;
        public static final int rl_bottom_tool_bar = 2131362345;
        public static final int rl_course_container = 2131362347;
        public static final int rl_course_header = 2131362348;
        public static final int rl_header = 2131362349;
        public static final int rl_lesson_container = 2131362350;
        public static final int rl_lesson_desc_container = 2131362351;
        public static final int rl_live_container = 2131362352;
        public static final int rl_network_container = 2131362355;
        public static final int rl_playback_container = 2131362356;
        public static final int rl_stu = 2131362357;
        public static final int rl_stu_live_view = 2131362358;
        public static final int rl_stu_preview = 2131362359;
        public static final int rl_teacher = 2131362360;
        public static final int rl_title = 2131362361;
        public static final int rl_top_tool_bar = 2131362362;
        public static final int rl_vod_container = 2131362363;
        public static final int rlvMessage = 2131362365;
        public static final int root = 2131362366;
        public static final int rootview = 2131362367;
        public static final int rounded = 2131362369;
        public static final int router_ivBack = 2131362370;
        /**
         * rtc0 to rtc5 run 2131362371 to 2131362376 with no gaps, for the same sort-order reason as
         * label1 to label3. Iterating them by adding to rtc0 would depend on that coincidence.
         */
        public static final int rtc0 = 2131362371;
        public static final int rtc1 = 2131362372;
        public static final int rtc2 = 2131362373;
        public static final int rtc3 = 2131362374;
        public static final int rtc4 = 2131362375;
        public static final int rtc5 = 2131362376;
        public static final int rv_courses = 2131362377;
        public static final int rv_lessons = 2131362378;
        public static final int rv_resources = 2131362379;
        public static final int rv_table_row = 2131362380;
        public static final int rv_teachers = 2131362381;
        public static final int save_non_transition_alpha = 2131362383;
        public static final int save_overlay_view = 2131362384;
        public static final int sb_progress = 2131362385;
        public static final int sb_seek_progress = 2131362386;
        public static final int scale = 2131362387;
        public static final int score = 2131362389;
        public static final int screen = 2131362390;
        public static final int scrollIndicatorDown = 2131362392;
        public static final int scrollIndicatorUp = 2131362393;
        /**
         * scrollView and scroll_view (2131362394, 2131362395) are different ids. The spelling must
         * match the one the view was given exactly.
         */
        public static final int scrollView = 2131362394;
        public static final int scroll_view = 2131362395;
        public static final int scrollable = 2131362396;
        public static final int search_badge = 2131362397;
        public static final int search_bar = 2131362398;
        public static final int search_button = 2131362399;
        public static final int search_close_btn = 2131362400;
        public static final int search_edit_frame = 2131362401;
        public static final int search_go_btn = 2131362402;
        public static final int search_mag_icon = 2131362403;
        public static final int search_plate = 2131362404;
        public static final int search_src_text = 2131362405;
        public static final int search_voice_btn = 2131362406;
        public static final int seekBar = 2131362408;
        public static final int select_dialog_listview = 2131362409;
        public static final int selected = 2131362410;
        public static final int self_evaluation_can_not = 2131362411;
        public static final int self_evaluation_group = 2131362412;
        public static final int self_evaluation_right = 2131362413;
        public static final int self_evaluation_wrong = 2131362414;
        public static final int shortcut = 2131362415;
        public static final int showCustom = 2131362416;
        public static final int showHome = 2131362417;
        public static final int showTitle = 2131362418;
        public static final int sitLeftLiveContainer = 2131362419;
        public static final int sitRightLiveContainer = 2131362420;
        public static final int sk_video_bitrate = 2131362421;
        public static final int slide = 2131362423;
        public static final int smallLabel = 2131362424;
        public static final int smart_refresh = 2131362425;
        public static final int snackbar_action = 2131362426;
        public static final int snackbar_text = 2131362427;
        public static final int sp_solution = 2131362430;
        public static final int sp_video_fps = 2131362431;
        public static final int spacer = 2131362432;
        public static final int speed = 2131362433;
        /**
         * speed_080 and speed_0_8 (2131362434, 2131362435) are separate ids, as are speed_100 and
         * speed_1_0. Matching code has to name the exact constant, because the visual similarity gives
         * no shared value.
         */
        public static final int speed_080 = 2131362434;
        public static final int speed_0_8 = 2131362435;
        public static final int speed_100 = 2131362436;
        public static final int speed_150 = 2131362437;
        public static final int speed_1_0 = 2131362438;
        public static final int speed_1_2 = 2131362439;
        public static final int speed_1_5 = 2131362440;
        public static final int speed_200 = 2131362441;
        public static final int split_action_bar = 2131362442;
        public static final int spread = 2131362443;
        public static final int spread_inside = 2131362444;
        public static final int src_atop = 2131362445;
        public static final int src_in = 2131362446;
        public static final int src_over = 2131362447;
        public static final int srl_courses_refresh = 2131362448;
        public static final int srl_lesson_refresh = 2131362449;
        public static final int standard = 2131362450;
        public static final int standard_answer_rich = 2131362451;
        public static final int standard_answer_text = 2131362452;
        public static final int start = 2131362453;
        public static final int start_play = 2131362454;
        public static final int state = 2131362455;
        public static final int statistics = 2131362459;
        public static final int status_bar_latest_event_content = 2131362460;
        public static final int status_btn = 2131362461;
        public static final int stop_fullscreen = 2131362462;
        public static final int stretch = 2131362463;
        public static final int stuGslVideoView = 2131362464;
        public static final int stub_live_state_mask = 2131362465;
        public static final int student = 2131362466;
        public static final int student_answer_img = 2131362467;
        public static final int student_answer_img_preview = 2131362468;
        public static final int student_answer_text = 2131362469;
        public static final int subVideoView = 2131362470;
        public static final int submenuarrow = 2131362471;
        public static final int submit_area = 2131362472;
        public static final int subtitle = 2131362473;
        public static final int switchFullScreen = 2131362476;
        public static final int sys_time = 2131362477;
        public static final int tabMode = 2131362478;
        public static final int tag_accessibility_actions = 2131362479;
        public static final int tag_accessibility_clickable_spans = 2131362480;
        public static final int tag_accessibility_heading = 2131362481;
        public static final int tag_accessibility_pane_title = 2131362482;
        public static final int tag_eye_protector_overlay = 2131362483;
        public static final int tag_overlay_view = 2131362484;
        public static final int tag_screen_reader_focusable = 2131362485;
        public static final int tag_transition_group = 2131362486;
        public static final int tag_unhandled_key_event_manager = 2131362487;
        public static final int tag_unhandled_key_listeners = 2131362488;
        public static final int teaVideoView = 2131362489;
        public static final int teacherMute = 2131362490;
        public static final int teacherRightLayout = 2131362491;
        public static final int test_checkbox_android_button_tint = 2131362492;
        public static final int test_checkbox_app_button_tint = 2131362493;
        public static final int text = 2131362494;
        public static final int text2 = 2131362495;
        public static final int textSpacerNoButtons = 2131362497;
        public static final int textSpacerNoTitle = 2131362498;
        public static final int textViewCustom = 2131362500;
        public static final int text_input_end_icon = 2131362501;
        public static final int text_input_start_icon = 2131362502;
        public static final int textinput_counter = 2131362505;
        public static final int textinput_error = 2131362506;
        public static final int textinput_helper_text = 2131362507;
        public static final int textureContainer = 2131362508;
        public static final int thumb = 2131362509;
        public static final int time = 2131362510;
        public static final int tip = 2131362512;
        public static final int tips = 2131362513;
        public static final int title = 2131362514;
        public static final int titleDividerNoCustom = 2131362515;
        public static final int title_container = 2131362516;
        public static final int title_template = 2131362517;
        public static final int toolbar_id = 2131362519;
        public static final int toolbar_layout = 2131362520;
        public static final int top = 2131362522;
        public static final int topBar = 2131362523;
        public static final int topPanel = 2131362524;
        public static final int top_container = 2131362525;
        public static final int total_score = 2131362526;
        public static final int total_time = 2131362527;
        public static final int touch_outside = 2131362528;
        public static final int transition_current_scene = 2131362529;
        public static final int transition_layout_save = 2131362530;
        public static final int transition_position = 2131362531;
        public static final int transition_scene_layoutid_cache = 2131362532;
        public static final int transition_transform = 2131362533;
        public static final int tsb_seek_bar = 2131362534;
        public static final int turn_left = 2131362535;
        public static final int turn_right = 2131362536;
        public static final int tv = 2131362537;
        public static final int tvBanAudio = 2131362542;
        public static final int tvBanVideo = 2131362543;
        /**
         * tvContent here and tv_content (2131362577) are distinct ids. So are tvEmptyView and
         * tv_empty_view, and tvRetry and tv_retry.
         */
        public static final int tvContent = 2131362544;
        public static final int tvContentLeft = 2131362545;
        public static final int tvContentRight = 2131362546;
        public static final int tvEmptyView = 2131362547;
        public static final int tvFullScreen = 2131362548;
        public static final int tvHandStatus = 2131362549;
        public static final int tvHideLog = 2131362550;
        public static final int tvLabel = 2131362551;
        public static final int tvLiveStatusTxt = 2131362552;
        public static final int tvLoading = 2131362553;
        public static final int tvNetErrorTip = 2131362554;
        public static final int tvNetwork = 2131362555;
        public static final int tvRetry = 2131362556;
        public static final int tvRoomId = 2131362557;
        public static final int tvRoomName = 2131362558;
        public static final int tvSilence = 2131362559;
        public static final int tvSilenceVideo = 2131362560;
        public static final int tvTrophyNum = 2131362562;
        public static final int tvUserId = 2131362563;
        public static final int tvUserName = 2131362564;
        public static final int tvVolume = 2131362565;
        public static final int tv_answer_sheet = 2131362567;
        public static final int tv_audio_status = 2131362568;
        public static final int tv_cancel = 2131362569;
        public static final int tv_chapter = 2131362570;
        public static final int tv_chapter_name = 2131362571;
        public static final int tv_chapter_progress = 2131362572;
        public static final int tv_class_begin = 2131362573;
        public static final int tv_class_end = 2131362574;
        public static final int tv_content = 2131362577;
        public static final int tv_continue = 2131362578;
        public static final int tv_count = 2131362579;
        public static final int tv_count_container = 2131362580;
        public static final int tv_count_unit = 2131362581;
        public static final int tv_count_val = 2131362582;
        public static final int tv_countdown = 2131362583;
        public static final int tv_course_schedule = 2131362584;
        public static final int tv_course_validity = 2131362585;
        public static final int tv_cur_time = 2131362586;
        public static final int tv_difficult = 2131362588;
        public static final int tv_difficulty = 2131362589;
        public static final int tv_difficulty_container = 2131362590;
        public static final int tv_difficulty_val = 2131362591;
        public static final int tv_duration = 2131362592;
        public static final int tv_duration_container = 2131362593;
        public static final int tv_duration_unit = 2131362594;
        public static final int tv_duration_val = 2131362595;
        public static final int tv_empty = 2131362596;
        public static final int tv_empty_view = 2131362597;
        public static final int tv_error_text = 2131362598;
        public static final int tv_fullscreen = 2131362599;
        public static final int tv_hotword = 2131362601;
        public static final int tv_index = 2131362602;
        public static final int tv_info = 2131362603;
        public static final int tv_learn_history_name = 2131362605;
        public static final int tv_lesson = 2131362606;
        public static final int tv_lesson_data = 2131362607;
        public static final int tv_lesson_detail = 2131362608;
        public static final int tv_lesson_name = 2131362609;
        public static final int tv_lesson_progress = 2131362610;
        public static final int tv_live_process_number = 2131362611;
        public static final int tv_live_state = 2131362612;
        public static final int tv_live_state_info = 2131362613;
        public static final int tv_load_dialog = 2131362614;
        public static final int tv_load_percent = 2131362615;
        public static final int tv_loading_text = 2131362616;
        public static final int tv_look_detail = 2131362620;
        public static final int tv_material_name = 2131362621;
        public static final int tv_msg = 2131362623;
        public static final int tv_mult_speed = 2131362624;
        public static final int tv_multi_rate = 2131362625;
        public static final int tv_name = 2131362626;
        public static final int tv_nav_btn = 2131362627;
        public static final int tv_nav_title = 2131362628;
        public static final int tv_nav_title1 = 2131362629;
        public static final int tv_nav_title2 = 2131362630;
        public static final int tv_negative = 2131362631;
        public static final int tv_network_quality = 2131362632;
        public static final int tv_not_remind = 2131362633;
        public static final int tv_number = 2131362634;
        public static final int tv_operation = 2131362635;
        public static final int tv_page_title = 2131362636;
        public static final int tv_pause = 2131362638;
        public static final int tv_percent = 2131362639;
        public static final int tv_play_speed = 2131362642;
        public static final int tv_points = 2131362644;
        public static final int tv_positive = 2131362645;
        public static final int tv_question_count = 2131362647;
        public static final int tv_question_index = 2131362648;
        public static final int tv_question_type = 2131362649;
        public static final int tv_refresh = 2131362651;
        public static final int tv_remind = 2131362652;
        public static final int tv_resource = 2131362653;
        public static final int tv_retry = 2131362654;
        public static final int tv_room_info = 2131362655;
        public static final int tv_score = 2131362656;
        public static final int tv_score_container = 2131362657;
        public static final int tv_score_unit = 2131362658;
        public static final int tv_score_val = 2131362659;
        public static final int tv_seek_time = 2131362660;
        public static final int tv_settings = 2131362661;
        public static final int tv_speed = 2131362662;
        public static final int tv_standard_answer_render = 2131362663;
        public static final int tv_standard_answer_render_rich = 2131362664;
        public static final int tv_student_info = 2131362665;
        public static final int tv_student_trophy = 2131362666;
        public static final int tv_submit = 2131362667;
        public static final int tv_sure = 2131362668;
        public static final int tv_teacher_info = 2131362669;
        public static final int tv_teacher_name = 2131362670;
        public static final int tv_teachers_container = 2131362671;
        public static final int tv_teachers_header_1 = 2131362672;
        public static final int tv_teachers_header_2 = 2131362673;
        public static final int tv_teachers_header_3 = 2131362674;
        public static final int tv_time = 2131362678;
        public static final int tv_time_end = 2131362679;
        public static final int tv_timer = 2131362680;
        public static final int tv_tips = 2131362681;
        public static final int tv_title = 2131362682;
        public static final int tv_title_2 = 2131362683;
        public static final int tv_total_live_number = 2131362684;
        public static final int tv_type = 2131362685;
        public static final int tv_video_bitrate = 2131362687;
        public static final int tv_video_position = 2131362688;
        public static final int tv_video_speed = 2131362689;
        public static final int tv_video_status = 2131362690;
        public static final int tv_vod_text = 2131362691;
        public static final int tv_watch_type = 2131362692;
        public static final int type = 2131362693;
        public static final int type_16_9 = 2131362694;
        public static final int type_4_3 = 2131362695;
        public static final int type_center_crop = 2131362696;
        public static final int type_default = 2131362697;
        public static final int type_match_parent = 2131362698;
        public static final int type_original = 2131362699;
        public static final int unanswered_prompt = 2131362703;
        public static final int unchecked = 2131362704;
        public static final int uniform = 2131362705;
        public static final int unlabeled = 2131362706;
        public static final int up = 2131362707;
        public static final int useLogo = 2131362708;
        public static final int vFaces = 2131362710;
        public static final int vSendMsg = 2131362711;
        public static final int v_chat = 2131362712;
        public static final int v_divider = 2131362713;
        public static final int v_finish = 2131362714;
        public static final int v_im = 2131362715;
        public static final int v_im_focus = 2131362716;
        public static final int v_lesson_lock = 2131362717;
        public static final int v_line = 2131362718;
        public static final int v_loading_lottie = 2131362719;
        public static final int v_loading_mask = 2131362720;
        public static final int v_video_play = 2131362723;
        public static final int v_video_seek = 2131362724;
        public static final int v_video_sound = 2131362725;
        /**
         * value1 to value3 are consecutive (2131362726 to 2131362728), paralleling label1 to label3,
         * but the two groups are not a fixed distance apart. Each value must be paired with its label
         * by name.
         */
        public static final int value1 = 2131362726;
        public static final int value2 = 2131362727;
        public static final int value3 = 2131362728;
        public static final int value_center = 2131362729;
        public static final int value_left = 2131362730;
        public static final int value_right = 2131362731;
        public static final int vice_texture = 2131362733;
        public static final int vice_time = 2131362734;
        public static final int video_controller = 2131362735;
        public static final int video_current = 2131362736;
        public static final int video_display = 2131362737;
        public static final int video_gesture = 2131362738;
        public static final int video_length = 2131362739;
        public static final int video_seek = 2131362740;
        public static final int video_speed = 2131362741;
        public static final int video_state = 2131362742;
        public static final int video_tag_mutex_widget = 2131362743;
        public static final int view_chat_drawer = 2131362744;
        public static final int view_divider = 2131362745;
        public static final int view_offset_helper = 2131362746;
        public static final int view_self_stroke = 2131362748;
        public static final int viewpager = 2131362749;
        public static final int visible = 2131362750;
        public static final int vpv_playback = 2131362751;
        public static final int webContainer = 2131362752;
        public static final int webLoading = 2131362753;
        public static final int webLoadingBar = 2131362754;
        public static final int webPlayerContainer = 2131362755;
        public static final int web_view = 2131362756;
        public static final int widget_panel = 2131362757;
        public static final int withText = 2131362758;
        public static final int wrap = 2131362759;
        /**
         * This is the highest value, 2131362760. The lowest is 2131361793, so the span holds 968
         * numbers, of which 833 constants here use 135 fewer. That gap count is why contiguity cannot
         * be assumed anywhere in this class.
         */
        public static final int wrap_content = 2131362760;
        public static final int tv_use_manager_continue = com.alrolia.teacher.R.id.tv_use_manager_continue;
        public static final int tv_state = com.alrolia.teacher.R.id.tv_state;
        public static final int layout_candidates = com.alrolia.teacher.R.id.layout_candidates;
        public static final int et_answer = com.alrolia.teacher.R.id.et_answer;
        public static final int tv_answer = com.alrolia.teacher.R.id.tv_answer;
    }

    public static final class string {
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
        public static final int course_practice_loading = com.alrolia.teacher.R.string.course_practice_loading;
        public static final int course_practice_index = com.alrolia.teacher.R.string.course_practice_index;
        public static final int course_practice_answer = com.alrolia.teacher.R.string.course_practice_answer;
        public static final int course_practice_submit = com.alrolia.teacher.R.string.course_practice_submit;
        public static final int course_practice_continue = com.alrolia.teacher.R.string.course_practice_continue;
    }

    public static final class drawable {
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

    public static final class layout {
        public static final int course_activity_exam_analysis = com.alrolia.teacher.R.layout.course_activity_exam_analysis;
        public static final int course_recycler_item_exam_analysis_table = com.alrolia.teacher.R.layout.course_recycler_item_exam_analysis_table;
        public static final int course_fragment_list = com.alrolia.teacher.R.layout.course_fragment_list;
        public static final int course_layout_course_list_item = com.alrolia.teacher.R.layout.course_layout_course_list_item;
        public static final int course_activity_lesson_list = com.alrolia.teacher.R.layout.course_activity_lesson_list;
        public static final int course_layout_lesson_list_item = com.alrolia.teacher.R.layout.course_layout_lesson_list_item;
        public static final int course_layout_lesson_teacher_list_item = com.alrolia.teacher.R.layout.course_layout_lesson_teacher_list_item;
        public static final int course_layout_check_network_dialog = com.alrolia.teacher.R.layout.course_layout_check_network_dialog;
        public static final int course_activity_ss_live = com.alrolia.teacher.R.layout.course_activity_ss_live;
        public static final int course_activity_xn_live = com.alrolia.teacher.R.layout.course_activity_xn_live;
        public static final int course_layout_lesson_resource_list_item = com.alrolia.teacher.R.layout.course_layout_lesson_resource_list_item;
        public static final int course_lesson_statistics_activity = com.alrolia.teacher.R.layout.course_lesson_statistics_activity;
        public static final int course_lesson_statistics_list_item_lesson = com.alrolia.teacher.R.layout.course_lesson_statistics_list_item_lesson;
        public static final int course_lesson_statistics_list_item_empty = com.alrolia.teacher.R.layout.course_lesson_statistics_list_item_empty;
        public static final int course_lesson_learn_statistics_activity = com.alrolia.teacher.R.layout.course_lesson_learn_statistics_activity;
        public static final int course_lesson_learn_statistics_header = com.alrolia.teacher.R.layout.course_lesson_learn_statistics_header;
        public static final int course_lesson_learn_statistics_indicator_title = com.alrolia.teacher.R.layout.course_lesson_learn_statistics_indicator_title;
        public static final int course_lesson_learn_statistics_dialog_tips = com.alrolia.teacher.R.layout.course_lesson_learn_statistics_dialog_tips;
        public static final int course_lesson_statistics_learn_base_fragment = com.alrolia.teacher.R.layout.course_lesson_statistics_learn_base_fragment;
        public static final int course_lesson_exam_statistics_list_item = com.alrolia.teacher.R.layout.course_lesson_exam_statistics_list_item;
        public static final int course_chapter_selector = com.alrolia.teacher.R.layout.course_chapter_selector;
        public static final int course_chapter_selector_item = com.alrolia.teacher.R.layout.course_chapter_selector_item;
        public static final int course_chapter_lesson_selector_item = com.alrolia.teacher.R.layout.course_chapter_lesson_selector_item;
        public static final int course_lesson_selector_item = com.alrolia.teacher.R.layout.course_lesson_selector_item;
        public static final int course_activity_vod = com.alrolia.teacher.R.layout.course_activity_vod;
        public static final int course_activity_ss_vod = com.alrolia.teacher.R.layout.course_activity_ss_vod;
        public static final int course_layout_network_dialog = com.alrolia.teacher.R.layout.course_layout_network_dialog;
        public static final int course_dialog_use_manager_tips = com.alrolia.teacher.R.layout.course_dialog_use_manager_tips;
        public static final int course_activity_live = com.alrolia.teacher.R.layout.course_activity_live;
        public static final int course_layout_live_onback_dialog = com.alrolia.teacher.R.layout.course_layout_live_onback_dialog;
        public static final int course_layout_system_setting_write_dialog = com.alrolia.teacher.R.layout.course_layout_system_setting_write_dialog;
        public static final int course_record_activity = com.alrolia.teacher.R.layout.course_record_activity;
        public static final int course_record_lesson_item = com.alrolia.teacher.R.layout.course_record_lesson_item;
        public static final int course_record_material_item = com.alrolia.teacher.R.layout.course_record_material_item;
        public static final int course_video_activity = com.alrolia.teacher.R.layout.course_video_activity;
        public static final int course_practice_question = com.alrolia.teacher.R.layout.course_practice_question;
    }

    public static final class color {
        public static final int toolbar_icon_color = com.alrolia.teacher.R.color.toolbar_icon_color;
        public static final int toolbar_title_color = com.alrolia.teacher.R.color.toolbar_title_color;
        public static final int toolbar_divider_color = com.alrolia.teacher.R.color.toolbar_divider_color;
        public static final int ajz_text_level_1 = com.alrolia.teacher.R.color.ajz_text_level_1;
        public static final int ajz_text_level_3 = com.alrolia.teacher.R.color.ajz_text_level_3;
    }
}
