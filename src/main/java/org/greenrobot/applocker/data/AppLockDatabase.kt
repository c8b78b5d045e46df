package org.greenrobot.applocker.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.AppLockDao
import dao.LockedAppDao
import org.greenrobot.applocker.data.model.LockedApp

@Database(entities = [LockedApp::class], version = 1, exportSchema = false)
abstract class AppLockDatabase : RoomDatabase() {

    abstract fun getLockedAppDao(): LockedAppDao
    abstract fun getAppLockDao(): AppLockDao

    companion object {
        /**
         * Volatile so a thread reading instance sees the value another thread assigned.
         */
        @Volatile
        private var instance: AppLockDatabase? = null

        fun getDatabase(context: Context): AppLockDatabase {
            // Creation runs while holding the companion's lock, and only if no other caller built
            // it first; every call targets the same "app_lock_database" file.
            return instance ?: synchronized(this) {
                val instance = this.instance ?: Room.databaseBuilder(
                    context,
                    AppLockDatabase::class.java,
                    "app_lock_database"
                ).fallbackToDestructiveMigration().build()
                this.instance = instance
                instance
            }
        }
    }
}
