package lifecycle

import android.app.Activity

/**
 * Called by the app locker's main screen as it is created. Nothing in the app reads what it
 * registers, so there is nothing to keep.
 */
object AppLifecycleHelper {
    fun register(activity: Activity) {}
}
