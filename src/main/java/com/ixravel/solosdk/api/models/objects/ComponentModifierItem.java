package com.ixravel.solosdk.api.models.objects;

import java.io.Serializable;
import java.util.ArrayList;

/** A choice in a combo component: a menu item with its extra price and groups. */
public class ComponentModifierItem implements Serializable {
    public String id = "";
    public String itemId = "";
    public Translated name = new Translated();
    public String image = "";
    public double price = 0.0;
    public boolean selected = false;
    public int displayOrder = 0;
    public ModifierItemAttributes attributes = new ModifierItemAttributes();
    public MenuItem menuItem = null;
    public ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
    public ArrayList<ModifierGroup> modifierGroupsMap = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getItemId() { return itemId; }
    public void setItemId(String value) { this.itemId = value; }
    public Translated getName() { return name; }
    public void setName(Translated value) { this.name = value; }
    public String getImage() { return image; }
    public void setImage(String value) { this.image = value; }
    public double getPrice() { return price; }
    public void setPrice(double value) { this.price = value; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean value) { this.selected = value; }
    public ModifierItemAttributes getAttributes() { return attributes; }
    public void setAttributes(ModifierItemAttributes value) { this.attributes = value; }
    public MenuItem getMenuItem() { return menuItem; }
    public void setMenuItem(MenuItem value) { this.menuItem = value; }
    public ArrayList<ModifierGroup> getModifierGroups() { return modifierGroups; }
    public void setModifierGroups(ArrayList<ModifierGroup> value) { this.modifierGroups = value; }
    public ArrayList<ModifierGroup> getModifierGroupsMap() { return modifierGroupsMap; }
    public void setModifierGroupsMap(ArrayList<ModifierGroup> value) { this.modifierGroupsMap = value; }
}

