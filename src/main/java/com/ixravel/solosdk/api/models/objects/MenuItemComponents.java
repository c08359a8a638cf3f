package com.ixravel.solosdk.api.models.objects;

import java.io.Serializable;
import java.util.ArrayList;

/** A component of a combo meal (sandwich, side, drink) and its choices. */
public class MenuItemComponents implements Serializable {
    public String id = "";
    public Translated name = new Translated();
    public boolean selected = false;
    public ArrayList<ComponentModifierItem> items = new ArrayList<>();
    public ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public Translated getName() { return name; }
    public void setName(Translated value) { this.name = value; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean value) { this.selected = value; }
    public ArrayList<ComponentModifierItem> getItems() { return items; }
    public void setItems(ArrayList<ComponentModifierItem> value) { this.items = value; }
    public ArrayList<ModifierGroup> getModifierGroups() { return modifierGroups; }
    public void setModifierGroups(ArrayList<ModifierGroup> value) { this.modifierGroups = value; }
}

