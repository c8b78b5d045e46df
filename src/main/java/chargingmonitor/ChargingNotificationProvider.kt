package chargingmonitor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import res.R

/** The charge monitor's foreground notification, on its own low-importance channel. */
class ChargingNotificationProvider {

    companion object {
        private const val CHANNEL_ID = "mn_ca_charge_monitor"

        fun createNotification(context: Context): Notification {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.mn_ca_notification_channel), NotificationManager.IMPORTANCE_LOW)
                )
            }
            return NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.virus_notif)
                .setContentTitle(context.getString(R.string.mn_ca_notification_title))
                .build()
        }
    }
}
