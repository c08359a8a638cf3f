package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One modifier (an option or size) of a modifier group. */
public class ModifierItem implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("type") public String type = "";
    @SerializedName("attributes") public ModifierItemAttributes attributes = new ModifierItemAttributes();

    public String name = "";
    public double price = 0.0;
    public int quantity = 0;
    public boolean selected = false;
    public List<String> locationIds = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public ModifierItemAttributes getAttributes() { return attributes; }
    public void setAttributes(ModifierItemAttributes value) { this.attributes = value; }
    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public double getPrice() { return price; }
    public void setPrice(double value) { this.price = value; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int value) { this.quantity = value; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean value) { this.selected = value; }
    public List<String> getLocationIds() { return locationIds; }
    public void setLocationIds(List<String> value) { this.locationIds = value; }
}

