/*
 * Parcelable record pairing a media type and label with a size.
 */
package com.pj.mobilesecurity.antivirus.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaStorage(
    val mediaType: Int,
    val mediaLabel: Int,
    val size: Long
) : Parcelable
