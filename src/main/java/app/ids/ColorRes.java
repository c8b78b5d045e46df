/*
 * Re-exports three color resource ids from the app's R class under their own names.
 */
package app.ids;

import com.pj.mobilesecurity.antivirus.R;

public abstract class ColorRes {
    public static final int mn_dtmp_color_primary = R.color.mn_dtmp_color_primary;
    public static final int mn_dtmp_page_title_on_home = R.color.mn_dtmp_page_title_on_home;
    public static final int mn_dtmp_page_title_on_settings = R.color.mn_dtmp_page_title_on_settings;
}
