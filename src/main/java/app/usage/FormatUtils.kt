package app.usage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the app shows them elsewhere (recent app usage periods). Sizes are app.storage.StorageInfo.formatSize.
 */
object FormatUtils {
    fun formatDate(millis: Long): String =
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(millis))
}
