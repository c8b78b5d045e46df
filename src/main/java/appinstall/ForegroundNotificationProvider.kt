package appinstall

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pj.mobilesecurity.antivirus.R

/**
 * The ongoing notification of the app-install monitor's foreground service, on its own channel.
 */
class ForegroundNotificationProvider {
    companion object {
        private const val CHANNEL_ID = "app_install_monitor"

        fun createNotification(context: Context): Notification {
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(context.getString(R.string.app_install_monitor_channel))
                    .build()
            )
            return NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.virus_notif)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.app_install_monitor_running))
                .setOngoing(true)
                .build()
        }
    }
}
