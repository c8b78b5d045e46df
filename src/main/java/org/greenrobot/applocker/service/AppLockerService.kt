/*
 * Runs as a foreground service that polls usage stats for the most recently used app and opens the
 * gesture lock screen when that app is in the locked set. onCreate registers a screen on/off
 * receiver and starts a coroutine that collects the repository's locked-app flow. Each emission
 * rebuilds lockedPackages and restarts a polling loop that runs every 100 ms and feeds
 * checkForegroundApp. Turning the screen off cancels both coroutines, and turning it on starts the
 * sync again, which restarts polling on its first emission. onStartCommand only promotes the
 * service to the foreground, while onDestroy unregisters the receiver, cancels the jobs and
 * releases the battery helper.
 */
package org.greenrobot.applocker.service

import ad.UnlockEvent
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.ServiceCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.greenrobot.applocker.data.AppLockRepository
import org.greenrobot.applocker.view.gesture.GestureUnlockActivity
import app.res.AppLockerModule
import helper.BatteryOptimizationHelper
import notification.NotificationHelper
import java.util.concurrent.CopyOnWriteArrayList

class AppLockerService : android.app.Service() {
    private val notificationHelper by lazy { NotificationHelper(AppLockerModule.app) }
    private var usageMonitorJob: Job? = null
    private var lockedAppsJob: Job? = null
    /**
     * A SupervisorJob means a failure in one child coroutine does not cancel its sibling or the
     * scope.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Default + serviceJob)
    /**
     * Stores the previous event so that a package seen twice in a row can be told apart from a
     * switch to a new package.
     */
    private var lastUnlockEvent: UnlockEvent? = null
    private val repository by lazy { AppLockRepository(AppLockerModule.app) }
    /**
     * Holds the package names from the latest observeLockedApps emission, without duplicates; the
     * monitor checks events against it from another thread, so it is safe to read while rebuilt.
     */
    private val lockedPackages = CopyOnWriteArrayList<String>()

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_ON -> {
                    resumeLockedAppsSync()  // 重新开始同步
                }
                Intent.ACTION_SCREEN_OFF -> {
                    cancelJobs()  // 关闭屏幕时停止同步
                }
            }
        }
    }

    private fun registerScreenReceiver() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        registerReceiver(screenReceiver, filter)
    }

    /**
     * When the system reports that the foreground service has timed out, the service stops itself.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        Log.e("AppLockerService", "Service Created")
        registerScreenReceiver()
        resumeLockedAppsSync()
    }

    override fun onDestroy() {
        Log.e("AppLockerService", "Service Destroyed")
        unregisterScreenReceiver()
        cancelJobs()
        BatteryOptimizationHelper.release(AppLockerModule.app)
        super.onDestroy()
    }

    private fun resumeLockedAppsSync() {
        startLockedAppsSync()
    }

    private fun cancelJobs() {
        lockedAppsJob?.cancel()
        usageMonitorJob?.cancel()
    }

    private fun unregisterScreenReceiver() {
        unregisterReceiver(screenReceiver)
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        startForegroundNotification()
        // The system is not asked to recreate the service after it kills it.
        return START_NOT_STICKY
    }

    private fun startForegroundNotification() {
        val notification = notificationHelper.buildNotification()
        // On API 34 and above the special-use foreground type is passed; older versions use the
        // untyped call. Both use notification id 1.
        if (Build.VERSION.SDK_INT >= 34) {
            ServiceCompat.startForeground(
                this, 1, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(1, notification)
        }
    }

    private fun startUsageMonitor() {
        usageMonitorJob = serviceScope.launch {
            while (true) {
                val usageStatsManager =
                    getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val currentTime = System.currentTimeMillis()
                // Usage stats from time 0 until now are sorted so the most recently used entry
                // comes first; an empty result gives null and this tick does nothing.
                val stats = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY,
                    0, currentTime
                ).sortedByDescending { it.lastTimeUsed }.firstOrNull()
                // This drops this app's own package and entries last used more than a second ago.
                // For example, lastTimeUsed 500 ms before now passes, and 1500 ms before now does
                // not.
                stats?.takeIf { it.packageName != packageName && it.lastTimeUsed + 1000 > currentTime }?.let {
                    Log.e("AppLockerService", it.packageName)
                    checkForegroundApp(UnlockEvent(packageName = it.packageName, timestamp = currentTime))
                }
                delay(100)
            }
        }
    }

    private fun startLockedAppsSync() {
        lockedAppsJob = serviceScope.launch {
            repository.observeLockedApps()
                .distinctUntilChanged() // 确保只有变化时才触发
                .flowOn(Dispatchers.Default) // 让 Flow 在 Default 线程运行
                .conflate()
                .collect { list ->
                    usageMonitorJob?.cancel()
                    lockedPackages.clear()
                    // The contains check removes duplicates, so an emission of [a, b, a] leaves
                    // [a, b].
                    list.forEach { app -> lockedPackages.takeIf { !it.contains(app.packageName) }?.add(app.packageName) }
                    // An empty locked list leaves polling stopped until a later emission adds a
                    // package.
                    if(lockedPackages.isNotEmpty())startUsageMonitor()
                }
        }
    }


    private fun checkForegroundApp(event: UnlockEvent) {

        if (lockedPackages.contains(event.packageName)) {
            if (lastUnlockEvent?.packageName == event.packageName) {
                // If the package repeats the previous event, the lock screen opens only when at
                // least 1000 ms separate now from the event's timestamp. A different package opens
                // it straight away.
                if (System.currentTimeMillis() - event.timestamp >= 1000) {
                    startActivity(GestureUnlockActivity.createLockIntent(this, event.packageName))
                }
            } else {
                startActivity(GestureUnlockActivity.createLockIntent(this, event.packageName))
            }
        }

        // This is recorded for every event, locked or not, so leaving a locked app for another app
        // and coming back counts as a new package and locks again.
        lastUnlockEvent = event
    }

}
