/*
 * Loads the menu categories stored for one location on a background thread and fills the
 * presenter's shared collections from them: each category's excluded locations, every enabled
 * category that has items, and the subset visible at the current order store. It then sorts the
 * visible list by display order and hands it to the view. It saves a map of category id to item
 * ids in the session and finally clears the presenter's initial-load flag.
 */
package app.menu2;

import android.util.Pair;

import app.cart.AppSessionStore;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Background task that loads all categories from database.
 */
public final class CategoryLoadTask implements Runnable {
    public final MenuPresenter loader;
    public final AppDatabase database;
    public final String locationId;

    public CategoryLoadTask(MenuPresenter menuPresenter, AppDatabase appDatabase, String str, boolean z) {
        loader = menuPresenter;
        database = appDatabase;
        locationId = str;
    }

    @Override
    public final void run() {
        // Whether an order store existed when the task started. With none, every enabled category
        // with items counts as visible; with one, categories excluded at its id are hidden.
        boolean hasOrderStore = AppSessionStore.getInstance().getOrderStore() != null;

        for (MenuCategoryEntity entity : this.database.getIngredientDao().getCategoriesForApplication(this.locationId)) {
            MenuCategory mCategory = MenuCategoryEntity.Companion.toDomain(entity);
            // Indexes the category under each location key that excludes it, creating the set when
            // a key gets its first category; the map belongs to the presenter and is only added to
            // here.
            if (!mCategory.getExcludedLocations().isEmpty()) {
                for (String locKey : mCategory.getExcludedLocations()) {
                    if (!this.loader.excludedCategoriesByLocation.containsKey(locKey)) {
                        HashSet<MenuCategory> hashSet2 = new HashSet<>();
                        hashSet2.add(mCategory);
                        this.loader.excludedCategoriesByLocation.put(locKey, hashSet2);
                    } else {
                        this.loader.excludedCategoriesByLocation.get(locKey).add(mCategory);
                    }
                }
            }
            // Only enabled categories (flag equal to 1) with at least one stored item reach the
            // category lists, while an empty or disabled category is still indexed by exclusion
            // above.
            if (mCategory.getEnabled() == 1) {
                ArrayList<MenuItemEntity> catItems = this.database.getStoreDao().getMenuItemsForCategory(this.locationId, mCategory.getId());
                if (catItems.size() > 0) {
                    mCategory.setMenuItems(MenuItemEntity.Companion.toDomain(catItems));
                    this.loader.categories.add(mCategory);
                    // Visible when no store was set at the start, or when the current store's id
                    // is not among the exclusions. For example, exclusions [S1] with store S2 show
                    // the category, and with store S1 hide it, though it stays in categories.
                    if (!hasOrderStore || (AppSessionStore.getInstance().getOrderStore() != null && !mCategory.getExcludedLocations().contains(AppSessionStore.getInstance().getOrderStore().getId()))) {
                        this.loader.visibleCategories.add(mCategory);
                    }
                }
            }
        }
        // Kind 0 orders by the category's own display order, ascending.
        Collections.sort(this.loader.visibleCategories, new CategoryOrderComparator(this, 0));
        // Drops duplicates by MenuCategory equality; the set's iteration order, not the load
        // order, decides the order categories end up in.
        Set<MenuCategory> hSet = new HashSet<>(this.loader.categories);
        this.loader.categories.clear();
        this.loader.categories.addAll(hSet);
        // The view gets the sorted visible list before the session map is built, so it is shown
        // even when the save below fails.
        this.loader.view.showCartItems(this.loader.visibleCategories, false);

        // Save in session too
        try {
            // Maps each category id to the category and the ids of the items loadItemsForCategory
            // returns for it; a repeated id keeps the last entry.
            HashMap<String, Pair<MenuCategory, Set<String>>> hashMap = new HashMap<>();
            for (MenuCategory hSet2 : this.loader.categories) {
                HashSet<String> hSet3 = new HashSet<>();
                Iterator<MenuItem> it = MenuPresenter.loadItemsForCategory(this.loader, hSet2, this.database).iterator();
                while (it.hasNext()) {
                    hSet3.add(it.next().getId());
                }
                Pair<MenuCategory, Set<String>> pair = new Pair<>(hSet2, hSet3);
                hashMap.put(hSet2.getId(), pair);
            }
            AppSessionStore.getInstance().saveMenuCategories(hashMap);
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
        // Cleared on both paths, including when a ConcurrentModificationException skipped the
        // session save.
        this.loader.isInitialLoad = false;
    }
}
