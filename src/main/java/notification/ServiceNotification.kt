package notification

import android.app.Notification
import android.content.Context
import com.pj.mobilesecurity.antivirus.R

/**
 * The ongoing notification of the touch alarm's monitor service, on its own channel.
 */
object ServiceNotification {
    fun create(context: Context): Notification = ongoingNotification(context, "touch_alarm_service",
        R.string.mn_dtmp_home, R.drawable.mn_dtmp_notif_icon, R.string.mn_dtmp_home, R.string.mn_dtmp_monitoring)
}
