package scanner

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import events.FileFoundEvent
import events.ScanCompleteEvent
import events.ScanProgressEvent
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.HashSet

/**
 * Walks the given roots (APK files or directories), hashes each file once and reports the files
 * whose content matches a signature. Every event is posted from the scan thread, so they arrive in
 * order; a cancelled scan posts no completion.
 */
class VirusScanTask(context: Context, private val isSingleApp: Boolean) :
    AsyncTask<HashSet<File>, Void, Unit>() {

    override fun doInBackground(vararg params: HashSet<File>) {
        // Keyed by canonical path: "/storage" also holds the external storage root.
        val files = LinkedHashMap<String, File>()
        val visitedDirs = HashSet<String>()
        params.forEach { roots -> roots.forEach { collect(it, files, visitedDirs) } }

        val signatures = ScanStatus.signatures.orEmpty()
        val bus = EventBus.getDefault()
        var found = 0
        files.values.forEachIndexed { index, file ->
            if (isCancelled) return
            if (sha256(file) in signatures) {
                found++
                bus.post(FileFoundEvent(file.absolutePath))
            }
            bus.post(ScanProgressEvent(index + 1, files.size))
        }
        if (isCancelled) return
        Log.i(TAG, "${files.size} files scanned, $found found (single app: $isSingleApp)")
        bus.post(ScanCompleteEvent())
    }

    private fun collect(file: File, files: MutableMap<String, File>, visitedDirs: MutableSet<String>) {
        if (isCancelled) return
        val canonical = try {
            file.canonicalPath
        } catch (e: IOException) {
            return
        }
        if (file.isDirectory) {
            // Following a link back to a visited directory would loop.
            if (visitedDirs.add(canonical)) {
                file.listFiles()?.forEach { collect(it, files, visitedDirs) }
            }
        } else if (file.isFile && canonical !in files) {
            files[canonical] = file
        }
    }

    private fun sha256(file: File): String? = try {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: IOException) {
        // Unreadable files (no permission, gone meanwhile) are skipped.
        null
    }

    private companion object {
        const val TAG = "VirusScanTask"
    }
}
