package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.greenrobot.applocker.data.model.LockedApp

/**
 * Single-app changes of the locked apps table, and the table as a Flow that emits on each change.
 */
@Dao
interface AppLockDao {
    @Query("SELECT * FROM locked_apps")
    fun observeLockedApps(): Flow<List<LockedApp>>

    @Query("DELETE FROM locked_apps WHERE packageName = :packageName")
    suspend fun deleteLockedApp(packageName: String)

    /** Locks the package by name; a package already locked stays as it is. */
    @Query("INSERT OR IGNORE INTO locked_apps (packageName) VALUES (:packageName)")
    suspend fun setAppLocked(packageName: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLockedApp(lockedApp: LockedApp)
}
