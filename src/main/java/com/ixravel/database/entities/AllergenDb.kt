package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An allergen of a menu item, its menu JSON in data.
 */
@Entity(tableName = "allergens")
class AllergenDb {
    @JvmField @PrimaryKey @ColumnInfo(name = "item_allergen_id") var itemAllergenId: String = ""
    @JvmField @ColumnInfo(name = "application_id") var applicationId: String? = null
    @JvmField @ColumnInfo(name = "id") var id: String? = null
    @JvmField @ColumnInfo(name = "menu_item_id") var menuItemId: String? = null
    @JvmField @ColumnInfo(name = "data") var data: String? = null
}
