/*
 * Checks whether the app holds the usage-stats app-op and builds the intent that opens the system
 * screen where the user grants it.
 */
package app.storage

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.provider.Settings

object UsageAccess {
    fun createUsageAccessIntent(): Intent {
        return Intent()
            .apply {
                action = Settings.ACTION_USAGE_ACCESS_SETTINGS
            }
    }

    @Suppress("DEPRECATION")
    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    context.packageName,
                )
            } else {
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    context.packageName,
                )
            }
        // Only MODE_ALLOWED counts; MODE_DEFAULT, which defers to the permission, is reported as
        // not granted.
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
