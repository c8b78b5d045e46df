// Stand-in for the AdMost SDK (ad mediation service, not on Maven Central): native ad events.
// ecpm is in US cents per thousand impressions.
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {
    void onReady(int ecpm, View adView);

    void onFail(int errorCode);
}
