package ad

/**
 * The app the locker service last saw in the foreground, and when.
 */
data class UnlockEvent(val packageName: String, val timestamp: Long)
