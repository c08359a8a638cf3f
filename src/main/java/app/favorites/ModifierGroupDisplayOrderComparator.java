/*
 * Orders modifier groups by ascending display order.
 */
package app.favorites;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupDisplayOrderComparator implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // For example, orders 2 and 5 give -3, so the group with 2 sorts first.
        return ((ModifierGroup) obj).getAttributes().getDisplayOrder() - ((ModifierGroup) obj2).getAttributes().getDisplayOrder();
    }
}
