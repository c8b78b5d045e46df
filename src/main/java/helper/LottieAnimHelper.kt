package helper

import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import app.storage.ScanTimestamps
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
}
