package reminder

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Builds the content of the periodic reminder; NotificationHelper adds icon, intent and priority.
 */
interface NotificationProvider {
    fun createBuilder(context: Context, channelId: String): NotificationCompat.Builder
}
