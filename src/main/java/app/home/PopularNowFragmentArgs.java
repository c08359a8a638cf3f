package app.home;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.format.ObjectPrinter;
import util.Checks;

import org.jetbrains.annotations.NotNull;

/**
 * Navigation arguments with one required, non-null string under the key "menu_items".
 */
public final class PopularNowFragmentArgs implements NavArgs {

    @NotNull
    public final String menuItems;

    public PopularNowFragmentArgs(@NotNull String menuItems) {
        this.menuItems = menuItems;

    }

    @NotNull
    public static final PopularNowFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Checks.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before reading, so values are unparceled with this class's loader.
        bundle.setClassLoader(PopularNowFragmentArgs.class.getClassLoader());

        // A missing key and a null value raise different IllegalArgumentException messages.
        if (!bundle.containsKey("menu_items")) {
            throw new IllegalArgumentException("Required argument \"menu_items\" is missing and does not have an android:defaultValue");
        } else {
            String menuItems = bundle.getString("menu_items");

            if (menuItems == null) {
                throw new IllegalArgumentException("Argument \"menu_items\" is marked as non-null but was passed a null value.");
            } else {
                return new PopularNowFragmentArgs(menuItems);
            }
        }
    }

    public boolean equals( Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopularNowFragmentArgs)) {
            return false;
        } else {
            PopularNowFragmentArgs that = (PopularNowFragmentArgs)other;
            return !Checks.areEqual(this.menuItems, that.menuItems) ? false : true;
        }
    }

    /**
     * Based only on menuItems, which matches equals.
     */
    public int hashCode() {
        return this.menuItems.hashCode();
    }

    @NotNull
    public String toString() {
        return ObjectPrinter.appendTo(new StringBuilder("PopularNowFragmentArgs(menuItems="), this.menuItems, ")");
    }


}
