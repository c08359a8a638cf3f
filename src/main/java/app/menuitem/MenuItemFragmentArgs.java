/*
 * Holds the navigation arguments for the menu item screen. fromBundle reads them from a Bundle,
 * and equals, hashCode and toString all work by value. The category and item ids are required
 * non-null strings. A missing cartMenuItemPosition becomes -1 and each missing flag becomes false.
 * All fields are final.
 */
package app.menuitem;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;


public final class MenuItemFragmentArgs implements NavArgs {
    public final String menuCategoryId;
    public final String menuItemId;
    /**
     * -1 when the bundle has no position; any other value is kept exactly as stored.
     */
    public final int cartMenuItemPosition;
    public final boolean isPromo;
    public final boolean isEdit;
    public final boolean fromUpsell;

    public MenuItemFragmentArgs(String menuCategoryId, String menuItemId, int cartMenuItemPosition, boolean isPromo, boolean isEdit, boolean fromUpsell) {
        this.menuCategoryId = menuCategoryId;
        this.menuItemId = menuItemId;
        this.cartMenuItemPosition = cartMenuItemPosition;
        this.isPromo = isPromo;
        this.isEdit = isEdit;
        this.fromUpsell = fromUpsell;
    }

    @NotNull
    public static final MenuItemFragmentArgs fromBundle(@NotNull Bundle bundle) {
        String menuCategoryId;
        boolean fromUpsell;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so values that need unparceling resolve against
        // this app's classes.
        bundle.setClassLoader(MenuItemFragmentArgs.class.getClassLoader());
        // A missing key and a key present with a null value are both rejected with
        // IllegalArgumentException, each with its own message.
        if (bundle.containsKey("menu_category_id")) {
            menuCategoryId = bundle.getString("menu_category_id");
            if (menuCategoryId == null) {
                throw new IllegalArgumentException("Argument \"menu_category_id\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"menu_category_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("menu_item_id")) {
            String menuItemId = bundle.getString("menu_item_id");
            if (menuItemId == null) {
                throw new IllegalArgumentException("Argument \"menu_item_id\" is marked as non-null but was passed a null value.");
            }
            // Optional keys fall back to defaults. A bundle holding only the two ids, for example,
            // gives position -1 and all three flags false.
            int cartMenuItemPosition = bundle.containsKey("cart_menu_item_position") ? bundle.getInt("cart_menu_item_position") : -1;
            boolean isPromo = bundle.containsKey("is_promo") ? bundle.getBoolean("is_promo") : false;
            boolean isEdit = bundle.containsKey("is_edit") ? bundle.getBoolean("is_edit") : false;
            if (bundle.containsKey("from_upsell")) {
                fromUpsell = bundle.getBoolean("from_upsell");
            } else {
                fromUpsell = false;
            }
            return new MenuItemFragmentArgs(menuCategoryId, menuItemId, cartMenuItemPosition, isPromo, isEdit, fromUpsell);
        }
        // Reached only when menu_item_id is absent from the bundle.
        throw new IllegalArgumentException("Required argument \"menu_item_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuItemFragmentArgs)) {
            return false;
        }
        MenuItemFragmentArgs args = (MenuItemFragmentArgs) other;
        // Two instances are equal only when all six fields match, with the ids compared by value.
        if ((!Intrinsics.areEqual(this.menuCategoryId, args.menuCategoryId)) || (!Intrinsics.areEqual(this.menuItemId, args.menuItemId)) || (this.cartMenuItemPosition != args.cartMenuItemPosition) || (this.isPromo != args.isPromo) || (this.isEdit != args.isEdit) || (this.fromUpsell != args.fromUpsell)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, counting each boolean as 1
        // or 0, and int overflow wraps. With category hash c, item hash i, position -1 and all
        // flags false the result is ((((c*31+i)*31-1)*31)*31)*31. A null id, which the constructor
        // does not reject, throws NullPointerException here.
        int categoryHash = this.menuCategoryId.hashCode() * 31;
        int itemHash = (this.menuItemId.hashCode() + categoryHash) * 31;
        int positionHash = (this.cartMenuItemPosition + itemHash) * 31;
        int promoHash = (positionHash + (this.isPromo ? 1 : 0)) * 31;
        int editHash = (promoHash + (this.isEdit ? 1 : 0)) * 31;
        return editHash + (this.fromUpsell ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Example output: MenuItemFragmentArgs(menuCategoryId=c1, menuItemId=i9,
        // cartMenuItemPosition=-1, isPromo=false, isEdit=false, fromUpsell=false).
        StringBuilder sb2 = new StringBuilder("MenuItemFragmentArgs(menuCategoryId=");
        sb2.append(this.menuCategoryId);
        sb2.append(", menuItemId=");
        sb2.append(this.menuItemId);
        sb2.append(", cartMenuItemPosition=");
        sb2.append(this.cartMenuItemPosition);
        sb2.append(", isPromo=");
        sb2.append(this.isPromo);
        sb2.append(", isEdit=");
        sb2.append(this.isEdit);
        sb2.append(", fromUpsell=");
        return sb2.append(this.fromUpsell).append(")").toString();
    }
}
