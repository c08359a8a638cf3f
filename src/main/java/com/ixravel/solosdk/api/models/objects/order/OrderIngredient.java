package com.ixravel.solosdk.api.models.objects.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** An ingredient of an ordered item. */
public class OrderIngredient implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("attributes") public OrderIngredientAttributes attributes = new OrderIngredientAttributes();

    public static class OrderIngredientAttributes implements Serializable {
        @SerializedName("name") public String name = "";
        @SerializedName("selected") public boolean isSelected = true;

        public String getName() { return name; }
        public void setName(String value) { this.name = value; }
        public boolean isSelected() { return isSelected; }
        public void setSelected(boolean value) { this.isSelected = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public OrderIngredientAttributes getAttributes() { return attributes; }
    public void setAttributes(OrderIngredientAttributes value) { this.attributes = value; }
}

