package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A menu item of the local menu: its names for search and its menu JSON in data.
 */
@Entity(tableName = "menu_items", primaryKeys = ["id", "application_id"])
class MenuItemDb {
    @JvmField @ColumnInfo(name = "id") var id: String = ""
    @JvmField @ColumnInfo(name = "application_id") var applicationId: String = ""
    @JvmField @ColumnInfo(name = "name") var name: String? = null
    @JvmField @ColumnInfo(name = "menu_category_id") var menuCategoryId: String? = null
    @JvmField @ColumnInfo(name = "data") var data: String? = null
    @JvmField @ColumnInfo(name = "created") var created: Long = 0
    @JvmField @ColumnInfo(name = "ar_name") var arabicName: String? = null
}
