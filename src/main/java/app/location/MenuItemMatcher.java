package app.location;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import functions.Mapper;

/**
 * Tests menu items, modifier groups, modifier items and strings against the given query,
 * depending on kind.
 */
public final class MenuItemMatcher implements zk.c_2 {

    public final int kind;
    public final String query;

    public MenuItemMatcher(String query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final boolean test(Object value) {
        // The value is cast by kind: 0 to MenuItem, 1 to ModifierGroup, 3 to ModifierItem, and 2
        // or any other kind to String. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
            {
                gl.e_2 flow = wk.i_2.d(((MenuItem) value).getModifierGroups());
                Mapper mapper = new Mapper(17);
                gl.h_2 flow2 = new gl.h_2(flow, mapper, 0);
                // Nested matchers carry the same query down the chain: item to group (1), group to
                // its excluded location strings (2) or its modifier items (3), and modifier item
                // to its excluded locations (4).
                MenuItemMatcher predicate2 = new MenuItemMatcher(query, 1);
                gl.c_2 find = new gl.c_2(0, flow2, predicate2);
                return (Boolean) find.f();
            }

            case 1:
            {
                ModifierGroup modifierGroup = (ModifierGroup) value;
                gl.e_2 flow = wk.i_2.d(modifierGroup.getAttributes().getExcludedLocations());
                Mapper mapper = new Mapper(18);
                gl.h_2 flow2 = new gl.h_2(flow, mapper, 1);
                MenuItemMatcher predicate2 = new MenuItemMatcher(query, 2);
                gl.c_2 find = new gl.c_2(0, flow2, predicate2);
                boolean excludesStore = (Boolean) find.f();

                // Both searches run before the results are combined. A group matches if either one
                // finds a match.
                flow = wk.i_2.d(modifierGroup.getModifierItems());
                mapper = new Mapper(19);
                flow2 = new gl.h_2(flow, mapper, 0);
                predicate2 = new MenuItemMatcher(query, 3);
                find = new gl.c_2(0, flow2, predicate2);
                boolean containsStoreItems = (Boolean) find.f();

                return (excludesStore || containsStoreItems);
            }

            case 2:
                // The comparison is exact and case-sensitive. A null value throws
                // NullPointerException.
                return ((String) value).equals(query);

            case 3:
            {
                ModifierItem item = (ModifierItem) value;
                gl.e_2 val = wk.i_2.d(item.getAttributes().getExcludedLocations());
                Mapper mapper = new Mapper(21);
                gl.h_2 flow2 = new gl.h_2(val, mapper, 1);
                MenuItemMatcher predicate2 = new MenuItemMatcher(query, 4);
                gl.c_2 find = new gl.c_2(0, flow2, predicate2);
                return (Boolean) find.f();
            }

            default:
                return ((String) value).equals(query);
        }
    }
}
