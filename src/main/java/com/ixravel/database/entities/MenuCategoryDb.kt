package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A menu category of the local menu, its menu JSON in data.
 */
@Entity(tableName = "menu_categories", primaryKeys = ["id", "application_id"])
class MenuCategoryDb {
    @JvmField @ColumnInfo(name = "id") var id: String = ""
    @JvmField @ColumnInfo(name = "application_id") var applicationId: String = ""
    @JvmField @ColumnInfo(name = "data") var data: String? = null
    @JvmField @ColumnInfo(name = "created") var created: Long = 0
}
