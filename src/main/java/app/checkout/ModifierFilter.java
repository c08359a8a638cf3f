/*
 * Narrows a modifier group's items to those offered at one store, with one class playing both the
 * RxJava Function and Predicate roles and kind selecting the behaviour. apply returns an empty
 * list when there is no store or when the group lists the store among its excluded locations.
 * Otherwise it keeps each item whose own excluded locations do not include the store. The nested
 * checks run synchronously through blockingGet, so apply returns a finished list.
 */
package app.checkout;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableAnySingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class ModifierFilter implements Predicate, Function {
    /**
     * apply handles 0 and treats every other value the same way. test compares an Integer location
     * for 1, 4, 6 and unlisted values, compares a String for 2 and 7, and checks a whole
     * ModifierItem for 3 and 8.
     */
    public final int kind;
    public final Store store;

    public ModifierFilter(int kind, Store store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind){
            case 1:
                // Integer locations are compared through their decimal text, so 12 matches a store
                // whose id equals "12".
                return ((Integer)o).toString().equals(store.getId());
            case 2:
                return ((String)o).equals(store.getId());
            case 3: {
                // An item is kept only when none of its excluded locations matches; an empty list
                // makes the any-check false, so the item is kept.
                Observable locations = Observable.fromIterable(
                        ((ModifierItem) o).getAttributes().getExcludedLocations());
                ModifierFilter matchesStore = new ModifierFilter(4, store);
                return !(Boolean) new ObservableAnySingle(locations, matchesStore).blockingGet();
            }
            case 4:
                return ((Integer) o).toString().equals(store.getId());

            case 6:
                return ((Integer) o).toString().equals(store.getId());
            case 7:
                return ((String) o).equals(store.getId());
            case 8: {
                Observable locations = Observable.fromIterable(
                        ((ModifierItem) o).getAttributes().getExcludedLocations());
                ModifierFilter matchesStore = new ModifierFilter(9, store);
                // Kind 9 has no case of its own, so it gets the default Integer comparison, the
                // same as kind 4.
                return !(Boolean) new ObservableAnySingle(locations, matchesStore).blockingGet();
            }
            default:
                return ((Integer) o).toString().equals(store.getId());
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (kind){
            case 0: {
                ModifierGroup modifierGroup = (ModifierGroup) o;
                List modifierItems;
                // With no store, no modifiers are offered.
                if (this.store == null)
                    modifierItems = new ArrayList<>();
                else {
                    Observable locations = Observable.fromIterable(modifierGroup.getExcludedLocations());
                    // Group locations are turned into strings first, so kind 2 compares text with
                    // the store id. For store 12 and a group excluding [5, 12], the result is an
                    // empty list.
                    Function mapper = String::valueOf;
                    Observable mapped = new ObservableMap(locations, mapper);
                    ModifierFilter matchesStore = new ModifierFilter(2, store);
                    // If the group excludes the store, no modifiers are returned.
                    // Otherwise the items are filtered one by one.
                    if ((Boolean) new ObservableAnySingle(mapped, matchesStore).blockingGet())
                        modifierItems = new ArrayList<>();
                    else {
                        Observable items = Observable.fromIterable(
                                modifierGroup.getModifierItems());
                        ModifierFilter itemFilter = new ModifierFilter(3, store);
                        // toList keeps the surviving items in their source order.
                        modifierItems = (List) new ObservableFilter(items, itemFilter).toList().blockingGet();
                    }
                }
                return modifierItems;
            }
            default:{
                // Gives the same result as kind 0, with 7 and 8 (and 9 through the default test)
                // in place of 2, 3 and 4.
                ModifierGroup modifierGroup = (ModifierGroup) o;
                List modifierItems;
                if (this.store == null)
                    modifierItems = new ArrayList<>();
                else {
                    Observable locations = Observable.fromIterable(modifierGroup.getExcludedLocations());
                    Function mapper = String::valueOf;
                    Observable mapped = new ObservableMap(locations, mapper);
                    ModifierFilter matchesStore = new ModifierFilter(7, store);
                    if ((Boolean) new ObservableAnySingle(mapped, matchesStore).blockingGet())
                        modifierItems = new ArrayList<>();
                    else {
                        Observable items = Observable.fromIterable(
                                modifierGroup.getModifierItems());
                        ModifierFilter itemFilter = new ModifierFilter(8, store);
                        modifierItems = (List) new ObservableFilter(items, itemFilter).toList().blockingGet();
                    }
                }
                return modifierItems;
            }
        }
    }
}
