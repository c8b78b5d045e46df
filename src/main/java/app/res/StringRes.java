/*
 * Re-exports seventeen string ids from the app's R class, each under the same name as its
 * resource. Being abstract and holding only static constants, the class is never instantiated, and
 * callers read the ints directly. Each field copies an R field, so renaming or removing a string
 * resource means changing the matching field here as well.
 */
package app.res;

import com.pj.mobilesecurity.antivirus.R;

public abstract class StringRes {
    public static final int mn_app_lc_remaining_attempt = R.string.mn_app_lc_remaining_attempt;
    public static final int mn_app_lc_fingerprint = R.string.mn_app_lc_fingerprint;
    public static final int mn_app_lc_passcode_unlock_app_name = R.string.mn_app_lc_passcode_unlock_app_name;
    public static final int mn_app_lc_pattern_unlock_app_name = R.string.mn_app_lc_pattern_unlock_app_name;
    public static final int mn_app_lc_password_error_count = R.string.mn_app_lc_password_error_count;
    public static final int mn_app_lc_secret_answer = R.string.mn_app_lc_secret_answer;
    public static final int mn_app_lc_alert_recovery_code_wrong = R.string.mn_app_lc_alert_recovery_code_wrong;
    public static final int mn_app_lc_app_name = R.string.mn_app_lc_app_name;
    public static final int mn_app_lc_txt_system_apps = R.string.mn_app_lc_txt_system_apps;
    public static final int mn_app_lc_txt_your_apps = R.string.mn_app_lc_txt_your_apps;
    public static final int mn_app_lc_draw_pattern = R.string.mn_app_lc_draw_pattern;
    public static final int mn_app_lc_enter_passcode = R.string.mn_app_lc_enter_passcode;
    public static final int mn_app_lc_draw_pattern_again = R.string.mn_app_lc_draw_pattern_again;
    public static final int mn_app_lc_msg_click_button_create_below = R.string.mn_app_lc_msg_click_button_create_below;
    public static final int mn_app_lc_msg_enter_passcode_again = R.string.mn_app_lc_msg_enter_passcode_again;
    public static final int mn_app_lc_set_password = R.string.mn_app_lc_set_password;
    public static final int mn_app_lc_find_app_name_turn_on = R.string.mn_app_lc_find_app_name_turn_on;
}
