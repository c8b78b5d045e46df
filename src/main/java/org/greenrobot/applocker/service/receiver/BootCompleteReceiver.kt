/*
 * Restarts the background service through BatteryOptimizationHelper once the device finishes
 * booting. It does this only on SDK levels below 35, and only when the receiver is given a
 * non-null context.
 */
package org.greenrobot.applocker.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import helper.BatteryOptimizationHelper

class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            if (Build.VERSION.SDK_INT < 35) {
                Log.e("BootCompleted", "service started again")
                context?.let {
                    BatteryOptimizationHelper.startService(it)
                }
            }
        }
    }
}
