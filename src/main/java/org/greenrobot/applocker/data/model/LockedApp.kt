package org.greenrobot.applocker.data.model

import androidx.annotation.Keep

/**
 * Equality depends on packageName alone, never on id.
 */
@Keep
data class LockedApp(val packageName: String) {
    /**
     * Outside the constructor, so copy() resets it to 0.
     */
    var id: Long = 0
}
