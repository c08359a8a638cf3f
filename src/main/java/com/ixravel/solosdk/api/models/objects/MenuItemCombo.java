package com.ixravel.solosdk.api.models.objects;

import java.io.Serializable;
import java.util.ArrayList;

/** One size of a combo meal and the components chosen in it. */
public class MenuItemCombo implements Serializable {
    public String id = "";
    public ArrayList<MenuItemComponents> components = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public ArrayList<MenuItemComponents> getComponents() { return components; }
    public void setComponents(ArrayList<MenuItemComponents> value) { this.components = value; }
}

