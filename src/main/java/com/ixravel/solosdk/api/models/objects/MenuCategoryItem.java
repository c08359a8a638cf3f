package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A menu item as listed under a category. */
public class MenuCategoryItem implements Serializable {
    @SerializedName("id") public String id = "";
    @SerializedName("attributes") public MenuCategoryItemAttributes attributes = new MenuCategoryItemAttributes();

    public static class MenuCategoryItemAttributes implements Serializable {
        public MenuCategory menuCategory = null;
        public List<MenuItem> menuItems = new ArrayList<>();

        public MenuCategory getMenuCategory() { return menuCategory; }
        public void setMenuCategory(MenuCategory value) { this.menuCategory = value; }
        public List<MenuItem> getMenuItems() { return menuItems; }
        public void setMenuItems(List<MenuItem> value) { this.menuItems = value; }
    }

    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public MenuCategoryItemAttributes getAttributes() { return attributes; }
    public void setAttributes(MenuCategoryItemAttributes value) { this.attributes = value; }
}

