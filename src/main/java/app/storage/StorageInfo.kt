/*
 * Measures used and total storage in bytes and formats them as short strings. loadStorageSummary
 * picks the source by API level. On O and later it queries StorageStatsManager for the primary
 * volume. Earlier versions sum the StatFs figures of the system partition and, when mounted,
 * external storage. The callback gets the formatted used and total sizes plus the used fraction on
 * the main thread.
 */
package app.storage

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import java.util.Locale
import java.util.UUID
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object StorageInfo {
    private fun getExternalStorageInfo(): Pair<Long, Long> {
        val externalState = Environment.getExternalStorageState()
        // Read-only media still counts; any other state adds zero to both sums.
        if (externalState == Environment.MEDIA_MOUNTED ||
            externalState == Environment.MEDIA_MOUNTED_READ_ONLY
        ) {
            val externalStat =
                StatFs(Environment.getExternalStorageDirectory().absolutePath)

            val blockSize = externalStat.blockSizeLong
            // StatFs counts blocks, so multiply by block size for bytes: 1,000,000 blocks of 4096
            // B give 4,096,000,000 B.
            val externalTotalSize = externalStat.blockCountLong * blockSize
            // Available rather than free blocks, so space reserved for root counts as used.
            val availableSize = externalStat.availableBlocksLong * blockSize
            val usedSize = externalTotalSize - availableSize

            return Pair(usedSize, externalTotalSize)
        } else return Pair(0L, 0L)
    }

    private fun getSystemStorageInfo(): Pair<Long, Long> {
        //getting the system directory
        val systemDirectory = Environment.getRootDirectory()
        // getting and calculating the total size of the system directory
        val systemDirectoryStat = StatFs(systemDirectory.absolutePath)
        val blockSize = systemDirectoryStat.blockSizeLong
        val totalSize = systemDirectoryStat.blockCountLong * blockSize
        // getting and calculating the available size of the system directory
        val availableSize = systemDirectoryStat.availableBlocksLong * blockSize
        val usedSize = totalSize - availableSize

        val (externalUsedSize, externalTotalSize) = getExternalStorageInfo()

        return Pair(
            usedSize + externalUsedSize,
            totalSize + externalTotalSize,
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getPrimaryStorageStats(context: Context): Pair<Long, Long> {
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager

        val primaryStorageVolume = storageManager.primaryStorageVolume

        val uuid = primaryStorageVolume.uuid
        // A null volume UUID maps to UUID_DEFAULT, the value StorageStatsManager takes for
        // internal storage; otherwise the string is parsed.
        val appUUID=  if(uuid == null) StorageManager.UUID_DEFAULT else  UUID.fromString(uuid)

        val totalDeviceSpace = storageStatsManager.getTotalBytes(appUUID)
        val freeDeviceSpace = storageStatsManager.getFreeBytes(appUUID)
        val usedDeviceSpace = totalDeviceSpace - freeDeviceSpace

        return Pair(usedDeviceSpace, totalDeviceSpace)
    }

    fun formatSize(size: Long): String {
        if (size <= 0) return "0 B"

        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // digitGroups is the floor of log base 1024 of size and serves as the unit index: 1536
        // gives about 1.06, so index 1 (KB).
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()

        // Continuing the example, 1536 / 1024 = 1.5, which reaches the last branch and prints "1.5
        // KB".
        val value = size / 1024.0.pow(digitGroups.toDouble())

        // In the last branch %.1f rounds: 2.96 passes both checks (29 % 10 is 9) and prints "3.0
        // GB".
        return when {
            // If it's a whole number (like 2.0), remove the decimal
            value.compareTo(value.toLong()) == 0 -> String.format(
                Locale.US,
                "%d %s",
                value.toLong(),
                units[digitGroups]
            )
            // If the first decimal digit is 0 (like 2.05), show only the whole part
            (value * 10).toInt() % 10 == 0 -> String.format(
                Locale.US,
                "%d %s",
                value.toLong(),
                units[digitGroups]
            )

            else -> String.format(Locale.US, "%.1f %s", value, units[digitGroups])
        }
    }


    fun loadStorageSummary(context: Context, callback: (String, String, Float) -> Unit){
        // Each call starts a new IO coroutine in a scope that is not kept, so the context must
        // stay usable until it finishes.
        CoroutineScope(Dispatchers.IO).launch {

            val (usedBytes, totalBytes) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getPrimaryStorageStats(context)
            } else {
                getSystemStorageInfo()
            }
            // Float division never throws; a zero total gives NaN. For example, 16 GiB used of 64
            // GiB gives 0.25.
            val percentUsed = usedBytes.toFloat() / totalBytes.toFloat()

            val usedFormatted = formatSize(usedBytes)
            val totalFormatted = formatSize(totalBytes)


            withContext(Dispatchers.Main) {
                // Switches to the main thread, so the callback may touch views directly.
                callback(usedFormatted, totalFormatted, percentUsed)
            }
        }
    }

}
