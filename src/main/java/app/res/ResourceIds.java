/*
 * Defines a flat table of named int constants and nothing else: no methods, no mutable state, and
 * no logic runs here. Each member is public static final and set from an int literal, so Java
 * treats it as a constant variable. A class that reads one gets the number copied into its own
 * compiled code, and the names can serve as case labels in a switch. Names are listed in string
 * sort order, capitals before lowercase, and the values rise down the list with gaps between some
 * neighbours. Code that uses these should refer to a name rather than to a literal number.
 */
package app.res;

/**
 * Declared abstract and given no members other than the static constants, so it cannot be
 * instantiated directly; every use goes through the class name, as in ResourceIds.toolbar. Because
 * the constants are inlined at compile time, a changed value here reaches a caller only once that
 * caller is recompiled. A class compiled earlier keeps the old number, which would then match a
 * different name or none.
 */
public abstract class ResourceIds {
    /**
     * Names that start with a capital come first because uppercase letters have lower character
     * codes than lowercase ones, and that order also gives them the lowest values, starting at
     * 2131296257. From BOTTOM_START at 2131296258 to NO_DEBUG at 2131296263 the step is 5, so a
     * number such as 2131296260 matches no name in this class.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int NO_DEBUG = 2131296263;
    public static final int SHOW_ALL = 2131296266;
    public static final int SHOW_PATH = 2131296267;
    public static final int SHOW_PROGRESS = 2131296268;
    public static final int TOP_END = 2131296270;
    public static final int TOP_START = 2131296271;
    /**
     * The about names take consecutive values from 2131296273 to 2131296281; aboutSpecial1 to
     * aboutSpecial3 sit at 2131296277, 2131296278 and 2131296279. They are neighbours only because
     * of their sort order, and nothing in this class keeps that true, so code should name each one
     * rather than add an offset to aboutSpecial1.
     */
    public static final int aboutDescription = 2131296273;
    public static final int aboutDivider = 2131296274;
    public static final int aboutIcon = 2131296275;
    public static final int aboutName = 2131296276;
    public static final int aboutSpecial1 = 2131296277;
    public static final int aboutSpecial2 = 2131296278;
    public static final int aboutSpecial3 = 2131296279;
    public static final int aboutSpecialContainer = 2131296280;
    public static final int aboutVersion = 2131296281;
    /**
     * about_libraries and about_libraries_dest differ only by a suffix and hold 2131296282 and
     * 2131296283. They are separate constants, and passing one where the other is expected
     * compiles without complaint because both are plain int.
     */
    public static final int about_libraries = 2131296282;
    public static final int about_libraries_dest = 2131296283;
    public static final int accelerate = 2131296284;
    public static final int accessibility_action_clickable_span = 2131296285;
    /**
     * These 32 names run from suffix 0 to 31 but are ordered as strings, so 10 through 19 come
     * between 1 and 2, and the values follow that string order rather than the number in the name:
     * _1 is 2131296287, _10 is 2131296288 and _2 is 2131296298. Computing
     * accessibility_custom_action_0 + n therefore gives the wrong name for most n; for n = 2 it
     * yields 2131296288, which is _10. A lookup by index needs an explicit array of these names in
     * numeric order.
     */
    public static final int accessibility_custom_action_0 = 2131296286;
    public static final int accessibility_custom_action_1 = 2131296287;
    public static final int accessibility_custom_action_10 = 2131296288;
    public static final int accessibility_custom_action_11 = 2131296289;
    public static final int accessibility_custom_action_12 = 2131296290;
    public static final int accessibility_custom_action_13 = 2131296291;
    public static final int accessibility_custom_action_14 = 2131296292;
    public static final int accessibility_custom_action_15 = 2131296293;
    public static final int accessibility_custom_action_16 = 2131296294;
    public static final int accessibility_custom_action_17 = 2131296295;
    public static final int accessibility_custom_action_18 = 2131296296;
    public static final int accessibility_custom_action_19 = 2131296297;
    public static final int accessibility_custom_action_2 = 2131296298;
    public static final int accessibility_custom_action_20 = 2131296299;
    public static final int accessibility_custom_action_21 = 2131296300;
    public static final int accessibility_custom_action_22 = 2131296301;
    public static final int accessibility_custom_action_23 = 2131296302;
    public static final int accessibility_custom_action_24 = 2131296303;
    public static final int accessibility_custom_action_25 = 2131296304;
    public static final int accessibility_custom_action_26 = 2131296305;
    public static final int accessibility_custom_action_27 = 2131296306;
    public static final int accessibility_custom_action_28 = 2131296307;
    public static final int accessibility_custom_action_29 = 2131296308;
    public static final int accessibility_custom_action_3 = 2131296309;
    public static final int accessibility_custom_action_30 = 2131296310;
    public static final int accessibility_custom_action_31 = 2131296311;
    public static final int accessibility_custom_action_4 = 2131296312;
    public static final int accessibility_custom_action_5 = 2131296313;
    public static final int accessibility_custom_action_6 = 2131296314;
    public static final int accessibility_custom_action_7 = 2131296315;
    public static final int accessibility_custom_action_8 = 2131296316;
    public static final int accessibility_custom_action_9 = 2131296317;
    /**
     * These camelCase names sort ahead of action_bar because an uppercase letter has a lower
     * character code than the underscore, which is why they hold 2131296318 to 2131296320 and
     * action_bar follows at 2131296321.
     */
    public static final int actionDown = 2131296318;
    public static final int actionDownUp = 2131296319;
    public static final int actionUp = 2131296320;
    public static final int action_bar = 2131296321;
    public static final int action_bar_activity_content = 2131296322;
    public static final int action_bar_container = 2131296323;
    public static final int action_bar_root = 2131296324;
    public static final int action_bar_spinner = 2131296325;
    public static final int action_bar_subtitle = 2131296326;
    public static final int action_bar_title = 2131296327;
    public static final int action_container = 2131296328;
    public static final int action_context_bar = 2131296329;
    public static final int action_divider = 2131296330;
    public static final int action_image = 2131296331;
    /**
     * action_image is 2131296331 and the next value is 2131296334, a step of 3, so 2131296332 and
     * 2131296333 match no name in this class; a range check over these constants can meet numbers
     * that have no name here.
     */
    public static final int action_menu_divider = 2131296334;
    public static final int action_menu_presenter = 2131296335;
    public static final int action_menu_search = 2131296336;
    public static final int action_mode_bar = 2131296337;
    public static final int action_mode_bar_stub = 2131296338;
    public static final int action_mode_close_button = 2131296339;
    /**
     * Each of these nine names joins two other names from this class, yet its value is unrelated
     * to theirs: action_navHomeFragment_to_navSettingsFragment is 2131296342, while
     * navHomeFragment is 2131296934 and navSettingsFragment is 2131296940. Arithmetic cannot
     * derive one of these from the two names it joins, or the reverse.
     */
    public static final int action_navCreatePasswordFragment_to_navSetSecretAnswerFragment = 2131296340;
    public static final int action_navGestureUnlockFragment_to_navRecoverySecretAnswerFragment = 2131296341;
    public static final int action_navHomeFragment_to_navSettingsFragment = 2131296342;
    public static final int action_navRecoveryFragment_to_navCreatePasswordFragment = 2131296343;
    public static final int action_navSetSecretAnswerFragment_to_navHomeFragment = 2131296344;
    public static final int action_navSettingsFragment_to_navCreatePasswordFragment = 2131296345;
    public static final int action_navSettingsFragment_to_navIntrusionAlertFragment = 2131296346;
    public static final int action_navSettingsFragment_to_navSelectThemeFragment = 2131296347;
    public static final int action_navSettingsFragment_to_navSetSecretAnswerFragment = 2131296348;
    /**
     * action_text at 2131296355 comes 7 above the last joined name at 2131296348, and actions at
     * 2131296357 comes 2 above action_text, so the values skip again here.
     */
    public static final int action_text = 2131296355;
    public static final int actions = 2131296357;
    public static final int activity_chooser_view_content = 2131296358;
    /**
     * adContainer, at 2131296360, sorts ahead of ad_attribution because of the capital C, the same
     * rule that puts actionDown before action_bar. The ad_ names then take 2131296362, 2131296364,
     * 2131296365, 2131296366 and 2131296371, with uneven steps.
     */
    public static final int adContainer = 2131296360;
    public static final int ad_attribution = 2131296362;
    public static final int ad_bg_layout = 2131296364;
    public static final int ad_body = 2131296365;
    public static final int ad_call_to_action = 2131296366;
    public static final int ad_headline = 2131296371;
    public static final int add = 2131296382;
    public static final int adjust_height = 2131296384;
    public static final int adjust_width = 2131296385;
    public static final int alertTitle = 2131296393;
    public static final int aligned = 2131296394;
    public static final int allStates = 2131296396;
    public static final int animateToEnd = 2131296411;
    public static final int animateToStart = 2131296412;
    public static final int antiClockwise = 2131296413;
    public static final int anticipate = 2131296414;
    public static final int arc = 2131296428;
    public static final int asConfigured = 2131296429;
    public static final int async = 2131296430;
    public static final int auto = 2131296431;
    public static final int autoComplete = 2131296432;
    public static final int autoCompleteToEnd = 2131296433;
    public static final int autoCompleteToStart = 2131296434;
    public static final int automatic = 2131296435;
    public static final int baseline = 2131296445;
    public static final int bestChoice = 2131296450;
    public static final int blocking = 2131296454;
    public static final int bottom = 2131296455;
    public static final int bounce = 2131296458;
    public static final int buttonPanel = 2131296510;
    public static final int callMeasure = 2131296514;
    public static final int cancel_button = 2131296516;
    public static final int cardListView = 2131296517;
    public static final int carryVelocity = 2131296519;
    /**
     * cbItemAppLockUnlock at 2131296520 is one of several names that join a short lowercase prefix
     * to camelCase. Like the rest, it is a bare int that carries no type of its own, so the
     * compiler does not stop it being passed where another of these constants is expected.
     */
    public static final int cbItemAppLockUnlock = 2131296520;
    public static final int center = 2131296521;
    public static final int centerCrop = 2131296522;
    public static final int centerInside = 2131296523;
    public static final int chain = 2131296526;
    public static final int chain2 = 2131296527;
    public static final int checkbox = 2131296532;
    public static final int checked = 2131296533;
    public static final int chronometer = 2131296534;
    public static final int circle_center = 2131296535;
    public static final int clAppLockerSwitchContainer = 2131296536;
    public static final int clToolbar = 2131296537;
    public static final int clear_text = 2131296540;
    public static final int clockwise = 2131296543;
    public static final int closest = 2131296548;
    public static final int common = 2131296556;
    public static final int compress = 2131296557;
    public static final int confirm_button = 2131296558;
    public static final int constraint = 2131296563;
    public static final int container = 2131296564;
    public static final int content = 2131296565;
    public static final int contentLayout = 2131296566;
    public static final int contentPanel = 2131296567;
    public static final int contiguous = 2131296569;
    public static final int continuousVelocity = 2131296570;
    public static final int coordinator = 2131296571;
    public static final int cos = 2131296572;
    public static final int counterclockwise = 2131296573;
    public static final int cradle = 2131296574;
    public static final int currentState = 2131296576;
    public static final int custom = 2131296577;
    public static final int customPanel = 2131296578;
    public static final int cut = 2131296579;
    public static final int dark = 2131296580;
    public static final int date_picker_actions = 2131296583;
    public static final int decelerate = 2131296584;
    public static final int decelerateAndComplete = 2131296585;
    public static final int decor_content_parent = 2131296586;
    public static final int default_activity_button = 2131296587;
    public static final int deltaRelative = 2131296589;
    public static final int design_bottom_sheet = 2131296591;
    public static final int design_menu_item_action_area = 2131296592;
    public static final int design_menu_item_action_area_stub = 2131296593;
    public static final int design_menu_item_text = 2131296594;
    public static final int design_navigation_view = 2131296595;
    public static final int dialog_button = 2131296597;
    public static final int disjoint = 2131296605;
    public static final int dragAnticlockwise = 2131296609;
    public static final int dragClockwise = 2131296610;
    public static final int dragDown = 2131296611;
    public static final int dragEnd = 2131296612;
    public static final int dragLeft = 2131296613;
    public static final int dragRight = 2131296614;
    public static final int dragStart = 2131296615;
    public static final int dragUp = 2131296616;
    public static final int dropdown_menu = 2131296617;
    public static final int easeIn = 2131296618;
    public static final int easeInOut = 2131296619;
    public static final int easeOut = 2131296620;
    public static final int east = 2131296621;
    public static final int edge = 2131296623;
    public static final int edit_query = 2131296624;
    public static final int edit_text_id = 2131296625;
    public static final int elastic = 2131296626;
    public static final int embed = 2131296627;
    public static final int end = 2131296629;
    public static final int endToStart = 2131296630;
    public static final int escape = 2131296638;
    /**
     * etRecoveryCode and etSecretQuestion take the adjacent values 2131296639 and 2131296640.
     * tvSecretQuestion at 2131297338 shares words with etSecretQuestion but lies 698 above it, so
     * a shared word in two names says nothing about how their numbers relate.
     */
    public static final int etRecoveryCode = 2131296639;
    public static final int etSecretQuestion = 2131296640;
    public static final int expand_activities_button = 2131296643;
    public static final int expanded_menu = 2131296644;
    public static final int fade = 2131296650;
    public static final int fill = 2131296654;
    public static final int filled = 2131296657;
    public static final int fitCenter = 2131296658;
    public static final int fitEnd = 2131296659;
    public static final int fitStart = 2131296660;
    public static final int fitXY = 2131296662;
    public static final int fixed = 2131296663;
    public static final int flProgressContainer = 2131296665;
    public static final int flip = 2131296666;
    public static final int floating = 2131296667;
    public static final int forever = 2131296668;
    public static final int fragment_container_view_tag = 2131296669;
    public static final int frame_container = 2131296670;
    public static final int frost = 2131296671;
    public static final int fullscreen_header = 2131296672;
    public static final int ghost_view = 2131296674;
    public static final int ghost_view_holder = 2131296675;
    public static final int glide_custom_view_target_tag = 2131296676;
    public static final int gone = 2131296677;
    public static final int group_divider = 2131296682;
    public static final int hardware = 2131296686;
    public static final int header_item_id = 2131296688;
    public static final int header_title = 2131296689;
    public static final int hide_ime_id = 2131296690;
    public static final int home = 2131296692;
    public static final int honorRequest = 2131296695;
    public static final int horizontal_only = 2131296696;
    public static final int icon = 2131296697;
    public static final int icon_group = 2131296698;
    public static final int icon_only = 2131296700;
    public static final int ignore = 2131296704;
    public static final int ignoreRequest = 2131296705;
    public static final int image = 2131296706;
    public static final int immediateStop = 2131296728;
    public static final int included = 2131296729;
    public static final int indeterminate = 2131296730;
    public static final int indicator = 2131296731;
    public static final int info = 2131296733;
    public static final int invisible = 2131296736;
    public static final int inward = 2131296737;
    public static final int italic = 2131296744;
    public static final int item_touch_helper_previous_elevation = 2131296745;
    /**
     * The iv names from 2131296746 to 2131296780 do not form one consecutive run: ivAppIcon at
     * 2131296746 is followed by ivBackgroundTheme at 2131296747 and then ivBtnBackspace at
     * 2131296749. ivGestureBackBtn at 2131296762 is followed by ivIntruder at 2131296768, a step
     * of 6.
     */
    public static final int ivAppIcon = 2131296746;
    public static final int ivBackgroundTheme = 2131296747;
    public static final int ivBtnBackspace = 2131296749;
    public static final int ivBtnDeleteIntruderPhotos = 2131296750;
    public static final int ivBtnRecoveryRefresh = 2131296751;
    public static final int ivCloseDialog = 2131296752;
    /**
     * These names start at 1 and happen to take the consecutive values 2131296753 to 2131296761,
     * so ivDotNumber1 + (n - 1) equals ivDotNumberN for n from 1 to 9; for n = 5 that is
     * 2131296753 + 4 = 2131296757. The run holds only while no other name sorts between them, so
     * naming each constant does not depend on that layout, while the arithmetic does.
     */
    public static final int ivDotNumber1 = 2131296753;
    public static final int ivDotNumber2 = 2131296754;
    public static final int ivDotNumber3 = 2131296755;
    public static final int ivDotNumber4 = 2131296756;
    public static final int ivDotNumber5 = 2131296757;
    public static final int ivDotNumber6 = 2131296758;
    public static final int ivDotNumber7 = 2131296759;
    public static final int ivDotNumber8 = 2131296760;
    public static final int ivDotNumber9 = 2131296761;
    public static final int ivGestureBackBtn = 2131296762;
    public static final int ivIntruder = 2131296768;
    public static final int ivItemAppIcon = 2131296769;
    public static final int ivItemIntruder = 2131296770;
    public static final int ivLockPatternBackground = 2131296771;
    public static final int ivMainBackBtn = 2131296772;
    public static final int ivMainSettingsBtn = 2131296773;
    public static final int ivPermissionOverlay = 2131296774;
    public static final int ivPermissionUsageAccess = 2131296775;
    public static final int ivPreviewBackground = 2131296776;
    public static final int ivTheme = 2131296778;
    public static final int ivThemeChecked = 2131296779;
    public static final int ivVerify = 2131296780;
    public static final int jumpToEnd = 2131296800;
    public static final int jumpToStart = 2131296801;
    public static final int labeled = 2131296806;
    public static final int layout = 2131296807;
    public static final int left = 2131296808;
    public static final int leftToRight = 2131296809;
    public static final int legacy = 2131296810;
    public static final int libraryBottomDivider = 2131296811;
    public static final int libraryCreator = 2131296812;
    public static final int libraryDescription = 2131296813;
    public static final int libraryDescriptionDivider = 2131296814;
    public static final int libraryLicense = 2131296815;
    public static final int libraryName = 2131296816;
    public static final int libraryVersion = 2131296817;
    public static final int library_item_id = 2131296818;
    public static final int library_simple_item_id = 2131296819;
    public static final int light = 2131296820;
    /**
     * line1 and line3 hold the adjacent values 2131296821 and 2131296822 even though their
     * suffixes differ by two, so the digit in a name is not an offset into the values.
     */
    public static final int line1 = 2131296821;
    public static final int line3 = 2131296822;
    public static final int linear = 2131296823;
    public static final int listMode = 2131296825;
    public static final int list_item = 2131296827;
    /**
     * llApp1 to llApp4 run from 2131296828 to 2131296831, and llNativeBottomContainer follows at
     * 2131296832. Further on, llRecoveryCodeWrapper at 2131296838 is followed by
     * llUsageAccessInfoContainer at 2131296841, a step of 3.
     */
    public static final int llApp1 = 2131296828;
    public static final int llApp2 = 2131296829;
    public static final int llApp3 = 2131296830;
    public static final int llApp4 = 2131296831;
    public static final int llNativeBottomContainer = 2131296832;
    public static final int llOverlayInfoContainer = 2131296833;
    public static final int llPasswordTypeWrapper = 2131296834;
    public static final int llPermissionOverlay = 2131296835;
    public static final int llPermissionUsageAccess = 2131296836;
    public static final int llPinIndicatorWrapper = 2131296837;
    public static final int llRecoveryCodeWrapper = 2131296838;
    public static final int llUsageAccessInfoContainer = 2131296841;
    public static final int loader_item_id = 2131296843;
    /**
     * lockHeight at 2131296848 and lockWidth at 2131296851 are separated by lockPatternCreate and
     * lockPinCreate only because of sort order; position in this list groups names by spelling,
     * not by how they are used.
     */
    public static final int lockHeight = 2131296848;
    public static final int lockPatternCreate = 2131296849;
    public static final int lockPinCreate = 2131296850;
    public static final int lockWidth = 2131296851;
    public static final int lottie_layer_name = 2131296855;
    public static final int m3_side_sheet = 2131296857;
    public static final int marquee = 2131296860;
    public static final int masked = 2131296861;
    public static final int match_constraint = 2131296862;
    public static final int match_parent = 2131296863;
    public static final int material_clock_display = 2131296864;
    public static final int material_clock_display_and_toggle = 2131296865;
    public static final int material_clock_face = 2131296866;
    public static final int material_clock_hand = 2131296867;
    public static final int material_clock_level = 2131296868;
    public static final int material_clock_period_am_button = 2131296869;
    public static final int material_clock_period_pm_button = 2131296870;
    public static final int material_clock_period_toggle = 2131296871;
    public static final int material_hour_text_input = 2131296872;
    public static final int material_hour_tv = 2131296873;
    public static final int material_label = 2131296874;
    public static final int material_minute_text_input = 2131296875;
    public static final int material_minute_tv = 2131296876;
    public static final int material_textinput_timepicker = 2131296877;
    public static final int material_timepicker_cancel_button = 2131296878;
    public static final int material_timepicker_container = 2131296879;
    public static final int material_timepicker_mode_button = 2131296880;
    public static final int material_timepicker_ok_button = 2131296881;
    public static final int material_timepicker_view = 2131296882;
    public static final int material_value_index = 2131296883;
    public static final int matrix = 2131296884;
    public static final int message = 2131296887;
    public static final int middle = 2131296892;
    public static final int mini = 2131296893;
    public static final int month_grid = 2131296895;
    public static final int month_navigation_bar = 2131296896;
    public static final int month_navigation_fragment_toggle = 2131296897;
    public static final int month_navigation_next = 2131296898;
    public static final int month_navigation_previous = 2131296899;
    public static final int month_title = 2131296900;
    public static final int motion_base = 2131296901;
    /**
     * The mtrl_ names from mtrl_anchor_parent at 2131296902 to mtrl_view_tag_bottom_padding at
     * 2131296924 form an unbroken run of 23 values, one per name, with no gap.
     */
    public static final int mtrl_anchor_parent = 2131296902;
    public static final int mtrl_calendar_day_selector_frame = 2131296903;
    public static final int mtrl_calendar_days_of_week = 2131296904;
    public static final int mtrl_calendar_frame = 2131296905;
    public static final int mtrl_calendar_main_pane = 2131296906;
    public static final int mtrl_calendar_months = 2131296907;
    public static final int mtrl_calendar_selection_frame = 2131296908;
    public static final int mtrl_calendar_text_input_frame = 2131296909;
    public static final int mtrl_calendar_year_selector_frame = 2131296910;
    public static final int mtrl_card_checked_layer_id = 2131296911;
    public static final int mtrl_child_content_container = 2131296912;
    public static final int mtrl_internal_children_alpha_tag = 2131296913;
    public static final int mtrl_motion_snapshot_view = 2131296914;
    public static final int mtrl_picker_fullscreen = 2131296915;
    public static final int mtrl_picker_header = 2131296916;
    public static final int mtrl_picker_header_selection_text = 2131296917;
    public static final int mtrl_picker_header_title_and_selection = 2131296918;
    public static final int mtrl_picker_header_toggle = 2131296919;
    public static final int mtrl_picker_text_input_date = 2131296920;
    public static final int mtrl_picker_text_input_range_end = 2131296921;
    public static final int mtrl_picker_text_input_range_start = 2131296922;
    public static final int mtrl_picker_title_text = 2131296923;
    public static final int mtrl_view_tag_bottom_padding = 2131296924;
    public static final int multiply = 2131296925;
    /**
     * navAppLockerMain at 2131296931 and nav_applocker_main at 2131296941 differ only in case and
     * underscores, yet they are separate constants ten apart. Java names are case-sensitive, so
     * swapping one for the other in a caller changes the number it passes.
     */
    public static final int navAppLockerMain = 2131296931;
    public static final int navCreatePasswordFragment = 2131296932;
    public static final int navGestureUnlockFragment = 2131296933;
    public static final int navHomeFragment = 2131296934;
    public static final int navIntrusionAlertFragment = 2131296935;
    public static final int navLockUnlock = 2131296936;
    public static final int navRecoverySecretAnswerFragment = 2131296937;
    public static final int navSelectThemeFragment = 2131296938;
    public static final int navSetSecretAnswerFragment = 2131296939;
    public static final int navSettingsFragment = 2131296940;
    /**
     * The nav_ names, 2131296941 to 2131296948, come after every camelCase nav name because the
     * underscore has a higher character code than any capital letter; from one to the next the
     * steps are 1, 3 and 3.
     */
    public static final int nav_applocker_main = 2131296941;
    public static final int nav_controller_view_tag = 2131296942;
    public static final int nav_host_fragment_container = 2131296945;
    public static final int nav_unlock = 2131296948;
    public static final int navigation_bar_item_active_indicator_view = 2131296950;
    public static final int navigation_bar_item_icon_container = 2131296951;
    public static final int navigation_bar_item_icon_view = 2131296952;
    public static final int navigation_bar_item_labels_group = 2131296953;
    public static final int navigation_bar_item_large_label_view = 2131296954;
    public static final int navigation_bar_item_small_label_view = 2131296955;
    public static final int navigation_header_container = 2131296956;
    public static final int neverCompleteToEnd = 2131296969;
    public static final int neverCompleteToStart = 2131296970;
    public static final int noState = 2131296977;
    public static final int none = 2131296980;
    public static final int normal = 2131296981;
    public static final int north = 2131296982;
    public static final int notification_background = 2131296987;
    public static final int notification_main_column = 2131296988;
    public static final int notification_main_column_container = 2131296989;
    public static final int off = 2131296991;
    public static final int on = 2131296995;
    /**
     * The open_search_ names run without a gap from 2131296999 to 2131297012, 14 values in all, so
     * a range check over them should use the first and last names rather than literals.
     */
    public static final int open_search_bar_text_view = 2131296999;
    public static final int open_search_view_background = 2131297000;
    public static final int open_search_view_clear_button = 2131297001;
    public static final int open_search_view_content_container = 2131297002;
    public static final int open_search_view_divider = 2131297003;
    public static final int open_search_view_dummy_toolbar = 2131297004;
    public static final int open_search_view_edit_text = 2131297005;
    public static final int open_search_view_header_container = 2131297006;
    public static final int open_search_view_root = 2131297007;
    public static final int open_search_view_scrim = 2131297008;
    public static final int open_search_view_search_prefix = 2131297009;
    public static final int open_search_view_status_bar_spacer = 2131297010;
    public static final int open_search_view_toolbar = 2131297011;
    public static final int open_search_view_toolbar_container = 2131297012;
    public static final int outline = 2131297013;
    public static final int outward = 2131297014;
    public static final int overshoot = 2131297015;
    public static final int packed = 2131297016;
    public static final int parallax = 2131297017;
    public static final int parent = 2131297018;
    public static final int parentPanel = 2131297019;
    public static final int parentRelative = 2131297020;
    public static final int parent_matrix = 2131297021;
    public static final int password_toggle = 2131297022;
    public static final int path = 2131297023;
    public static final int pathRelative = 2131297024;
    public static final int percent = 2131297027;
    public static final int pin = 2131297028;
    public static final int position = 2131297033;
    public static final int postLayout = 2131297034;
    public static final int pressed = 2131297035;
    public static final int previewLockPattern = 2131297038;
    public static final int progressBar = 2131297044;
    public static final int progress_circular = 2131297045;
    public static final int progress_horizontal = 2131297046;
    public static final int qw_cmn_last_click_timestamp = 2131297047;
    public static final int radio = 2131297048;
    /**
     * rbPasswordTypePattern and rbPasswordTypePin sit next to each other at 2131297051 and
     * 2131297052, and tvPasswordTypePattern and tvPasswordTypePin do the same at 2131297321 and
     * 2131297322. In both pairs Pattern sorts first because a comes before i.
     */
    public static final int rbPasswordTypePattern = 2131297051;
    public static final int rbPasswordTypePin = 2131297052;
    public static final int rectangles = 2131297054;
    public static final int report_drawn = 2131297055;
    public static final int restart = 2131297056;
    public static final int reverse = 2131297057;
    public static final int reverseSawtooth = 2131297058;
    public static final int right = 2131297059;
    public static final int rightToLeft = 2131297060;
    public static final int right_icon = 2131297061;
    public static final int right_side = 2131297062;
    public static final int rounded = 2131297063;
    public static final int row_index_key = 2131297064;
    public static final int rvAppList = 2131297066;
    public static final int rvBackgroundThemes = 2131297067;
    public static final int rvIntruderPhotos = 2131297068;
    public static final int rvLockThemes = 2131297069;
    public static final int save_non_transition_alpha = 2131297079;
    public static final int save_overlay_view = 2131297080;
    public static final int sawtooth = 2131297081;
    public static final int scale = 2131297082;
    public static final int screen = 2131297087;
    public static final int scrollIndicatorDown = 2131297089;
    public static final int scrollIndicatorUp = 2131297090;
    public static final int scrollView = 2131297091;
    public static final int scrollable = 2131297094;
    public static final int search_badge = 2131297099;
    public static final int search_bar = 2131297100;
    public static final int search_button = 2131297101;
    public static final int search_close_btn = 2131297102;
    public static final int search_edit_frame = 2131297103;
    public static final int search_go_btn = 2131297104;
    public static final int search_mag_icon = 2131297105;
    public static final int search_plate = 2131297106;
    public static final int search_src_text = 2131297107;
    public static final int search_voice_btn = 2131297108;
    public static final int select_dialog_listview = 2131297109;
    public static final int selected = 2131297110;
    public static final int selection_type = 2131297111;
    public static final int sharedValueSet = 2131297114;
    public static final int sharedValueUnset = 2131297115;
    public static final int shortcut = 2131297116;
    public static final int sin = 2131297122;
    public static final int skipped = 2131297124;
    public static final int slide = 2131297125;
    public static final int sliding_pane_detail_container = 2131297126;
    public static final int sliding_pane_layout = 2131297127;
    public static final int snackbar_action = 2131297128;
    public static final int snackbar_text = 2131297129;
    public static final int software = 2131297132;
    public static final int south = 2131297134;
    public static final int spacer = 2131297137;
    public static final int special_effects_controller_view_tag = 2131297142;
    public static final int spline = 2131297148;
    public static final int split_action_bar = 2131297149;
    public static final int spread = 2131297151;
    public static final int spread_inside = 2131297152;
    public static final int spring = 2131297153;
    public static final int square = 2131297155;
    public static final int src_atop = 2131297156;
    public static final int src_in = 2131297157;
    public static final int src_over = 2131297158;
    public static final int standard = 2131297159;
    public static final int start = 2131297160;
    public static final int startHorizontal = 2131297161;
    public static final int startToEnd = 2131297162;
    public static final int startVertical = 2131297163;
    public static final int staticLayout = 2131297164;
    public static final int staticPostLayout = 2131297165;
    public static final int stop = 2131297167;
    public static final int stretch = 2131297169;
    public static final int submenuarrow = 2131297170;
    public static final int submit_area = 2131297171;
    /**
     * swSecuritySnapshot at 2131297175 shares words with tvSecuritySnapshotOff and
     * tvSecuritySnapshotOn at 2131297340 and 2131297341, but it lies 165 and 166 below them; only
     * the two tv names are neighbours.
     */
    public static final int swSecuritySnapshot = 2131297175;
    public static final int switchFingerPrint = 2131297180;
    public static final int switchHidePattern = 2131297181;
    public static final int switchVibratePattern = 2131297182;
    public static final int tabLayoutMain = 2131297186;
    public static final int tabMode = 2131297187;
    /**
     * The tag_ names form an unbroken run of 13 values, from 2131297188 to 2131297200.
     */
    public static final int tag_accessibility_actions = 2131297188;
    public static final int tag_accessibility_clickable_spans = 2131297189;
    public static final int tag_accessibility_heading = 2131297190;
    public static final int tag_accessibility_pane_title = 2131297191;
    public static final int tag_on_apply_window_listener = 2131297192;
    public static final int tag_on_receive_content_listener = 2131297193;
    public static final int tag_on_receive_content_mime_types = 2131297194;
    public static final int tag_screen_reader_focusable = 2131297195;
    public static final int tag_state_description = 2131297196;
    public static final int tag_transition_group = 2131297197;
    public static final int tag_unhandled_key_event_manager = 2131297198;
    public static final int tag_unhandled_key_listeners = 2131297199;
    public static final int tag_window_insets_animation_callback = 2131297200;
    public static final int text = 2131297203;
    public static final int text2 = 2131297204;
    public static final int textSpacerNoButtons = 2131297206;
    public static final int textSpacerNoTitle = 2131297207;
    /**
     * textSpacerNoTitle at 2131297207 is followed by text_input_end_icon at 2131297259, a jump of
     * 52, so no arithmetic on one of these names reaches the other.
     */
    public static final int text_input_end_icon = 2131297259;
    public static final int text_input_error_icon = 2131297260;
    public static final int text_input_start_icon = 2131297261;
    public static final int textinput_counter = 2131297262;
    public static final int textinput_error = 2131297263;
    public static final int textinput_helper_text = 2131297264;
    public static final int textinput_placeholder = 2131297265;
    public static final int textinput_prefix_text = 2131297266;
    public static final int textinput_suffix_text = 2131297267;
    public static final int time = 2131297268;
    public static final int title = 2131297272;
    public static final int titleDividerNoCustom = 2131297274;
    public static final int title_template = 2131297275;
    public static final int toolbar = 2131297277;
    public static final int top = 2131297280;
    public static final int topPanel = 2131297281;
    public static final int touch_outside = 2131297285;
    public static final int transition_clip = 2131297288;
    public static final int transition_current_scene = 2131297289;
    public static final int transition_image_transform = 2131297290;
    public static final int transition_layout_save = 2131297291;
    public static final int transition_pause_alpha = 2131297292;
    public static final int transition_position = 2131297293;
    public static final int transition_scene_layoutid_cache = 2131297294;
    public static final int transition_transform = 2131297295;
    public static final int triangle = 2131297296;
    /**
     * The tv names start at 2131297299 and mostly step by 1. tvBtnSaveSecretAnswer at 2131297307
     * is followed by tvBtnThemes at 2131297309, and tvDeleteIntruderConfirm at 2131297314 by
     * tvFindAppName at 2131297316.
     */
    public static final int tvAppNameLabel = 2131297299;
    public static final int tvBtnAlertInstr = 2131297300;
    public static final int tvBtnChangeSecurityQuestion = 2131297301;
    public static final int tvBtnContinue = 2131297302;
    public static final int tvBtnEnterSecretAnswer = 2131297303;
    public static final int tvBtnGotIt = 2131297304;
    public static final int tvBtnResetChangePattern = 2131297305;
    public static final int tvBtnSavePattern = 2131297306;
    public static final int tvBtnSaveSecretAnswer = 2131297307;
    public static final int tvBtnThemes = 2131297309;
    public static final int tvCreatePasswordMessage = 2131297310;
    public static final int tvCreatePasswordMessageDetail = 2131297311;
    public static final int tvDeleteIntruderCancel = 2131297313;
    public static final int tvDeleteIntruderConfirm = 2131297314;
    public static final int tvFindAppName = 2131297316;
    public static final int tvItemAppName = 2131297317;
    public static final int tvMainTitle = 2131297318;
    public static final int tvPasswordMessage = 2131297319;
    public static final int tvPasswordRemainingAttempt = 2131297320;
    public static final int tvPasswordTypePattern = 2131297321;
    public static final int tvPasswordTypePin = 2131297322;
    public static final int tvPermissionTitle = 2131297323;
    /**
     * These ten names take consecutive values from 2131297324 to 2131297333 in digit order,
     * because single digits sort the same way as numbers. tvPinNumber0 + d gives the name for
     * digit d: for d = 7, 2131297324 + 7 = 2131297331, which is tvPinNumber7. d = 10 would land on
     * tvPinNumberOk at 2131297334, so d must stay within 0 to 9.
     */
    public static final int tvPinNumber0 = 2131297324;
    public static final int tvPinNumber1 = 2131297325;
    public static final int tvPinNumber2 = 2131297326;
    public static final int tvPinNumber3 = 2131297327;
    public static final int tvPinNumber4 = 2131297328;
    public static final int tvPinNumber5 = 2131297329;
    public static final int tvPinNumber6 = 2131297330;
    public static final int tvPinNumber7 = 2131297331;
    public static final int tvPinNumber8 = 2131297332;
    public static final int tvPinNumber9 = 2131297333;
    public static final int tvPinNumberOk = 2131297334;
    public static final int tvRecoveryCodeLabel = 2131297336;
    public static final int tvSecretQuestion = 2131297338;
    public static final int tvSecretQuestionLabel = 2131297339;
    public static final int tvSecuritySnapshotOff = 2131297340;
    public static final int tvSecuritySnapshotOn = 2131297341;
    /**
     * tv_progress at 2131297416 comes 75 above tvSecuritySnapshotOn at 2131297341 and sorts after
     * every camelCase tv name because of the underscore; unchecked then follows 17 higher, at
     * 2131297433.
     */
    public static final int tv_progress = 2131297416;
    public static final int unchecked = 2131297433;
    public static final int uniform = 2131297434;
    public static final int unlabeled = 2131297435;
    public static final int up = 2131297437;
    public static final int vertical_only = 2131297440;
    /**
     * viewLockFingerPrint, viewLockPattern and viewLockPin take the consecutive values 2131297447
     * to 2131297449, while lockPatternCreate and lockPinCreate sit at 2131296849 and 2131296850.
     * The shared words do not tie these groups together in value.
     */
    public static final int viewLockFingerPrint = 2131297447;
    public static final int viewLockPattern = 2131297448;
    public static final int viewLockPin = 2131297449;
    public static final int viewMainToolbarLine = 2131297450;
    public static final int viewPagerMain = 2131297451;
    public static final int viewPagerThemes = 2131297452;
    /**
     * viewPinIndicator1 to viewPinIndicator4 hold four consecutive values, 2131297453 to
     * 2131297456, so viewPinIndicator1 + (n - 1) names indicator n for n from 1 to 4. For n = 5
     * the sum is 2131297457, which is view_offset_helper and not an indicator.
     */
    public static final int viewPinIndicator1 = 2131297453;
    public static final int viewPinIndicator2 = 2131297454;
    public static final int viewPinIndicator3 = 2131297455;
    public static final int viewPinIndicator4 = 2131297456;
    public static final int view_offset_helper = 2131297457;
    public static final int view_transition = 2131297460;
    public static final int view_tree_lifecycle_owner = 2131297461;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297462;
    public static final int view_tree_saved_state_registry_owner = 2131297463;
    public static final int view_tree_view_model_store_owner = 2131297464;
    public static final int visible = 2131297467;
    public static final int visible_removing_fragment_view_tag = 2131297468;
    public static final int west = 2131297472;
    public static final int wide = 2131297473;
    public static final int with_icon = 2131297476;
    public static final int withinBounds = 2131297477;
    public static final int wrap = 2131297480;
    public static final int wrap_content = 2131297481;
    public static final int wrap_content_constrained = 2131297482;
    /**
     * x_left and x_right end the list at 2131297483 and 2131297484, the highest values here. That
     * top value sits 16186163 below Integer.MAX_VALUE, which is 2147483647, so adding more than
     * 16186163 to x_right in int arithmetic overflows and wraps to a negative number.
     */
    public static final int x_left = 2131297483;
    public static final int x_right = 2131297484;
}
