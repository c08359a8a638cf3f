package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

/**
 * A menu item as the backend and the menu database give it (JSON:API object), with what the app
 * resolves for it: its groups, ingredients, allergens, sizes and combo parts.
 */
public class MenuItem implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("type") public String type = "";
    @SerializedName("attributes") public MenuItemAttributes attributes = new MenuItemAttributes();
    @SerializedName("relationships") public MenuItemRelationships relationships = new MenuItemRelationships();

    @SerializedName("image-uri") public String image = "";
    @SerializedName("price") public double price = 0.0;
    public double listPrice = 0.0;
    @SerializedName("prices") public List<LocationPrice> prices = new ArrayList<>();
    public int quantity = 1;
    @SerializedName("calories") public String calories = "";
    @SerializedName("calorie-count") public int calorieCount = 0;
    @SerializedName("display-order") public int displayOrder = 0;
    @SerializedName("enabled") public int enabled = 1;
    @SerializedName("disable-for-delivery") public int disableForDelivery = 0;
    @SerializedName("disable-for-pickup") public int disableForPickup = 0;
    @SerializedName("must-be-customized") public boolean isMustBeCustomized = false;
    public boolean isPromo = false;
    @SerializedName("is-promotion") public boolean isPromotion = false;
    @SerializedName("name") public Translated name = null;
    @SerializedName("description") public Translated description = null;
    @SerializedName("excluded-locations") public List<String> excludedLocations = new ArrayList<>();
    @SerializedName("out-of-stock-locations") public List<String> outOfStockLocations = new ArrayList<>();
    public List<String> locationIds = new ArrayList<>();
    public HashMap<String, Store> disabledStores = new HashMap<>();

    @SerializedName("item-modifier-groups") public List<ModifierGroup> modifierGroups = new ArrayList<>();
    @SerializedName("item-modifiers") public List<ModifierItem> modifierItems = new ArrayList<>();
    @SerializedName("item-ingredients") public List<Ingredient> ingredients = new ArrayList<>();
    @SerializedName("item-allergens") public List<Allergen> allergens = new ArrayList<>();
    @SerializedName("modifier-groups") public List<ModifierGroup> modifierGroupIds = new ArrayList<>();
    @SerializedName("ingredients") public List<Ingredient> ingredientIds = new ArrayList<>();
    public List<String> modifierGroupsIds = new ArrayList<>();
    public List<String> modifierItemsIds = new ArrayList<>();
    public List<String> ingredientsIds = new ArrayList<>();
    @SerializedName("allergens") public List<String> allergensIds = new ArrayList<>();
    public List<String> allergenIds = new ArrayList<>();
    public List<OrderIngredient> orderIngredients = new ArrayList<>();
    public List<OrderModifierItem> orderModifierItems = new ArrayList<>();
    public HashMap<String, OrderModifierItem> orderModifierItemsMap = new HashMap<>();
    public ModifierGroup sizes = new ModifierGroup();
    public ModifierGroup drinks = new ModifierGroup();
    public ModifierGroup fries = new ModifierGroup();

    @SerializedName("combo") public ArrayList<MenuItemCombo> combo = new ArrayList<>();
    @SerializedName("is-combo") public boolean isCombo = false;
    public boolean isSandwichOnly = false;
    @SerializedName("custom-field") public Object customField = null;
    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    /**
     * The price for a store: the entry of prices whose location or menu template matches the key,
     * else the item's own price.
     */
    public double getPrice(String key) {
        if (key != null) {
            for (LocationPrice locationPrice : prices) {
                if (key.equals(String.valueOf(locationPrice.getLocation())) || key.equals(locationPrice.getMenuTemplateCode())) {
                    return locationPrice.getPrice() != null ? locationPrice.getPrice() : price;
                }
            }
        }
        return price;
    }

    /** The item name in a locale. */
    public String getName(String locale) {
        return name != null ? name.getValue(locale) : attributes.name;
    }

    /** The item description in a locale. */
    public String getDescription(String locale) {
        return description != null ? description.getValue(locale) : attributes.description;
    }

    /** This item (as the item API gives it) with its price set to its attributes' one for the given store key, and its combo flag. */
    public MenuItem toCdn(String key) {
        price = attributes.getPrice(key);
        isCombo = attributes.isCombo;
        return this;
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public MenuItemAttributes getAttributes() { return attributes; }
    public void setAttributes(MenuItemAttributes value) { this.attributes = value; }
    public MenuItemRelationships getRelationships() { return relationships; }
    public void setRelationships(MenuItemRelationships value) { this.relationships = value; }
    public String getImage() { return image; }
    public void setImage(String value) { this.image = value; }
    public double getPrice() { return price; }
    public void setPrice(double value) { this.price = value; }
    public double getListPrice() { return listPrice; }
    public void setListPrice(double value) { this.listPrice = value; }
    public List<LocationPrice> getPrices() { return prices; }
    public void setPrices(List<LocationPrice> value) { this.prices = value; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int value) { this.quantity = value; }
    public String getCalories() { return calories; }
    public void setCalories(String value) { this.calories = value; }
    public int getCalorieCount() { return calorieCount; }
    public void setCalorieCount(int value) { this.calorieCount = value; }
    public int getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(int value) { this.displayOrder = value; }
    public int getEnabled() { return enabled; }
    public void setEnabled(int value) { this.enabled = value; }
    public int getDisableForDelivery() { return disableForDelivery; }
    public void setDisableForDelivery(int value) { this.disableForDelivery = value; }
    public int getDisableForPickup() { return disableForPickup; }
    public void setDisableForPickup(int value) { this.disableForPickup = value; }
    public boolean isMustBeCustomized() { return isMustBeCustomized; }
    public void setMustBeCustomized(boolean value) { this.isMustBeCustomized = value; }
    public boolean isPromo() { return isPromo; }
    public void setPromo(boolean value) { this.isPromo = value; }
    public boolean isPromotion() { return isPromotion; }
    public void setPromotion(boolean value) { this.isPromotion = value; }
    public Translated getName() { return name; }
    public void setName(Translated value) { this.name = value; }
    public Translated getDescription() { return description; }
    public void setDescription(Translated value) { this.description = value; }
    public List<String> getExcludedLocations() { return excludedLocations; }
    public void setExcludedLocations(List<String> value) { this.excludedLocations = value; }
    public List<String> getOutOfStockLocations() { return outOfStockLocations; }
    public void setOutOfStockLocations(List<String> value) { this.outOfStockLocations = value; }
    public List<String> getLocationIds() { return locationIds; }
    public void setLocationIds(List<String> value) { this.locationIds = value; }
    public HashMap<String, Store> getDisabledStores() { return disabledStores; }
    public void setDisabledStores(HashMap<String, Store> value) { this.disabledStores = value; }
    public List<ModifierGroup> getModifierGroups() { return modifierGroups; }
    public void setModifierGroups(List<ModifierGroup> value) { this.modifierGroups = value; }
    public List<ModifierItem> getModifierItems() { return modifierItems; }
    public void setModifierItems(List<ModifierItem> value) { this.modifierItems = value; }
    public List<Ingredient> getIngredients() { return ingredients; }
    public void setIngredients(List<Ingredient> value) { this.ingredients = value; }
    public List<Allergen> getAllergens() { return allergens; }
    public void setAllergens(List<Allergen> value) { this.allergens = value; }
    public List<ModifierGroup> getModifierGroupIds() { return modifierGroupIds; }
    public void setModifierGroupIds(List<ModifierGroup> value) { this.modifierGroupIds = value; }
    public List<Ingredient> getIngredientIds() { return ingredientIds; }
    public void setIngredientIds(List<Ingredient> value) { this.ingredientIds = value; }
    public List<String> getModifierGroupsIds() { return modifierGroupsIds; }
    public void setModifierGroupsIds(List<String> value) { this.modifierGroupsIds = value; }
    public List<String> getModifierItemsIds() { return modifierItemsIds; }
    public void setModifierItemsIds(List<String> value) { this.modifierItemsIds = value; }
    public List<String> getIngredientsIds() { return ingredientsIds; }
    public void setIngredientsIds(List<String> value) { this.ingredientsIds = value; }
    public List<String> getAllergensIds() { return allergensIds; }
    public void setAllergensIds(List<String> value) { this.allergensIds = value; }
    public List<String> getAllergenIds() { return allergenIds; }
    public void setAllergenIds(List<String> value) { this.allergenIds = value; }
    public List<OrderIngredient> getOrderIngredients() { return orderIngredients; }
    public void setOrderIngredients(List<OrderIngredient> value) { this.orderIngredients = value; }
    public List<OrderModifierItem> getOrderModifierItems() { return orderModifierItems; }
    public void setOrderModifierItems(List<OrderModifierItem> value) { this.orderModifierItems = value; }
    public HashMap<String, OrderModifierItem> getOrderModifierItemsMap() { return orderModifierItemsMap; }
    public void setOrderModifierItemsMap(HashMap<String, OrderModifierItem> value) { this.orderModifierItemsMap = value; }
    public ModifierGroup getSizes() { return sizes; }
    public void setSizes(ModifierGroup value) { this.sizes = value; }
    public ModifierGroup getDrinks() { return drinks; }
    public void setDrinks(ModifierGroup value) { this.drinks = value; }
    public ModifierGroup getFries() { return fries; }
    public void setFries(ModifierGroup value) { this.fries = value; }
    public ArrayList<MenuItemCombo> getCombo() { return combo; }
    public void setCombo(ArrayList<MenuItemCombo> value) { this.combo = value; }
    public boolean isCombo() { return isCombo; }
    public void setCombo(boolean value) { this.isCombo = value; }
    public boolean isSandwichOnly() { return isSandwichOnly; }
    public void setSandwichOnly(boolean value) { this.isSandwichOnly = value; }
    public Object getCustomField() { return customField; }
    public void setCustomField(Object value) { this.customField = value; }
    public CustomFieldObject getCustomFieldObjectMap() { return customFieldObjectMap; }
    public void setCustomFieldObjectMap(CustomFieldObject value) { this.customFieldObjectMap = value; }
    public boolean getIsPromotion() { return isPromotion; }
}

