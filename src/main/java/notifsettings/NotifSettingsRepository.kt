package notifsettings

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Keeps [NotifSettings] in shared preferences. [settings] emits the stored value and then
 * again after every write, from any instance.
 */
class NotifSettingsRepository(context: Context) {
    private val prefs = context.getSharedPreferences("notif_cleaner_settings", Context.MODE_PRIVATE)

    private fun read() = NotifSettings(
        enabled = prefs.getBoolean(KEY_ENABLED, true),
        excludedPackages = prefs.getStringSet(KEY_EXCLUDED, null).orEmpty().toSet()
    )

    val settings: Flow<NotifSettings> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(read()) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        send(read())
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** Disabling an app adds it to the excluded packages; enabling it removes it. */
    suspend fun setAppEnabled(packageName: String, enabled: Boolean) {
        val excluded = read().excludedPackages
        prefs.edit().putStringSet(KEY_EXCLUDED, if (enabled) excluded - packageName else excluded + packageName).apply()
    }

    suspend fun setGlobalEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    private companion object {
        const val KEY_ENABLED = "enabled"
        const val KEY_EXCLUDED = "excluded_packages"
    }
}
