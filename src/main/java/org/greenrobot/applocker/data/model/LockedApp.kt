package org.greenrobot.applocker.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Equality depends on packageName alone, never on id.
 */
@Keep
@Entity(tableName = "locked_apps", indices = [Index(value = ["packageName"], unique = true)])
data class LockedApp(val packageName: String) {
    /**
     * Outside the constructor, so copy() resets it to 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
