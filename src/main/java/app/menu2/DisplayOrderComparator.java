/*
 * Orders several menu model types by display order in one comparator, with the type picked by the
 * kind fixed at construction: 0 menu items, 1 to 3 categories, 4 allergens, 5 ingredients, 6
 * modifier items, and 7 or any other value modifier groups. Items and categories use their own
 * display order, and the rest use the value in their attributes. Each result is the first order
 * minus the second, giving ascending order.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

/**
 * Comparaison d'ordre d'affichage
 */
public final class DisplayOrderComparator implements Comparator {
    public final int kind;

    public DisplayOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to the type the kind selects, so passing another type throws
        // ClassCastException.
        int n = this.kind;
        if (n == 0) {
            MenuItem menuItem = (MenuItem) obj;
            MenuItem menuItem2 = (MenuItem) obj2;
            return menuItem.getDisplayOrder() - menuItem2.getDisplayOrder();
        }
        if (n == 1) {
            return compareCategories((MenuCategory) obj, (MenuCategory) obj2);
        }
        if (n == 2) {
            return compareCategories((MenuCategory) obj, (MenuCategory) obj2);
        }
        if (n == 3) {
            return compareCategories((MenuCategory) obj, (MenuCategory) obj2);
        }
        if (n == 4) {
            Allergen allergen = (Allergen) obj;
            Allergen allergen2 = (Allergen) obj2;
            return allergen.getAttributes().getDisplayOrder() - allergen2.getAttributes().getDisplayOrder();
        }
        // Kinds past 4 go through these nested tests: 6 compares modifier items, 5 ingredients,
        // and every other remaining value, negative ones included, modifier groups.
        if (n != 5) {
            if (n != 6) {
                if (n == 7) {
                    return compareGroups((ModifierGroup) obj, (ModifierGroup) obj2);
                }
                return compareGroups((ModifierGroup) obj, (ModifierGroup) obj2);
            }
            ModifierItem modifierItem = (ModifierItem) obj;
            ModifierItem modifierItem2 = (ModifierItem) obj2;
            return modifierItem.getAttributes().getDisplayOrder() - modifierItem2.getAttributes().getDisplayOrder();
        }
        Ingredient ingredient = (Ingredient) obj;
        Ingredient ingredient2 = (Ingredient) obj2;
        return ingredient.getAttributes().getDisplayOrder() - ingredient2.getAttributes().getDisplayOrder();
    }

    /**
     * Every branch returns the same difference of the categories' own display orders, whatever the
     * kind; for example, orders 2 and 5 give -3.
     */
    public final int compareCategories(MenuCategory category1, MenuCategory category2) {
        int n = this.kind;
        if (n == 1) {
            return category1.getDisplayOrder() - category2.getDisplayOrder();
        }
        if (n != 2) {
            return category1.getDisplayOrder() - category2.getDisplayOrder();
        }
        return category1.getDisplayOrder() - category2.getDisplayOrder();
    }

    /**
     * Both branches return the difference of the groups' attribute display orders, so the kind
     * does not change the result.
     */
    public final int compareGroups(ModifierGroup group1, ModifierGroup group2) {
        if (this.kind != 7) {
            return group1.getAttributes().getDisplayOrder() - group2.getAttributes().getDisplayOrder();
        }
        return group1.getAttributes().getDisplayOrder() - group2.getAttributes().getDisplayOrder();
    }
}
