package notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pj.mobilesecurity.antivirus.R

/**
 * The ongoing notification of the touch alarm's monitor service, on its own channel.
 */
object ServiceNotification {
    private const val CHANNEL_ID = "touch_alarm_service"

    fun create(context: Context): Notification {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.mn_dtmp_home))
                .build()
        )
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.mn_dtmp_notif_icon)
            .setContentTitle(context.getString(R.string.mn_dtmp_home))
            .setContentText(context.getString(R.string.mn_dtmp_monitoring))
            .setOngoing(true)
            .build()
    }
}
