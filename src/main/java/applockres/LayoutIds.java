/*
 * Re-exports two app-lock layout resource ids from the app's R class as static constants.
 */
package applockres;

import com.pj.mobilesecurity.antivirus.R;

public abstract class LayoutIds {
    public static final int mn_app_lc_activity_create_password = R.layout.mn_app_lc_activity_create_password;
    public static final int mn_app_lc_activity_select_themes = R.layout.mn_app_lc_activity_select_themes;
}
