/*
 * Loader whose shouldLoad always returns false, so attach never loads it. If a load starts anyway,
 * loadAd reports success at once and showAd completes at once, running the fallback and, when
 * autoReload is on, reloading.
 */
package ads;

import android.app.Activity;

public class DummyIntersLoader extends BaseIntersLoader {
    public DummyIntersLoader() {
        super("_dummy_inters_loader_always_disabled");
    }

    @Override
    protected void onInitialize(Activity activity) {

    }

    @Override
    protected void loadAd(Activity activity) {
        // Synchronous, which relies on startLoading arming the timeout before calling loadAd.
        onAdLoaded();
    }

    @Override
    protected void onDestroyAd() {

    }

    @Override
    public boolean shouldLoad(Activity activity) {
        return false;
    }

    @Override
    protected void showAd(String placement, Activity activity) {
        onAdFinished();
    }

    @Override
    protected String getAdName() {
        return "dummy_inters";
    }
}
