/*
 * Parcelable record of one media item: its content Uri, size, display name and numeric type.
 */
package com.pj.mobilesecurity.antivirus.media

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Media(
    val uri: Uri,
    val size: Long,
    val displayName: String,
    val mediaType: Int
) : Parcelable
