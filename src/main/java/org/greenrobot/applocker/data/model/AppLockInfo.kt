/*
 * Holds one app's package name, display name, locked and system flags, a title text and a mutable
 * id.
 */
package org.greenrobot.applocker.data.model

import androidx.annotation.Keep

@Keep
data class AppLockInfo(
    val packageName: String,
    val appName: String = "",
    var isLocked : Boolean=false,
    val isSysApp : Boolean=false,
    var topTitle:String = ""
) {
    var id: Long = 0
}
