package chargingmonitor

import android.app.Notification
import android.content.Context
import res.R
import notification.ongoingNotification

/** The charge monitor's foreground notification, on its own low-importance channel. */
class ChargingNotificationProvider {

    companion object {
        fun createNotification(context: Context): Notification = ongoingNotification(context, "mn_ca_charge_monitor",
            R.string.mn_ca_notification_channel, R.drawable.virus_notif, R.string.mn_ca_notification_title)
    }
}
