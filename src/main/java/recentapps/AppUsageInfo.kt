/*
 * Holds one app's usage totals for a query window. UsageEventsReader creates it with only the
 * package name, then adds to usageTime and count for each closed session, sets eventTime to that
 * session's end and finally fills in name. equals and hashCode cover all eight properties,
 * including the mutable ones.
 */
package recentapps

class AppUsageInfo(
    val packageName: String,
    var name: String = "",
    var eventTime: Long = 0L,
    var usageTime: Long = 0L,
    private val eventType: Int = 0,
    var count: Int = 0,
    private val isSystem: Boolean = false,
    var timeShare: Float = 0f
) {
    /**
     * Because mutable fields take part, changing an instance held in a hash-based set or map key
     * changes its hash and can make it unfindable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUsageInfo) return false
        if (packageName != other.packageName) return false
        if (name != other.name) return false
        if (eventTime != other.eventTime) return false
        if (usageTime != other.usageTime) return false
        if (eventType != other.eventType) return false
        if (count != other.count) return false
        if (isSystem != other.isSystem) return false
        // Float.compareTo treats NaN as equal to itself and -0.0 as different from 0.0, which
        // matches how Float.hashCode behaves.
        return timeShare.compareTo(other.timeShare) == 0
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + eventTime.hashCode()
        result = 31 * result + usageTime.hashCode()
        result = 31 * result + eventType
        result = 31 * result + count
        result = 31 * result + isSystem.hashCode()
        result = 31 * result + timeShare.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppData(mPackageName=$packageName, " +
                "mName=$name, " +
                "mEventTime=$eventTime, " +
                "mUsageTime=$usageTime, " +
                "mEventType=$eventType, " +
                "mCount=$count, " +
                "mIsSystem=$isSystem, " +
                "timeShare=$timeShare)"
    }
}
