/*
 * Posts a notification for each newly installed package, titled with the app's label; broadcasts
 * flagged EXTRA_REPLACING are skipped. The channel is created on every broadcast before posting,
 * and tapping the notice opens this app's launch activity.
 */
package appinstall

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pj.mobilesecurity.antivirus.R

/**
 * Tells the user that a new app was installed (an update is no new app); tapping the notice
 * opens this app, whose app manager and virus scan can check it.
 */
class PackageAddedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        // The package name comes from the package data URI; a broadcast without a URI ends the
        // receiver without posting anything.
        val packageName = intent.data?.schemeSpecificPart ?: return
        val pm = context.packageManager
        val label = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).loadLabel(pm)

        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.app_install_channel))
                .build()
        )
        // Request code 0 with FLAG_UPDATE_CURRENT means all notices share and refresh one
        // PendingIntent; each of them carries the same launch intent.
        val open = PendingIntent.getActivity(context, 0, pm.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.virus_notif)
            .setContentTitle(context.getString(R.string.app_install_title, label))
            .setContentText(context.getString(R.string.app_install_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The package name's hash is the notification id, so a later notice for the same package
        // replaces the earlier one instead of adding another.
        manager.notify(packageName.hashCode(), notification)
    }

    private companion object {
        const val CHANNEL_ID = "app_install"
    }
}
