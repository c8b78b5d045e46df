package store

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.res.AppLockerModule
import java.io.File

/**
 * The intruder photos in [dir] (util.IntruderStorage), newest first, stored as
 * app.alarm.PhotoStorage stores photos: from Q on in MediaStore under that relative path, below
 * Q as files in that directory.
 */
object IntruderPhotoStore {
    private const val SELECTION = MediaStore.MediaColumns.RELATIVE_PATH + " = ?"

    fun getPhotos(dir: String): List<Uri> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return File(dir).listFiles().orEmpty().sortedByDescending { it.lastModified() }.map { Uri.fromFile(it) }
        }
        val uris = mutableListOf<Uri>()
        AppLockerModule.app.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), SELECTION,
            arrayOf(dir), MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                uris += ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
            }
        }
        return uris
    }

    fun deleteAll(dir: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File(dir).listFiles()?.forEach { it.delete() }
            return
        }
        AppLockerModule.app.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, SELECTION, arrayOf(dir))
    }
}
