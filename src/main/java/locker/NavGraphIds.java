/*
 * Re-exports the app locker's main navigation graph id from R.
 */
package locker;

import com.pj.mobilesecurity.antivirus.R;

public abstract class NavGraphIds {
    public static final int mn_app_lc_nav_applocker_main = R.navigation.mn_app_lc_nav_applocker_main;
}
