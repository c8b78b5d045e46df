// Stand-in for Firebase Remote Config (Google config service, not on Maven Central): keeps the
// defaults given to setDefaultsAsync and the remote values a test sets, in memory; the getters
// convert the stored strings the way Firebase does (remote value, then default, then the static
// value); fetchAndActivate completes on the main looper, successfully unless a test said otherwise.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> remoteValues = new HashMap<>();
    private boolean fetchSuccess = true;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Test hook: an active remote value for key, as the console would serve it (stored as its
     * string form).
     */
    public static void testSetRemoteValue(String key, Object value) {
        FirebaseRemoteConfig config = getInstance();
        synchronized (config) {
            config.remoteValues.put(key, String.valueOf(value));
        }
    }

    /**
     * Test hook: with false, later fetches complete with an exception.
     */
    public static void testSetFetchSuccess(boolean success) {
        FirebaseRemoteConfig config = getInstance();
        synchronized (config) {
            config.fetchSuccess = success;
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults; each value is kept as its string form, as Firebase does.
     */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * The remote values are already active, so the result is whether the fetch succeeded.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        boolean success = fetchSuccess;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                source.setResult(true);
            } else {
                source.setException(new Exception("Remote config fetch failed"));
            }
        });
        return source.getTask();
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String remote = remoteValues.get(key);
        if (remote != null) {
            return new FirebaseRemoteConfigValue(remote, VALUE_SOURCE_REMOTE);
        }
        String local = defaults.get(key);
        if (local != null) {
            return new FirebaseRemoteConfigValue(local, VALUE_SOURCE_DEFAULT);
        }
        return new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }

    /**
     * A value that is not a boolean string is skipped for the next source; false in the end.
     */
    public synchronized boolean getBoolean(String key) {
        for (String value : new String[]{remoteValues.get(key), defaults.get(key)}) {
            if (value != null) {
                if (TRUE_PATTERN.matcher(value).matches()) {
                    return true;
                }
                if (FALSE_PATTERN.matcher(value).matches()) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * A value that is not a whole number is skipped for the next source; 0 in the end.
     */
    public synchronized long getLong(String key) {
        for (String value : new String[]{remoteValues.get(key), defaults.get(key)}) {
            if (value != null) {
                try {
                    return Long.parseLong(value.trim());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return 0L;
    }

    public synchronized String getString(String key) {
        return getValue(key).asString();
    }

    /**
     * Every key with a remote value or a default; an empty prefix gives all of them.
     */
    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : allKeys()) {
            if (prefix == null || key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : allKeys()) {
            all.put(key, getValue(key));
        }
        return all;
    }

    private Set<String> allKeys() {
        Set<String> keys = new TreeSet<>(defaults.keySet());
        keys.addAll(remoteValues.keySet());
        return keys;
    }
}
