/*
 * Sorts modifier items or modifier groups in ascending display order, with the kind chosen at
 * construction.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierDisplayOrderComparator implements Comparator {
    public final int kind;

    public ModifierDisplayOrderComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Kind 0 casts both arguments to ModifierItem, and any other value treats them as
        // ModifierGroup. Example: display orders 4 and 1 give 3, so the second element comes
        // first.
        switch (this.kind) {
            case 0:
                return ((ModifierItem) obj).getAttributes().getDisplayOrder() - ((ModifierItem) obj2).getAttributes().getDisplayOrder();
            default:
                return ((ModifierGroup) obj).getAttributes().getDisplayOrder() - ((ModifierGroup) obj2).getAttributes().getDisplayOrder();
        }
    }
}
