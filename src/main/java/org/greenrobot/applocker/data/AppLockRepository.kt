/*
 * Puts the two DAOs of the shared AppLockDatabase behind suspend functions and one observation
 * call, and hands out a single repository per process through getOrCreate. Bulk saving, clearing
 * and the lock check go to lockedAppDao. Observation and single-app writes go to appLockDao. Every
 * call passes straight through, returning whatever the DAO returns.
 */
package org.greenrobot.applocker.data

import android.app.Application
import dao.AppLockDao
import dao.LockedAppDao
import org.greenrobot.applocker.data.model.LockedApp

class AppLockRepository(application: Application) {

    /**
     * Both DAOs come from getDatabase, which returns one cached database, so they work on the same
     * database.
     */
    private val lockedAppDao: LockedAppDao =
        AppLockDatabase.getDatabase(application).getLockedAppDao()
    private val appLockDao: AppLockDao =
        AppLockDatabase.getDatabase(application).getAppLockDao()

    fun observeLockedApps() = appLockDao.observeLockedApps()

    suspend fun checkAppLocked(packageName: String) = lockedAppDao.checkAppLocked(packageName)

    suspend fun saveLockedApps(lockedApps: List<LockedApp>) {
        lockedAppDao.saveLockedApps(lockedApps)
    }

    suspend fun deleteLockedApp(packageName: String) {
        appLockDao.deleteLockedApp(packageName)
    }

    suspend fun setAppLocked(packageName: String) = appLockDao.setAppLocked(packageName)

    suspend fun saveLockedApp(lockedApp: LockedApp) {
        appLockDao.saveLockedApp(lockedApp)
    }

    suspend fun clearLockedApps() = lockedAppDao.clearLockedApps()

    companion object {
        @Volatile
        private var instance: AppLockRepository? = null

        // Synchronizing makes the check and the creation one step, so concurrent first callers get
        // the same repository; the Application passed on later calls is ignored.
        @Synchronized
        fun getOrCreate(application: Application): AppLockRepository {
            return instance ?: AppLockRepository(application).also {
                instance = it
            }
        }
    }
}
