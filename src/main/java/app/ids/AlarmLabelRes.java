/*
 * Re-exports the six alarm-sound label string ids from the app's R class, each under its own
 * resource name.
 */
package app.ids;

import com.pj.mobilesecurity.antivirus.R;

public abstract class AlarmLabelRes {
    public static final int mn_dtmp_alarm_sound_1 = R.string.mn_dtmp_alarm_sound_1;
    public static final int mn_dtmp_alarm_sound_2 = R.string.mn_dtmp_alarm_sound_2;
    public static final int mn_dtmp_alarm_sound_3 = R.string.mn_dtmp_alarm_sound_3;
    public static final int mn_dtmp_alarm_sound_4 = R.string.mn_dtmp_alarm_sound_4;
    public static final int mn_dtmp_alarm_sound_5 = R.string.mn_dtmp_alarm_sound_5;
    public static final int mn_dtmp_alarm_sound_6 = R.string.mn_dtmp_alarm_sound_6;
}
