package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuItemRelationships implements Serializable {
    @SerializedName("modifier-groups") public List<ModifierGroup> modifierGroups = new ArrayList<>();
    @SerializedName("modifiers") public ModifierGroup modifiers = null;

    public List<ModifierGroup> getModifierGroups() { return modifierGroups; }
    public void setModifierGroups(List<ModifierGroup> value) { this.modifierGroups = value; }
    public ModifierGroup getModifiers() { return modifiers; }
    public void setModifiers(ModifierGroup value) { this.modifiers = value; }
}

