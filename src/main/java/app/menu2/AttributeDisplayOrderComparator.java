/*
 * Sorts allergens, ingredients, modifier items or modifier groups in ascending display order; the
 * kind given at construction sets which cast every compare call uses.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class AttributeDisplayOrderComparator implements Comparator {
    public final int kind;

    public AttributeDisplayOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Kind 0 is Allergen, 1 Ingredient and 2 ModifierItem, and any other value is
        // ModifierGroup; elements of another type throw ClassCastException. Example: display
        // orders 3 and 5 give -2, so the first element sorts earlier.
        switch (this.kind) {
            case 0:
                return ((Allergen) obj).getAttributes().getDisplayOrder() - ((Allergen) obj2).getAttributes().getDisplayOrder();
            case 1:
                return ((Ingredient) obj).getAttributes().getDisplayOrder() - ((Ingredient) obj2).getAttributes().getDisplayOrder();
            case 2:
                return ((ModifierItem) obj).getAttributes().getDisplayOrder() - ((ModifierItem) obj2).getAttributes().getDisplayOrder();
            default:
                return ((ModifierGroup) obj).getAttributes().getDisplayOrder() - ((ModifierGroup) obj2).getAttributes().getDisplayOrder();
        }
    }
}
