/*
 * Builds ongoing notifications for foreground services. NotificationHelper fixes the app locker's
 * channel id, icon and texts and delegates to ongoingNotification. ongoingNotification registers
 * the channel and then builds the notification on it.
 */
package notification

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
    fun buildNotification(): Notification = ongoingNotification(context, CHANNEL_ID, R.string.mn_app_lc_service_channel,
        R.drawable.mn_app_lc_ic_lock, R.string.mn_app_lc_app_name, R.string.mn_app_lc_service_running)

    private companion object {
        const val CHANNEL_ID = "app_locker_service"
    }
}

/** A foreground service's ongoing notification, on its own low-importance channel. */
fun ongoingNotification(context: Context, channelId: String, channelName: Int, icon: Int, title: Int, text: Int? = null): Notification {
    // Runs on every build. Re-creating an existing channel only updates its name; its importance
    // stays as first set.
    NotificationManagerCompat.from(context).createNotificationChannel(
        NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
            .setName(context.getString(channelName))
            .build()
    )
    // The content text is set only when a text id is given; without one, the notification shows
    // just the title.
    return NotificationCompat.Builder(context, channelId)
        .setSmallIcon(icon)
        .setContentTitle(context.getString(title))
        .apply { if (text != null) setContentText(context.getString(text)) }
        .setOngoing(true)
        .build()
}
