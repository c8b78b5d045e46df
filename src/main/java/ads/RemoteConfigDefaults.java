/*
 * Builds a fresh map of local defaults on each call. RemoteConfigHelper merges it first, so added
 * maps and the init map override these entries.
 */
package ads;

import java.util.HashMap;
import java.util.Map;

public abstract class RemoteConfigDefaults {
    public static Map getDefaults() {
        Map defaults = new HashMap<>();
        defaults.put("common_inters_frequency", 3);
        defaults.put("max_inters_display", 999);
        defaults.put("reset_counter_after_onresume", true);
        defaults.put("appopen_splash_timeout", 30);
        // Seconds; BaseIntersLoader.readTimeout multiplies it by 1000.
        defaults.put("inters_tut_timeout", 15);

        defaults.put("notify_permission_check_place", "tutorial_start");
        defaults.put("notify_permission_skip_count", 0);

        defaults.put("native_all_enabled", true);

        defaults.put("paywall_display_inters_count", 0);
        return defaults;
    }
}
