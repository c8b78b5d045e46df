package org.greenrobot.applocker.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The app locker's settings, kept in one preferences file. Unset values read as 0, "" or false;
 * an unset lock type reads as a pattern.
 */
object PatternSettings {
    private const val PREFS_NAME = "app_locker_settings"
    private const val KEY_SECURED = "secured"
    private const val KEY_LOCK_ENABLED = "lock_enabled"
    private const val KEY_LOCK_TYPE = "lock_type"
    private const val KEY_FAILED_ATTEMPTS = "failed_attempts"
    private const val KEY_RECOVERY_QUESTION = "recovery_question"
    private const val KEY_SECRET_ANSWER = "secret_answer"
    private const val KEY_INTRUDER_CAPTURE = "intruder_capture"
    private const val KEY_LOCK_THEME = "lock_theme"
    private const val KEY_PATTERN_THEME = "pattern_theme"
    private const val KEY_LINE_HIDDEN = "line_hidden"
    private const val KEY_VIBRATION = "vibration"
    private const val KEY_FINGERPRINT = "fingerprint"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** True until a password has been saved, which marks the locker secured. */
    fun needsPasswordCreation(context: Context) = !prefs(context).getBoolean(KEY_SECURED, false)

    fun setSecured(context: Context, secured: Boolean) = prefs(context).edit { putBoolean(KEY_SECURED, secured) }

    fun setLockEnabled(context: Context, enabled: Boolean) = prefs(context).edit { putBoolean(KEY_LOCK_ENABLED, enabled) }

    fun getLockType(context: Context) = prefs(context).getInt(KEY_LOCK_TYPE, LockType.PATTERN.value)

    fun setLockType(context: Context, type: Int) = prefs(context).edit { putInt(KEY_LOCK_TYPE, type) }

    /** A new password, as after recovery, starts again with no failed attempts. */
    fun onPasswordSaved(context: Context) = resetFailedAttempts(context)

    fun getFailedAttempts(context: Context) = prefs(context).getInt(KEY_FAILED_ATTEMPTS, 0)

    fun incrementFailedAttempts(context: Context) =
        prefs(context).edit { putInt(KEY_FAILED_ATTEMPTS, getFailedAttempts(context) + 1) }

    fun resetFailedAttempts(context: Context) = prefs(context).edit { putInt(KEY_FAILED_ATTEMPTS, 0) }

    fun getRecoveryQuestion(context: Context) = prefs(context).getString(KEY_RECOVERY_QUESTION, "")!!

    fun setRecoveryQuestion(context: Context, question: String) =
        prefs(context).edit { putString(KEY_RECOVERY_QUESTION, question) }

    fun getSecretAnswer(context: Context) = prefs(context).getString(KEY_SECRET_ANSWER, "")!!

    fun setSecretAnswer(context: Context, answer: String) = prefs(context).edit { putString(KEY_SECRET_ANSWER, answer) }

    fun isIntruderCaptureEnabled(context: Context) = prefs(context).getBoolean(KEY_INTRUDER_CAPTURE, false)

    /** The intrusion alert's switch: a failed unlock takes a photo. */
    fun setIntruderCaptureEnabled(context: Context, enabled: Boolean) =
        prefs(context).edit { putBoolean(KEY_INTRUDER_CAPTURE, enabled) }

    /** The chosen LockThemeType id; 0 is none. */
    fun getLockThemeTypeId(context: Context) = prefs(context).getInt(KEY_LOCK_THEME, 0)

    fun setLockThemeTypeId(context: Context, id: Int) = prefs(context).edit { putInt(KEY_LOCK_THEME, id) }

    /** The chosen PatternTheme id; 0 is none. */
    fun getPatternThemeId(context: Context) = prefs(context).getInt(KEY_PATTERN_THEME, 0)

    /** The chosen background, a PatternTheme id; 0 is none. */
    fun setPatternThemeId(context: Context, id: Int) = prefs(context).edit { putInt(KEY_PATTERN_THEME, id) }

    /** Settings' first switch: the pattern is drawn without its lines. */
    fun isLineHidden(context: Context) = prefs(context).getBoolean(KEY_LINE_HIDDEN, false)

    fun setLineHidden(context: Context, hidden: Boolean) = prefs(context).edit { putBoolean(KEY_LINE_HIDDEN, hidden) }

    /** Settings' second switch: the lock screens vibrate (HapticUtils). */
    fun isVibrationEnabled(context: Context) = prefs(context).getBoolean(KEY_VIBRATION, false)

    fun setVibrationEnabled(context: Context, enabled: Boolean) =
        prefs(context).edit { putBoolean(KEY_VIBRATION, enabled) }

    /** Settings' third switch, fingerprint; no unlock path reads it, as the code has no biometric prompt. */
    fun isFingerprintEnabled(context: Context) = prefs(context).getBoolean(KEY_FINGERPRINT, false)

    fun setFingerprintEnabled(context: Context, enabled: Boolean) =
        prefs(context).edit { putBoolean(KEY_FINGERPRINT, enabled) }
}
