/*
 * Re-exports four color ids from the app's R class, among them the regular, selected and error
 * pattern colors.
 */
package app.res;

import com.pj.mobilesecurity.antivirus.R;

public abstract class ColorIds {
    public static final int mn_app_lc_primary_blue = R.color.mn_app_lc_primary_blue;
    public static final int mn_app_lc_patternRegularColor = R.color.mn_app_lc_patternRegularColor;
    public static final int mn_app_lc_patternSelectedColor = R.color.mn_app_lc_patternSelectedColor;
    public static final int mn_app_lc_patternErrorColor = R.color.mn_app_lc_patternErrorColor;
}
