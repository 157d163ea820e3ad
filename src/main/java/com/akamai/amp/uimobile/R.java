package com.akamai.amp.uimobile;

public final class R {
    private R() {}

    public static final class mipmap {
        private mipmap() {}

        public static final int amp_fullscreen_btn = 2131689474;
        public static final int amp_non_fullscreen_btn = 2131689475;
        public static final int amp_pause = 2131689476;
        public static final int amp_play = 2131689477;
        public static final int amp_replay = 2131689478;
        public static final int ic_launcher = 2131689480;

        public static final int amp_cast = 2131689472;
        public static final int amp_cast_connected = 2131689473;
    }

    public static final class string {
        private string() {}

        public static final int abc_action_bar_home_description = 2131820546;
        public static final int abc_action_bar_up_description = 2131820547;
        public static final int abc_action_menu_overflow_description = 2131820548;
        public static final int abc_action_mode_done = 2131820549;
        public static final int abc_activity_chooser_view_see_all = 2131820550;
        public static final int abc_activitychooserview_choose_application = 2131820551;
        public static final int abc_capital_off = 2131820552;
        public static final int abc_capital_on = 2131820553;
        public static final int abc_font_family_body_1_material = 2131820554;
        public static final int abc_font_family_body_2_material = 2131820555;
        public static final int abc_font_family_button_material = 2131820556;
        public static final int abc_font_family_caption_material = 2131820557;
        public static final int abc_font_family_display_1_material = 2131820558;
        public static final int abc_font_family_display_2_material = 2131820559;
        public static final int abc_font_family_display_3_material = 2131820560;
        public static final int abc_font_family_display_4_material = 2131820561;
        public static final int abc_font_family_headline_material = 2131820562;
        public static final int abc_font_family_menu_material = 2131820563;
        public static final int abc_font_family_subhead_material = 2131820564;
        public static final int abc_font_family_title_material = 2131820565;
        public static final int abc_menu_alt_shortcut_label = 2131820566;
        public static final int abc_menu_ctrl_shortcut_label = 2131820567;
        public static final int abc_menu_delete_shortcut_label = 2131820568;
        public static final int abc_menu_enter_shortcut_label = 2131820569;
        public static final int abc_menu_function_shortcut_label = 2131820570;
        public static final int abc_menu_meta_shortcut_label = 2131820571;
        public static final int abc_menu_shift_shortcut_label = 2131820572;
        public static final int abc_menu_space_shortcut_label = 2131820573;
        public static final int abc_menu_sym_shortcut_label = 2131820574;
        public static final int abc_prepend_shortcut_label = 2131820575;
        public static final int abc_search_hint = 2131820576;
        public static final int abc_searchview_description_clear = 2131820577;
        public static final int abc_searchview_description_query = 2131820578;
        public static final int abc_searchview_description_search = 2131820579;
        public static final int abc_searchview_description_submit = 2131820580;
        public static final int abc_searchview_description_voice = 2131820581;
        public static final int abc_shareactionprovider_share_with = 2131820582;
        public static final int abc_shareactionprovider_share_with_application = 2131820583;
        public static final int abc_toolbar_collapse_description = 2131820584;
        public static final int action_settings = 2131820592;
        public static final int ad_end_message = 2131820593;
        public static final int ad_start_message = 2131820594;
        public static final int app_name = 2131820647;
        public static final int enable_fullscreen = 2131820845;
        public static final int exit_fullscreen = 2131820858;
        public static final int mute = 2131821011;
        public static final int pause = 2131821079;
        public static final int play = 2131821090;
        public static final int player_controls_captions = 2131821091;
        public static final int player_controls_play = 2131821092;
        public static final int player_controls_replay = 2131821093;
        public static final int player_controls_share = 2131821094;
        public static final int player_controls_time_position = 2131821095;
        public static final int player_error_popup_message = 2131821096;
        public static final int player_error_popup_title = 2131821097;
        public static final int search_menu_title = 2131821158;
        public static final int status_bar_notification_info_overflow = 2131821214;
        public static final int thumbnail = 2131821238;
        public static final int unmute = 2131821265;
        public static final int volume_disabled = 2131821309;
        public static final int volume_enabled = 2131821310;
    }

}
