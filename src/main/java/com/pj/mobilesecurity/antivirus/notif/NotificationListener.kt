package com.pj.mobilesecurity.antivirus.notif

import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import java.util.concurrent.TimeUnit

class NotificationListener : NotificationListenerService() {
    interface ActiveNotificationsCallback {
        fun onActiveNotifications(notifications: Array<StatusBarNotification>)
    }

    /**
     * Clearable notifications are cancelled. Non-clearable ones are snoozed for 365 days on API 26
     * and above, and left untouched on older versions.
     */
    private fun clearOrSnooze(notifications: List<StatusBarNotification>) {
        notifications.forEach {
            if (it.isClearable) {
                cancelNotification(it.key)
            } else {
                // Notifications that can't be dismissed are snoozed for a year instead
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    snoozeNotification(it.key, TimeUnit.DAYS.toMillis(365))
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The companion reaches the service only through this reference, so clearing and pushing
        // do nothing until the system has created the service.
        instance = this
    }

    override fun onDestroy() {
        // Clearing and pushing do nothing again once the system has destroyed the service.
        instance = null
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        pushActiveNotifications()
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        pushActiveNotifications()
    }

    companion object {
        private var instance: NotificationListener? = null
        private var callback: ActiveNotificationsCallback? = null

        fun setCallback(newCallback: ActiveNotificationsCallback?) {
            callback = newCallback
        }

        fun clearNotifications(notifications: List<StatusBarNotification>) {
            instance?.clearOrSnooze(notifications)
        }

        fun pushActiveNotifications() {
            // A snapshot is delivered only when the service is running and a callback is
            // registered. Otherwise the update is dropped, not queued.
            instance?.let { service -> callback?.onActiveNotifications(service.activeNotifications) }
        }
    }
}
