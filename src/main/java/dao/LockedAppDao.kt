/*
 * Room generates the implementation of these suspending queries, so each must be called from a
 * coroutine.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.greenrobot.applocker.data.model.LockedApp

/**
 * Package-level checks and bulk changes of the locked apps table.
 */
@Dao
interface LockedAppDao {
    /**
     * EXISTS returns 0 or 1, which Room reads as false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM locked_apps WHERE packageName = :packageName)")
    suspend fun checkAppLocked(packageName: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLockedApps(lockedApps: List<LockedApp>)

    @Query("DELETE FROM locked_apps")
    suspend fun clearLockedApps()
}
