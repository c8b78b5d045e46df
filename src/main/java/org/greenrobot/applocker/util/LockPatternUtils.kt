package org.greenrobot.applocker.util

import android.content.Context
import androidx.core.content.edit

/**
 * The password store: the pattern cell indexes (1..9, in drawing order) or the PIN digits.
 */
class LockPatternUtils(context: Context) {
    private val prefs = context.getSharedPreferences("app_locker_password", Context.MODE_PRIVATE)

    fun saveCodes(codes: List<Int>) = prefs.edit { putString(KEY_CODES, codes.joinToString(",")) }

    /** True only for the saved sequence, in the same order; false while none is saved. */
    fun verify(codes: List<Int>): Boolean =
        prefs.getString(KEY_CODES, null)?.let { it == codes.joinToString(",") } ?: false

    private companion object {
        const val KEY_CODES = "codes"
    }
}
