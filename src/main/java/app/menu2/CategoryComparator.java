package app.menu2;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

/**
 * Ascending display order. Kind 0 compares menu items; every other kind compares menu categories.
 */
public final class CategoryComparator implements Comparator {
    public final int kind;

    public CategoryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (kind == 0) {
            return Integer.compare(((MenuItem) first).getDisplayOrder(), ((MenuItem) second).getDisplayOrder());
        }
        return Integer.compare(((MenuCategory) first).getDisplayOrder(), ((MenuCategory) second).getDisplayOrder());
    }
}
