package helper

import android.content.Context
import android.widget.Toast
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import adapter.VirusAdapter
import app.storage.ScanTimestamps
import com.pj.mobilesecurity.antivirus.R
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Picks the red variant of an animation while the device is at risk: no virus scan in the last
 * day.
 */
object LottieAnimHelper {
    @RawRes
    fun pickAnimation(fragment: Fragment, @RawRes normal: Int, @RawRes red: Int): Int {
        val lastScan = ScanTimestamps.getInstance(fragment).getVirusScanTimestamp()
        val atRisk = System.currentTimeMillis() - lastScan > TimeUnit.DAYS.toMillis(1)
        return if (atRisk) red else normal
    }

    /** Deletes a found file; its row goes once the file is gone, else a toast says it stays. */
    fun deleteVirusFile(context: Context, path: String, adapter: VirusAdapter, position: Int) {
        val file = File(path)
        if (file.delete() || !file.exists()) {
            adapter.removeItem(position)
        } else {
            Toast.makeText(context, R.string.virus_delete_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
