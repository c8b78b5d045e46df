/*
 * Drives one interstitial slot through IDLE, LOADING, LOADED, FAILED and TIMEOUT, while subclasses
 * supply loadAd, showAd and onDestroyAd. attach stores the activity, starts a lifecycle watcher
 * and, if shouldLoad allows, starts a load guarded by a main-thread timeout. Subclasses report
 * back through onAdLoaded, onAdFailed and onAdFinished. Show requests go through the returned
 * AdShowController, which shows a loaded ad, parks the request until loading ends, or runs the
 * caller's fallback Runnable. Session counters in AdSessionState and remote config values decide
 * whether ads load and how often they show.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseIntersLoader implements ActivityLifecycleWatcher.ActivityListener {
    /**
     * Remote config key that enables this slot; it also names the slot in log lines.
     */
    private final String adKey;
    /**
     * Callbacks waiting for the current load. A HashSet keeps an equal callback only once, and the
     * set is cleared after each notify.
     */
    private final Set<LoadCallback> loadCallbacks = new HashSet<>();
    /**
     * When true, a closed ad starts a new load, and a show request during LOADING runs the
     * fallback at once. When false, requests wait for the load, and the ad is destroyed along with
     * its activity.
     */
    protected boolean autoReload = true;
    private Activity activity;
    private ActivityLifecycleWatcher lifecycleWatcher;
    /**
     * Continuation for the latest show request. runFallback runs it at most once and clears it,
     * and each new request replaces it.
     */
    private Runnable fallbackCallback;
    private long loadStartTime;
    private long loadedTime;
    /**
     * Set together with showWhenLoaded by tryShowAd while LOADING with autoReload off. onAdLoaded
     * uses them to show; a timeout or failure answers the request with the fallback.
     */
    private String pendingPlacement;
    private boolean showWhenLoaded = false;
    private LoaderState state = LoaderState.IDLE;
    private Runnable closeCallback;
    /**
     * Milliseconds; readTimeout replaces this with the remote value in seconds times 1000.
     */
    protected int timeoutMs = 15000;
    protected String timeoutKey = "inters_tut_timeout";
    /**
     * Whether a successful show adds to the display count that showWithFrequency compares with
     * max_inters_display.
     */
    protected boolean countDisplays = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Selects whether showWithFrequency tests the session count before or after incrementing it.
     */
    private boolean useSessionLimit = false;

    protected BaseIntersLoader(String adKey) {
        this.adKey = adKey;
    }

    /**
     * A missing watcher counts as foreground, so once onActivityDestroyed has unregistered it,
     * foreground checks always pass.
     */
    private boolean isAppResumed() {
        ActivityLifecycleWatcher activityLifecycleWatcher = this.lifecycleWatcher;
        return activityLifecycleWatcher == null || activityLifecycleWatcher.foreground;
    }

    /**
     * Subclasses that make requiresForeground return false may show while the app is in the
     * background.
     */
    private boolean canShowNow() {
        return !requiresForeground() || isAppResumed();
    }

    /**
     * Each waiting callback fires once per load outcome: loaded, failed or timed out.
     */
    private void notifyLoadCallbacks() {
        for (LoadCallback loadCallback : this.loadCallbacks) {
            loadCallback.onComplete();
        }
        this.loadCallbacks.clear();
    }

    private void reloadIfNeeded() {
        if (this.autoReload) {
            startLoading();
        }
    }

    private void startTimeout() {
        cancelTimeout();
        this.handler.postDelayed(this.timeoutRunnable, this.timeoutMs);
    }

    /**
     * Example: a remote value of 20 gives 20000 ms, while 0 or a negative value keeps the current
     * 15000.
     */
    private void readTimeout(Context context) {
        long seconds = RemoteConfigHelper.getLong(context, this.timeoutKey);
        if (seconds > 0) {
            this.timeoutMs = ((int) seconds) * 1000;
        }
    }

    /**
     * Any parked request is cleared first. The timeout is armed before loadAd because loadAd may
     * report back synchronously; onAdLoaded then cancels the timeout, where arming it afterwards
     * would let it overwrite LOADED with TIMEOUT.
     */
    private void startLoading() {
        this.showWhenLoaded = false;
        this.state = LoaderState.LOADING;
        startTimeout();
        Log.d("QW_BaseIntersLoader", "Loading new ad: " + this.adKey);
        this.loadStartTime = System.currentTimeMillis();
        loadAd(this.activity);
    }

    /**
     * Eligibility is checked again at show time because the session flag or remote value may have
     * changed since loading. A refused show still answers the caller through the fallback.
     */
    private boolean tryShow(String placement, Activity activity) {
        if (isEligible()) {
            showAd(placement, activity);
            if (this.countDisplays) {
                AdSessionState.incrementDisplayCount();
            }
            return true;
        }
        Log.d("QW_BaseIntersLoader", "Not showing Interstitial:" + this.adKey + ", launcher with extra or not enabled");
        runFallback();
        return false;
    }

    private void cancelTimeout() {
        this.handler.removeCallbacks(this.timeoutRunnable);
    }

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("QW_BaseIntersLoader", "Inters loading timed out. Timeout: " + BaseIntersLoader.this.timeoutMs);
            // reloadIfFailed only retries FAILED, so TIMEOUT is not reloaded there. A late
            // onAdLoaded still moves the state to LOADED, but no longer shows the parked request,
            // which the fallback has answered.
            BaseIntersLoader.this.state = LoaderState.TIMEOUT;
            BaseIntersLoader.this.notifyLoadCallbacks();
            if (BaseIntersLoader.this.showWhenLoaded && !AdUtils.isActivityGone(BaseIntersLoader.this.activity)) {
                BaseIntersLoader.this.runFallback();
                BaseIntersLoader.this.showWhenLoaded = false;
            }
        }
    };

    private void runFallback() {
        Runnable runnable = this.fallbackCallback;
        if (runnable != null) {
            runnable.run();
            this.fallbackCallback = null;
        }
    }

    /**
     * Empty string while no activity is stored.
     */
    protected final String getActivityName() {
        Activity activity = this.activity;
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    /**
     * Returning true lets a started session block this loader in isBlocked and isEligible;
     * subclasses that return false ignore the session flag.
     */
    protected boolean isInterstitialEnabled() {
        return true;
    }

    /**
     * Each call builds a new watcher and controller and may start a new load. The activity is
     * stored before loading because startLoading passes it to loadAd.
     */
    public final AdShowController attach(Activity activity) {
        this.lifecycleWatcher = new ActivityLifecycleWatcher(activity, this);
        this.activity = activity;
        if (shouldLoad(activity)) {
            Log.d("QW_BaseIntersLoader", "Initializing: " + this.adKey + " in " + activity.getClass().getSimpleName());
            onInitialize(activity);
            readTimeout(activity);
            startLoading();
        } else {
            Log.d("QW_BaseIntersLoader", "Not loading: " + this.adKey + ": launcher with extra or not enabled");
        }
        return new AdShowController();
    }

    /**
     * Called before readTimeout and startLoading, and only when shouldLoad passes.
     */
    protected abstract void onInitialize(Activity activity);

    protected final void runCloseCallback() {
        Runnable runnable = this.closeCallback;
        if (runnable != null) {
            runnable.run();
        }
    }

    public class AdShowController {
        public AdShowController() {
        }

        /**
         * Only FAILED is retried here; IDLE and TIMEOUT stay as they are.
         */
        private void reloadIfFailed() {
            if (BaseIntersLoader.this.state == LoaderState.FAILED && BaseIntersLoader.this.autoReload) {
                Log.d("QW_BaseIntersLoader", "Reloading failed ad: " + BaseIntersLoader.this.adKey);
                BaseIntersLoader.this.startLoading();
            }
        }

        /**
         * The activity and fallback are stored first, so a parked show, a timeout or the ad
         * closing acts on this call's activity and continuation. The fallback runs at once for
         * states other than LOADED and LOADING, and for LOADED while the app is in the background.
         */
        private boolean tryShowAd(String placement, Activity activity, Runnable runnable) {
            BaseIntersLoader.this.activity = activity;
            BaseIntersLoader.this.fallbackCallback = runnable;
            if (BaseIntersLoader.this.state == LoaderState.LOADED && BaseIntersLoader.this.canShowNow()) {
                return BaseIntersLoader.this.tryShow(placement, activity);
            }
            if (BaseIntersLoader.this.state == LoaderState.LOADING) {
                if (BaseIntersLoader.this.autoReload) {
                    Log.d("QW_BaseIntersLoader", "Cannot show ad. It is still loading");
                    BaseIntersLoader.this.runFallback();
                } else {
                    BaseIntersLoader.this.showWhenLoaded = true;
                    BaseIntersLoader.this.pendingPlacement = placement;
                }
                return false;
            }
            Log.d("QW_BaseIntersLoader", "Cannot show ad. Loader state: " + BaseIntersLoader.this.state.name() + ", App state: " + (BaseIntersLoader.this.isAppResumed() ? "Resume" : "Pause"));
            BaseIntersLoader.this.runFallback();
            reloadIfFailed();
            return false;
        }

        /**
         * The weak reference lets the activity be collected while the ad shows. The source
         * activity is finished whenever it is still alive, even when the app is not resumed and
         * the new activity is not started.
         */
        private void launchActivity(WeakReference<Activity> weakReference, Intent intent) {
            Activity activity = weakReference.get();
            if (!AdUtils.isActivityGone(activity)) {
                if (BaseIntersLoader.this.isAppResumed()) {
                    activity.startActivity(intent);
                } else {
                    Log.d("QW_BaseIntersLoader", "Not opening activity because app not in resume state: " + intent.getComponent().getShortClassName());
                }
                activity.finish();
            }
        }

        /**
         * Example with frequency 3 and the count at 0: without useSessionLimit the tested values
         * are 1, 2, 3, so the third call shows; with it they are 0, 1, 2, so the first call shows.
         * A show that does not happen undoes its increment, so the next call tests the same value
         * again.
         */
        private void showWithFrequency(String placement, Activity activity, Runnable runnable) {
            long frequency = RemoteConfigHelper.getLong(BaseIntersLoader.this.activity, "common_inters_frequency");
            // A zero or negative remote value falls back to every third request, which also avoids
            // a modulo by zero.
            if (frequency <= 0) {
                frequency = 3;
            }
            long sessionCount;
            if (BaseIntersLoader.this.useSessionLimit) {
                sessionCount = AdSessionState.getSessionCount();
                AdSessionState.incrementSessionCount();
            } else {
                sessionCount = AdSessionState.incrementSessionCount();
            }
            long remainder = sessionCount % frequency;
            String skipReason = null;
            if (remainder != 0) {
                skipReason = "inters display skipped for trial/frequency: " + remainder + "/" + frequency;
            } else {
                long maxDisplays = RemoteConfigHelper.getLong(BaseIntersLoader.this.activity, "max_inters_display");
                // getDisplayCount grows only when countDisplays is set; a remote value of 0 makes
                // every request skip here.
                if (AdSessionState.getDisplayCount() >= maxDisplays) {
                    skipReason = "inters display skipped as " + maxDisplays + " inters displayed already";
                }
            }
            if (skipReason == null) {
                if (!tryShowAd(placement, activity, runnable)) {
                    AdSessionState.decrementSessionCount();
                    return;
                }
                return;
            }
            Log.d("QW_BaseIntersLoader", skipReason);
            // A skipped request still gets its continuation, but directly rather than through
            // runFallback, so the stored fallback is left untouched.
            if (runnable != null) {
                runnable.run();
            }
        }

        /**
         * Outside LOADING the callback is posted to the main handler rather than run inline, so it
         * never runs inside this call.
         */
        public AdShowController addLoadCallback(LoadCallback loadCallback) {
            if (LoaderState.LOADING.equals(BaseIntersLoader.this.state)) {
                BaseIntersLoader.this.loadCallbacks.add(loadCallback);
            } else {
                BaseIntersLoader.this.handler.post(loadCallback::onComplete);
            }
            return this;
        }

        /**
         * The call also retries a failed load when autoReload is on; the returned value reflects
         * the state before that retry.
         */
        public boolean isLoaded() {
            boolean loaded = BaseIntersLoader.this.state == LoaderState.LOADED;
            reloadIfFailed();
            return loaded;
        }

        public void setActivity(Activity activity) {
            BaseIntersLoader.this.activity = activity;
        }

        /**
         * When the config key is off, the activity is launched at once with no ad; otherwise
         * launching waits until the ad closes or is refused.
         */
        public void showThenLaunch(String placement, Activity activity, String configKey, Intent intent) {
            WeakReference<Activity> weakReference = new WeakReference<>(activity);
            Runnable launchRunnable = () -> launchActivity(weakReference, intent);
            if (RemoteConfigHelper.getBoolean(activity, configKey)) {
                tryShowAd(placement, activity, launchRunnable);
            } else {
                launchRunnable.run();
            }
        }

        /**
         * Only this entry point applies the frequency and display caps. The analytics event is
         * logged for every click, whether or not the key is enabled.
         */
        public void showFromMenu(String placement, Activity activity, String configKey, Runnable runnable) {
            FirebaseAnalytics.getInstance(activity).logEvent("menu_click_with_inters_support", null);
            if (RemoteConfigHelper.getBoolean(activity, configKey)) {
                showWithFrequency(placement, activity, runnable);
            } else if (runnable != null) {
                runnable.run();
            }
        }

        /**
         * Resets the session counter after every call, whether or not an ad showed, so frequency
         * counting in showWithFrequency starts again from zero.
         */
        public void showNow(String placement, Activity activity, Runnable runnable) {
            tryShowAd(placement, activity, runnable);
            AdUtils.resetSession();
        }

        public void showIfEnabled(String placement, Activity activity, String configKey, Runnable runnable) {
            if (RemoteConfigHelper.getBoolean(activity, configKey)) {
                showNow(placement, activity, runnable);
            } else if (runnable != null) {
                runnable.run();
            }
        }
    }

    public boolean shouldLoad(Activity activity) {
        // Debug builds read through getBoolean, which prefers local defaults for known keys.
        if (AdUtils.isDebuggable(activity)) {
            return !isBlocked(activity) && RemoteConfigHelper.getBoolean(activity, adKey);
        }
        // Without a fetched remote value the ad counts as enabled
        return !isBlocked(activity) && (RemoteConfigHelper.getRemoteConfig().getValue(adKey).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
                || RemoteConfigHelper.getRemoteConfig().getBoolean(this.adKey));
    }

    enum LoaderState {
        IDLE,
        LOADING,
        LOADED,
        FAILED,
        TIMEOUT
    }

    /**
     * The inverse of the session part of isBlocked, combined with the remote enable flag; tryShow
     * checks it at show time.
     */
    public boolean isEligible() {
        return (!AdUtils.isSessionStarted() || !isInterstitialEnabled()) && RemoteConfigHelper.getBoolean(activity, adKey);
    }

    public boolean isBlocked(Activity activity) {
        return (AdUtils.isSessionStarted() && isInterstitialEnabled()) || AdUtils.shouldSkipAd(activity);
    }

    protected abstract void loadAd(Activity activity);

    /**
     * An error while LOADED is handled like the ad closing: cooldown stamp, fallback and reload.
     * Otherwise the load is marked FAILED without reloading, and reloadIfFailed retries on the
     * next show request or isLoaded call.
     */
    protected final void onAdFailed() {
        if (this.state == LoaderState.LOADED) {
            onAdFinished();
            return;
        }
        AdUtils.logElapsedEvent(this.activity, "Ad_Error_" + getAdName(), this.loadStartTime);
        cancelTimeout();
        this.state = LoaderState.FAILED;
        if (this.showWhenLoaded && !AdUtils.isActivityGone(this.activity)) {
            runFallback();
        }
        notifyLoadCallbacks();
    }

    protected abstract void onDestroyAd();

    protected boolean requiresForeground() {
        return true;
    }

    /**
     * Subclasses call this when a shown ad closes. The caller's continuation runs after the ad,
     * and a new load starts when autoReload is on.
     */
    protected final void onAdFinished() {
        AdUtils.markAdShown();
        runFallback();
        reloadIfNeeded();
    }

    /**
     * Measures from onAdLoaded, so the logged time is how long the loaded ad waited before it was
     * displayed.
     */
    protected final void logDisplayed() {
        AdUtils.logElapsedEvent(this.activity, "Ad_Displayed_" + getAdName(), this.loadedTime);
    }

    protected abstract void showAd(String placement, Activity activity);

    /**
     * If the app is in the background when a parked request can finally be served, the request is
     * answered with the fallback instead of showing.
     */
    protected final void onAdLoaded() {
        AdUtils.logElapsedEvent(this.activity, "Ad_Loaded_" + getAdName(), this.loadStartTime);
        this.loadedTime = System.currentTimeMillis();
        cancelTimeout();
        this.state = LoaderState.LOADED;
        if (this.showWhenLoaded && !AdUtils.isActivityGone(this.activity)) {
            if (canShowNow()) {
                tryShow(this.pendingPlacement, this.activity);
            } else {
                runFallback();
            }
        }
        notifyLoadCallbacks();
    }

    protected abstract String getAdName();

    /**
     * The watcher reports every activity of the application, so only the stored one counts. With
     * autoReload on, the ad outlives the activity and nothing is released.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity == this.activity && !this.autoReload) {
            Log.d("QW_BaseIntersLoader", "In " + activity.getClass().getSimpleName() + ": Ad Activity is destroyed");
            onDestroyAd();
            ActivityLifecycleWatcher activityLifecycleWatcher = this.lifecycleWatcher;
            if (activityLifecycleWatcher != null) {
                activityLifecycleWatcher.unregister(activity);
                this.lifecycleWatcher = null;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }
}
