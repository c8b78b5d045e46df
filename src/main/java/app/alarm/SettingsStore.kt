/*
 * Keeps the app's alarm settings in one private SharedPreferences file. Each property reads its
 * key with a default on every get, and writes the value back on set with apply, which returns
 * without waiting for the disk write. The first call to obtain creates the single shared instance
 * from the application context, so holding that instance does not keep an activity alive.
 * obtainFrom is a shortcut for fragments.
 */
package app.alarm

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

class SettingsStore private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("mn_dtmp_prefs", Context.MODE_PRIVATE)

    var isVibrateOn: Boolean
        get() = prefs.getBoolean("vibrate_on", false)
        set(value) = prefs.edit().putBoolean("vibrate_on", value).apply()

    var isFlashOn: Boolean
        get() = prefs.getBoolean("flash_on", false)
        set(value) = prefs.edit().putBoolean("flash_on", value).apply()

    var isPhotoTakingOn: Boolean
        get() = prefs.getBoolean("photo_taking_on", false)
        set(value) = prefs.edit().putBoolean("photo_taking_on", value).apply()

    var isPinCodeEnabled: Boolean
        get() = prefs.getBoolean("pin_code_enabled", false)
        set(value) = prefs.edit().putBoolean("pin_code_enabled", value).apply()

    /**
     * Returns an empty string when no PIN has been stored, or when the stored value is null.
     */
    var pinCode: String
        get() = prefs.getString("pin_code", "") ?: ""
        set(value) = prefs.edit().putString("pin_code", value).apply()

    /**
     * Defaults to 10 when the key has never been written.
     */
    var timerSeconds: Int
        get() = prefs.getInt("timer_second", 10)
        set(value) = prefs.edit().putInt("timer_second", value).apply()

    var alarmSound: Int
        get() = prefs.getInt("alarm_sound", 0)
        set(value) = prefs.edit().putInt("alarm_sound", value).apply()

    /**
     * AlarmSounds.getVolumeFraction reads this value. The default of 80 gives a volume of about
     * 0.34 there.
     */
    var soundLevel: Int
        get() = prefs.getInt("sound_level", 80)
        set(value) = prefs.edit().putInt("sound_level", value).apply()

    /**
     * Defaults to 10 until a value is saved.
     */
    var motionSensitivity: Int
        get() = prefs.getInt("motion_sensitivity", 10)
        set(value) = prefs.edit().putInt("motion_sensitivity", value).apply()

    companion object {
        private var instance: SettingsStore? = null

        fun obtain(context: Context): SettingsStore {
            if (instance == null) {
                instance = SettingsStore(context)
            }
            return instance!!
        }

        fun obtainFrom(fragment: Fragment): SettingsStore {
            // requireContext throws if the fragment is not attached, so call this only while it is
            // attached.
            val context = fragment.requireContext()
            return obtain(context)
        }
    }
}
