package chargingmonitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import org.greenrobot.charginganimation.AnimationActivity

/**
 * Registered by ChargeMonitorService for ACTION_BATTERY_CHANGED: opens AnimationActivity when a
 * charger is plugged in. The sticky broadcast delivered at registration only records the state.
 */
class BatteryChangedReceiver : BroadcastReceiver() {

    private var plugged = false

    override fun onReceive(context: Context, intent: Intent) {
        val nowPlugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        if (nowPlugged && !plugged && !isInitialStickyBroadcast) {
            context.startActivity(Intent(context, AnimationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        plugged = nowPlugged
    }
}
