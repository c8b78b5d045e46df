/*
 * Re-exports one dimension resource id from the app's R class.
 */
package app.ids;

import com.pj.mobilesecurity.antivirus.R;

public abstract class DimenRes {
    public static final int mn_dtmp_settings_page_elevation = R.dimen.mn_dtmp_settings_page_elevation;
}
