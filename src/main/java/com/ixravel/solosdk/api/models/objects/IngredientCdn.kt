package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An ingredient as the menu database stores it (menu JSON). */
class IngredientCdn : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("attributes") var attributes: IngredientCdnAttributes = IngredientCdnAttributes()

    class IngredientCdnAttributes : Serializable {
        @JvmField @SerializedName("name") var name: Translated = Translated()
        @JvmField @SerializedName("price") var price: Double = 0.0

        fun getName(): Translated = name
        fun setName(value: Translated) { name = value }
        fun getPrice(): Double = price
        fun setPrice(value: Double) { price = value }
    }

    companion object {
        @JvmStatic
        fun convert(cdn: IngredientCdn, locale: String?): Ingredient {
            val ingredient = Ingredient()
            ingredient.id = cdn.id
            ingredient.ingredientId = cdn.id
            ingredient.attributes.name = cdn.attributes.name.getValue(locale)
            ingredient.attributes.price = cdn.attributes.price
            return ingredient
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getAttributes(): IngredientCdnAttributes = attributes
    fun setAttributes(value: IngredientCdnAttributes) { attributes = value }
}
