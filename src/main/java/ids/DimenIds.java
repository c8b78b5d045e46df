/*
 * Re-exports one dimension resource id from R under the same name.
 */
package ids;

import com.pj.mobilesecurity.antivirus.R;

public abstract class DimenIds {
    public static final int mn_dtmp_slider_thumb_radius = R.dimen.mn_dtmp_slider_thumb_radius;
}
