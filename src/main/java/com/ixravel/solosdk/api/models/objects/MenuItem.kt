package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem
import java.io.Serializable

/**
 * A menu item as the backend and the menu database give it (JSON:API object), with what the app
 * resolves for it: its groups, ingredients, allergens, sizes and combo parts.
 */
class MenuItem : Serializable {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("attributes") var attributes: MenuItemAttributes = MenuItemAttributes()
    @JvmField @SerializedName("relationships") var relationships: MenuItemRelationships = MenuItemRelationships()

    @JvmField var image: String? = ""
    @JvmField var price: Double = 0.0
    @JvmField var listPrice: Double = 0.0
    @JvmField var prices: List<LocationPrice> = ArrayList()
    @JvmField var quantity: Int = 1
    @JvmField var calories: String? = ""
    @JvmField var calorieCount: Int = 0
    @JvmField var displayOrder: Int = 0
    @JvmField var enabled: Int = 1
    @JvmField var disableForDelivery: Int = 0
    @JvmField var disableForPickup: Int = 0
    @JvmField var isMustBeCustomized: Boolean = false
    @JvmField var isPromo: Boolean = false
    @JvmField var isPromotion: Boolean = false
    @JvmField var name: Translated? = null
    @JvmField var description: Translated? = null
    @JvmField var excludedLocations: List<String> = ArrayList()
    @JvmField var outOfStockLocations: List<String> = ArrayList()
    @JvmField var locationIds: List<String> = ArrayList()
    @JvmField var disabledStores: HashMap<String, Store> = HashMap()

    @JvmField var modifierGroups: List<ModifierGroup> = ArrayList()
    @JvmField var modifierItems: List<ModifierItem> = ArrayList()
    @JvmField var ingredients: List<Ingredient> = ArrayList()
    @JvmField var allergens: List<Allergen> = ArrayList()
    @JvmField var modifierGroupIds: List<ModifierGroup> = ArrayList()
    @JvmField var ingredientIds: List<Ingredient> = ArrayList()
    @JvmField var modifierGroupsIds: List<String> = ArrayList()
    @JvmField var modifierItemsIds: List<String> = ArrayList()
    @JvmField var ingredientsIds: List<String> = ArrayList()
    @JvmField var allergensIds: List<String> = ArrayList()
    @JvmField var allergenIds: List<String> = ArrayList()
    @JvmField var orderIngredients: List<OrderIngredient> = ArrayList()
    @JvmField var orderModifierItems: List<OrderModifierItem> = ArrayList()
    @JvmField var orderModifierItemsMap: HashMap<String, OrderModifierItem> = HashMap()
    @JvmField var sizes: ModifierGroup = ModifierGroup()
    @JvmField var drinks: ModifierGroup = ModifierGroup()
    @JvmField var fries: ModifierGroup = ModifierGroup()

    @JvmField var combo: ArrayList<MenuItemCombo> = ArrayList()
    @JvmField var isCombo: Boolean = false
    @JvmField var isSandwichOnly: Boolean = false
    @JvmField var customField: Any? = null
    @JvmField var customFieldObjectMap: CustomFieldObject = CustomFieldObject()

    /**
     * The price for a store: the entry of prices whose location or menu template matches the key,
     * else the item's own price.
     */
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

    /** The item name in a locale. */
    fun getName(locale: String?): String = name?.getValue(locale) ?: attributes.name

    /** The item description in a locale. */
    fun getDescription(locale: String?): String = description?.getValue(locale) ?: attributes.description

    /** A copy of this item whose price is the one for the given store key. */
    fun toCdn(key: String?): MenuItem {
        price = getPrice(key)
        return this
    }

    fun getId(): String = id
    fun setId(value: String) { id = value }
    fun getType(): String = type
    fun setType(value: String) { type = value }
    fun getAttributes(): MenuItemAttributes = attributes
    fun setAttributes(value: MenuItemAttributes) { attributes = value }
    fun getRelationships(): MenuItemRelationships = relationships
    fun setRelationships(value: MenuItemRelationships) { relationships = value }
    fun getImage(): String? = image
    fun setImage(value: String?) { image = value }
    fun getPrice(): Double = price
    fun setPrice(value: Double) { price = value }
    fun getListPrice(): Double = listPrice
    fun setListPrice(value: Double) { listPrice = value }
    fun getPrices(): List<LocationPrice> = prices
    fun setPrices(value: List<LocationPrice>) { prices = value }
    fun getQuantity(): Int = quantity
    fun setQuantity(value: Int) { quantity = value }
    fun getCalories(): String? = calories
    fun setCalories(value: String?) { calories = value }
    fun getCalorieCount(): Int = calorieCount
    fun setCalorieCount(value: Int) { calorieCount = value }
    fun getDisplayOrder(): Int = displayOrder
    fun setDisplayOrder(value: Int) { displayOrder = value }
    fun getEnabled(): Int = enabled
    fun setEnabled(value: Int) { enabled = value }
    fun getDisableForDelivery(): Int = disableForDelivery
    fun setDisableForDelivery(value: Int) { disableForDelivery = value }
    fun getDisableForPickup(): Int = disableForPickup
    fun setDisableForPickup(value: Int) { disableForPickup = value }
    fun isMustBeCustomized(): Boolean = isMustBeCustomized
    fun setMustBeCustomized(value: Boolean) { isMustBeCustomized = value }
    fun isPromo(): Boolean = isPromo
    fun setPromo(value: Boolean) { isPromo = value }
    fun isPromotion(): Boolean = isPromotion
    fun setPromotion(value: Boolean) { isPromotion = value }
    fun getName(): Translated? = name
    fun setName(value: Translated?) { name = value }
    fun getDescription(): Translated? = description
    fun setDescription(value: Translated?) { description = value }
    fun getExcludedLocations(): List<String> = excludedLocations
    fun setExcludedLocations(value: List<String>) { excludedLocations = value }
    fun getOutOfStockLocations(): List<String> = outOfStockLocations
    fun setOutOfStockLocations(value: List<String>) { outOfStockLocations = value }
    fun getLocationIds(): List<String> = locationIds
    fun setLocationIds(value: List<String>) { locationIds = value }
    fun getDisabledStores(): HashMap<String, Store> = disabledStores
    fun setDisabledStores(value: HashMap<String, Store>) { disabledStores = value }
    fun getModifierGroups(): List<ModifierGroup> = modifierGroups
    fun setModifierGroups(value: List<ModifierGroup>) { modifierGroups = value }
    fun getModifierItems(): List<ModifierItem> = modifierItems
    fun setModifierItems(value: List<ModifierItem>) { modifierItems = value }
    fun getIngredients(): List<Ingredient> = ingredients
    fun setIngredients(value: List<Ingredient>) { ingredients = value }
    fun getAllergens(): List<Allergen> = allergens
    fun setAllergens(value: List<Allergen>) { allergens = value }
    fun getModifierGroupIds(): List<ModifierGroup> = modifierGroupIds
    fun setModifierGroupIds(value: List<ModifierGroup>) { modifierGroupIds = value }
    fun getIngredientIds(): List<Ingredient> = ingredientIds
    fun setIngredientIds(value: List<Ingredient>) { ingredientIds = value }
    fun getModifierGroupsIds(): List<String> = modifierGroupsIds
    fun setModifierGroupsIds(value: List<String>) { modifierGroupsIds = value }
    fun getModifierItemsIds(): List<String> = modifierItemsIds
    fun setModifierItemsIds(value: List<String>) { modifierItemsIds = value }
    fun getIngredientsIds(): List<String> = ingredientsIds
    fun setIngredientsIds(value: List<String>) { ingredientsIds = value }
    fun getAllergensIds(): List<String> = allergensIds
    fun setAllergensIds(value: List<String>) { allergensIds = value }
    fun getAllergenIds(): List<String> = allergenIds
    fun setAllergenIds(value: List<String>) { allergenIds = value }
    fun getOrderIngredients(): List<OrderIngredient> = orderIngredients
    fun setOrderIngredients(value: List<OrderIngredient>) { orderIngredients = value }
    fun getOrderModifierItems(): List<OrderModifierItem> = orderModifierItems
    fun setOrderModifierItems(value: List<OrderModifierItem>) { orderModifierItems = value }
    fun getOrderModifierItemsMap(): HashMap<String, OrderModifierItem> = orderModifierItemsMap
    fun setOrderModifierItemsMap(value: HashMap<String, OrderModifierItem>) { orderModifierItemsMap = value }
    fun getSizes(): ModifierGroup = sizes
    fun setSizes(value: ModifierGroup) { sizes = value }
    fun getDrinks(): ModifierGroup = drinks
    fun setDrinks(value: ModifierGroup) { drinks = value }
    fun getFries(): ModifierGroup = fries
    fun setFries(value: ModifierGroup) { fries = value }
    fun getCombo(): ArrayList<MenuItemCombo> = combo
    fun setCombo(value: ArrayList<MenuItemCombo>) { combo = value }
    fun isCombo(): Boolean = isCombo
    fun setCombo(value: Boolean) { isCombo = value }
    fun isSandwichOnly(): Boolean = isSandwichOnly
    fun setSandwichOnly(value: Boolean) { isSandwichOnly = value }
    fun getCustomField(): Any? = customField
    fun setCustomField(value: Any?) { customField = value }
    fun getCustomFieldObjectMap(): CustomFieldObject = customFieldObjectMap
    fun setCustomFieldObjectMap(value: CustomFieldObject) { customFieldObjectMap = value }
    fun getIsPromotion(): Boolean = isPromotion
}
