package appinstall

import android.app.Notification
import android.content.Context
import com.pj.mobilesecurity.antivirus.R
import notification.ongoingNotification

/**
 * The ongoing notification of the app-install monitor's foreground service, on its own channel.
 */
class ForegroundNotificationProvider {
    companion object {
        fun createNotification(context: Context): Notification = ongoingNotification(context, "app_install_monitor",
            R.string.app_install_monitor_channel, R.drawable.virus_notif, R.string.app_name, R.string.app_install_monitor_running)
    }
}
