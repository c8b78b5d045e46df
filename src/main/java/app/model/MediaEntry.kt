package app.model

import android.net.Uri

/** One taken photo: its uri and when it was taken, in milliseconds. */
data class MediaEntry(val uri: Uri, val date: Long)
