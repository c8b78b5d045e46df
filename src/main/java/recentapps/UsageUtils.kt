/*
 * Holds helpers for the recent-apps feature: package-manager checks and lookups, an app-settings
 * launcher, time windows for each QueryPeriod and a duration formatter. The window helpers share
 * one rule: end is the current time or a midnight, and resetToStartOfDay moves a Calendar to its
 * own midnight.
 */
package recentapps

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import ads.AdUtils
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

internal object UsageUtils {

    /**
     * The package: URI opens this app's system details page. AdUtils.pauseSessionAds is called
     * first.
     */
    fun openAppSettings(fragment: Fragment, packageName: String) {
        AdUtils.pauseSessionAds()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        fragment.startActivity(intent)
    }

    /**
     * Apps with no launcher entry, such as many background components, return false.
     */
    fun isLaunchable(packageManager: PackageManager, packageName: String): Boolean {
        return packageManager.getLaunchIntentForPackage(packageName) != null
    }

    /**
     * If the package is not found, the package name itself is used as the label.
     */
    fun getAppLabel(pckManager: PackageManager, packageName: String): String {
        var ai: ApplicationInfo?
        ai = try {
            pckManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return (if (ai != null) pckManager.getApplicationLabel(ai) else packageName) as String
    }

    /**
     * Flag 0 asks for no extra data. Only the lookup succeeding or failing matters.
     */
    fun isPackageInstalled(packageManager: PackageManager, packageName: String?): Boolean {
        try {
            packageManager.getApplicationInfo(packageName!!, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * The when statement covers every constant, so adding a QueryPeriod forces a new branch here.
     */
    fun getTimeRange(queryPeriod: QueryPeriod): Pair<Long, Long> {
        return when (queryPeriod) {
            QueryPeriod.TODAY -> todayRange()
            QueryPeriod.YESTERDAY -> yesterdayRange()
            QueryPeriod.LAST_60_MINS -> lastHourRange()
            QueryPeriod.LAST_7_DAYS -> last7DaysRange()
        }
    }

    private fun lastHourRange(): Pair<Long, Long> {
        val endTime = System.currentTimeMillis()
        val beginTime = endTime - TimeUnit.MINUTES.toMillis(60)
        return beginTime to endTime
    }

    /**
     * The end time is read before resetToStartOfDay changes the same calendar, so the window runs
     * from midnight today to now.
     */
    private fun todayRange(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        val endTime = calendar.timeInMillis
        // setting start time
        resetToStartOfDay(calendar)
        val beginTime = calendar.timeInMillis
        return beginTime to endTime
    }

    /**
     * Ends at today's midnight and starts 24 hours earlier.
     */
    private fun yesterdayRange(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        resetToStartOfDay(calendar)
        val endTime = calendar.timeInMillis
        // setting start time
        val beginTime = endTime - TimeUnit.DAYS.toMillis(1)
        return beginTime to endTime
    }

    /**
     * Today's midnight minus six days, up to now, covers today plus the six days before it.
     */
    private fun last7DaysRange(): Pair<Long, Long> {
        val todayRange = todayRange()
        val beginTime = todayRange.first - TimeUnit.DAYS.toMillis(6)
        return beginTime to todayRange.second
    }

    /**
     * Seconds are truncated. For example, 59000 ms gives "59 s" and 3599000 ms gives "59 m". 5400
     * s divided by 360 is 15 tenths of an hour, which gives "1.5 h". 7200 s gives exactly 2.0,
     * which prints as "2 h".
     */
    fun formatDuration(useMillis: Long): String {
        val useTimeInSec = useMillis / 1000
        return when {
            useTimeInSec < 60 -> String.format(Locale.US, "%d s", useTimeInSec)
            useTimeInSec < 3600 -> String.format(Locale.US, "%d m", useTimeInSec / 60)
            else -> {
                // Hours truncated to one decimal place.
                val useTimeInHour = (useTimeInSec / 360.0).toLong().toDouble() / 10
                val useTimeRounded = useTimeInHour.toLong()
                if (useTimeInHour == useTimeRounded.toDouble()) {
                    String.format(Locale.US, "%s h", useTimeRounded)
                } else {
                    String.format(Locale.US, "%.1f h", useTimeInHour)
                }
            }
        }
    }

    /**
     * Works in place in the calendar's own time zone and leaves its date fields unchanged.
     */
    fun resetToStartOfDay(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
