package org.greenrobot.applocker.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

/**
 * A short vibration as feedback on the lock screens, while the settings' vibrate switch is on.
 */
object HapticUtils {
    fun vibrate(context: Context, millis: Long = 100L) {
        if (!PatternSettings.isVibrationEnabled(context)) return
        val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(millis)
        }
    }
}
