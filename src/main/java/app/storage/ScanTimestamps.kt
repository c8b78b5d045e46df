/*
 * Stores the times of the last virus scan and junk clean as epoch milliseconds in a private
 * preferences file, through one lazily created shared instance.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

class ScanTimestamps private constructor(context: Context) {
    private val prefs: SharedPreferences = context.applicationContext
        .getSharedPreferences("mn_virus_guard_prefs", Context.MODE_PRIVATE)

    /**
     * Returns 0 until markVirusScanned has run once; the junk-clean getter uses the same default.
     */
    fun getVirusScanTimestamp(): Long =
        prefs.getLong("VIRUS_SCAN_TIMESTAMP", 0L)

    fun getJunkCleanTimestamp(): Long =
        prefs.getLong("JUNK_CLEAN_TIMESTAMP", 0L)

    fun markVirusScanned() {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putLong("VIRUS_SCAN_TIMESTAMP", System.currentTimeMillis()).apply()
    }

    fun markJunkCleaned() {
        prefs.edit().putLong("JUNK_CLEAN_TIMESTAMP", System.currentTimeMillis()).apply()
    }

    companion object {
        private var instance: ScanTimestamps? = null

        /**
         * Builds the instance on the first call only, from the application context; contexts
         * passed later are ignored.
         */
        fun getInstance(context: Context): ScanTimestamps {
            if (instance == null) instance = ScanTimestamps(context)
            return instance!!
        }

        fun getInstance(fragment: Fragment): ScanTimestamps {
            return getInstance(fragment.requireContext())
        }
    }
}
