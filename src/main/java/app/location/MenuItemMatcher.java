/*
 * The kinds form a chain of nested searches. Kind 0 asks whether any of a menu item's modifier
 * groups matches under kind 1. Kind 1 asks whether the group's excluded locations contain the
 * query (kind 2) or whether any of its modifier items matches under kind 3. Kind 3 asks whether
 * the item's excluded locations contain the query, using kind 4, which the default branch handles.
 * Each level builds an Observable over a list and blocks on any().
 */
package app.location;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Tests menu items, modifier groups, modifier items and strings against the given query,
 * depending on kind.
 */
public final class MenuItemMatcher implements Predicate<Object> {

    public final int kind;
    public final String query;

    public MenuItemMatcher(String query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 0:
            {
                Observable<Object> flow2 = Observable.fromIterable(((MenuItem) value).getModifierGroups());
                MenuItemMatcher predicate2 = new MenuItemMatcher(query, 1);
                // blockingGet waits on the calling thread; on an empty list, any() returns false.
                return flow2.any(predicate2).blockingGet();
            }

            case 1:
            {
                ModifierGroup modifierGroup = (ModifierGroup) value;
                Observable<Object> flow2 = Observable.fromIterable(modifierGroup.getAttributes().getExcludedLocations());
                MenuItemMatcher predicate2 = new MenuItemMatcher(query, 2);
                boolean excludesStore = flow2.any(predicate2).blockingGet();

                flow2 = Observable.fromIterable(modifierGroup.getModifierItems());
                predicate2 = new MenuItemMatcher(query, 3);
                boolean containsStoreItems = flow2.any(predicate2).blockingGet();

                // Both searches run in full before the or. For example, with query "S1", group
                // exclusions ["S2"] and one modifier item excluding ["S1"], the result is false or
                // true, so true.
                return (excludesStore || containsStoreItems);
            }

            case 2:
                // An exact, case-sensitive match. A null value throws a NullPointerException,
                // while a null query simply gives false.
                return ((String) value).equals(query);

            case 3:
            {
                ModifierItem item = (ModifierItem) value;
                Observable<Object> flow2 = Observable.fromIterable(item.getAttributes().getExcludedLocations());
                MenuItemMatcher predicate2 = new MenuItemMatcher(query, 4);
                return flow2.any(predicate2).blockingGet();
            }

            default:
                return ((String) value).equals(query);
        }
    }
}
