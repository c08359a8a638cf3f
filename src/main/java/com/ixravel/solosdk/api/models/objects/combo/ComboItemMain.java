package com.ixravel.solosdk.api.models.objects.combo;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An item of a combo as the menu JSON lists it. */
public class ComboItemMain implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("attributes") public ComboItemAttributes attributes = null;

    public static class ComboItemAttributes implements Serializable {
        @SerializedName("id") public String id = "";
        @SerializedName("name") public String name = "";
        @SerializedName("item-id") public String itemId = "";
        @SerializedName("modifiers") public List<ModifierItem> modifiers = new ArrayList<>();
        @SerializedName("combo-items") public List<ComboItemAttributes> comboItems = new ArrayList<>();

        public String getName() { return name; }
        public void setName(String value) { this.name = value; }
        public String getItemId() { return itemId; }
        public void setItemId(String value) { this.itemId = value; }
        public List<ModifierItem> getModifiers() { return modifiers; }
        public void setModifiers(List<ModifierItem> value) { this.modifiers = value; }
        public List<ComboItemAttributes> getComboItems() { return comboItems; }
        public void setComboItems(List<ComboItemAttributes> value) { this.comboItems = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public ComboItemAttributes getAttributes() { return attributes; }
    public void setAttributes(ComboItemAttributes value) { this.attributes = value; }
}

