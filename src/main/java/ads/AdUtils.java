/*
 * Static helpers for the ad loaders: thin wrappers over AdSessionState, lifetime checks for
 * activities and fragments, native ad sizing and an analytics timing event.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

public abstract class AdUtils {
    private static boolean debugForced = false;

    /**
     * A null intent is ignored.
     */
    public static void markLauncherIntent(Intent intent) {
        if (intent != null) {
            intent.putExtra("launcher_intent_extra", true);
        }
    }

    /**
     * Once called, isBlocked stops every loader whose isInterstitialEnabled returns true.
     */
    public static void startSession() {
        AdSessionState.markStarted();
    }

    public static void pauseSessionAds() {
        AdSessionState.pauseAds();
    }

    public static int dpToPx(Context context, int dp) {
        // E.g. 10 dp at density 2.0 gives 20 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics());
        return Math.round(px);
    }

    /**
     * Returns an empty string once the activity has been collected.
     */
    public static String getActivityName(WeakReference<Activity> ref) {
        Activity activity = ref.get();
        if (activity == null) {
            return "";
        }
        return activity.getClass().getSimpleName();
    }

    /**
     * Only NATIVE_LARGE gets a margin; banner and null get none.
     */
    public static NativeAdStyle.Margin getNativeAdMargin(NativeAdSize adSize) {
        if (adSize == NativeAdSize.NATIVE_LARGE) {
            return NativeAdStyle.Margin.getSMALL();
        }
        return NativeAdStyle.Margin.getNONE();
    }

    /**
     * Dimension resources are read in pixels and truncated to int. Any other size, including null,
     * yields -1.
     */
    public static int getNativeAdHeight(Context context, NativeAdSize adSize) {
        if (NativeAdSize.NATIVE_BANNER.equals(adSize)) {
            return (int) context.getResources().getDimension(com.pj.mobilesecurity.antivirus.R.dimen.qw_cmn_native_banner_height);
        }
        if (NativeAdSize.NATIVE_LARGE.equals(adSize)) {
            return (int) context.getResources().getDimension(com.pj.mobilesecurity.antivirus.R.dimen.qw_cmn_native_large_height);
        }
        return -1;
    }

    public static boolean isCooldownOver() {
        return AdSessionState.isCooldownOver();
    }

    public static boolean isSessionStarted() {
        return AdSessionState.isStarted();
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit of the installed application. RemoteConfigHelper uses this to
     * prefer local defaults.
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A null context counts as gone. A non-activity context such as the application never counts
     * as gone, since it has no finishing state.
     */
    public static boolean isActivityGone(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isDestroyed() || activity.isFinishing();
        }
        return false;
    }

    /**
     * True as soon as any one of the five checks holds, so a fragment whose view is already torn
     * down also counts as gone.
     */
    public static boolean isFragmentGone(Fragment fragment) {
        return fragment.isRemoving()
                || fragment.getActivity() == null
                || fragment.isDetached()
                || !fragment.isAdded()
                || fragment.getView() == null;
    }

    public static boolean shouldSkipAd(Activity activity) {
        return false;
    }

    public static void resetSession() {
        AdSessionState.resetSessionCount();
    }

    /**
     * Clamps to 0..120000 ms: a start 5 s ago logs 5000, a start in the future logs 0, and one 3
     * minutes ago logs 120000. The value goes under the parameter time2.
     */
    public static void logElapsedEvent(Context context, String key, long startTime) {
        long elapsed = Math.min(Math.max(System.currentTimeMillis() - startTime, 0L), 120_000L);
        Bundle params = new Bundle();
        params.putLong("time2", elapsed);
        FirebaseAnalytics.getInstance(context).logEvent(key, params);
    }

    public static void markAdShown() {
        AdSessionState.markShown();
    }

    public static boolean isDebugMode(Context context) {
        return debugForced || isDebuggable(context);
    }
}
