package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MenuItemRelationships implements Serializable {
    @SerializedName("modifier-groups") public ModifierGroupsRelationship modifierGroups = new ModifierGroupsRelationship();
    @SerializedName("modifiers") public ModifiersRelationship modifiers = new ModifiersRelationship();

    public ModifierGroupsRelationship getModifierGroups() { return modifierGroups; }
    public void setModifierGroups(ModifierGroupsRelationship value) { this.modifierGroups = value; }
    public ModifiersRelationship getModifiers() { return modifiers; }
    public void setModifiers(ModifiersRelationship value) { this.modifiers = value; }
}
