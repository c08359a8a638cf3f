package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A modifier group of a menu item (item_group_id is item id and group id together); type is a
 * ModifierGroupType value.
 */
@Entity(tableName = "modifier_groups")
class ModifierGroupDb {
    @JvmField @PrimaryKey @ColumnInfo(name = "item_group_id") var itemGroupId: String = ""
    @JvmField @ColumnInfo(name = "application_id") var applicationId: String? = null
    @JvmField @ColumnInfo(name = "id") var id: String? = null
    @JvmField @ColumnInfo(name = "menu_item_id") var menuItemId: String? = null
    @JvmField @ColumnInfo(name = "type") var type: Int = 0
    @JvmField @ColumnInfo(name = "data") var data: String? = null
}
