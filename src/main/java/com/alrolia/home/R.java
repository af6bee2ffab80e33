package com.alrolia.home;

/**
 * Each field is a compile-time constant, so Java copies its value into any class that reads it
 * when that class is compiled. Editing a number here does not update callers that are already
 * compiled. Every value must match the packaged string table for the same name, and no two names
 * here share a value.
 */
public final class R {
    public static final class string {
        /**
         * Names are in plain character order, so upper-case names like this FRIENDLY_ group sort ahead
         * of every lower-case name. Values rise in the same order as the names. A new entry placed out
         * of that order breaks the pattern a reader expects.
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

        public static final int ajzbase_app_name = 2131820580;

        public static final int ajzbase_crash_exception = 2131820581;

        /**
         * The numbering skips from 2131820581 to 2131820584, so 2131820582 and 2131820583 belong to no
         * name in this class. Neighbouring values are not always one apart, so never work out an ID by
         * adding to the one above.
         */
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

        public static final int commonbusiness_app_name = 2131820602;

        public static final int commonbusiness_lesson_resource_name = 2131820603;

        public static final int commonbusiness_load_document_failure = 2131820604;

        public static final int commonbusiness_share = 2131820605;

        /**
         * The values jump from 2131820605 to 2131820696, a gap of 91 with no name here. The same
         * caution applies: read each ID from its own field and never count from the previous one.
         */
        public static final int error_icon_content_description = 2131820696;

        public static final int exposed_dropdown_menu_content_description = 2131820719;

        public static final int fab_transformation_scrim_behavior = 2131820720;

        public static final int fab_transformation_sheet_behavior = 2131820721;

        /**
         * This is the only lower-case friendly_ name, and it sorts far from the upper-case FRIENDLY_
         * group at the top. A search by prefix needs to cover both cases to find every entry.
         */
        public static final int friendly_app_name = 2131820724;

        public static final int hide_bottom_view_on_scroll_behavior = 2131820747;

        /**
         * The home_ entries are the ones this package's own prefix names directly. The abc_, mtrl_ and
         * srl_ groups carry other prefixes, and their values still fall inside the one shared
         * ascending run.
         */
        public static final int home_bottom_nav_mycourse = 2131820748;

        public static final int home_bottom_nav_user = 2131820749;

        public static final int home_name = 2131820750;

        public static final int home_update_failure_remind = 2131820751;

        public static final int home_update_failure_remind_continue = 2131820752;

        public static final int home_update_failure_remind_finish = 2131820753;

        /**
         * title_1 and message_1 share a numeric suffix, and title_2 has no message_2 in this class.
         * Code that builds these names from a number only finds a field for each pairing listed here.
         */
        public static final int home_update_message_1 = 2131820754;

        public static final int home_update_remind = 2131820755;

        public static final int home_update_remind_continue = 2131820756;

        public static final int home_update_remind_finish = 2131820757;

        public static final int home_update_remind_now = 2131820758;

        public static final int home_update_title_1 = 2131820759;

        public static final int home_update_title_2 = 2131820760;

        public static final int home_update_traffic_remind = 2131820761;

        public static final int home_update_traffic_remind_continue = 2131820762;

        public static final int home_update_traffic_remind_pause = 2131820763;

        public static final int home_welcome_name = 2131820764;

        public static final int icon_content_description = 2131820765;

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
         * The values jump from 2131820845 to 2131820860, so reloading is not one past the entry above
         * it.
         */
        public static final int reloading = 2131820860;

        public static final int search_menu_title = 2131820862;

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

        /**
         * This is the highest value in the class, 2131820883. A new entry only continues the rising
         * order if its name sorts after this one.
         */
        public static final int status_bar_notification_info_overflow = 2131820883;
    }

    public static final class anim {
        public static final int home_slide_in_from_right = com.alrolia.teacher.R.anim.home_slide_in_from_right;
        public static final int home_slide_out_to_left = com.alrolia.teacher.R.anim.home_slide_out_to_left;
    }

    public static final class color {
        public static final int ajzShade2 = com.alrolia.teacher.R.color.ajzShade2;
        public static final int home_color_ff3200 = com.alrolia.teacher.R.color.home_color_ff3200;
    }

    public static final class id {
        public static final int bbl_bottom_bar = com.alrolia.teacher.R.id.bbl_bottom_bar;
        public static final int frame_content = com.alrolia.teacher.R.id.frame_content;
        public static final int tv_cancel = com.alrolia.teacher.R.id.tv_cancel;
        public static final int tv_message = com.alrolia.teacher.R.id.tv_message;
        public static final int tv_sure = com.alrolia.teacher.R.id.tv_sure;
    }

    public static final class layout {
        public static final int home_layout_update_expired_dialog = com.alrolia.teacher.R.layout.home_layout_update_expired_dialog;
        public static final int home_layout_update_not_network_dialog = com.alrolia.teacher.R.layout.home_layout_update_not_network_dialog;
        public static final int home_layout_update_required_dialog = com.alrolia.teacher.R.layout.home_layout_update_required_dialog;
        public static final int home_main_activity_main = com.alrolia.teacher.R.layout.home_main_activity_main;
    }
}
