package reminder

import android.content.Context

/**
 * The reminder's title and text, kept between the scheduling and the worker's run.
 */
object NotificationTexts {
    private const val PREFS = "periodic_notification_texts"

    fun save(context: Context, title: String, text: String) {
        prefs(context).edit().putString("title", title).putString("text", text).apply()
    }

    fun getTitle(context: Context): String? = prefs(context).getString("title", null)

    fun getText(context: Context): String? = prefs(context).getString("text", null)

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
