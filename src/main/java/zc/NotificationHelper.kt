package zc

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pj.mobilesecurity.antivirus.R

/**
 * The ongoing notification of the app locker's foreground service, on its own channel.
 */
class NotificationHelper(private val context: Context) {
    fun buildNotification(): Notification {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.mn_app_lc_service_channel))
                .build()
        )
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.mn_app_lc_ic_lock)
            .setContentTitle(context.getString(R.string.mn_app_lc_app_name))
            .setContentText(context.getString(R.string.mn_app_lc_service_running))
            .setOngoing(true)
            .build()
    }

    private companion object {
        const val CHANNEL_ID = "app_locker_service"
    }
}
