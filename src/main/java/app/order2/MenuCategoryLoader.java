/*
 * Loads a store's menu categories from the local database on whichever thread runs it. It keeps
 * the raw entities in the presenter's pendingItems and adds the enabled categories, converted to
 * domain objects, to pendingRequests. It then removes duplicates from pendingRequests.
 */
package app.order2;

import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.HashSet;

import app.cart.AppSessionStore;

public final class MenuCategoryLoader
        implements Runnable {

    public final String storeId;

    public MenuCategoryLoader(OrderPresenter orderpresenter, String s) {
        super();
        owner = orderpresenter;
        storeId = s;
    }

    @Override
    public final void run() {
        AppSessionStore.getInstance().getOrderStore();
        OrderPresenter orderpresenter = owner;
        for (MenuCategoryEntity menucategoryentity : orderpresenter.pendingItems = orderpresenter.database.getIngredientDao().getCategoriesByStore(storeId)) {
            MenuCategory menucategory = MenuCategoryEntity.Companion.toDomain(menucategoryentity);
            // Only categories whose enabled value is exactly 1 are queued. The list is appended
            // to, not cleared, so entries left from an earlier run stay.
            if (menucategory.getEnabled() == 1) orderpresenter.pendingRequests.add(menucategory);
        }

        // Drop duplicate categories
        HashSet hashset = new HashSet(orderpresenter.pendingRequests);
        // Rebuilding the list from a HashSet drops entries that are equal under MenuCategory's
        // equals and hashCode. It also discards the list's previous ordering.
        orderpresenter.pendingRequests.clear();
        orderpresenter.pendingRequests.addAll(hashset);
    }

    public final OrderPresenter owner;
}
