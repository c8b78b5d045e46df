// Stand-in for the AdMost SDK (ad mediation service, not on Maven Central): the init settings,
// holding the AdMost app id.
package admost.sdk.base;

import android.content.Context;

public class AdMostConfiguration {
    private final String appId;

    private AdMostConfiguration(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private final String appId;

        public Builder(Context context, String appId) {
            this.appId = appId;
        }

        public AdMostConfiguration build() {
            return new AdMostConfiguration(appId);
        }
    }
}
