package com.ixravel.solosdk.api.models.objects.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A modifier item of an ordered item. */
public class OrderModifierItem implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("attributes") public OrderModifierItemAttributes attributes = new OrderModifierItemAttributes();

    public static class OrderModifierItemAttributes implements Serializable {
        @SerializedName("id") public String id = "";
        @SerializedName("name") public String name = "";
        @SerializedName("modifier-group") public String modifierGroup = "";
        @SerializedName("price") public double price = 0.0;
        @SerializedName("quantity") public int quantity = 0;
        @SerializedName("enabled") public int enabled = 1;
        @SerializedName("selected") public boolean isSelected = false;

        public String getId() { return id; }
        public void setId(String value) { this.id = value; }
        public String getName() { return name; }
        public void setName(String value) { this.name = value; }
        public String getModifierGroup() { return modifierGroup; }
        public void setModifierGroup(String value) { this.modifierGroup = value; }
        public double getPrice() { return price; }
        public void setPrice(double value) { this.price = value; }
        public int getQuantity() { return quantity; }
        public void setQuantity(int value) { this.quantity = value; }
        public int getEnabled() { return enabled; }
        public void setEnabled(int value) { this.enabled = value; }
        public boolean isSelected() { return isSelected; }
        public void setSelected(boolean value) { this.isSelected = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public OrderModifierItemAttributes getAttributes() { return attributes; }
    public void setAttributes(OrderModifierItemAttributes value) { this.attributes = value; }
}

