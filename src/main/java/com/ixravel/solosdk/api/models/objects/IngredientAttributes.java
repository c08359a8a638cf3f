package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class IngredientAttributes implements Serializable {
    @SerializedName("name") public String name = "";
    @SerializedName("image-uri") public String image = "";
    @SerializedName("display-order") public int displayOrder = 0;
    @SerializedName("minimum") public int minimum = 0;
    @SerializedName("enabled") public int enabled = 1;
    @SerializedName("price") public double price = 0.0;
    @SerializedName("quantity") public int quantity = 0;
    @SerializedName("selected") public boolean isSelected = true;

    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public String getImage() { return image; }
    public void setImage(String value) { this.image = value; }
    public int getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder(int value) { this.displayOrder = value; }
    public int getMinimum() { return minimum; }
    public void setMinimum(int value) { this.minimum = value; }
    public int getEnabled() { return enabled; }
    public void setEnabled(int value) { this.enabled = value; }
    public double getPrice() { return price; }
    public void setPrice(double value) { this.price = value; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int value) { this.quantity = value; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean value) { this.isSelected = value; }
}

