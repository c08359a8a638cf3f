package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A modifier item as the menu database stores it (menu JSON). */
class ModifierItemCdn : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("attributes") var attributes: ModifierItemCdnAttributes = ModifierItemCdnAttributes()

    class ModifierItemCdnAttributes : Serializable {
        @JvmField @SerializedName("name") var name: Translated = Translated()
        @JvmField @SerializedName("price") var price: Double = 0.0
        @JvmField @SerializedName("display-order") var displayOrder: Int = 0
        @JvmField @SerializedName("location-ids") var locationIds: List<String> = ArrayList()

        fun getName(): Translated = name
        fun setName(value: Translated) { name = value }
        fun getPrice(): Double = price
        fun setPrice(value: Double) { price = value }
        fun getDisplayOrder(): Int = displayOrder
        fun setDisplayOrder(value: Int) { displayOrder = value }
        fun getLocationIds(): List<String> = locationIds
        fun setLocationIds(value: List<String>) { locationIds = value }
    }

    companion object {
        @JvmStatic
        fun convert(cdn: ModifierItemCdn, locale: String?): ModifierItem {
            val item = ModifierItem()
            item.id = cdn.id
            item.attributes.name = cdn.attributes.name.getValue(locale)
            item.attributes.translatedName = cdn.attributes.name
            item.attributes.price = cdn.attributes.price
            item.attributes.displayOrder = cdn.attributes.displayOrder
            item.name = item.attributes.name
            item.price = cdn.attributes.price
            item.locationIds = ArrayList(cdn.attributes.locationIds)
            return item
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getAttributes(): ModifierItemCdnAttributes = attributes
    fun setAttributes(value: ModifierItemCdnAttributes) { attributes = value }
}
