package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ModifierGroupRelationships implements Serializable {
    @SerializedName("modifiers") public ModifiersRelationship modifiers = new ModifiersRelationship();

    public ModifiersRelationship getModifiers() { return modifiers; }
    public void setModifiers(ModifiersRelationship value) { this.modifiers = value; }
}
