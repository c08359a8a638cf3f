/*
 * Orders menu items ascending by the display order in their attributes, for sorting upsell lists.
 */
package app.upsell;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class MenuItemDisplayOrderComparator
implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        // The difference is negative when the first item comes earlier, e.g. display orders 2 and
        // 5 give 2 - 5 = -3.
        return ((MenuItem)object).getAttributes().getDisplayOrder() - ((MenuItem)object2).getAttributes().getDisplayOrder();
    }
}
