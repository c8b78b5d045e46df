/*
 * Starts ChargeMonitorService as a foreground service once the device finishes booting, but only
 * when ServiceGate.check allows it for this context; any other broadcast action is ignored.
 */
package org.greenrobot.charginganimation.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import gate.ServiceGate

class ChargingAnimationBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED && ServiceGate.check(context)) {
            ContextCompat.startForegroundService(context, Intent(context, ChargeMonitorService::class.java))
        }
    }
}
