package helper

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.greenrobot.applocker.service.AppLockerService
import org.greenrobot.applocker.service.worker.ServiceCheckerWorker

/**
 * Starts the app locker's foreground service and keeps ServiceCheckerWorker scheduled, which
 * starts it again while the app is exempt from battery optimization.
 */
object BatteryOptimizationHelper {
    private const val CHECKER_WORK = "app_locker_service_checker"

    fun startService(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, AppLockerService::class.java))
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            CHECKER_WORK, ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ServiceCheckerWorker>(15, TimeUnit.MINUTES).build()
        )
    }

    /** Once the exemption is granted, the service is started (again). */
    fun onOptimizationIgnored(context: Context) = startService(context)

    /** Called as the service ends. startService holds nothing, so there is nothing to free. */
    fun release(context: Context) {}
}
