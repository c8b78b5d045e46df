/*
 * Re-exports six string ids from the app's R class under their resource names, for labels and a
 * missing-sensor message.
 */
package app.ids;

import com.pj.mobilesecurity.antivirus.R;

public abstract class StringRes {
    public static final int mn_dtmp_home = R.string.mn_dtmp_home;
    public static final int mn_dtmp_settings = R.string.mn_dtmp_settings;
    public static final int mn_dtmp_photos_auto = R.string.mn_dtmp_photos_auto;
    public static final int mn_dtmp_alarm_sound = R.string.mn_dtmp_alarm_sound;
    public static final int mn_dtmp_pin_code = R.string.mn_dtmp_pin_code;
    public static final int mn_dtmp_no_accelerometer_sensor = R.string.mn_dtmp_no_accelerometer_sensor;
}
