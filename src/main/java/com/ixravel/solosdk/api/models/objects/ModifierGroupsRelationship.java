package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/** A JSON:API relationship to modifier groups: {"data": [groups]}. */
public class ModifierGroupsRelationship implements Serializable {
    @SerializedName("data") public ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();

    public ArrayList<ModifierGroup> getModifierGroups() { return modifierGroups; }
    public void setModifierGroups(ArrayList<ModifierGroup> value) { this.modifierGroups = value; }
}
