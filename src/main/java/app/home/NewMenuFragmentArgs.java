/*
 * Holds the single navigation argument of NewMenuFragment. fromBundle reads it from a Bundle, and
 * equals, hashCode and toString depend on menuCategoryId alone.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import org.jetbrains.annotations.NotNull;

/**
 * Navigation arguments of NewMenuFragment; menuCategoryId is empty when the bundle has none.
 */
public final class NewMenuFragmentArgs implements NavArgs {
   public final String menuCategoryId;

   public NewMenuFragmentArgs(String menuCategoryId) {
      this.menuCategoryId = menuCategoryId;
   }

   /**
    * A key that is present but holds null throws an IllegalArgumentException instead of falling
    * back to "", so only a missing key yields the empty default.
    */
   @NotNull
   public static final NewMenuFragmentArgs fromBundle(@NotNull Bundle bundle) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set before reading, so the bundle unparcels its values with this app's
      // classes.
      bundle.setClassLoader(NewMenuFragmentArgs.class.getClassLoader());
      String menuCategoryId;
      if (bundle.containsKey("menu_category_id")) {
         menuCategoryId = bundle.getString("menu_category_id");
         if (menuCategoryId == null) {
            throw new IllegalArgumentException("Argument \"menu_category_id\" is marked as non-null but was passed a null value.");
         }
      } else {
         menuCategoryId = "";
      }

      return new NewMenuFragmentArgs(menuCategoryId);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NewMenuFragmentArgs)) {
         return false;
      } else {
         NewMenuFragmentArgs o123 = (NewMenuFragmentArgs)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.menuCategoryId, o123.menuCategoryId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // This matches equals, which also compares only menuCategoryId, so two equal args always
      // have the same hash.
      return this.menuCategoryId.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("NewMenuFragmentArgs(menuCategoryId=");
      builder.append(this.menuCategoryId);
      builder.append(")");
      return builder.toString();
   }
}
