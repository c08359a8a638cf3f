package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The attributes of a menu item or cart line: texts in the current language, prices and flags.
 */
class MenuItemAttributes : Serializable {
    @JvmField @SerializedName("item-id") var itemId: Int = 0
    @JvmField @SerializedName("category-id") var categoryId: Int = 0
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("description") var description: String = ""
    @JvmField @SerializedName("image-uri") var image: String = ""
    @JvmField @SerializedName("price") var price: Double = 0.0
    @JvmField @SerializedName("final-price") var finalPrice: Double = 0.0
    @JvmField @SerializedName("list-price") var listPrice: Double = 0.0
    @JvmField @SerializedName("quantity") var quantity: Int = 1
    @JvmField @SerializedName("upsell-quantity") var upsellQuantity: Int = 0
    @JvmField @SerializedName("display-order") var displayOrder: Int = 0
    @JvmField @SerializedName("enabled") var enabled: Int = 1
    @JvmField @SerializedName("disable-for-delivery") var disableForDelivery: Int = 0
    @JvmField @SerializedName("disable-for-pickup") var disableForPickup: Int = 0
    @JvmField @SerializedName("notes") var notes: String = ""
    @JvmField @SerializedName("is-promotion") var isPromotion: Boolean = false
    @JvmField @SerializedName("active") var isActive: Boolean = true
    @JvmField @SerializedName("is-combo") var isCombo: Boolean = false
    @JvmField @SerializedName("must-be-customized") var isMustBeCustomized: Boolean = false
    @JvmField @SerializedName("is-reorder") var isReorder: Boolean = false
    @JvmField @SerializedName("is-upsell") var isUpsell: Boolean = false
    @JvmField @SerializedName("prices") var prices: List<LocationPrice> = ArrayList()

    /** The price for a store key: the matching entry of prices, else price. */
    fun getPrice(key: String?): Double {
        if (key != null) {
            for (locationPrice in prices) {
                if (key == locationPrice.location?.toString() || key == locationPrice.menuTemplateCode) {
                    return locationPrice.price ?: price
                }
            }
        }
        return price
    }

    fun getItemId(): Int = itemId
    fun setItemId(value: Int) { itemId = value }
    fun getCategoryId(): Int = categoryId
    fun setCategoryId(value: Int) { categoryId = value }
    fun getName(): String = name
    fun setName(value: String) { name = value }
    fun getDescription(): String = description
    fun setDescription(value: String) { description = value }
    fun getImage(): String = image
    fun setImage(value: String) { image = value }
    fun getPrice(): Double = price
    fun setPrice(value: Double) { price = value }
    fun getFinalPrice(): Double = finalPrice
    fun setFinalPrice(value: Double) { finalPrice = value }
    fun getListPrice(): Double = listPrice
    fun setListPrice(value: Double) { listPrice = value }
    fun getQuantity(): Int = quantity
    fun setQuantity(value: Int) { quantity = value }
    fun getUpsellQuantity(): Int = upsellQuantity
    fun setUpsellQuantity(value: Int) { upsellQuantity = value }
    fun getDisplayOrder(): Int = displayOrder
    fun setDisplayOrder(value: Int) { displayOrder = value }
    fun getEnabled(): Int = enabled
    fun setEnabled(value: Int) { enabled = value }
    fun getDisableForDelivery(): Int = disableForDelivery
    fun setDisableForDelivery(value: Int) { disableForDelivery = value }
    fun getDisableForPickup(): Int = disableForPickup
    fun setDisableForPickup(value: Int) { disableForPickup = value }
    fun getNotes(): String = notes
    fun setNotes(value: String) { notes = value }
    fun isPromotion(): Boolean = isPromotion
    fun setPromotion(value: Boolean) { isPromotion = value }
    fun isActive(): Boolean = isActive
    fun setActive(value: Boolean) { isActive = value }
    fun isCombo(): Boolean = isCombo
    fun setCombo(value: Boolean) { isCombo = value }
    fun isMustBeCustomized(): Boolean = isMustBeCustomized
    fun setMustBeCustomized(value: Boolean) { isMustBeCustomized = value }
    fun isReorder(): Boolean = isReorder
    fun setReorder(value: Boolean) { isReorder = value }
    fun isUpsell(): Boolean = isUpsell
    fun setUpsell(value: Boolean) { isUpsell = value }
    fun getPrices(): List<LocationPrice> = prices
    fun setPrices(value: List<LocationPrice>) { prices = value }
    fun getIsPromotion(): Boolean = isPromotion
}
