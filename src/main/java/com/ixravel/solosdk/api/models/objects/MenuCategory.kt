package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A menu category and the items in it. */
class MenuCategory : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("attributes") var attributes: MenuCategoryAttributes = MenuCategoryAttributes()

    @JvmField var name: Translated? = null
    @JvmField var image: String? = ""
    @JvmField var displayOrder: Int = 0
    @JvmField var enabled: Int = 1
    @JvmField var excludedLocations: ArrayList<String> = ArrayList()
    @JvmField var excludedApps: ArrayList<String> = ArrayList()
    @JvmField var locationIds: List<String> = ArrayList()
    @JvmField var menuItems: List<MenuItem> = ArrayList()

    /** The category name in a locale. */
    fun getName(locale: String?): String = name?.getValue(locale) ?: ""

    class MenuCategoryAttributes : Serializable {
        @JvmField @SerializedName("name") var name: String = ""
        @JvmField @SerializedName("display-order") var displayOrder: Int = 0
        @JvmField @SerializedName("image-uri") var image: String = ""

        fun getName(): String = name
        fun setName(value: String) { name = value }
        fun getDisplayOrder(): Int = displayOrder
        fun setDisplayOrder(value: Int) { displayOrder = value }
        fun getImage(): String = image
        fun setImage(value: String) { image = value }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getType(): String = type
    fun setType(value: String) { type = value }
    fun getAttributes(): MenuCategoryAttributes = attributes
    fun setAttributes(value: MenuCategoryAttributes) { attributes = value }
    fun getName(): Translated? = name
    fun setName(value: Translated?) { name = value }
    fun getImage(): String? = image
    fun setImage(value: String?) { image = value }
    fun getDisplayOrder(): Int = displayOrder
    fun setDisplayOrder(value: Int) { displayOrder = value }
    fun getEnabled(): Int = enabled
    fun setEnabled(value: Int) { enabled = value }
    fun getExcludedLocations(): ArrayList<String> = excludedLocations
    fun setExcludedLocations(value: ArrayList<String>) { excludedLocations = value }
    fun getExcludedApps(): ArrayList<String> = excludedApps
    fun setExcludedApps(value: ArrayList<String>) { excludedApps = value }
    fun getLocationIds(): List<String> = locationIds
    fun setLocationIds(value: List<String>) { locationIds = value }
    fun getMenuItems(): List<MenuItem> = menuItems
    fun setMenuItems(value: List<MenuItem>) { menuItems = value }
}
