/*
 * Maps names of drawables to fixed integer identifiers, held as named constants so other code can
 * refer to a drawable by field name instead of a raw number. The type has no methods, no mutable
 * state and no call order to respect: each field is read directly, as in
 * DrawableIds.mn_app_lc_ic_lock. Fields appear in ascending name order, and their values rise
 * strictly from the first field to the last, so no two fields share a value.
 */
package app.res;

/**
 * Declared abstract, so it cannot be created with new; every member is static and is read through
 * the class name. Each field is a static final int set from a literal, which makes it a
 * compile-time constant. The Java compiler copies the number into every class that reads it.
 * Changing a value here therefore has no effect on already compiled callers until they are
 * rebuilt. Because they are constants, the fields can also be used as case labels in a switch
 * statement.
 */
public abstract class DrawableIds {
    /**
     * The lowest value is 2131165226 and the highest, on the last field, is 2131165776. Every
     * value is positive and below Integer.MAX_VALUE (2147483647), so the literals fit in an int
     * without overflow or sign change. Comparisons between identifiers need no unsigned handling.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165226;
    public static final int abc_action_bar_item_background_material = 2131165227;
    public static final int abc_btn_borderless_material = 2131165228;
    public static final int abc_btn_check_material = 2131165229;
    public static final int abc_btn_check_material_anim = 2131165230;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015, are independent fields.
     * Here they happen to get consecutive values, 2131165231 and 2131165232, but nothing in the
     * class links them. Code that needs both must name both fields.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165231;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165232;
    public static final int abc_btn_colored_material = 2131165233;
    public static final int abc_btn_default_mtrl_shape = 2131165234;
    public static final int abc_btn_radio_material = 2131165235;
    public static final int abc_btn_radio_material_anim = 2131165236;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165237;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165238;
    /**
     * The suffixes _00001 and _00012 are plain parts of the field names, not numbers the class
     * interprets. The two fields sit next to each other at 2131165239 and 2131165240, because the
     * sort is by name rather than by the digits.
     */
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
    /**
     * These two fields again sit one apart, 2131165280 and 2131165281. They are bracketed by the
     * _off_ field at 2131165279 and the primary field at 2131165282, which shows that the listing
     * follows plain character order of the whole name.
     */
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
    /**
     * The sequence jumps here from 2131165304 on the field above to 2131165340, a gap of 36. The
     * values are therefore not contiguous across the class. Code must not derive one identifier
     * from another by adding an offset, and must not treat a number that falls between two fields
     * as one of these identifiers.
     */
    public static final int avd_hide_password = 2131165340;
    public static final int avd_show_password = 2131165341;
    /**
     * The checkbox and radio fields below skip values within their own group: 2131165358 is
     * followed by 2131165361, and 2131165362 by 2131165370. Grouping by name prefix does not
     * guarantee a dense range of values.
     */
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
     * The common_ group runs without gaps from 2131165381 to 2131165399. Its names come in dark,
     * light and disabled variants, with focused, normal and normal_background forms. Each variant
     * is a separate constant, and nothing in the class picks between them at run time.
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
    /**
     * After the design_ fields end at 2131165404, the next value is 2131165409, a gap of four.
     * This is another spot where neighbouring fields are not numerically adjacent.
     */
    public static final int design_fab_background = 2131165400;
    public static final int design_ic_visibility = 2131165401;
    public static final int design_ic_visibility_off = 2131165402;
    public static final int design_password_eye = 2131165403;
    public static final int design_snackbar_background = 2131165404;
    public static final int googleg_disabled_color_18 = 2131165409;
    public static final int googleg_standard_color_18 = 2131165410;
    /**
     * The ic_ fields are scattered: 2131165413, then 2131165423 to 2131165428, then 2131165430,
     * 2131165431 and 2131165435. Any range check built from the first and last ic_ values would
     * also accept numbers that no field here defines.
     */
    public static final int ic_arrow_back_black_24 = 2131165413;
    /**
     * The answer and decline fields each have a _low partner one value higher. For example,
     * ic_call_answer is 2131165423 and ic_call_answer_low is 2131165424. The _low suffix sorts
     * directly after the shorter name.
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
    public static final int ic_permissionsicon = 2131165447;
    public static final int ic_permissionsicon_2 = 2131165448;
    public static final int ic_search_black_24 = 2131165452;
    public static final int indeterminate_static = 2131165469;
    /**
     * The m3_ and material_ groups run without a gap from 2131165474 to 2131165494. The mn_app_lc_
     * group follows directly at 2131165495, so that stretch is dense even though the name prefixes
     * change.
     */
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
     * Sorting is by characters, not by number, so the numbered background fields are not in
     * numeric order. Tracing the values: background_1 is 2131165495, background_10 through
     * background_19 take 2131165496 to 2131165505, and background_2 only comes next at 2131165506.
     * To map a theme index n to one of these, look the field up by its name or by an explicit
     * table. Computing 2131165495 + n - 1 gives the wrong field for every n above 1.
     */
    public static final int mn_app_lc_background_1 = 2131165495;
    public static final int mn_app_lc_background_10 = 2131165496;
    public static final int mn_app_lc_background_11 = 2131165497;
    public static final int mn_app_lc_background_12 = 2131165498;
    public static final int mn_app_lc_background_13 = 2131165499;
    public static final int mn_app_lc_background_14 = 2131165500;
    public static final int mn_app_lc_background_15 = 2131165501;
    public static final int mn_app_lc_background_16 = 2131165502;
    public static final int mn_app_lc_background_17 = 2131165503;
    public static final int mn_app_lc_background_18 = 2131165504;
    public static final int mn_app_lc_background_19 = 2131165505;
    /**
     * Worked check of the character ordering: the suffix "2" sorts after "19" because '2' is
     * greater than '1'. This field therefore takes 2131165506, one more than background_19 at
     * 2131165505.
     */
    public static final int mn_app_lc_background_2 = 2131165506;
    public static final int mn_app_lc_background_20 = 2131165507;
    public static final int mn_app_lc_background_21 = 2131165508;
    public static final int mn_app_lc_background_22 = 2131165509;
    public static final int mn_app_lc_background_23 = 2131165510;
    public static final int mn_app_lc_background_24 = 2131165511;
    public static final int mn_app_lc_background_25 = 2131165512;
    public static final int mn_app_lc_background_26 = 2131165513;
    public static final int mn_app_lc_background_27 = 2131165514;
    public static final int mn_app_lc_background_28 = 2131165515;
    public static final int mn_app_lc_background_29 = 2131165516;
    /**
     * The same rule places background_3 at 2131165517, after background_29 at 2131165516. It also
     * places background_30 at 2131165518, before background_4 at 2131165519. The last numbered
     * field, background_9, ends the run at 2131165524.
     */
    public static final int mn_app_lc_background_3 = 2131165517;
    public static final int mn_app_lc_background_30 = 2131165518;
    public static final int mn_app_lc_background_4 = 2131165519;
    public static final int mn_app_lc_background_5 = 2131165520;
    public static final int mn_app_lc_background_6 = 2131165521;
    public static final int mn_app_lc_background_7 = 2131165522;
    public static final int mn_app_lc_background_8 = 2131165523;
    public static final int mn_app_lc_background_9 = 2131165524;
    /**
     * bg_1 through bg_7 are in order by value, 2131165525 to 2131165531, only because single-digit
     * suffixes sort the same way as numbers. Adding a bg_8 would keep that, but a bg_10 would sort
     * between bg_1 and bg_2 in the listing.
     */
    public static final int mn_app_lc_bg_1 = 2131165525;
    public static final int mn_app_lc_bg_2 = 2131165526;
    public static final int mn_app_lc_bg_3 = 2131165527;
    public static final int mn_app_lc_bg_4 = 2131165528;
    public static final int mn_app_lc_bg_5 = 2131165529;
    public static final int mn_app_lc_bg_6 = 2131165530;
    public static final int mn_app_lc_bg_7 = 2131165531;
    /**
     * The name bg_box sorts after bg_7 because the letter 'b' comes after the digit '7'. That
     * places this field at 2131165532, directly after the numbered bg_ fields.
     */
    public static final int mn_app_lc_bg_box_checkable = 2131165532;
    public static final int mn_app_lc_bg_box_checked = 2131165533;
    public static final int mn_app_lc_bg_box_selected_type = 2131165534;
    public static final int mn_app_lc_bg_btn_cta = 2131165535;
    public static final int mn_app_lc_bg_check_icon = 2131165536;
    public static final int mn_app_lc_bg_main = 2131165537;
    public static final int mn_app_lc_bg_main_gray = 2131165538;
    public static final int mn_app_lc_bg_pattern_default_dot = 2131165539;
    public static final int mn_app_lc_bg_pattern_error_dot = 2131165540;
    public static final int mn_app_lc_bg_pattern_selected_dot = 2131165541;
    public static final int mn_app_lc_bg_permission_granted = 2131165542;
    public static final int mn_app_lc_bg_permission_not_granted = 2131165543;
    public static final int mn_app_lc_bg_pin_indicator = 2131165544;
    public static final int mn_app_lc_bg_pin_number = 2131165545;
    public static final int mn_app_lc_bg_ripple_rectangle_overlay = 2131165546;
    public static final int mn_app_lc_bg_switch_container = 2131165547;
    public static final int mn_app_lc_bg_tab_indicator = 2131165548;
    public static final int mn_app_lc_bg_toogle_apps = 2131165549;
    public static final int mn_app_lc_bg_toogle_system = 2131165550;
    public static final int mn_app_lc_box_overlay = 2131165551;
    public static final int mn_app_lc_box_passtype = 2131165552;
    public static final int mn_app_lc_box_selectedtype = 2131165553;
    public static final int mn_app_lc_box_settings = 2131165554;
    public static final int mn_app_lc_btn_cta = 2131165555;
    public static final int mn_app_lc_btn_cta_disabled = 2131165556;
    /**
     * The three gesture_pattern fields are consecutive, 2131165557 to 2131165559. The
     * selected_wrong name follows selected because it extends it. No field here links a base name
     * to its variants, so callers choose the field themselves.
     */
    public static final int mn_app_lc_gesture_pattern_item_bg = 2131165557;
    public static final int mn_app_lc_gesture_pattern_selected = 2131165558;
    public static final int mn_app_lc_gesture_pattern_selected_wrong = 2131165559;
    public static final int mn_app_lc_ic_alert = 2131165560;
    public static final int mn_app_lc_ic_backspace_24 = 2131165561;
    public static final int mn_app_lc_ic_close = 2131165562;
    public static final int mn_app_lc_ic_confirm = 2131165563;
    public static final int mn_app_lc_ic_leftarrow = 2131165564;
    public static final int mn_app_lc_ic_lock = 2131165565;
    /**
     * Several icons have an _active partner one value higher, such as moon at 2131165566 and
     * moon_active at 2131165567, and steps at 2131165576 and steps_active at 2131165577. This
     * pairing comes only from name sorting, so code that toggles between the two must use both
     * fields rather than adding 1.
     */
    public static final int mn_app_lc_ic_moon = 2131165566;
    public static final int mn_app_lc_ic_moon_active = 2131165567;
    public static final int mn_app_lc_ic_number = 2131165568;
    public static final int mn_app_lc_ic_pattern = 2131165569;
    public static final int mn_app_lc_ic_pin = 2131165570;
    public static final int mn_app_lc_ic_refresh = 2131165571;
    public static final int mn_app_lc_ic_rightarrow = 2131165572;
    public static final int mn_app_lc_ic_search = 2131165573;
    public static final int mn_app_lc_ic_secretanswer = 2131165574;
    public static final int mn_app_lc_ic_settings = 2131165575;
    public static final int mn_app_lc_ic_steps = 2131165576;
    public static final int mn_app_lc_ic_steps_active = 2131165577;
    public static final int mn_app_lc_ic_themes = 2131165578;
    public static final int mn_app_lc_ic_trash = 2131165579;
    public static final int mn_app_lc_ic_unlock = 2131165580;
    public static final int mn_app_lc_img_intruder_test = 2131165581;
    public static final int mn_app_lc_img_verify = 2131165582;
    public static final int mn_app_lc_input_main = 2131165583;
    /**
     * locktheme_1 to locktheme_8 are contiguous, 2131165584 to 2131165591. Only within this run
     * does offset arithmetic give the right field. That contiguity is a fact of these literals,
     * not a rule the class enforces, so an array of the fields avoids depending on it.
     */
    public static final int mn_app_lc_locktheme_1 = 2131165584;
    public static final int mn_app_lc_locktheme_2 = 2131165585;
    public static final int mn_app_lc_locktheme_3 = 2131165586;
    public static final int mn_app_lc_locktheme_4 = 2131165587;
    public static final int mn_app_lc_locktheme_5 = 2131165588;
    public static final int mn_app_lc_locktheme_6 = 2131165589;
    public static final int mn_app_lc_locktheme_7 = 2131165590;
    public static final int mn_app_lc_locktheme_8 = 2131165591;
    /**
     * Each pass_ base name is followed by its variants in sort order. emoji is 2131165597,
     * emoji_active 2131165598 and emoji_wrong 2131165599. plane at 2131165600 has no variant, so
     * planet follows at 2131165601.
     */
    public static final int mn_app_lc_pass_blob = 2131165592;
    public static final int mn_app_lc_pass_blob_active = 2131165593;
    public static final int mn_app_lc_pass_circle_black = 2131165594;
    public static final int mn_app_lc_pass_circle_purple = 2131165595;
    public static final int mn_app_lc_pass_circle_white = 2131165596;
    public static final int mn_app_lc_pass_emoji = 2131165597;
    public static final int mn_app_lc_pass_emoji_active = 2131165598;
    public static final int mn_app_lc_pass_emoji_wrong = 2131165599;
    public static final int mn_app_lc_pass_plane = 2131165600;
    public static final int mn_app_lc_pass_planet = 2131165601;
    public static final int mn_app_lc_pass_planet_active = 2131165602;
    public static final int mn_app_lc_pass_shine = 2131165603;
    public static final int mn_app_lc_pass_shine_active = 2131165604;
    public static final int mn_app_lc_popup_passtype = 2131165605;
    public static final int mn_app_lc_popup_permission = 2131165606;
    public static final int mn_app_lc_ripple_rectangle_light = 2131165607;
    /**
     * The selector and switch fields close the mn_app_lc_ group, which ends at 2131165612. The
     * next field jumps to 2131165686, a gap of 74 values, the largest in the class.
     */
    public static final int mn_app_lc_selector_locked_unlocked = 2131165608;
    public static final int mn_app_lc_selector_switch_thumb = 2131165609;
    public static final int mn_app_lc_selector_switch_track = 2131165610;
    public static final int mn_app_lc_switch_off = 2131165611;
    public static final int mn_app_lc_switch_on = 2131165612;
    public static final int mtrl_bottomsheet_drag_handle = 2131165686;
    /**
     * The mtrl_checkbox_button names nest as prefixes of one another. The plain
     * mtrl_checkbox_button at 2131165687 sorts first, and each longer name falls in character
     * order after it, up to unchecked_checked at 2131165696.
     */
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
    /**
     * The switch thumb fields list every state combination as a separate constant, 2131165710 to
     * 2131165719, with the track fields right after. Names such as checked_pressed and
     * pressed_checked are different fields with different values, 2131165712 and 2131165715, so
     * their order in the name matters.
     */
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
     * After navigation_empty_icon at 2131165723 the values jump to 2131165729. The notification_
     * fields then run without a gap to 2131165741.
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
    /**
     * Three consecutive fields, 2131165751 to 2131165753, follow a gap of ten after the
     * notification group.
     */
    public static final int qw_cmn_adchoices = 2131165751;
    public static final int qw_cmn_btn_download_banner = 2131165752;
    public static final int qw_cmn_btn_download_native = 2131165753;
    /**
     * test_level_drawable is 2131165771, eighteen above the field before it. Nothing in this class
     * shows it being read.
     */
    public static final int test_level_drawable = 2131165771;
    /**
     * The two tooltip frame fields, 2131165775 and 2131165776, end the class. The last holds the
     * largest value defined here, and it is still below the int limit noted at the top.
     */
    public static final int tooltip_frame_dark = 2131165775;
    public static final int tooltip_frame_light = 2131165776;
}
