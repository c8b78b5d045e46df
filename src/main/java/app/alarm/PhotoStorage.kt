/*
 * Finds the folder where captured photos are kept and counts or lists its images. API 29 and later
 * query the MediaStore, and older versions read the folder with File. getCaptureDirectory builds
 * the path both branches use: a relative DCIM path matched against MediaStore's relative_path, or
 * an absolute path under the app's external files directory. Listing returns MediaEntry items
 * holding a URI and a time in milliseconds, newest first on both branches.
 */
package app.alarm

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import ads.AppInfoHelper
import ads.ShareUtils
import app.model.MediaEntry
import java.io.File

object PhotoStorage {
    fun countFiles(context: Context): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            countImagesApi29(context)
        } else {
            countFilesLegacy(context)
        }
    }

    private fun countImagesApi29(context: Context): Int {
        val directory = getCaptureDirectory(context)
        val selectionArgs = arrayOf<String?>(directory)
        val contentResolver: ContentResolver = context.applicationContext.contentResolver
        // Asks the provider for a single row that holds the count, instead of fetching every
        // matching row.
        val projection = arrayOf("COUNT(_id)")
        val cursor: Cursor? = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            "relative_path = ?",
            selectionArgs,
            null
        )
        // A null cursor or an empty result counts as 0.
        if (cursor != null && cursor.moveToFirst()) {
            val count = cursor.getInt(0)
            cursor.close()
            return count
        }
        return 0
    }

    private fun countFilesLegacy(context: Context): Int {
        val dir = File(getCaptureDirectory(context))
        val files: Array<File>? = dir.listFiles()
        // listFiles returns null when the folder is missing or unreadable, which counts as 0.
        // Every entry is counted, subfolders included.
        return files?.size ?: 0
    }

    fun getCaptureDirectory(context: Context): String {
        val sanitizedName = AppInfoHelper.getSanitizedName(context)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The selection compares relative_path with "=", so this string has to match the
            // stored value exactly, trailing slash included.
            Environment.DIRECTORY_DCIM + "/" + sanitizedName + "/Dont_Touch_My_Phone/"
        } else {
            "${context.getExternalFilesDir(Environment.DIRECTORY_DCIM)}/$sanitizedName/Dont_Touch_My_Phone/"
        }
    }

    fun listFiles(context: Context): List<MediaEntry> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listImagesApi29(context)
        } else {
            listFilesLegacy(context)
        }
    }

    private fun listFilesLegacy(context: Context): List<MediaEntry> {
        val result = mutableListOf<MediaEntry>()
        val dirPath = getCaptureDirectory(context)
        val dir = File(dirPath)
        val files = dir.listFiles()
        if (files != null) {
            // Sorted newest first by last-modified time, the same order the MediaStore branch gets
            // from DATE_ADDED DESC.
            val sorted = files.sortedWith(LastModifiedComparator())
            for (file in sorted) {
                // ShareUtils turns each file into a URI that can be passed to other components.
                val uri = ShareUtils.getFileUri(context, file)!!
                result.add(MediaEntry(uri, file.lastModified()))
            }
        }
        return result
    }

    private fun listImagesApi29(context: Context): List<MediaEntry> {
        val directory = getCaptureDirectory(context)
        val selectionArgs = arrayOf<String?>(directory)
        val result = mutableListOf<MediaEntry>()

        val contentResolver: ContentResolver = context.applicationContext.contentResolver
        // Only two columns are read: the id builds the content URI, and the date becomes the
        // entry's timestamp.
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED)

        val cursor: Cursor? = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            "relative_path = ?",
            selectionArgs,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )

        // use closes the cursor when the loop ends, even if reading a row throws.
        cursor?.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dateColumn = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            while (c.moveToNext()) {
                val id = c.getLong(idColumn)
                val dateAdded = c.getLong(dateColumn)
                val uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                // DATE_ADDED is in seconds; MediaEntry.date is in milliseconds, as on the file path.
                result.add(MediaEntry(uri, dateAdded * 1000))
            }
        }
        return result
    }

    class LastModifiedComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            // The arguments are swapped so the newer file sorts first. For example, times 2000 and
            // 1000 put the 2000 file ahead.
            return (o2.lastModified()).compareTo(o1.lastModified())
        }
    }
}
