/*
 * Defines named integer id constants in one abstract holder with no methods, no instance state and
 * no behaviour beyond the values themselves. Callers read them statically, e.g. ViewIds.tv_timer,
 * and can compare them against ids they receive at run time. Each field is a public static final
 * int set from a literal, so it is a constant variable: the compiler copies the number into every
 * class that reads it. Changing a value therefore takes effect in a reader only after that reader
 * is recompiled. These are also compile-time constants, so they can serve as switch case labels
 * and annotation arguments. Blank lines split the fields into groups, and only the last group is
 * laid out in name order, so file position says nothing about numeric order elsewhere.
 */
package app.ids;

/**
 * Id for views.
 * */
@SuppressWarnings("SpellCheckingInspection")
public abstract class ViewIds {

    /**
     * Each action_ name joins two other constant names, but its value is its own number and is not
     * computed from either one. For example, action_pinCodeFragment_to_changePinCodeFragment is
     * 2131296352, while pinCodeFragment is 2131297029 and changePinCodeFragment is 2131296529.
     */
    public static final int action_pinCodeFragment_to_changePinCodeFragment = 2131296352;
    /**
     * Adjacent to its neighbours at 2131296352 and 2131296354, yet far from alarmSoundFragment at
     * 2131296391. Ids that share a name part are not numerically close.
     */
    public static final int action_settingsFragment_to_alarmSoundFragment = 2131296353;
    public static final int action_settingsFragment_to_pinCodeFragment = 2131296354;

    /**
     * Holds 2131296349, which is lower than the three action_ values just above it. Nothing in
     * this class is sorted by value in declaration order, so do not rely on that order.
     */
    public static final int action_nav_home_to_takenPhotosFragment = 2131296349;
    /**
     * alarmSoundFragment and alarmStopLayout are consecutive, at 2131296391 and 2131296392.
     */
    public static final int alarmSoundFragment = 2131296391;
    public static final int alarmStopLayout = 2131296392;
    public static final int currentPinCodeLayout = 2131296575;
    /**
     * nativeContainer (2131296926) and nativeContainerWrapper (2131296927) differ by one.
     */
    public static final int nativeContainer = 2131296926;
    public static final int nativeContainerWrapper = 2131296927;
    /**
     * nav_home (2131296943) and nav_host_fragment_dtmp (2131296946) leave gaps that
     * nav_controller_view_tag (2131296942) and nav_host_fragment_container (2131296945) fill
     * further down. The groups share one numeric range, so a new value has to be checked against
     * the whole class, not only against its own group.
     */
    public static final int nav_home = 2131296943;
    public static final int nav_host_fragment_dtmp = 2131296946;
    /**
     * changePinCodeFragment, declared much lower, is 2131296529 and lies 500 below this value. The
     * two ids are unrelated numbers.
     */
    public static final int pinCodeFragment = 2131297029;
    public static final int scrollView2 = 2131297092;
    public static final int settingsFragment = 2131297113;
    public static final int takenPhotosFragment = 2131297201;
    /**
     * The numeric suffix does not follow the value order. textView is 2131297210, textView10 is
     * 2131297211 and textView2 is 2131297221, so a textViewN id cannot be found by adding N to
     * textView.
     */
    public static final int textView = 2131297210;
    public static final int textView10 = 2131297211;
    public static final int textView2 = 2131297221;
    /**
     * withoutPinLayout, further down, is 2131297478, four above this one. The pair is not
     * adjacent.
     */
    public static final int withPinLayout = 2131297474;
    /**
     * top_layout (2131297284) comes after withPinLayout (2131297474), which confirms that this
     * group is in neither name nor value order.
     */
    public static final int top_layout = 2131297284;
    /**
     * timerLayout (2131297269), timer_lottie (2131297270) and timer_slider (2131297271) are
     * consecutive, even though they are declared in three separate groups.
     */
    public static final int timerLayout = 2131297269;
    public static final int tv_app_name = 2131297353;
    public static final int tv_find_app_name = 2131297383;
    /**
     * The digit keys are declared out of order (9, 0, then 8 down to 1), but their values run
     * consecutively from tv_key_0 = 2131297387 to tv_key_9 = 2131297396. So tv_key_7 − tv_key_0 =
     * 2131297394 − 2131297387 = 7. Any arithmetic of that kind depends on the ten values staying
     * consecutive, and switching on them needs no such assumption.
     */
    public static final int tv_key_9 = 2131297396;
    public static final int tv_key_0 = 2131297387;
    public static final int tv_key_8 = 2131297395;
    public static final int tv_key_7 = 2131297394;
    public static final int tv_key_6 = 2131297393;
    public static final int tv_key_5 = 2131297392;
    public static final int tv_key_4 = 2131297391;
    public static final int tv_key_3 = 2131297390;
    public static final int tv_key_2 = 2131297389;
    public static final int tv_key_1 = 2131297388;
    /**
     * tv_key_back (2131297397) sits immediately after tv_key_9. A test bounded by tv_key_0 and
     * tv_key_9 excludes it, while a test that runs one value higher includes it.
     */
    public static final int tv_key_back = 2131297397;
    /**
     * Falls three above tv_key_back. No constant in this class holds 2131297398 or 2131297399.
     */
    public static final int tv_masked_pin_code = 2131297400;
    public static final int tv_timer = 2131297424;

    /**
     * tv_message_box_1 at 2131297404 continues with tv_message_box_2 and _3 at 2131297405 and
     * 2131297406, which are declared in the next group.
     */
    public static final int tv_message_box_1 = 2131297404;
    public static final int tv_photo_count = 2131297414;
    /**
     * view3 and view4 are consecutive, at 2131297443 and 2131297444.
     */
    public static final int view3 = 2131297443;
    public static final int view4 = 2131297444;
    public static final int withoutPinLayout = 2131297478;

    public static final int toolbar = 2131297277;
    /**
     * textView3 to textView9 hold 2131297232, 2131297243, 2131297253 and then 2131297254 through
     * 2131297257. The first steps are uneven, so the suffix cannot be turned into a value.
     */
    public static final int textView3 = 2131297232;
    public static final int textView4 = 2131297243;
    public static final int textView5 = 2131297253;
    public static final int textView6 = 2131297254;
    public static final int textView7 = 2131297255;
    public static final int textView8 = 2131297256;
    public static final int textView9 = 2131297257;
    public static final int tv_message_box_2 = 2131297405;
    public static final int tv_message_box_3 = 2131297406;
    /**
     * iv_pin_visibility_eye, in the last group, is 2131296792, one above this value.
     */
    public static final int iv_photo = 2131296791;
    public static final int tv_edit_pin = 2131297378;
    public static final int tv_date = 2131297373;
    public static final int tv_page_title = 2131297411;
    public static final int iv_change_pin_code = 2131296784;
    /**
     * Declared from imageView15 down, but the values follow the characters of the names. imageView
     * is 2131296707, imageView10 to imageView12 are 2131296708 to 2131296710, imageView15 is
     * 2131296713, and imageView2 jumps to 2131296718, with imageView3 to imageView9 at 2131296721
     * to 2131296727.
     */
    public static final int imageView15 = 2131296713;
    public static final int imageView12 = 2131296710;
    public static final int imageView11 = 2131296709;
    public static final int imageView10 = 2131296708;
    public static final int imageView9 = 2131296727;
    public static final int imageView8 = 2131296726;
    public static final int imageView7 = 2131296725;
    public static final int imageView6 = 2131296724;
    public static final int imageView5 = 2131296723;
    public static final int imageView4 = 2131296722;
    public static final int imageView3 = 2131296721;
    public static final int imageView2 = 2131296718;
    /**
     * btn_change_pin_code is 2131296475 and btn_pin_code is 2131296488. The pin-related buttons
     * are not grouped numerically.
     */
    public static final int btn_change_pin_code = 2131296475;
    public static final int btn_pin_code = 2131296488;
    public static final int imageView = 2131296707;
    public static final int btn_got_it = 2131296482;
    public static final int iv_app_icon = 2131296781;
    public static final int tv_view_all_photos = 2131297429;
    /**
     * rv_photos (2131297074) and rv_sound (2131297076) differ by two.
     */
    public static final int rv_photos = 2131297074;
    /**
     * The three slider ids, for sound volume (2131297133), timer (2131297271) and sensitivity
     * (2131297112), are far apart. Code that handles sliders together has to list them explicitly.
     */
    public static final int sound_volume_slider = 2131297133;
    public static final int tv_sound_name = 2131297421;
    public static final int rv_sound = 2131297076;
    public static final int btn_settings = 2131296496;
    public static final int btn_alarm_sound = 2131296471;
    public static final int sw_pin_code = 2131297178;
    public static final int btn_back = 2131296472;
    public static final int timer_slider = 2131297271;
    public static final int sensitivity_slider = 2131297112;
    /**
     * The mid_ values are consecutive in name order: mid_camera 2131296888, mid_flashlight
     * 2131296889, mid_sensitivity 2131296890, mid_vibrate 2131296891.
     */
    public static final int mid_sensitivity = 2131296890;
    public static final int mid_vibrate = 2131296891;
    public static final int mid_camera = 2131296888;
    public static final int mid_flashlight = 2131296889;
    /**
     * sw_camera (2131297176), sw_flashlight (2131297177) and sw_vibrate (2131297179) surround
     * sw_pin_code (2131297178), which is declared above. A range running from sw_camera to
     * sw_vibrate therefore also matches sw_pin_code.
     */
    public static final int sw_camera = 2131297176;
    public static final int sw_flashlight = 2131297177;
    public static final int sw_vibrate = 2131297179;
    /**
     * btn_select is 2131296495, btn_play 2131296489 and btn_stop 2131296504, so declaration order
     * differs from value order here as well.
     */
    public static final int btn_select = 2131296495;
    public static final int btn_play = 2131296489;
    public static final int btn_stop = 2131296504;
    /**
     * The about ids form one unbroken run from aboutDescription (2131296273) to
     * about_libraries_dest (2131296283). aboutSpecial1 to aboutSpecial3 take 2131296277 to
     * 2131296279.
     */
    public static final int about_libraries = 2131296282;
    /**
     * In both pairs the End id is one below the Start id, as the names sort: animateToEnd
     * 2131296411 and animateToStart 2131296412, jumpToEnd 2131296800 and jumpToStart 2131296801.
     */
    public static final int animateToStart = 2131296412;
    public static final int animateToEnd = 2131296411;
    public static final int about_libraries_dest = 2131296283;
    public static final int aboutDescription = 2131296273;
    public static final int aboutSpecialContainer = 2131296280;
    public static final int aboutSpecial1 = 2131296277;
    public static final int aboutSpecial2 = 2131296278;
    public static final int aboutSpecial3 = 2131296279;
    public static final int aboutIcon = 2131296275;
    public static final int aboutDivider = 2131296274;
    /**
     * The library ids run from libraryBottomDivider (2131296811) to libraryVersion (2131296817).
     * library_item_id and library_simple_item_id extend the run to 2131296819 from the last group.
     */
    public static final int libraryDescription = 2131296813;
    public static final int libraryCreator = 2131296812;
    public static final int libraryVersion = 2131296817;
    public static final int aboutVersion = 2131296281;
    public static final int aboutName = 2131296276;
    public static final int titleDividerNoCustom = 2131297274;
    public static final int libraryBottomDivider = 2131296811;
    public static final int libraryDescriptionDivider = 2131296814;
    public static final int libraryLicense = 2131296815;
    public static final int libraryName = 2131296816;
    /**
     * adContainer is 2131296360, while the ad_ ids in both groups spread from 2131296362 to
     * 2131296371 with gaps between them.
     */
    public static final int adContainer = 2131296360;
    public static final int accelerate = 2131296284;
    public static final int jumpToStart = 2131296801;
    public static final int jumpToEnd = 2131296800;
    public static final int horizontal_only = 2131296696;
    public static final int pin = 2131297028;
    public static final int normal = 2131296981;
    public static final int decelerate = 2131296584;
    /**
     * antiClockwise (2131296413) is one below anticipate (2131296414) in the last group. clockwise
     * (2131296543) and counterclockwise (2131296573) are far from both.
     */
    public static final int antiClockwise = 2131296413;
    public static final int clockwise = 2131296543;
    /**
     * spread (2131297151) and spread_inside (2131297152) are adjacent across groups.
     */
    public static final int spread = 2131297151;
    public static final int spline = 2131297148;
    public static final int deltaRelative = 2131296589;
    /**
     * staticLayout and staticPostLayout are consecutive, at 2131297164 and 2131297165.
     */
    public static final int staticLayout = 2131297164;
    public static final int staticPostLayout = 2131297165;
    /**
     * endToStart is 2131296630. startToEnd (2131297162) lies between startHorizontal (2131297161)
     * and startVertical (2131297163) of the last group.
     */
    public static final int endToStart = 2131296630;
    public static final int startToEnd = 2131297162;
    public static final int ad_bg_layout = 2131296364;
    public static final int hide_ime_id = 2131296690;
    public static final int parallax = 2131297017;
    public static final int slide = 2131297125;
    /**
     * title_template (2131297275) follows titleDividerNoCustom (2131297274), and both sit just
     * above title (2131297272).
     */
    public static final int title_template = 2131297275;
    public static final int easeInOut = 2131296619;
    public static final int filled = 2131296657;
    public static final int circle_center = 2131296535;

    /**
     * From here to the end, the names run in character order with rising values, from BOTTOM_END
     * at 2131296257 to x_right at 2131297484. Upper-case names come first because capital letters
     * sort before lower-case ones. Inserting a name out of place breaks that reading aid, though
     * not any behaviour.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * These upper-case ids are plain values, not bit flags. SHOW_ALL is 2131296266 and SHOW_PATH
     * is 2131296267, so SHOW_ALL | SHOW_PATH is 2131296267, which equals SHOW_PATH alone.
     */
    public static final int NO_DEBUG = 2131296263;
    public static final int SHOW_ALL = 2131296266;
    public static final int SHOW_PATH = 2131296267;
    public static final int SHOW_PROGRESS = 2131296268;
    /**
     * TOP_END and TOP_START are adjacent, at 2131296270 and 2131296271, as BOTTOM_END and
     * BOTTOM_START are at 2131296257 and 2131296258.
     */
    public static final int TOP_END = 2131296270;
    public static final int TOP_START = 2131296271;
    /**
     * The custom action numbers follow the characters of the names, not the numeric index. _0 is
     * 2131296286, _1 is 2131296287, _10 to _19 are 2131296288 to 2131296297, and _2 is only then
     * reached.
     */
    public static final int accessibility_action_clickable_span = 2131296285;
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
    /**
     * accessibility_custom_action_2 is 2131296298, not 2131296288. 2131296288 belongs to _10, so
     * the action for index n cannot be computed as _0 + n.
     */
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
    /**
     * _30 and _31 (2131296310 and 2131296311) fall between _3 and _4, which closes the run at _9 =
     * 2131296317.
     */
    public static final int accessibility_custom_action_30 = 2131296310;
    public static final int accessibility_custom_action_31 = 2131296311;
    public static final int accessibility_custom_action_4 = 2131296312;
    public static final int accessibility_custom_action_5 = 2131296313;
    public static final int accessibility_custom_action_6 = 2131296314;
    public static final int accessibility_custom_action_7 = 2131296315;
    public static final int accessibility_custom_action_8 = 2131296316;
    public static final int accessibility_custom_action_9 = 2131296317;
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
     * No constant in this class holds 2131296332 or 2131296333, so a neighbour cannot be reached
     * by adding one to action_image.
     */
    public static final int action_menu_divider = 2131296334;
    public static final int action_menu_presenter = 2131296335;
    public static final int action_menu_search = 2131296336;
    public static final int action_mode_bar = 2131296337;
    public static final int action_mode_bar_stub = 2131296338;
    public static final int action_mode_close_button = 2131296339;
    /**
     * action_text (2131296355) follows action_settingsFragment_to_pinCodeFragment (2131296354)
     * from the first group.
     */
    public static final int action_text = 2131296355;
    public static final int actions = 2131296357;
    public static final int activity_chooser_view_content = 2131296358;
    public static final int ad_attribution = 2131296362;
    public static final int ad_body = 2131296365;
    public static final int ad_call_to_action = 2131296366;
    public static final int ad_headline = 2131296371;
    public static final int add = 2131296382;
    public static final int adjust_height = 2131296384;
    public static final int adjust_width = 2131296385;
    public static final int alertTitle = 2131296393;
    public static final int aligned = 2131296394;
    public static final int allStates = 2131296396;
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
    /**
     * btn_activate (2131296469) comes just before btn_alarm_sound (2131296471), which is declared
     * in an earlier group.
     */
    public static final int btn_activate = 2131296469;
    public static final int buttonPanel = 2131296510;
    public static final int callMeasure = 2131296514;
    public static final int cancel_button = 2131296516;
    public static final int cardListView = 2131296517;
    public static final int carryVelocity = 2131296519;
    public static final int center = 2131296521;
    public static final int centerCrop = 2131296522;
    public static final int centerInside = 2131296523;
    public static final int chain = 2131296526;
    public static final int chain2 = 2131296527;
    /**
     * Target of action_pinCodeFragment_to_changePinCodeFragment by name only. Its value,
     * 2131296529, is unrelated to the action's 2131296352.
     */
    public static final int changePinCodeFragment = 2131296529;
    public static final int checkbox = 2131296532;
    public static final int checked = 2131296533;
    public static final int chronometer = 2131296534;
    public static final int clear_text = 2131296540;
    public static final int closest = 2131296548;
    public static final int compress = 2131296557;
    public static final int confirm_button = 2131296558;
    public static final int constraint = 2131296563;
    public static final int container = 2131296564;
    public static final int content = 2131296565;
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
    public static final int decelerateAndComplete = 2131296585;
    public static final int decor_content_parent = 2131296586;
    public static final int default_activity_button = 2131296587;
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
    public static final int easeOut = 2131296620;
    public static final int east = 2131296621;
    public static final int edge = 2131296623;
    public static final int edit_query = 2131296624;
    public static final int edit_text_id = 2131296625;
    public static final int elastic = 2131296626;
    public static final int embed = 2131296627;
    public static final int end = 2131296629;
    public static final int escape = 2131296638;
    public static final int expand_activities_button = 2131296643;
    public static final int expanded_menu = 2131296644;
    public static final int fade = 2131296650;
    public static final int fill = 2131296654;
    public static final int fitCenter = 2131296658;
    public static final int fitEnd = 2131296659;
    public static final int fitStart = 2131296660;
    public static final int fitXY = 2131296662;
    public static final int fixed = 2131296663;
    public static final int flip = 2131296666;
    public static final int floating = 2131296667;
    public static final int forever = 2131296668;
    public static final int fragment_container_view_tag = 2131296669;
    public static final int frame_container = 2131296670;
    public static final int frost = 2131296671;
    public static final int fullscreen_header = 2131296672;
    public static final int ghost_view = 2131296674;
    public static final int ghost_view_holder = 2131296675;
    public static final int gone = 2131296677;
    public static final int group_divider = 2131296682;
    public static final int hardware = 2131296686;
    public static final int header_item_id = 2131296688;
    public static final int header_title = 2131296689;
    public static final int home = 2131296692;
    public static final int honorRequest = 2131296695;
    public static final int icon = 2131296697;
    public static final int icon_group = 2131296698;
    public static final int icon_only = 2131296700;
    public static final int ignore = 2131296704;
    public static final int ignoreRequest = 2131296705;
    public static final int image = 2131296706;
    public static final int immediateStop = 2131296728;
    public static final int included = 2131296729;
    public static final int indeterminate = 2131296730;
    public static final int info = 2131296733;
    public static final int invisible = 2131296736;
    public static final int inward = 2131296737;
    public static final int italic = 2131296744;
    public static final int item_touch_helper_previous_elevation = 2131296745;
    /**
     * iv_pin_visibility_eye (2131296792) directly follows iv_photo (2131296791) from an earlier
     * group.
     */
    public static final int iv_pin_visibility_eye = 2131296792;
    public static final int labeled = 2131296806;
    public static final int layout = 2131296807;
    public static final int left = 2131296808;
    public static final int leftToRight = 2131296809;
    public static final int legacy = 2131296810;
    public static final int library_item_id = 2131296818;
    public static final int library_simple_item_id = 2131296819;
    public static final int light = 2131296820;
    public static final int line1 = 2131296821;
    public static final int line3 = 2131296822;
    public static final int linear = 2131296823;
    public static final int listMode = 2131296825;
    public static final int list_item = 2131296827;
    public static final int loader_item_id = 2131296843;
    public static final int lottie_layer_name = 2131296855;
    public static final int m3_side_sheet = 2131296857;
    public static final int marquee = 2131296860;
    public static final int masked = 2131296861;
    public static final int match_constraint = 2131296862;
    public static final int match_parent = 2131296863;
    /**
     * The material_ ids form a contiguous run from 2131296864 to 2131296883.
     */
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
    public static final int mobile_navigation = 2131296894;
    public static final int month_grid = 2131296895;
    public static final int month_navigation_bar = 2131296896;
    public static final int month_navigation_fragment_toggle = 2131296897;
    public static final int month_navigation_next = 2131296898;
    public static final int month_navigation_previous = 2131296899;
    public static final int month_title = 2131296900;
    public static final int motion_base = 2131296901;
    public static final int mtrl_anchor_parent = 2131296902;
    /**
     * The mtrl_ ids form a contiguous run from 2131296902 to 2131296924.
     */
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
     * nav_controller_view_tag (2131296942) and nav_host_fragment_container (2131296945) alternate
     * with nav_home and nav_host_fragment_dtmp from an earlier group.
     */
    public static final int nav_controller_view_tag = 2131296942;
    public static final int nav_host_fragment_container = 2131296945;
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
    public static final int north = 2131296982;
    public static final int notification_background = 2131296987;
    public static final int notification_main_column = 2131296988;
    public static final int notification_main_column_container = 2131296989;
    public static final int off = 2131296991;
    public static final int on = 2131296995;
    /**
     * The open_search_view ids run without gaps from 2131296999 to 2131297012.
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
    public static final int parent = 2131297018;
    public static final int parentPanel = 2131297019;
    public static final int parentRelative = 2131297020;
    public static final int parent_matrix = 2131297021;
    public static final int password_toggle = 2131297022;
    public static final int path = 2131297023;
    public static final int pathRelative = 2131297024;
    public static final int percent = 2131297027;
    public static final int position = 2131297033;
    public static final int postLayout = 2131297034;
    public static final int pressed = 2131297035;
    public static final int progressBar = 2131297044;
    public static final int progress_circular = 2131297045;
    public static final int progress_horizontal = 2131297046;
    public static final int qw_cmn_last_click_timestamp = 2131297047;
    public static final int radio = 2131297048;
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
    public static final int sliding_pane_detail_container = 2131297126;
    public static final int sliding_pane_layout = 2131297127;
    public static final int snackbar_action = 2131297128;
    public static final int snackbar_text = 2131297129;
    public static final int software = 2131297132;
    public static final int south = 2131297134;
    public static final int spacer = 2131297137;
    public static final int special_effects_controller_view_tag = 2131297142;
    public static final int split_action_bar = 2131297149;
    public static final int spread_inside = 2131297152;
    public static final int spring = 2131297153;
    public static final int square = 2131297155;
    public static final int src_atop = 2131297156;
    public static final int src_in = 2131297157;
    public static final int src_over = 2131297158;
    public static final int standard = 2131297159;
    public static final int start = 2131297160;
    public static final int startHorizontal = 2131297161;
    public static final int startVertical = 2131297163;
    public static final int stop = 2131297167;
    public static final int stretch = 2131297169;
    public static final int submenuarrow = 2131297170;
    public static final int submit_area = 2131297171;
    public static final int tabMode = 2131297187;
    /**
     * The tag_ ids are contiguous, from 2131297188 to 2131297200, thirteen constants in all.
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
     * text_input_ ids (2131297259 to 2131297261) come before textinput_ ids (2131297262 to
     * 2131297267) because the underscore sorts before the letter i.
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
    /**
     * time (2131297268) is directly followed by timerLayout (2131297269) from an earlier group.
     */
    public static final int time = 2131297268;
    public static final int timer_lottie = 2131297270;
    public static final int title = 2131297272;
    public static final int top = 2131297280;
    public static final int topPanel = 2131297281;
    public static final int touch_outside = 2131297285;
    /**
     * The transition_ ids run from 2131297288 to 2131297295 without gaps.
     */
    public static final int transition_clip = 2131297288;
    public static final int transition_current_scene = 2131297289;
    public static final int transition_image_transform = 2131297290;
    public static final int transition_layout_save = 2131297291;
    public static final int transition_pause_alpha = 2131297292;
    public static final int transition_position = 2131297293;
    public static final int transition_scene_layoutid_cache = 2131297294;
    public static final int transition_transform = 2131297295;
    public static final int triangle = 2131297296;
    public static final int unchecked = 2131297433;
    public static final int uniform = 2131297434;
    public static final int unlabeled = 2131297435;
    public static final int up = 2131297437;
    public static final int vertical_only = 2131297440;
    /**
     * view_offset_helper is 2131297457, view_transition 2131297460, and the view_tree_ ids take
     * 2131297461 to 2131297464.
     */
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
    /**
     * wrap, wrap_content and wrap_content_constrained are consecutive, from 2131297480 to
     * 2131297482.
     */
    public static final int wrap = 2131297480;
    public static final int wrap_content = 2131297481;
    public static final int wrap_content_constrained = 2131297482;
    /**
     * x_left and x_right hold 2131297483 and 2131297484. x_right has the largest value in the
     * class.
     */
    public static final int x_left = 2131297483;
    public static final int x_right = 2131297484;

}
