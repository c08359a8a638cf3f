package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class ModifierGroupRelationships implements Serializable {
    @SerializedName("modifiers") public ArrayList<ModifierItem> modifiers = new ArrayList<>();

    public ArrayList<ModifierItem> getModifiers() { return modifiers; }
    public void setModifiers(ArrayList<ModifierItem> value) { this.modifiers = value; }
}

