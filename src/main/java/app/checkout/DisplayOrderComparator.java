/*
 * Orders catalogue objects by ascending display order. kind picks the type both arguments are cast
 * to: 0 allergens, 1 ingredients, 2 modifier items, 3 modifier groups, and any other value menu
 * items.
 */
package app.checkout;

import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class DisplayOrderComparator implements Comparator {
    public final int kind;
    public final Object captured;

    public DisplayOrderComparator(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind){
            case 0:{
                Allergen m1=(Allergen)o1;
                Allergen m2=(Allergen)o2;
                // The difference gives ascending order: display orders 3 and 7 give -4, so the
                // first object sorts first. Arguments of any other type make the cast throw
                // ClassCastException.
                return m1.getAttributes().getDisplayOrder() - m2.getAttributes().getDisplayOrder();
            }
            case 1:{
                Ingredient m1=(Ingredient)o1;
                Ingredient m2=(Ingredient)o2;
                return m1.getAttributes().getDisplayOrder() - m2.getAttributes().getDisplayOrder();
            }
            case 2:{
                ModifierItem m1=(ModifierItem)o1;
                ModifierItem m2=(ModifierItem)o2;
                return m1.getAttributes().getDisplayOrder() - m2.getAttributes().getDisplayOrder();
            }
            case 3:{
                ModifierGroup m1=(ModifierGroup)o1;
                ModifierGroup m2=(ModifierGroup)o2;
                return m1.getAttributes().getDisplayOrder() - m2.getAttributes().getDisplayOrder();
            }
            default:{
                MenuItem m1=(MenuItem)o1;
                MenuItem m2=(MenuItem)o2;
                return m1.getAttributes().getDisplayOrder() - m2.getAttributes().getDisplayOrder();
            }
        }
    }
}
