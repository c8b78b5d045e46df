/*
 * Holds the reminder's title, text, icon and notification provider in a single static instance,
 * set by initialize. initialize also registers remote config defaults. Through a lifecycle hook
 * followed by a remote config callback, it has ReminderScheduler schedule or cancel the periodic
 * work. It also registers the callbacks that log notification taps.
 */
package org.greenrobot.periodicnotification

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ads.RemoteConfigHelper
import analytics.AnalyticsLogger
import lifecycle.LifecycleHooks
import reminder.DefaultNotificationProvider
import reminder.DefaultsProvider
import reminder.NotificationProvider
import tracking.AnalyticsSource

class PeriodicNotificationConfig private constructor(
    val titleRes: Int,
    val textRes: Int,
    val smallIconRes: Int,
    val notificationProvider: NotificationProvider
) {
    companion object Installer {
        const val EXTRA_NOTIFICATION_CLICK = "periodic_notification_extra"
        /**
         * Stays null until initialize runs, and NotificationHelper dereferences it with !!.
         */
        private var instance: PeriodicNotificationConfig? = null

        // Once set, the worker no longer posts notifications
        private var enabled = false
        fun initialize(
            app: Application,
            @StringRes titleRes: Int,
            @StringRes textRes: Int,
            @DrawableRes smallIconRes: Int,
            notificationProvider: NotificationProvider = DefaultNotificationProvider()
        ) {
            instance = PeriodicNotificationConfig(
                titleRes, textRes, smallIconRes, notificationProvider
            )
            RemoteConfigHelper.addDefaults(DefaultsProvider.getDefaults())
            LifecycleHooks.addCallback {
                RemoteConfigHelper.addCallback {
                    ReminderScheduler.schedule(app)
                }
            }

           // One callback object is registered per call, so calling initialize twice would log
           // each tap twice.
           app.registerActivityLifecycleCallbacks(NotificationLifecycleCallbacks())
        }

        fun enable() {
            enabled = true
        }

        fun getInstance(): PeriodicNotificationConfig? {
            return instance
        }

        fun isEnabled(): Boolean {
            return enabled
        }

        fun trackNotificationClick(intent: Intent?, savedInstanceState: Bundle?) {
            // A non-null saved state means the activity is being recreated with the same intent,
            // so only the first creation counts as a click.
            if (savedInstanceState == null) {
                if (intent != null && intent.getBooleanExtra(EXTRA_NOTIFICATION_CLICK, false)) {
                    AnalyticsLogger.getInstance(AnalyticsSource).log("periodic_notification_click", null)
                }
            }
        }
    }

}
