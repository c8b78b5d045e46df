package app.ids;

import com.pj.mobilesecurity.antivirus.R;

public abstract class Layout {
    public static final int mn_dtmp_activity_dont_touch_my_phone = R.layout.mn_dtmp_activity_dont_touch_my_phone;
}
