package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModifierItemAttributes implements Serializable {
    @SerializedName("name") public String name = "";
    public Translated translatedName = new Translated();
    @SerializedName("image-uri") public String image = "";
    @SerializedName("modifier-group") public ModifierGroup modifierGroup = null;
    @SerializedName("calorie-count") public int calorieCount = 0;
    @SerializedName("minimum") public int minimum = 0;
    @SerializedName("maximum") public int maximum = 0;
    @SerializedName("enabled") public int enabled = 1;
    @SerializedName("excluded-locations") public List<String> excludedLocations = new ArrayList<>();
    @SerializedName("price") public double price = 0.0;
    @SerializedName("quantity") public int quantity = 1;
    @SerializedName("display-order") public int displayOrder = 0;
    @SerializedName("selected") public boolean isSelected = false;

    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public Translated getTranslatedName() { return translatedName; }
    public void setTranslatedName(Translated value) { this.translatedName = value; }
    public String getImage() { return image; }
    public void setImage(String value) { this.image = value; }
    public ModifierGroup getModifierGroup() { return modifierGroup; }
    public void setModifierGroup(ModifierGroup value) { this.modifierGroup = value; }
    public int getMinimum() { return minimum; }
    public void setMinimum(int value) { this.minimum = value; }
    public int getMaximum() { return maximum; }
    public void setMaximum(int value) { this.maximum = value; }
    public int getEnabled() { return enabled; }
    public void setEnabled(int value) { this.enabled = value; }
    public List<String> getExcludedLocations() { return excludedLocations; }
    public void setExcludedLocations(List<String> value) { this.excludedLocations = value; }
    public double getPrice() { return price; }
    public void setPrice(double value) { this.price = value; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int value) { this.quantity = value; }
    public int getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(int value) { this.displayOrder = value; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean value) { this.isSelected = value; }
    public int getCalorieCount() { return calorieCount; }
    public void setCalorieCount(int value) { this.calorieCount = value; }
}

