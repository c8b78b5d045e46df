/*
 * Re-exports eight drawable resource ids under their R names: a selected and an unselected star,
 * and six numbered popup images.
 */
package resources;

import com.pj.mobilesecurity.antivirus.R;

public abstract class RateDrawables {
    public static final int mn_rate_mobcraze_star_selected = R.drawable.mn_rate_mobcraze_star_selected;
    public static final int mn_rate_mobcraze_star_unselected = R.drawable.mn_rate_mobcraze_star_unselected;
    /**
     * The six popup images are separate constants numbered 1 to 6; callers pick one by the number
     * in its name.
     */
    public static final int mn_rate_mobcraze_img_popup1 = R.drawable.mn_rate_mobcraze_img_popup1;
    public static final int mn_rate_mobcraze_img_popup2 = R.drawable.mn_rate_mobcraze_img_popup2;
    public static final int mn_rate_mobcraze_img_popup3 = R.drawable.mn_rate_mobcraze_img_popup3;
    public static final int mn_rate_mobcraze_img_popup4 = R.drawable.mn_rate_mobcraze_img_popup4;
    public static final int mn_rate_mobcraze_img_popup5 = R.drawable.mn_rate_mobcraze_img_popup5;
    public static final int mn_rate_mobcraze_img_popup6 = R.drawable.mn_rate_mobcraze_img_popup6;
}
