package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/** A JSON:API relationship to modifier items: {"data": [modifiers]}. */
public class ModifiersRelationship implements Serializable {
    @SerializedName("data") public ArrayList<ModifierItem> modifierItems = new ArrayList<>();

    public ArrayList<ModifierItem> getModifierItems() { return modifierItems; }
    public void setModifierItems(ArrayList<ModifierItem> value) { this.modifierItems = value; }
}
