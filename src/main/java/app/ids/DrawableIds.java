/*
 * Declares a flat table of int constants, one per name, with no methods and no instance state;
 * other code reads them as static fields of the class. Each field is a compile-time constant, so
 * javac copies its value into every class that refers to it, and changing a value here does not
 * reach already-compiled callers until they are recompiled. Every value in the table is distinct,
 * so any set of them can serve as case labels in one switch without a duplicate-label error.
 */
package app.ids;

/**
 * Being abstract only stops direct instantiation with new; since no constructor is declared, a
 * subclass could still be written, and it would reach these same static fields under its own name
 * without adding any behaviour.
 */
public abstract class DrawableIds {
    /**
     * Values in this first run rise strictly from here down to tooltip_frame_light, but not by one
     * each time: the step from avd_show_password to the next entry jumps from 2131165341 to
     * 2131165357, skipping fifteen values. Because of gaps like this, the constants cannot be
     * produced or walked as a simple index range from the first value.
     */
    public static final int avd_hide_password = 2131165340;
    public static final int avd_show_password = 2131165341;
    public static final int btn_checkbox_checked_mtrl = 2131165357;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165358;
    public static final int btn_checkbox_unchecked_mtrl = 2131165361;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165362;
    public static final int btn_radio_off_mtrl = 2131165370;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165371;
    public static final int btn_radio_on_mtrl = 2131165372;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165373;
    public static final int button_rect_normal = 2131165378;
    /**
     * From here through design_snackbar_background the values have no gaps, running 2131165381 to
     * 2131165404 over twenty-four consecutive lines.
     */
    public static final int common_full_open_on_phone = 2131165381;
    public static final int common_google_signin_btn_icon_dark = 2131165382;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165383;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165384;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165385;
    public static final int common_google_signin_btn_icon_disabled = 2131165386;
    public static final int common_google_signin_btn_icon_light = 2131165387;
    public static final int common_google_signin_btn_icon_light_focused = 2131165388;
    public static final int common_google_signin_btn_icon_light_normal = 2131165389;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165390;
    public static final int common_google_signin_btn_text_dark = 2131165391;
    public static final int common_google_signin_btn_text_dark_focused = 2131165392;
    public static final int common_google_signin_btn_text_dark_normal = 2131165393;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165394;
    public static final int common_google_signin_btn_text_disabled = 2131165395;
    public static final int common_google_signin_btn_text_light = 2131165396;
    public static final int common_google_signin_btn_text_light_focused = 2131165397;
    public static final int common_google_signin_btn_text_light_normal = 2131165398;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165399;
    public static final int design_fab_background = 2131165400;
    public static final int design_ic_visibility = 2131165401;
    public static final int design_ic_visibility_off = 2131165402;
    public static final int design_password_eye = 2131165403;
    public static final int design_snackbar_background = 2131165404;
    public static final int googleg_disabled_color_18 = 2131165409;
    public static final int googleg_standard_color_18 = 2131165410;
    public static final int ic_arrow_back_black_24 = 2131165413;
    /**
     * These six entries are consecutive, 2131165423 to 2131165428; the run then skips 2131165429
     * before ic_clear_black_24 at 2131165430.
     */
    public static final int ic_call_answer = 2131165423;
    public static final int ic_call_answer_low = 2131165424;
    public static final int ic_call_answer_video = 2131165425;
    public static final int ic_call_answer_video_low = 2131165426;
    public static final int ic_call_decline = 2131165427;
    public static final int ic_call_decline_low = 2131165428;
    public static final int ic_clear_black_24 = 2131165430;
    public static final int ic_clock_black_24dp = 2131165431;
    public static final int ic_keyboard_black_24dp = 2131165435;
    public static final int ic_m3_chip_check = 2131165438;
    public static final int ic_m3_chip_checked_circle = 2131165439;
    public static final int ic_m3_chip_close = 2131165440;
    public static final int ic_mtrl_checked_circle = 2131165441;
    public static final int ic_mtrl_chip_checked_black = 2131165442;
    public static final int ic_mtrl_chip_checked_circle = 2131165443;
    public static final int ic_mtrl_chip_close_circle = 2131165444;
    public static final int ic_search_black_24 = 2131165452;
    public static final int indeterminate_static = 2131165469;
    public static final int m3_avd_hide_password = 2131165474;
    public static final int m3_avd_show_password = 2131165475;
    public static final int m3_bottom_sheet_drag_handle = 2131165476;
    public static final int m3_password_eye = 2131165477;
    public static final int m3_popupmenu_background_overlay = 2131165478;
    public static final int m3_radiobutton_ripple = 2131165479;
    public static final int m3_selection_control_ripple = 2131165480;
    public static final int m3_tabs_background = 2131165481;
    public static final int m3_tabs_line_indicator = 2131165482;
    public static final int m3_tabs_rounded_line_indicator = 2131165483;
    public static final int m3_tabs_transparent_background = 2131165484;
    public static final int material_cursor_drawable = 2131165485;
    public static final int material_ic_calendar_black_24dp = 2131165486;
    public static final int material_ic_clear_black_24dp = 2131165487;
    public static final int material_ic_edit_black_24dp = 2131165488;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165489;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165490;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165491;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165492;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165493;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165494;
    /**
     * After a jump of 119 from the previous entry, 2131165494, this block is fully consecutive:
     * fifty names on fifty lines with values 2131165613 to 2131165662, so each value here is
     * exactly 2131165613 plus the entry's position in the block, counting from zero.
     */
    public static final int mn_dtmp_bg_blue_box_1 = 2131165613;
    public static final int mn_dtmp_bg_blue_box_2 = 2131165614;
    public static final int mn_dtmp_bg_blue_box_3 = 2131165615;
    public static final int mn_dtmp_bg_blue_main = 2131165616;
    public static final int mn_dtmp_bg_current_pin_code = 2131165617;
    public static final int mn_dtmp_bg_edit_pin_code = 2131165618;
    public static final int mn_dtmp_bg_home_setting_section = 2131165619;
    public static final int mn_dtmp_bg_home_settings = 2131165620;
    public static final int mn_dtmp_bg_lock_s_input = 2131165621;
    public static final int mn_dtmp_bg_photo_count = 2131165622;
    public static final int mn_dtmp_bg_photo_date = 2131165623;
    public static final int mn_dtmp_bg_pop_1 = 2131165624;
    public static final int mn_dtmp_btn_bg_activate = 2131165625;
    public static final int mn_dtmp_btn_gotit = 2131165626;
    public static final int mn_dtmp_btn_keys = 2131165627;
    public static final int mn_dtmp_btn_keys_1 = 2131165628;
    public static final int mn_dtmp_btn_keys_2 = 2131165629;
    public static final int mn_dtmp_btn_keys_lock_screen = 2131165630;
    public static final int mn_dtmp_btn_lock_s_1 = 2131165631;
    public static final int mn_dtmp_btn_lock_s_2 = 2131165632;
    public static final int mn_dtmp_btn_settings = 2131165633;
    public static final int mn_dtmp_btn_stop_bg = 2131165634;
    public static final int mn_dtmp_circle_lock_1 = 2131165635;
    public static final int mn_dtmp_eye_1 = 2131165636;
    public static final int mn_dtmp_eye_2 = 2131165637;
    public static final int mn_dtmp_ic_alarm = 2131165638;
    public static final int mn_dtmp_ic_alarm_sound = 2131165639;
    public static final int mn_dtmp_ic_alarm_sound_list = 2131165640;
    public static final int mn_dtmp_ic_back = 2131165641;
    public static final int mn_dtmp_ic_back_wrapper = 2131165642;
    public static final int mn_dtmp_ic_camera = 2131165643;
    public static final int mn_dtmp_ic_codes_back = 2131165644;
    public static final int mn_dtmp_ic_curpincode = 2131165645;
    public static final int mn_dtmp_ic_flashlight = 2131165646;
    public static final int mn_dtmp_ic_motion_sensitivity = 2131165647;
    public static final int mn_dtmp_ic_pincode = 2131165648;
    public static final int mn_dtmp_ic_slider_circle = 2131165649;
    public static final int mn_dtmp_ic_sounds_check = 2131165650;
    public static final int mn_dtmp_ic_sounds_check_2 = 2131165651;
    public static final int mn_dtmp_ic_sounds_pause = 2131165652;
    public static final int mn_dtmp_ic_sounds_play = 2131165653;
    public static final int mn_dtmp_ic_timer = 2131165654;
    public static final int mn_dtmp_ic_vibrate = 2131165655;
    public static final int mn_dtmp_notif_icon = 2131165656;
    public static final int mn_dtmp_pop_bg_white = 2131165657;
    public static final int mn_dtmp_pop_switch_2 = 2131165658;
    public static final int mn_dtmp_right_arrow = 2131165659;
    public static final int mn_dtmp_ripple_activate_btn = 2131165660;
    public static final int mn_dtmp_switch_thumb = 2131165661;
    public static final int mn_dtmp_switch_track = 2131165662;
    /**
     * Another gap-free stretch: 2131165686 to 2131165723 across thirty-eight lines, ending at
     * navigation_empty_icon.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131165686;
    public static final int mtrl_checkbox_button = 2131165687;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131165688;
    public static final int mtrl_checkbox_button_icon = 2131165689;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131165690;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131165691;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131165692;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165693;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131165694;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165695;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131165696;
    public static final int mtrl_dialog_background = 2131165697;
    public static final int mtrl_dropdown_arrow = 2131165698;
    public static final int mtrl_ic_arrow_drop_down = 2131165699;
    public static final int mtrl_ic_arrow_drop_up = 2131165700;
    public static final int mtrl_ic_cancel = 2131165701;
    public static final int mtrl_ic_check_mark = 2131165702;
    public static final int mtrl_ic_checkbox_checked = 2131165703;
    public static final int mtrl_ic_checkbox_unchecked = 2131165704;
    public static final int mtrl_ic_error = 2131165705;
    public static final int mtrl_ic_indeterminate = 2131165706;
    public static final int mtrl_navigation_bar_item_background = 2131165707;
    public static final int mtrl_popupmenu_background = 2131165708;
    public static final int mtrl_popupmenu_background_overlay = 2131165709;
    public static final int mtrl_switch_thumb = 2131165710;
    public static final int mtrl_switch_thumb_checked = 2131165711;
    public static final int mtrl_switch_thumb_checked_pressed = 2131165712;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131165713;
    public static final int mtrl_switch_thumb_pressed = 2131165714;
    public static final int mtrl_switch_thumb_pressed_checked = 2131165715;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131165716;
    public static final int mtrl_switch_thumb_unchecked = 2131165717;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131165718;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131165719;
    public static final int mtrl_switch_track = 2131165720;
    public static final int mtrl_switch_track_decoration = 2131165721;
    public static final int mtrl_tabs_default_indicator = 2131165722;
    public static final int navigation_empty_icon = 2131165723;
    /**
     * The thirteen entries down to notify_panel_notification_icon_bg are consecutive, 2131165729
     * to 2131165741.
     */
    public static final int notification_action_background = 2131165729;
    public static final int notification_bg = 2131165730;
    public static final int notification_bg_low = 2131165731;
    public static final int notification_bg_low_normal = 2131165732;
    public static final int notification_bg_low_pressed = 2131165733;
    public static final int notification_bg_normal = 2131165734;
    public static final int notification_bg_normal_pressed = 2131165735;
    public static final int notification_icon_background = 2131165736;
    public static final int notification_oversize_large_icon_bg = 2131165737;
    public static final int notification_template_icon_bg = 2131165738;
    public static final int notification_template_icon_low_bg = 2131165739;
    public static final int notification_tile_bg = 2131165740;
    public static final int notify_panel_notification_icon_bg = 2131165741;
    public static final int qw_cmn_adchoices = 2131165751;
    public static final int qw_cmn_btn_download_banner = 2131165752;
    public static final int qw_cmn_btn_download_native = 2131165753;
    /**
     * The run's remaining values are 2131165771, 2131165775 and 2131165776; the last of these is
     * the largest in the class and still sits 16317871 below Integer.MAX_VALUE, so every value is
     * a positive int.
     */
    public static final int test_level_drawable = 2131165771;
    public static final int tooltip_frame_dark = 2131165775;
    public static final int tooltip_frame_light = 2131165776;
    /**
     * From here the values restart below everything declared above: 2131165226 is 114 less than
     * the first field, so source order is not numeric order, and code that needs the constants
     * sorted must sort them itself. This block is consecutive from 2131165226 to 2131165304,
     * seventy-nine values on seventy-nine lines, and its highest value stays below the first run's
     * lowest, 2131165340, so the two runs never collide.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165226;
    public static final int abc_action_bar_item_background_material = 2131165227;
    public static final int abc_btn_borderless_material = 2131165228;
    public static final int abc_btn_check_material = 2131165229;
    public static final int abc_btn_check_material_anim = 2131165230;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165231;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165232;
    public static final int abc_btn_colored_material = 2131165233;
    public static final int abc_btn_default_mtrl_shape = 2131165234;
    public static final int abc_btn_radio_material = 2131165235;
    public static final int abc_btn_radio_material_anim = 2131165236;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165237;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165238;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165239;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165240;
    public static final int abc_cab_background_internal_bg = 2131165241;
    public static final int abc_cab_background_top_material = 2131165242;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165243;
    public static final int abc_control_background_material = 2131165244;
    public static final int abc_dialog_material_background = 2131165245;
    public static final int abc_edit_text_material = 2131165246;
    public static final int abc_ic_ab_back_material = 2131165247;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165248;
    public static final int abc_ic_clear_material = 2131165249;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165250;
    public static final int abc_ic_go_search_api_material = 2131165251;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165252;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165253;
    public static final int abc_ic_menu_overflow_material = 2131165254;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165255;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165256;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165257;
    public static final int abc_ic_search_api_material = 2131165258;
    public static final int abc_ic_voice_search_api_material = 2131165259;
    public static final int abc_item_background_holo_dark = 2131165260;
    public static final int abc_item_background_holo_light = 2131165261;
    public static final int abc_list_divider_material = 2131165262;
    public static final int abc_list_divider_mtrl_alpha = 2131165263;
    public static final int abc_list_focused_holo = 2131165264;
    public static final int abc_list_longpressed_holo = 2131165265;
    public static final int abc_list_pressed_holo_dark = 2131165266;
    public static final int abc_list_pressed_holo_light = 2131165267;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165268;
    public static final int abc_list_selector_background_transition_holo_light = 2131165269;
    public static final int abc_list_selector_disabled_holo_dark = 2131165270;
    public static final int abc_list_selector_disabled_holo_light = 2131165271;
    public static final int abc_list_selector_holo_dark = 2131165272;
    public static final int abc_list_selector_holo_light = 2131165273;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165274;
    public static final int abc_popup_background_mtrl_mult = 2131165275;
    public static final int abc_ratingbar_indicator_material = 2131165276;
    public static final int abc_ratingbar_material = 2131165277;
    public static final int abc_ratingbar_small_material = 2131165278;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165279;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165280;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165281;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165282;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165283;
    public static final int abc_seekbar_thumb_material = 2131165284;
    public static final int abc_seekbar_tick_mark_material = 2131165285;
    public static final int abc_seekbar_track_material = 2131165286;
    public static final int abc_spinner_mtrl_am_alpha = 2131165287;
    public static final int abc_spinner_textfield_background_material = 2131165288;
    public static final int abc_star_black_48dp = 2131165289;
    public static final int abc_star_half_black_48dp = 2131165290;
    public static final int abc_switch_thumb_material = 2131165291;
    public static final int abc_switch_track_mtrl_alpha = 2131165292;
    public static final int abc_tab_indicator_material = 2131165293;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165294;
    public static final int abc_text_cursor_material = 2131165295;
    public static final int abc_text_select_handle_left_mtrl = 2131165296;
    public static final int abc_text_select_handle_middle_mtrl = 2131165297;
    public static final int abc_text_select_handle_right_mtrl = 2131165298;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165299;
    public static final int abc_textfield_default_mtrl_alpha = 2131165300;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165301;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165302;
    public static final int abc_textfield_search_material = 2131165303;
    public static final int abc_vector_test = 2131165304;
}
