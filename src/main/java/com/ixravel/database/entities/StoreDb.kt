package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A store a menu item is sold in, its JSON in data.
 */
@Entity(tableName = "stores", primaryKeys = ["id", "menu_item_id"])
class StoreDb {
    @JvmField @ColumnInfo(name = "id") var id: String = ""
    @JvmField @ColumnInfo(name = "application_id") var applicationId: String? = null
    @JvmField @ColumnInfo(name = "menu_item_id") var menuItemId: String = ""
    @JvmField @ColumnInfo(name = "data") var data: String? = null
}
