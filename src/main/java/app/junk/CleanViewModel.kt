/*
 * Deletes a list of file paths on an IO coroutine and reports percentage progress through one
 * LiveData and completion through another. Observers see progress reset to 0 and climb as files
 * are processed, then reach 100. After a two-second pause the junk-cleaned timestamp is recorded
 * and done turns true.
 */
package app.junk

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.storage.ScanTimestamps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

class CleanViewModel(private val app: Application) : AndroidViewModel(app) {

    private val mutableProgress = MutableLiveData(0)
    val progress: LiveData<Int> = mutableProgress

    private val mutableDone = MutableLiveData(false)
    val done: LiveData<Boolean> = mutableDone

    fun deleteFiles(files: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val targetProgress = 100
            // Progress is posted once every step files, which keeps updates to about a hundred:
            // 250 files give step 2, while 50 files clamp to step 1.
            val step = (files.size / targetProgress).coerceAtLeast(1)
            var deletedFiles = 0

            mutableProgress.postValue(0)

            files.forEach { path ->
                try {
                    File(path).delete()
                } catch (e: IOException) {
                    Log.e("JunkCleaner", "Error deleting file: $path", e)
                } catch (sec: SecurityException) {
                    Log.e("JunkCleaner", "Error deleting file: $path", sec)
                }

                // Update progress less frequently
                deletedFiles++
                if (deletedFiles % step == 0) {
                    val progressValue = (deletedFiles.toFloat() / files.size * 100).toInt()
                    mutableProgress.postValue(progressValue)
                    // Each posted update also pauses 100 ms, so 50 files with step 1 spend at
                    // least five seconds waiting.
                    delay(100)
                }
            }

            // Update progress to 100% and wait for a while before marking done
            mutableProgress.postValue(targetProgress)
            delay(2000)
            ScanTimestamps.getInstance(app).markJunkCleaned()
            mutableDone.postValue(true)
        }
    }
}
