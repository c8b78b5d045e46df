/*
 * Supplies the reminder's notification builder with only title and text set, both read from
 * NotificationTexts; either is null when nothing was saved yet.
 */
package reminder

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Shows the title and text that ReminderScheduler saved last.
 */
class DefaultNotificationProvider : NotificationProvider {
    override fun createBuilder(context: Context, channelId: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setContentTitle(NotificationTexts.getTitle(context))
            .setContentText(NotificationTexts.getText(context))
}
