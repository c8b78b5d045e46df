/*
 * Re-exports four string resource ids from R under their own names, so callers reach them through
 * this class.
 */
package ids;

import com.pj.mobilesecurity.antivirus.R;

public abstract class StringIds {
    public static final int mn_dtmp_find_app_name_turn_on = R.string.mn_dtmp_find_app_name_turn_on;
    public static final int mn_dtmp_pin_code_is_set = R.string.mn_dtmp_pin_code_is_set;
    public static final int mn_dtmp_pin_code_masked = R.string.mn_dtmp_pin_code_masked;
    public static final int mn_dtmp_timer_label = R.string.mn_dtmp_timer_label;
}
