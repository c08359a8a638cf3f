package com.ixravel.solosdk.api.models.objects

import java.io.Serializable

/** An ingredient chosen on a favourite item. */
class FavoriteIngredients(
    @JvmField var ingredientId: Int = 0,
    @JvmField var name: String = "",
    @JvmField var price: Double = 0.0,
    @JvmField var quantity: Int = 0
) : Serializable {
    fun getIngredientId(): Int = ingredientId
    fun setIngredientId(value: Int) { ingredientId = value }
    fun getName(): String = name
    fun setName(value: String) { name = value }
    fun getPrice(): Double = price
    fun setPrice(value: Double) { price = value }
    fun getQuantity(): Int = quantity
    fun setQuantity(value: Int) { quantity = value }
}
