package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An ingredient of a menu item, its menu JSON in data.
 */
@Entity(tableName = "ingredients")
class IngredientDb {
    @JvmField @PrimaryKey @ColumnInfo(name = "item_ingredient_id") var itemIngredientId: String = ""
    @JvmField @ColumnInfo(name = "application_id") var applicationId: String? = null
    @JvmField @ColumnInfo(name = "id") var id: String? = null
    @JvmField @ColumnInfo(name = "menu_item_id") var menuItemId: String? = null
    @JvmField @ColumnInfo(name = "data") var data: String? = null
}
