// Stand-in for the AdMost SDK (ad mediation service, not on Maven Central): interstitial events.
// ecpm is in US cents per thousand impressions.
package admost.sdk.listener;

public interface AdMostAdListener {
    void onReady(int ecpm);

    void onFail(int errorCode);

    void onShown();

    void onDismiss();
}
