/*
 * Restarts the background service as WorkManager work. On Android M and later it does so only when
 * the app is exempt from battery optimizations, and on earlier releases it does so
 * unconditionally.
 */
package org.greenrobot.applocker.service.worker

import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.work.WorkerParameters
import androidx.work.Worker
import helper.BatteryOptimizationHelper

class ServiceCheckerWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        // isIgnoringBatteryOptimizations exists only from API 23, which is why this version guard
        // comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager

            if (powerManager.isIgnoringBatteryOptimizations(applicationContext.packageName)) {
                BatteryOptimizationHelper.startService(applicationContext)
            }
        } else {
            BatteryOptimizationHelper.startService(applicationContext)
        }
        return Result.success()
    }
}
