package helpers

import android.app.Activity

/**
 * Called before recovery moves on to a new password. Nothing in the app reads a cooldown, so
 * there is nothing to start.
 */
object LockCooldown {
    fun startCooldown(activity: Activity, millis: Long) {}
}
