/*
 * Reads remote config to decide whether the reminder runs. When it is on, it stores the sanitized
 * title and text, falling back to the configured string resources, and enqueues the periodic
 * worker. When it is off, it cancels that work.
 */
package org.greenrobot.periodicnotification

import android.content.Context
import android.util.Log
import ads.RemoteConfigHelper
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import reminder.NotificationTexts
import java.util.concurrent.TimeUnit
import text.TextSanitizer

object ReminderScheduler {

    fun schedule(context: Context) {
        val enabled = RemoteConfigHelper.getBoolean(context, "periodic_notif_enabled")
        if (enabled) {
            var days = RemoteConfigHelper.getLong(context, "periodic_notif_days")
            // A zero or negative interval becomes 1 day, so a remote value of 0 or -3 schedules
            // the reminder daily.
            if (days <= 0) days = 1

            var title = TextSanitizer.sanitize(RemoteConfigHelper.getString(context, "periodic_notif_title"))
            if (title.isNullOrBlank()) {
                title = context.getString(PeriodicNotificationConfig.getInstance()?.titleRes ?: 0)
            }
            var text = TextSanitizer.sanitize(RemoteConfigHelper.getString(context, "periodic_notif_text"))
            if (text.isNullOrBlank()) {
                text = context.getString(PeriodicNotificationConfig.getInstance()?.textRes ?: 0)
            }

            NotificationTexts.save(context, title!!, text!!)
            // The 15 minute flex lets the worker run anywhere in the last 15 minutes of each
            // period of days.
            val workRequest: PeriodicWorkRequest =
                PeriodicWorkRequestBuilder<PeriodicNotificationWorker>(days, TimeUnit.DAYS,
                    15, TimeUnit.MINUTES)
                    .build()
            // CANCEL_AND_REENQUEUE replaces any existing schedule on every call. A changed
            // interval therefore takes effect, and the period restarts from now.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "PeriodicNotificationUniqueWork",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest)

            Log.d("QW_PeriodicNotification", "PeriodicNotification is enabled with days: $days")
        } else {
            Log.d("QW_PeriodicNotification", "PeriodicNotification is disabled")
            try {
                WorkManager.getInstance(context).cancelUniqueWork("PeriodicNotificationUniqueWork")
            } catch (e: Exception) {
                // ignore
            }
        }
    }
}
