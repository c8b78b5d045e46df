package app.junk

import android.os.Build
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pj.mobilesecurity.antivirus.ui.junk.JunkContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

class ScanViewModel : ViewModel() {

    /**
     * The scan screen shows for at least this long.
     */
    private val minScanDuration: Duration = 5.seconds
    private val mutableContent = MutableLiveData<JunkContent>()
    val content: LiveData<JunkContent> = mutableContent

    init {
        // The scan runs once per ViewModel, at construction.
        startScan()
    }

    /**
     * This is a breadth-first walk. Every entry that is not a directory, including a path that
     * does not exist, is added as a file. An entry reached again under another path (the primary
     * storage also lies under the storage directory) is walked once.
     */
    private fun scanJunk(): JunkContent = JunkContent().also {
        val dirsToProcess = ArrayDeque<File>()
        val visited = HashSet<String>()

        dirsToProcess.add(Environment.getExternalStorageDirectory())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dirsToProcess.add(Environment.getStorageDirectory())
        } else {
            dirsToProcess.add(File("/storage"))
        }

        while (dirsToProcess.isNotEmpty()) {
            val dir = dirsToProcess.removeFirst()
            if (!visited.add(dir.canonicalPath)) continue
            if (dir.isDirectory) {
                // `listFiles` returns null for unreadable directories, which are then skipped.
                dir.listFiles()?.let { files -> dirsToProcess.addAll(files) }
            } else {
                it.addFile(dir)
            }
        }
    }

    private fun startScan() {
        viewModelScope.launch(Dispatchers.IO) {

            val start = TimeSource.Monotonic.markNow()
            val content = scanJunk()
            val duration = TimeSource.Monotonic.markNow() - start

            // Keep the scan visible for at least the minimum duration
            if (duration < minScanDuration) {
                // For example, a scan that takes 1.2 seconds waits another 3.8 seconds before
                // posting.
                delay(minScanDuration - duration)
            }

            mutableContent.postValue(content)
        }
    }
}
