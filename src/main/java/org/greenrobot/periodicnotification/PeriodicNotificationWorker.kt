/*
 * Runs once per scheduled period and posts the reminder unless enable() has been called. It
 * reports success either way, so WorkManager never retries it.
 */
package org.greenrobot.periodicnotification

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker

class PeriodicNotificationWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        if (!PeriodicNotificationConfig.isEnabled()) {
            NotificationHelper.showNotification(appContext)
        }

        return Result.success()
    }
}
