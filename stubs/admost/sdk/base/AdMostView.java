// Stand-in for the AdMost SDK (ad mediation service, not on Maven Central): a native ad of one
// zone. load answers at once with the given layout inflated as the ad view (ready), or no fill
// when a test set AdMost.testSetNoFill.
package admost.sdk.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import admost.sdk.listener.AdMostViewListener;

public class AdMostView {
    private final Activity activity;
    private final int layoutId;
    private final AdMostViewListener listener;

    public AdMostView(Activity activity, String zoneId, int layoutId, AdMostViewListener listener) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    public void load() {
        if (AdMost.noFill) {
            listener.onFail(400);
            return;
        }
        View adView = LayoutInflater.from(activity).inflate(layoutId, null);
        listener.onReady(AdMost.ecpm, adView);
    }
}
