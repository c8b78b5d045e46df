/*
 * Re-exports one navigation graph id from the app's R class.
 */
package app.res;

import com.pj.mobilesecurity.antivirus.R;

public abstract class NavigationIds {
    public static final int mn_app_lc_nav_lock_unlock = R.navigation.mn_app_lc_nav_lock_unlock;
}
