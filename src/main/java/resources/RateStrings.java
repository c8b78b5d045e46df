/*
 * Re-exports eight string resource ids under their R names: a request for five stars, a rate-now
 * label, a thanks text and one header per star count.
 */
package resources;

import com.pj.mobilesecurity.antivirus.R;

public abstract class RateStrings {
    public static final int mn_rate_mobcraze_please_give_5_stars = R.string.mn_rate_mobcraze_please_give_5_stars;
    public static final int mn_rate_mobcraze_rate_now = R.string.mn_rate_mobcraze_rate_now;
    public static final int mn_rate_mobcraze_thanks = R.string.mn_rate_mobcraze_thanks;
    /**
     * One header exists for each rating from 1 to 5 stars, named by its count.
     */
    public static final int mn_rate_mobcraze_1_star_header = R.string.mn_rate_mobcraze_1_star_header;
    public static final int mn_rate_mobcraze_2_star_header = R.string.mn_rate_mobcraze_2_star_header;
    public static final int mn_rate_mobcraze_3_star_header = R.string.mn_rate_mobcraze_3_star_header;
    public static final int mn_rate_mobcraze_4_star_header = R.string.mn_rate_mobcraze_4_star_header;
    public static final int mn_rate_mobcraze_5_star_header = R.string.mn_rate_mobcraze_5_star_header;
}
