package app.stats

import recentapps.AppUsageInfo

// Orders apps by usage time, longest first.
class UsageComparator : Comparator<AppUsageInfo> {
    /**
     * Ties keep their input order because sortedWith is stable.
     */
    override fun compare(o1: AppUsageInfo, o2: AppUsageInfo): Int =
        o2.usageTime compareTo o1.usageTime
}
