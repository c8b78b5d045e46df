/*
 * Re-exports eleven layout ids from the app's R class, for activities, fragments and list items,
 * each under its resource name. Being abstract, the class cannot be instantiated and holds only
 * these constants, so a renamed layout means renaming its field here too.
 */
package app.ids;

import com.pj.mobilesecurity.antivirus.R;

public abstract class Layout {
    public static final int mn_dtmp_activity_dont_touch_my_phone = R.layout.mn_dtmp_activity_dont_touch_my_phone;
    public static final int mn_dtmp_activity_alarm = R.layout.mn_dtmp_activity_alarm;
    public static final int mn_dtmp_activity_permission_dialog = R.layout.mn_dtmp_activity_permission_dialog;
    public static final int mn_dtmp_fragment_alarm_sound = R.layout.mn_dtmp_fragment_alarm_sound;
    public static final int mn_dtmp_fragment_change_pin_code = R.layout.mn_dtmp_fragment_change_pin_code;
    public static final int mn_dtmp_fragment_home = R.layout.mn_dtmp_fragment_home;
    public static final int mn_dtmp_fragment_pin_code = R.layout.mn_dtmp_fragment_pin_code;
    public static final int mn_dtmp_fragment_settings = R.layout.mn_dtmp_fragment_settings;
    public static final int mn_dtmp_fragment_taken_photos = R.layout.mn_dtmp_fragment_taken_photos;
    public static final int mn_dtmp_item_photo = R.layout.mn_dtmp_item_photo;
    public static final int mn_dtmp_item_sound = R.layout.mn_dtmp_item_sound;
}
