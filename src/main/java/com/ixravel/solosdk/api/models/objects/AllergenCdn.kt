package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An allergen as the menu database stores it (menu JSON). */
class AllergenCdn : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("attributes") var attributes: AllergenAttributes = AllergenAttributes()

    companion object {
        @JvmStatic
        fun convert(cdn: AllergenCdn, locale: String?): Allergen {
            val allergen = Allergen()
            allergen.id = cdn.id
            allergen.attributes = cdn.attributes
            allergen.name = cdn.attributes.name.getValue(locale)
            allergen.icon = cdn.attributes.icon.getValue(locale)
            return allergen
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getAttributes(): AllergenAttributes = attributes
    fun setAttributes(value: AllergenAttributes) { attributes = value }
}
