package managers

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.pj.mobilesecurity.antivirus.media.Media

/**
 * The device's media of one type, read from MediaStore. Type codes: 0 video, 1 photo, 2 audio.
 */
class MediaManager(private val context: Context) {

    private fun contentUri(type: Int): Uri = when (type) {
        0 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        else -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    /** Every item of the type; none when MediaStore gives no cursor. */
    fun getAllMedia(type: Int): List<Media> {
        val collection = contentUri(type)
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME)
        val result = mutableListOf<Media>()
        context.contentResolver.query(collection, projection, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                val uri = ContentUris.withAppendedId(collection, c.getLong(0))
                result.add(Media(uri, c.getLong(1), c.getString(2) ?: "", type))
            }
        }
        return result
    }

    fun getTotalSize(type: Int): Long = getAllMedia(type).sumOf { it.size }

    /**
     * Deletes the item and runs onDeleted. Where the app may not delete it itself (another app's
     * item on Android 11 and later), the system's delete request goes to launcher instead; the
     * system deletes on the user's consent and the caller refreshes on its OK result.
     */
    fun requestDelete(launcher: ActivityResultLauncher<IntentSenderRequest>, uri: Uri, onDeleted: Runnable) {
        try {
            if (context.contentResolver.delete(uri, null, null) > 0) onDeleted.run()
        } catch (e: SecurityException) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) throw e
            val request = MediaStore.createDeleteRequest(context.contentResolver, listOf(uri))
            launcher.launch(IntentSenderRequest.Builder(request.intentSender).build())
        }
    }
}
