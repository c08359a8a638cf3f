/*
 * Runs one of two jobs on a menu presenter, chosen by the kind given at construction: kind 0
 * reprices the session cart, and any other kind rebuilds the modifier groups of the presenter's
 * selected combo item. Both read stored modifier groups and modifier items from the app database
 * as JSON, convert them with Gson and the current language, and change objects already held by the
 * session or presenter in place. Cart repricing writes the rebuilt list back to the session. Combo
 * loading ends by passing the item to the view as JSON and then with its category.
 */
package app.menu2;

import com.google.gson.Gson;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemCombo;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import json.GsonHolder;
import translation.Translations;

/**
 * Kind 0 refreshes the prices of the cart items from the database,
 * any other kind loads the modifier groups of the selected combo.
 */
public final class MenuItemRefreshTask implements Runnable {
    /**
     * Selects the job in run: 0 for cart repricing, anything else for combo modifiers.
     */
    public final int kind;
    public final MenuPresenter loader;

    /**
     * For each combo component of the selected item, sorts its items by display order and gives
     * every item a new list of modifier groups built from the database, with the combo's limits
     * and defaults applied. It reads presenter.selectedItem and selectedCategory, so both must be
     * set before the task runs.
     */
    private final void loadComboModifiers() {
        MenuPresenter menuPresenter = this.loader;
        AppDatabase appDatabase;
        String applicationId;

        ModifierGroupCdn convertedGroup;
        ModifierItem itemToUpdate;
        ModifierItemCdn cdnItem;
        // A snapshot of each combo's components, reused per combo. The loop indexes it and
        // combo.components with the same i, and the two stay aligned because the copy keeps the
        // order.
        ArrayList<MenuItemComponents> mc = new ArrayList<>();
        for (MenuItemCombo combo : menuPresenter.selectedItem.combo) {
            mc.clear();
            mc.addAll(combo.components);
            for (int i = 0; i < mc.size(); i++) {
                MenuItemComponents menuItemComponents = mc.get(i);
                // Components without items are left untouched.
                if (!menuItemComponents.items.isEmpty()) {
                    try {
                        // Sorts the component's item list in place by ascending displayOrder; mc
                        // holds the same component object, so the loop below sees the sorted
                        // order.
                        Collections.sort(combo.components.get(i).items, (a, b) -> ((ComponentModifierItem) a).displayOrder - ((ComponentModifierItem) b).displayOrder);
                        for (ComponentModifierItem componentModifierItem : menuItemComponents.items) {
                            // Position of the item in the sorted list, used later to store its
                            // groups; indexOf returns the first equal element.
                            int indexOf = menuItemComponents.items.indexOf(componentModifierItem);
                            LinkedList<ModifierGroup> groups = new LinkedList<>();
                            // The item's own group settings by id, where a repeated id keeps the
                            // last one; these settings override the stored group below.
                            HashMap<String, ModifierGroup> hashMap = new HashMap<>();
                            for (ModifierGroup componentGroup : componentModifierItem.modifierGroupsMap) {
                                hashMap.put(componentGroup.getId(), componentGroup);
                            }
                            appDatabase = AppDatabase.getInstance();
                            applicationId = AppSessionStore.getInstance().getApplication().getId();
                            for (ModifierGroupDb modifierGroupDb : (ArrayList<ModifierGroupDb>) appDatabase.getFacilityDao().getModifierGroupsByIds(applicationId, (String[]) hashMap.keySet().toArray(new String[hashMap.size()]))) {
                                // Size groups are not shown as combo modifiers
                                if (modifierGroupDb.type != ModifierGroupType.SIZES.getValue()) {
                                    convertedGroup = GsonHolder.getGson().fromJson(modifierGroupDb.data, ModifierGroupCdn.class);

                                    MenuUtils.parseCustomField(convertedGroup);
                                    // Null when the stored group's id has no match among the
                                    // item's groups, and then the stored settings stay as they
                                    // are.
                                    ModifierGroup modifierGroup = hashMap.get(convertedGroup.getId());
                                    HashSet<String> hashSet = new HashSet<>();
                                    // Ids the combo excludes, turned from integers into strings so
                                    // they can match stored modifier ids.
                                    if (modifierGroup != null && modifierGroup.getExcludeModifiers() != null && !modifierGroup.getExcludeModifiers().isEmpty()) {
                                        Iterator<Integer> it3 = modifierGroup.getExcludeModifiers().iterator();
                                        while (it3.hasNext()) {
                                            hashSet.add(it3.next().toString());
                                        }
                                    }
                                    LinkedList<ModifierItem> modifierItems = new LinkedList<>();
                                    for (ModifierItemDb modifierItemDb : (ArrayList<ModifierItemDb>) appDatabase.getCategoryEntityDao().getModifierItemsByIds(applicationId, convertedGroup.getAttributes().getModifiers().toArray(new String[convertedGroup.getAttributes().getModifiers().size()]))) {
                                        // Excluded modifiers are dropped before conversion.
                                        if (!hashSet.contains(modifierItemDb.id)) {
                                            cdnItem = GsonHolder.getGson()
                                                    .fromJson(modifierItemDb.data, ModifierItemCdn.class);

                                            itemToUpdate = ModifierItemCdn.convert(cdnItem, AppHelper.getInstance().getLanguage());
                                            // A modifier whose minimum is exactly 1 starts
                                            // selected.
                                            itemToUpdate.getAttributes().setSelected(itemToUpdate.getAttributes().getMinimum() == 1);
                                            modifierItems.add(itemToUpdate);
                                        }
                                    }
                                    Collections.sort(modifierItems, new ModifierDisplayOrderComparator(0));
                                    ModifierGroup newGroup = ModifierGroupCdn.convert(convertedGroup, AppHelper.getInstance().getLanguage());
                                    // The combo's own settings override the stored group's
                                    if (modifierGroup != null) {
                                        newGroup.getAttributes().setMinimum(modifierGroup.getMin());
                                        newGroup.getAttributes().setMaximum(modifierGroup.getMax());
                                        newGroup.getAttributes().setDisplayOrder(modifierGroup.getDisplayOrder());
                                        newGroup.getAttributes().setFreeModifiersCount(modifierGroup.getFreeModifiersCount());
                                        newGroup.setDefaultModifiers(new ArrayList<>(modifierGroup.getDefaultModifiers()));
                                        newGroup.getAttributes().setVisibilityConfig(modifierGroup.getVisibilityConfig());
                                    }
                                    int size = modifierItems.size();
                                    LinkedList<ModifierItem> remainingItems = new LinkedList<>();
                                    // A second filter against the converted group's own exclusion
                                    // list, matching ids without regard to case: with exclusions
                                    // [12] and items 12 and 13, only 13 remains. The inner loop
                                    // stops at the first match, or adds the item once every
                                    // exclusion was checked without one.
                                    for (int itemIndex = 0; itemIndex < size; itemIndex++) {
                                        int excludeIndex = 0;
                                        while (true) {
                                            if (excludeIndex < newGroup.getExcludeModifiers().size()) {
                                                if (modifierItems.get(itemIndex).getId().equalsIgnoreCase(String.valueOf(newGroup.getExcludeModifiers().get(excludeIndex)))) {
                                                    break;
                                                }
                                                excludeIndex++;
                                            } else {
                                                remainingItems.add(modifierItems.get(itemIndex));
                                                break;
                                            }
                                        }
                                    }
                                    // A group left with no modifiers is not added to the item.
                                    if (remainingItems.size() > 0) {
                                        Set<String> defaultModifiers = newGroup.getDefaultModifiers();
                                        int remainingCount = remainingItems.size();
                                        // Preselect the default modifiers up to the maximum, or the first one for a required single choice
                                        if (remainingCount > 0 && newGroup.getAttributes().getMinimum() > 0) {
                                            // Marks defaults in list order until the maximum count
                                            // is reached: with maximum 2, defaults a, b, c and
                                            // items a, b, c, only a and b are marked. Items
                                            // already selected through their own minimum stay
                                            // selected, since this loop only sets true.
                                            if (defaultModifiers.size() > 0) {
                                                int selectedCount = 0;
                                                for (int index = 0; index < remainingItems.size(); index++) {
                                                    ModifierItem modifierItem = remainingItems.get(index);
                                                    if (selectedCount < newGroup.getAttributes().getMaximum() && defaultModifiers.contains(modifierItem.getId())) {
                                                        remainingItems.get(index).getAttributes().setSelected(true);
                                                        selectedCount++;
                                                    }
                                                }
                                            } else if (newGroup.getAttributes().getMinimum() == 1) {
                                                // With no defaults and a group minimum of exactly 1,
                                                // the first remaining item is chosen; a higher
                                                // minimum gets no preselection.
                                                remainingItems.get(0).getAttributes().setSelected(true);
                                            }
                                        }
                                        newGroup.setModifierItems(remainingItems);
                                        groups.add(newGroup);
                                    }
                                }
                            }
                            // The item's groups are ordered with kind 1 of
                            // ModifierDisplayOrderComparator and stored as a new list on the item
                            // at its sorted position, replacing any earlier groups.
                            Collections.sort(groups, new ModifierDisplayOrderComparator(1));
                            combo.components.get(i).items.get(indexOf).modifierGroups = new ArrayList<>(groups);
                        }
                    } catch (Exception e) {
                        // Any failure stops the rest of this component's items, which keep their
                        // earlier groups; later components and combos still run.
                        e.printStackTrace();
                    }
                }
            }
        }
        // A new Gson instance serializes the whole selected item, rebuilt groups included, for the
        // notice; the item is then shown within the selected category.
        String json = new Gson().toJson(menuPresenter.selectedItem);
        menuPresenter.view.showNotice(json);
        menuPresenter.view.showItemInCategory(menuPresenter.selectedCategory, menuPresenter.selectedItem);
    }

    /**
     * Rebuilds the session's cart list with current prices from the database: each cart item keeps
     * its identity and position, and only its prices and its modifiers' prices change.
     */
    private final void refreshCartItems() {
        ArrayList<MenuItem> arrayList = new ArrayList<>();
        Iterator<MenuItem> it = AppSessionStore.getInstance().getCartMenuItems().iterator();
        while (it.hasNext()) {
            MenuItem next = it.next();
            AppDatabase appDatabase = AppDatabase.getInstance();
            // Items with no stored data, null or empty, are passed through unchanged.
            String itemData = loader.getItemData(appDatabase, next.getId());
            if (itemData != null && !itemData.isEmpty()) {
                MenuItem menuItemData = GsonHolder.getGson().fromJson(itemData, MenuItem.class);
                MenuUtils.parseCustomField(menuItemData);
                next.setPrices(menuItemData.getPrices());
                // With an order store set, the price is the one for the session's store key;
                // otherwise it is the item's default price.
                if (AppSessionStore.getInstance().getOrderStore() != null) {
                    next.setPrice(menuItemData.getPrice(AppSessionStore.getStoreKey()));
                } else {
                    next.setPrice(menuItemData.getPrice());
                }
                // Modifier prices are refreshed only when the stored item lists modifier groups,
                // and the group ids come from the stored data, not from the cart item.
                if (!menuItemData.getModifierGroupIds().isEmpty()) {
                    String applicationId = AppSessionStore.getInstance().getApplication().getId();
                    HashMap<String, ModifierGroup> groupMap = new HashMap<>();
                    for (ModifierGroup group : menuItemData.getModifierGroupIds()) {
                        groupMap.put(group.getId(), group);
                    }

                    // Current price of every modifier of the item's groups, by modifier id
                    HashMap<String, Double> modifierPrices = new HashMap<>();
                    for (ModifierGroupDb groupDb : (ArrayList<ModifierGroupDb>) appDatabase.getFacilityDao().getModifierGroupsByIds(applicationId, (String[]) groupMap.keySet().toArray(new String[groupMap.size()]))) {
                        ModifierGroupCdn groupCdn = GsonHolder.getGson()
                                .fromJson(groupDb.data, ModifierGroupCdn.class);

                        MenuUtils.parseCustomField(groupCdn);
                        // Each group's modifiers are loaded by the ids in its attributes; a
                        // modifier found in several groups keeps the price read last.
                        for (ModifierItemDb modifierItemDb : (ArrayList<ModifierItemDb>) appDatabase.getCategoryEntityDao().getModifierItemsByIds(applicationId, groupCdn.getAttributes().getModifiers().toArray(new String[groupCdn.getAttributes().getModifiers().size()]))) {
                            ModifierItemCdn itemCdn = GsonHolder.getGson()
                                    .fromJson(modifierItemDb.data, ModifierItemCdn.class);
                            ModifierItem convertedItem = ModifierItemCdn.convert(itemCdn, AppHelper.getInstance().getLanguage());

                            modifierPrices.put(convertedItem.getId(), convertedItem.getPrice());
                        }
                    }

                    // Modifiers yielded by this iterator get the new price when their id is in the
                    // map, and the others keep their old price.
                    Iterator it2 = androidx.compose.ui.platform.h_2.A(next);
                    while (it2.hasNext()) {
                        ModifierItem modifierItem2 = (ModifierItem) it2.next();
                        if (modifierPrices.containsKey(modifierItem2.getId())) {
                            modifierItem2.setPrice(modifierPrices.get(modifierItem2.getId()));
                        }
                    }

                    // The same update is applied to every modifier inside the cart item's own
                    // groups.
                    for (ModifierGroup group2 : next.getModifierGroups()) {
                        for (ModifierItem modifierItem3 : group2.getModifierItems()) {
                            if (modifierPrices.containsKey(modifierItem3.getId())) {
                                modifierItem3.setPrice(modifierPrices.get(modifierItem3.getId()));
                            }
                        }
                    }
                }
            }
            // Every cart item is added, repriced or not, so the list keeps its length and order.
            arrayList.add(next);
        }
        AppSessionStore.getInstance().setCartMenuItems(arrayList);
    }

    public MenuItemRefreshTask(MenuPresenter menuPresenter, int n) {
        this.kind = n;
        this.loader = menuPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.refreshCartItems();
                break;
            default:
                this.loadComboModifiers();
        }
    }
}
