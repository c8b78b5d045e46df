package org.greenrobot.applocker.util

/**
 * The kinds of password; value is what the settings store.
 */
enum class LockType(val value: Int) {
    PATTERN(1), PIN(2), FINGER_PRINT(3)
}
