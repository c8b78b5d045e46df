/*
 * Rebuilds each app's foreground time from the system usage-event stream for a time window.
 * queryUsageForPeriod turns a QueryPeriod into a window and passes it to queryUsage. queryUsage
 * walks the events in order and pairs each app's first foreground start with its latest background
 * event. It credits that gap once the stream moves on to another package. The result is then cut
 * down to launchable, installed apps and given labels.
 */
package recentapps

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context

/**
 * DEPRECATION covers the MOVE_TO_FOREGROUND and MOVE_TO_BACKGROUND constants.
 */
@Suppress("DEPRECATION", "SpellCheckingInspection")
internal object UsageEventsReader {
    fun queryUsage(context: Context, beginTime: Long, endTime: Long): List<AppUsageInfo> {
        val infoList = mutableListOf<AppUsageInfo>()
        // If the service is null the loop is skipped and an empty list is returned.
        val usageManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
        if (usageManager != null) {
            var previousApp = ""
            val startTimeMap = mutableMapOf<String, Long>()
            val eventMap = mutableMapOf<String, ClonedEvent>()
            val usageEvents = usageManager.queryEvents(beginTime, endTime)
            // One Event object is reused, and getNextEvent overwrites it each time, so background
            // events are copied into ClonedEvent.
            val event = UsageEvents.Event()
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event)
                val type = event.eventType
                val time = event.timeStamp
                val pkgName = event.packageName

                // Go to foreground event: remember the first start time.
                if (type == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    // Each package gets one entry, created at its first foreground event, so the
                    // list keeps the order of first appearance.
                    if (infoList.none { it.packageName == pkgName }) {
                        infoList.add(AppUsageInfo(pkgName))
                    }
                    // The first start is kept until the session closes, so repeated foregrounds of
                    // the same app stretch one session.
                    if (!startTimeMap.containsKey(pkgName)) {
                        startTimeMap[pkgName] = time
                    }
                }

                // Go to background event.
                if (type == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                    if (startTimeMap.isNotEmpty() && startTimeMap.containsKey(pkgName)) {
                        // A later background event overwrites an earlier one. It is ignored unless
                        // a start is open for that package.
                        eventMap[pkgName] = ClonedEvent(
                            event.packageName,
                            event.className,
                            event.timeStamp,
                            event.eventType
                        )
                    }
                }

                // previousApp follows the package of every event of any type, so a session closes
                // only when the package changes.
                if (previousApp.isEmpty()) {
                    previousApp = pkgName
                }
                if (previousApp != pkgName) {

                    // The previous app's session ended: add its usage.
                    if (startTimeMap.containsKey(previousApp) &&
                        eventMap.containsKey(previousApp)
                    ) {

                        // Get the background event of the previous app.
                        val endEvent = eventMap[previousApp]

                        // Get from data info list to fill in usage time.
                        val data = infoList.firstOrNull { data ->
                            data.packageName == previousApp
                        }

                        data?.let { app ->
                            app.eventTime = endEvent!!.timeStamp
                            // For example, A goes to the foreground at 1000 and to the background
                            // at 9000, then B arrives. A gets 8000 ms of usage, eventTime 9000 and
                            // one more count.
                            var duration = endEvent.timeStamp - startTimeMap[previousApp]!!
                            if (duration < 0) duration = 0
                            app.usageTime += duration

                            // Count the app usage when usage time exceeds 5000 ms.
                            if (duration > 5000) {
                                app.count++
                            }
                        }

                        // Remove the finished session from both maps.
                        startTimeMap.remove(previousApp)
                        eventMap.remove(previousApp)
                    }
                    previousApp = pkgName
                }
            }
        }
        val packageManager = context.packageManager
        // Apps with no launch intent or no installed package are dropped. The rest are labelled in
        // place and returned.
        return infoList.mapNotNull sub@ { appData ->
            if (!UsageUtils.isLaunchable(packageManager, appData.packageName) ||
                !UsageUtils.isPackageInstalled(packageManager, appData.packageName)
            ) {
                return@sub null
            }
            appData.apply { name = UsageUtils.getAppLabel(packageManager, packageName) }
        }
    }

    fun queryUsageForPeriod(context: Context, queryPeriod: QueryPeriod): List<AppUsageInfo> {
        val timeRange = UsageUtils.getTimeRange(queryPeriod)
        val beginTime = timeRange.first
        val endTime = timeRange.second
        return queryUsage(context, beginTime, endTime)
    }

    /**
     * A copy of the event fields that must outlive the reused Event object.
     */
    data class ClonedEvent(
        val packageName: String,
        val eventClass: String?,
        val timeStamp: Long,
        val eventType: Int,
    )
}
