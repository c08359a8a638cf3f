package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A modifier item of a group of a menu item, its menu JSON in data.
 */
@Entity(tableName = "modifier_items")
class ModifierItemDb {
    @JvmField @PrimaryKey @ColumnInfo(name = "item_group_modifier_id") var itemGroupModifierId: String = ""
    @JvmField @ColumnInfo(name = "application_id") var applicationId: String? = null
    @JvmField @ColumnInfo(name = "id") var id: String? = null
    @JvmField @ColumnInfo(name = "menu_item_id") var menuItemId: String? = null
    @JvmField @ColumnInfo(name = "modifier_group_id") var modifierGroupId: String? = null
    @JvmField @ColumnInfo(name = "data") var data: String? = null
    @JvmField @ColumnInfo(name = "created") var created: Long = 0
}
