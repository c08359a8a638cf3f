package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt
import org.json.JSONObject
import java.io.Serializable

/** A favourite item of the customer, with the modifiers and ingredients chosen for it. */
class Favorite : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("attributes") var attributes: FavoriteAttributes = FavoriteAttributes()
    @JvmField var itemId: String = ""
    @JvmField var categoryId: String = ""

    class FavoriteAttributes : Serializable {
        @JvmField @SerializedName("item-id") var itemId: String = ""
        @JvmField @SerializedName("name") var name: String = ""
        @JvmField @SerializedName("image-uri") var imageUri: String = ""
        @JvmField @SerializedName("price") var price: Double = 0.0
        @JvmField @SerializedName("modifiers") var modifiers: List<FavoriteModifier> = ArrayList()
        @JvmField @SerializedName("ingredients") var ingredientsList: List<FavoriteIngredients> = ArrayList()

        fun getItemId(): String = itemId
        fun setItemId(value: String) { itemId = value }
        fun getName(): String = name
        fun setName(value: String) { name = value }
        fun getImageUri(): String = imageUri
        fun setImageUri(value: String) { imageUri = value }
        fun getPrice(): Double = price
        fun setPrice(value: Double) { price = value }
        fun getModifiers(): List<FavoriteModifier> = modifiers
        fun setModifiers(value: List<FavoriteModifier>) { modifiers = value }
        fun getIngredientsList(): List<FavoriteIngredients> = ingredientsList
        fun setIngredientsList(value: List<FavoriteIngredients>) { ingredientsList = value }
    }

    companion object {
        @JvmStatic
        fun parseFavorites(obj: JSONObject): Favorite {
            val favorite = Favorite()
            favorite.id = JSONObjectExt.toString(obj, "id")
            obj.optJSONObject("attributes")?.let {
                favorite.attributes.itemId = JSONObjectExt.toString(it, "item-id")
                favorite.attributes.name = JSONObjectExt.toString(it, "name")
                favorite.attributes.imageUri = JSONObjectExt.toString(it, "image-uri")
                favorite.attributes.price = JSONObjectExt.toDouble(it, "price")
                val modifiers = ArrayList<FavoriteModifier>()
                it.optJSONArray("modifiers")?.let { array ->
                    for (i in 0 until array.length()) {
                        val m = array.getJSONObject(i)
                        modifiers.add(FavoriteModifier(JSONObjectExt.toInt(m, "id"), JSONObjectExt.toString(m, "name"),
                            JSONObjectExt.toDouble(m, "price"), JSONObjectExt.toInt(m, "quantity")))
                    }
                }
                favorite.attributes.modifiers = modifiers
                val ingredients = ArrayList<FavoriteIngredients>()
                it.optJSONArray("ingredients")?.let { array ->
                    for (i in 0 until array.length()) {
                        val m = array.getJSONObject(i)
                        ingredients.add(FavoriteIngredients(JSONObjectExt.toInt(m, "id"), JSONObjectExt.toString(m, "name"),
                            JSONObjectExt.toDouble(m, "price"), JSONObjectExt.toInt(m, "quantity")))
                    }
                }
                favorite.attributes.ingredientsList = ingredients
                favorite.categoryId = JSONObjectExt.toString(it, "category-id")
            }
            favorite.itemId = favorite.attributes.itemId
            return favorite
        }
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getAttributes(): FavoriteAttributes = attributes
    fun setAttributes(value: FavoriteAttributes) { attributes = value }
    fun getItemId(): String = itemId
    fun setItemId(value: String) { itemId = value }
    fun getCategoryId(): String = categoryId
    fun setCategoryId(value: String) { categoryId = value }
}
