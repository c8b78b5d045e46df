/*
 * Forwards each activity creation, with its intent and saved state, to
 * PeriodicNotificationConfig.trackNotificationClick so taps on the reminder notification are
 * logged. All other lifecycle events are ignored.
 */
package org.greenrobot.periodicnotification

import android.app.Activity
import android.app.Application
import android.os.Bundle

class NotificationLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        PeriodicNotificationConfig.trackNotificationClick(activity.intent, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) { }
    override fun onActivityPaused(activity: Activity) { }
    override fun onActivityResumed(activity: Activity) { }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
    override fun onActivityStarted(activity: Activity) { }
    override fun onActivityStopped(activity: Activity) { }
}
