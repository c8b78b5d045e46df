/*
 * Posts the reminder notification. It makes sure the notification channel exists and builds a tap
 * intent that relaunches the app's launcher activity in a fresh task with a marker extra. It then
 * gives the builder from the configured NotificationProvider the icon, priority and tap action.
 * PeriodicNotificationConfig must be initialized first, since the provider is read from its
 * instance.
 */
package org.greenrobot.periodicnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Build.VERSION_CODES.O
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ads.AdUtils
import reminder.StringIds

object NotificationHelper {
    private fun createNotificationChannel(context: Context) {
        // Channels exist only from Android O on. Creating a channel whose id already exists does
        // not recreate it, so this can run before every post.
        if (SDK_INT >= O) {
            val name = context.getString(StringIds.mn_pn_channel_name)
            val description = context.getString(StringIds.mn_pn_channel_description)
            val channel = NotificationChannel("app_reminder_notification", name, NotificationManager.IMPORTANCE_HIGH)
                .apply {
                    this.description = description
                }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createLaunchIntent(context: Context): Intent? {
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
    }

    fun showNotification(context: Context) {
        createNotificationChannel(context)
        val smallIcon = PeriodicNotificationConfig.getInstance()?.smallIconRes ?: 0
        val launchIntent = createLaunchIntent(context)?.apply {
            // NEW_TASK with CLEAR_TASK clears any existing task of the app before the launch
            // activity starts.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            AdUtils.markLauncherIntent(this)
            putExtra(PeriodicNotificationConfig.EXTRA_NOTIFICATION_CLICK, true)
        }
        val pendingLaunchIntent = PendingIntent.getActivity(
            context, 0, launchIntent, if (SDK_INT >= M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationProvider = PeriodicNotificationConfig.getInstance()!!.notificationProvider
        val builder = notificationProvider.createBuilder(context, "app_reminder_notification")
            .setSmallIcon(smallIcon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingLaunchIntent)
            .setAutoCancel(true)
        val notificationManager = NotificationManagerCompat.from(context)
        // A fixed id means each new reminder replaces the previous one instead of stacking.
        notificationManager.notify(19, builder.build())
    }
}
