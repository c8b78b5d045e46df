package notifaccess

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user has granted this app notification access, i.e. whether its listener service
 * is among the system's enabled notification listeners.
 */
object NotifAccessChecker {
    fun isEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
}
