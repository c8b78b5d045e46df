package gallery

import android.net.Uri

/** One stored intruder photo. */
data class IntruderPhotoItem(val uri: Uri)
