package com.ixravel.database.responses;

import com.google.gson.annotations.SerializedName;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the menu document's "data" array: a category with its items, as Gson reads it for
 * the local database sync.
 */
public class MenuCategoryItemResponse {
    @SerializedName("attributes")
    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("category")
        private MenuCategoryEntity menuCategory;

        @SerializedName("items")
        private List<MenuItemEntity> menuItems = new ArrayList<>();

        public MenuCategoryEntity getMenuCategory() {
            return menuCategory;
        }

        public List<MenuItemEntity> getMenuItems() {
            return menuItems;
        }
    }
}
