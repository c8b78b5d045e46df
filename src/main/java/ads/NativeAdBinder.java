/*
 * Declares binding of a native ad into a given LinearLayout with a NativeAdStyle.
 */
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

public interface NativeAdBinder {
    public abstract void bindAd(Activity activity, LinearLayout linearLayout, NativeAdStyle nativeAdStyle);
}
