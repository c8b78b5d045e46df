package session

import android.app.Activity

/**
 * The user's session on the main screen: when it started.
 */
object AppSession {
    var startedAt = 0L
        private set

    fun start(activity: Activity) {
        startedAt = System.currentTimeMillis()
    }
}
