package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A store facility, its JSON in data.
 */
@Entity(tableName = "facilities", primaryKeys = ["id", "application_id"])
class FacilityEntity {
    @JvmField @ColumnInfo(name = "id") var id: String? = null
    @JvmField @ColumnInfo(name = "application_id") var applicationId: String? = null
    @JvmField @ColumnInfo(name = "data") var data: String? = null
}
