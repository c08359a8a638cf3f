/*
 * Compares two menu categories by display order for sorting: kind 0 reads the category's own
 * display order, and any other kind reads the one in its attributes. The result is the first value
 * minus the second, so 3 against 7 gives -4 and the sort is ascending.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

/**
 * Category display order comparator.
 */
public final class CategoryOrderComparator implements Comparator {

    public final int kind;
    public final Object owner;

    public CategoryOrderComparator(Object obj, int i) {
        kind = i;
        owner = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        MenuCategory category1 = (MenuCategory) obj;
        MenuCategory category2 = (MenuCategory) obj2;
        int n = kind;
        int n2;
        int n3;

        n2= n != 0 ?
                category1.getAttributes().getDisplayOrder() :
                category1.getDisplayOrder();

        n3=
                n != 0 ?
                        category2.getAttributes().getDisplayOrder() :
                        category2.getDisplayOrder();

       return n2 - n3;
    }
}
