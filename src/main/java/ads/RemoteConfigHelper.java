/*
 * Wraps Firebase Remote Config with merged local defaults and decides per key whether a read uses
 * the live value or the local default. init registers a lifecycle listener, and the first created
 * activity builds the single instance, which merges defaults, applies settings and starts
 * fetchAndActivate. When that task completes, the outcome is stored and queued
 * ConfigFetchCallbacks are answered. Every getter throws IllegalStateException until the first
 * activity has been created. Live values pass through the config reader from AdComponents when one
 * exists.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RemoteConfigHelper {
    /**
     * Filled by addDefaults; only maps added before the first activity is created get merged.
     */
    private static final List<Map> extraDefaultMaps = new ArrayList<>();
    /**
     * Set before callbacks are flushed, so a callback added from inside another one runs
     * immediately instead of joining the list being iterated.
     */
    private static boolean fetchCompleted = false;
    private static boolean fetchSuccessful = false;
    private static RemoteConfigHelper instance;
    /**
     * Built once in initialize and read by every getter to choose between local and live values.
     */
    private static Map mergedDefaults;
    private static final List<ConfigFetchCallback> pendingCallbacks = new ArrayList<>();
    private static Map extraDefaults;
    private final FirebaseRemoteConfig remoteConfig;

    /**
     * The settings allow at most one fetch per hour, each limited to ten seconds. The start time
     * is captured before the fetch so that the logged load time covers it.
     */
    private RemoteConfigHelper(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L).setFetchTimeoutInSeconds(10L).build();
        this.remoteConfig.setConfigSettingsAsync(configSettings);
        this.remoteConfig.setDefaultsAsync(mergedDefaults);
        Context appContext = activity.getApplicationContext();
        Task<Boolean> fetchTask = this.remoteConfig.fetchAndActivate();
        // Not tied to this activity: a fetch still running when it stops must still reach
        // onFetchComplete, which every waiting callback needs.
        fetchTask.addOnCompleteListener(task -> onFetchComplete(appContext, currentTimeMillis, task));
    }

    /**
     * After completion the callback runs synchronously with the stored result; before it, the
     * callback is queued and runs once on completion, in registration order.
     */
    public static void addCallback(ConfigFetchCallback callback) {
        if (fetchCompleted) {
            callback.onConfigLoaded(fetchSuccessful);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    public static void addDefaults(Map defaults) {
        extraDefaultMaps.add(defaults);
    }

    /**
     * extra must not be null, because initialize reads its size. It is merged last, so it wins
     * over every other default.
     */
    public static void init(Application app, Map extra) {
        extraDefaults = extra;
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
    }

    /**
     * Example: in a release build where native_all_enabled was fetched as false, the result is
     * false, passed through the config reader; a debug build returns the local true. Local
     * defaults read here must be Boolean, or the cast fails.
     */
    public static boolean getBoolean(Context context, String key) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }

        int source = instance.remoteConfig.getValue(key).getSource();
        // Release builds use the live value unless it came from static defaults. Keys without a
        // local default always use it. The config reader may then override it.
        if ((!AdUtils.isDebuggable(context) && source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) || !mergedDefaults.containsKey(key)) {
            boolean remoteValue = instance.remoteConfig.getBoolean(key);
            return AdComponents.getInstance() != null
                    ? AdComponents.getInstance().getConfigReader().getBoolean(key, remoteValue) : remoteValue;
        }
        return (boolean) mergedDefaults.get(key);
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }

        return instance.remoteConfig;
    }

    public static Set getKeysByPrefix(Context context, String prefix) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }

        return instance.remoteConfig.getKeysByPrefix(prefix);
    }

    /**
     * Uses the same choice as getBoolean. Local defaults may be any Number, so the Integer 3 for
     * common_inters_frequency yields 3L.
     */
    public static long getLong(Context context, String key) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }

        int source = instance.remoteConfig.getValue(key).getSource();
        if ((!AdUtils.isDebuggable(context) && source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) || !mergedDefaults.containsKey(key)) {
            long remoteValue = instance.remoteConfig.getLong(key);
            if (AdComponents.getInstance() != null) {
                return AdComponents.getInstance().getConfigReader().getLong(key, remoteValue);
            }
            return remoteValue;
        }
        return ((Number) mergedDefaults.get(key)).longValue();
    }

    public static String getString(Context context, String key) {
        return getStringValue(context, key, false);
    }

    /**
     * Here a local default wins when the live value's source is static, or in debug builds unless
     * useOverride is set. A null local default becomes an empty string.
     */
    public static String getStringValue(Context context, String key, boolean useOverride) {
        if (instance == null) {
            throw new IllegalStateException("FirebaseRCHelper is not configured");
        }

        int source = instance.remoteConfig.getValue(key).getSource();
        if (((!useOverride && AdUtils.isDebuggable(context)) || source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
                && mergedDefaults.containsKey(key)) {
            String fallback = (String) mergedDefaults.get(key);
            return fallback != null ? fallback : "";
        }
        String remoteValue = instance.remoteConfig.getString(key);
        return AdComponents.getInstance() != null
                ? AdComponents.getInstance().getConfigReader().getString(key, remoteValue) : remoteValue;
    }

    /**
     * Runs on every activity creation but builds only once. The order of putAll sets precedence:
     * built-in defaults, then added maps in order, then the init map, each later key replacing an
     * earlier one.
     */
    private static void initialize(Activity activity) {
        if (instance == null) {
            Map defaults = RemoteConfigDefaults.getDefaults();
            mergedDefaults = new HashMap(defaults.size() + extraDefaults.size());
            mergedDefaults.putAll(defaults);
            for (Map map : extraDefaultMaps) {
                mergedDefaults.putAll(map);
            }
            mergedDefaults.putAll(extraDefaults);
            instance = new RemoteConfigHelper(activity);
        }
    }

    /**
     * Runs once for the single fetch. Success and failure are recorded the same way, so waiting
     * callbacks are always answered, with false on failure.
     */
    private static void onFetchComplete(Context context, long startTime, Task task) {
        AdUtils.logElapsedEvent(context, "remote_config_loaded", startTime);
        fetchSuccessful = task.isSuccessful();
        fetchCompleted = true;

        if (fetchSuccessful) {
            Log.d("QW_RemoteConfig", "Config params updated successfully");
            if (AdUtils.isDebuggable(context)) {
                new RemoteConfigTable(FirebaseRemoteConfig.getInstance().getAll(), mergedDefaults).log();
            }
        } else {
            Log.e("QW_RemoteConfig", "Config params fetch failed");
        }

        for (ConfigFetchCallback callback : pendingCallbacks) {
            callback.onConfigLoaded(fetchSuccessful);
        }
        pendingCallbacks.clear();
    }

    /**
     * Only onActivityCreated does anything, building the instance when the first activity is
     * created.
     */
    private static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            RemoteConfigHelper.initialize(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}
