/*
 * Re-exports the string resource ids naming and describing the reminder notification channel.
 */
package reminder;

import com.pj.mobilesecurity.antivirus.R;

public abstract class StringIds {
    public static final int mn_pn_channel_name = R.string.mn_pn_channel_name;
    public static final int mn_pn_channel_description = R.string.mn_pn_channel_description;
}
