// Stand-in for the AdMost SDK (ad mediation service, not on Maven Central): init completes at
// once; interstitial and native loads (AdMostInterstitial, AdMostView) answer at once, ready,
// unless a test switched fill off; trackIAP sends nothing.
package admost.sdk.base;

import admost.sdk.listener.AdMostInitListener;

public class AdMost {
    private static final AdMost INSTANCE = new AdMost();
    /**
     * Read by AdMostInterstitial and AdMostView on every load.
     */
    static boolean noFill = false;
    static int ecpm = 0;
    private AdMostConfiguration configuration;

    public static AdMost getInstance() {
        return INSTANCE;
    }

    /**
     * Test hook: with true, every later load fails with 400 (AD_ERROR_NO_FILL).
     */
    public static void testSetNoFill(boolean value) {
        noFill = value;
    }

    /**
     * Test hook: the eCPM, in US cents, that later loads report (0 by default).
     */
    public static void testSetEcpm(int cents) {
        ecpm = cents;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        this.configuration = configuration;
        listener.onInitCompleted();
    }

    /**
     * Reports an in-app purchase to the mediation service, which this stand-in does not have.
     */
    public void trackIAP(String originalJson, String signature, long priceMicros, String currency, String[] tags, boolean isTest) {
    }
}
