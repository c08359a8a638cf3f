package com.ixravel.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.objects.LocationPrice
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * A menu item of the local menu as the menu JSON gives it; Gson uses the hyphenated keys in
 * SerializedName; id, applicationId and menuCategoryId use their property names.
 */
@Entity(tableName = "menu_items_entity", primaryKeys = ["id", "application_id"])
data class MenuItemEntity(
    @ColumnInfo(name = "id")
    var id: String = "",
    @ColumnInfo(name = "application_id")
    var applicationId: String = "",
    @ColumnInfo(name = "menu_category_id")
    var menuCategoryId: String = "",
    @SerializedName("name") @ColumnInfo(name = "name")
    var name: TranslatedEntity? = null,
    @SerializedName("description") @ColumnInfo(name = "description")
    var description: TranslatedEntity? = null,
    @SerializedName("image-uri") @ColumnInfo(name = "image_uri")
    var image: String? = "",
    @SerializedName("price") @ColumnInfo(name = "price")
    var price: Double? = 0.0,
    @SerializedName("prices") @ColumnInfo(name = "prices")
    var prices: List<LocationPrice>? = emptyList(),
    @SerializedName("display-order") @ColumnInfo(name = "display_order")
    var displayOrder: Int? = 0,
    @SerializedName("must-be-customized") @ColumnInfo(name = "must_be_customized")
    var mustBeCustomized: Boolean = false,
    @SerializedName("is-combo") @ColumnInfo(name = "is_combo")
    var isCombo: Boolean = false,
    @SerializedName("enabled") @ColumnInfo(name = "enabled")
    var enabled: Int? = null,
    @SerializedName("disable-for-pickup") @ColumnInfo(name = "disable_for_pickup")
    var disableForPickup: Int? = 0,
    @SerializedName("disable-for-delivery") @ColumnInfo(name = "disable_for_delivery")
    var disableForDelivery: Int? = 0,
    @SerializedName("excluded-locations") @ColumnInfo(name = "excluded_locations")
    var excludedLocations: List<String>? = emptyList(),
    @SerializedName("out-of-stock-locations") @ColumnInfo(name = "out_of_stock_locations")
    var outOfStockLocations: List<String>? = emptyList(),
    @SerializedName("excluded-apps") @ColumnInfo(name = "excluded_apps")
    var excludedApps: List<String>? = emptyList(),
    @SerializedName("calories") @ColumnInfo(name = "calories")
    var calories: String? = "",
    @SerializedName("calorie-count") @ColumnInfo(name = "calorie_count")
    var calorieCount: Int? = 0
) {
    companion object {

        @JvmStatic
        fun MenuItemEntity.toDomain(): MenuItem {
            return MenuItem().apply {
                id = this@toDomain.id
                name = this@toDomain.name?.toDomain()
                description = this@toDomain.description?.toDomain()
                attributes.name = name?.english ?: ""
                attributes.image = this@toDomain.image ?: ""
                image = this@toDomain.image
                price = this@toDomain.price ?: 0.0
                attributes.price = price
                prices = ArrayList(this@toDomain.prices ?: emptyList())
                displayOrder = this@toDomain.displayOrder ?: 0
                isMustBeCustomized = this@toDomain.mustBeCustomized
                isCombo = this@toDomain.isCombo
                // A null enabled maps to 1, as for categories.
                enabled = this@toDomain.enabled ?: 1
                disableForPickup = this@toDomain.disableForPickup ?: 0
                disableForDelivery = this@toDomain.disableForDelivery ?: 0
                excludedLocations = ArrayList(this@toDomain.excludedLocations ?: emptyList())
                outOfStockLocations = ArrayList(this@toDomain.outOfStockLocations ?: emptyList())
                calories = this@toDomain.calories
                calorieCount = this@toDomain.calorieCount ?: 0
            }
        }

        @JvmStatic
        fun List<MenuItemEntity>.toDomain(): List<MenuItem> {
            val list = mutableListOf<MenuItem>()
            this.forEach { list.add(it.toDomain()) }
            return list
        }
    }
}
