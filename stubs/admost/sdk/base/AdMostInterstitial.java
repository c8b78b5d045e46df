// Stand-in for the AdMost SDK (ad mediation service, not on Maven Central): a full-screen ad of
// one zone. load answers at once (ready, or no fill when a test set AdMost.testSetNoFill); show
// reports shown and then dismissed on the main looper, as if the user closed it.
package admost.sdk.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostAdListener;

public class AdMostInterstitial {
    private final AdMostAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded = false;
    private boolean destroyed = false;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (AdMost.noFill) {
            loaded = false;
            listener.onFail(400);
        } else {
            loaded = true;
            listener.onReady(AdMost.ecpm);
        }
    }

    /**
     * An ad is shown once; a show without a loaded ad fails with 305 (AD_ERROR_FAILED_TO_SHOW).
     */
    public void show(String tag) {
        if (!loaded) {
            listener.onFail(305);
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onShown();
            listener.onDismiss();
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
