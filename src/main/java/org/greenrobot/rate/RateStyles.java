/*
 * Exposes three rate dialog theme resource ids as static constants of RateStyles, an abstract
 * class that holds nothing else.
 */
package org.greenrobot.rate;

import com.pj.mobilesecurity.antivirus.R;

public abstract class RateStyles {
    public static final int Theme_RateDialog_Custom = R.style.Theme_RateDialog_Custom;
    public static final int Theme_RateBottomSheetDialog_Custom = R.style.Theme_RateBottomSheetDialog_Custom;
    public static final int Theme_RateBottomSheetDialog_Light_Custom = R.style.Theme_RateBottomSheetDialog_Light_Custom;
}
