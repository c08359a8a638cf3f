/*
 * Presenter behind a menu screen: it builds the category list from stored rows or fetched data,
 * filters it by the current store key, and reports to a MenuView that it registers itself with at
 * construction. Item customisation lives in selectedItem, which the modifier, quantity and combo
 * handlers mutate in place before calling calculateItemPrice to push a new total to the view.
 * Heavier loads run on one-off single-thread executors through task objects handed this presenter.
 * Network calls are enqueued on ApiClient instances with callbacks built from this presenter and
 * an integer code. categories, visibleCategories and excludedCategoriesByLocation are cleared and
 * rebuilt together on each reload.
 */
package app.menu2;

import android.database.Cursor;
import android.util.Pair;
import android.widget.ImageView;

import app.account.ui.AddressCallback;
import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.api3.LocationApi;
import app.api3.MenuApi;
import app.api3.RecentItemsApi;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.CartHelper;
import app.cart.SessionStore;
import app.checkout.ResponseDispatcher;
import app.database.dao.MenuItemDao;
import app.format.ObjectPrinter;
import app.support.SdkHelper;
import app.tasks2.MenuFetchTask;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.ApplicationAttributes;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.requestbodies.AddFavoriteItemBody;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import app.tasks2.DispatchRunnable;

import ui.MvpView;

import config.AppConfig;

import org.json.JSONObject;

import config.ApiConfig;

import json.GsonHolder;

import translation.Translations;

import analytics.AnalyticsHolder;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

/**
 * Most public entry points report to the screen through MenuView calls rather than return values,
 * and the public fields are also reachable by the task and callback objects that receive this
 * presenter.
 */
public final class MenuPresenter implements MenuContract {
    public boolean isRefreshing;
    /**
     * Starts true and is set to false only after processMenuCategories has shown the full category
     * list, not when it jumps to a requested category instead.
     */
    public boolean isInitialLoad;
    public boolean isLoading;
    public final MenuView view;
    /**
     * Filled by start() from CartHelper.getCartQuantity(); refreshIfNeeded only schedules a
     * refresh while this is non-zero.
     */
    public int layoutType;
    /**
     * Location id to the set of categories hidden at that location, built in processMenuCategories
     * from each category's excluded locations. filterCategories subtracts the set stored under the
     * current store key; a location with no entry hides nothing.
     */
    public final HashMap<String, HashSet<MenuCategory>> excludedCategoriesByLocation;

    /**
     * Source list for getFilteredPromotedItems, which copies the entries not excluded at the
     * current store into filteredPromotedItems.
     */
    public ArrayList<MenuItem> promotedItems;
    /**
     * Holds the last result of filterCategories, which clears and refills this very list and
     * returns it, so any caller keeping the returned reference sees it change on the next filter,
     * sort or reload.
     */
    public final ArrayList<MenuCategory> visibleCategories;
    public ArrayList pendingItems;

    public List categoryList;
    /**
     * Enabled categories that kept at least one enabled item, across all locations; per-store
     * hiding is applied later by filterCategories, not stored here.
     */
    public final ArrayList<MenuCategory> categories = new ArrayList<>();
    /**
     * Reused for every local search: cleared and refilled before being passed to
     * showSearchResults, so the view receives the same list object each time.
     */
    public final ArrayList<MenuItem> searchResults;

    /**
     * The item the customisation handlers work on. It starts as an empty MenuItem and is replaced
     * by openItemFromDb; the modifier and combo methods mutate it in place and index into its
     * modifier groups by position.
     */
    public MenuItem selectedItem;
    /** The size the item screen has applied (MenuItemFragment compares it with its own choice). */
    public String selectedItemId;
    /**
     * Scratch slot overwritten by each getFiltered* pass with the parsed item, so it only keeps
     * the last item parsed.
     */
    public MenuItem tempItem;
    /**
     * Source list for getFilteredItems.
     */
    public ArrayList<MenuItem> menuItems;

    public String pendingCategoryId;
    public String searchQuery;

    /**
     * applyComboSelection reads this as the previously chosen combo id to snapshot; that method's
     * parameter of the same name shadows it, and the method never writes it.
     */
    public String comboId;
    /**
     * Source list for getFilteredFavorites; each entry is matched to item JSON by its attributes'
     * item id.
     */
    public final ArrayList<Favorite> favorites;
    public final HashMap itemCache;
    /**
     * Set by openItemFromDb to the image view that opened the item.
     */
    public ImageView itemImageView;
    public final ArrayList cartItems;

    public int selectedIndex;
    
    /**
     * Compared with 3 by loadMenuCategories to choose between a network fetch and the local
     * database; processMenuCategories resets it to 0 after each pass, including the
     * item-no-longer-available path.
     */
    public int loadAttempts;
    public int page;

    /**
     * Starts as an empty MenuCategory; hideLoading's category lookups only run when this is null,
     * so they never replace this placeholder.
     */
    public MenuCategory selectedCategory;
    public int quantityIndex;
    /**
     * These three lists are cleared and refilled by the matching getFiltered* method only when a
     * store key exists; without one, the method returns whatever the previous call left.
     */
    public final ArrayList<MenuItem> filteredItems;
    public final ArrayList<MenuItem> filteredPromotedItems;
    public final ArrayList<Favorite> filteredFavorites;

    /**
     * checkForceLocation clears this whenever it decides not to look up locations.
     */
    public boolean hasStore;

    /**
     * The cast requires the view to be a MenuView and throws ClassCastException otherwise.
     * setPresenter is the last step, so the view only gets the presenter after every field has its
     * starting value.
     */
    public MenuPresenter(MvpView mvpView) {
        new ArrayList<>();
        new ArrayList<>();
        searchResults = new ArrayList<>();
        isInitialLoad = true;
        pendingItems = new ArrayList<>();
        selectedIndex = 0;
        selectedCategory = new MenuCategory();
        selectedItem = new MenuItem();
        tempItem = new MenuItem();
        itemImageView = null;
        menuItems = new ArrayList<>();
        promotedItems = new ArrayList<>();
        categoryList = new ArrayList<>();
        filteredFavorites = new ArrayList<>();
        filteredItems = new ArrayList<>();
        filteredPromotedItems = new ArrayList<>();
        cartItems = new ArrayList<>();
        pendingCategoryId = null;
        searchQuery = "";
        comboId = "";
        favorites = new ArrayList<>();
        new ArrayList<>();
        quantityIndex = 0;
        isLoading = false;
        itemCache = new HashMap<>();
        loadAttempts = 0;
        hasStore = false;
        visibleCategories = new ArrayList<>();
        excludedCategoriesByLocation = new HashMap<>();
        layoutType = 0;
        isRefreshing = false;
        this.view = (MenuView) mvpView;
        this.view.setPresenter(this);
    }

    /**
     * Resolves which category holds selectedItem, then either loads the item or opens it. Items
     * that are neither must-be-customized nor combos go to loadItem(id, true) and return at once;
     * the rest are shown through view.selectItem, after a second category search over categories
     * when the first search found nothing.
     */
    @Override
    public final void hideLoading() {
        if (selectedCategory == null) {
            // The session's menu categories map each key to a Pair of category and a set of item
            // ids. The loop does not stop on a hit, so when several pairs contain the item, the
            // last one visited wins.
            for (String key : (Set<String>) AppSessionStore.getInstance().getMenuCategories().keySet()) {
                if (AppSessionStore.getInstance().getMenuCategories().get(key) != null
                        && ((Set) ((Pair) AppSessionStore.getInstance().getMenuCategories().get(key)).second).contains(selectedItem.getId())) {
                    selectedCategory = (MenuCategory) ((Pair) AppSessionStore.getInstance().getMenuCategories().get(key)).first;
                }
            }
        }
        // Simple items skip the category fallback below entirely, even if selectedCategory is
        // still null here.
        if (!selectedItem.isMustBeCustomized()) {
            MenuItem menuitem = selectedItem;
            if (!menuitem.isCombo) {
                loadItem(menuitem.getId(), true);
                return;
            }
        }

        // Scans the unfiltered categories in order and breaks out of both loops at the first
        // category listing the item id.
        if (selectedCategory == null) {
            for (MenuCategory menucategory : (ArrayList<MenuCategory>) categories) {
                for (MenuItem menuitem : menucategory.getMenuItems()) {
                    if (menuitem.getId().equals(selectedItem.getId())) {
                        selectedCategory = menucategory;
                        break;
                    }
                }
                if (selectedCategory != null) {
                    break;
                }
            }
        }
        
        MenuCategory menuCategory1 = selectedCategory;
        MenuItem menuItem1 = selectedItem;
        // selectItem can receive a null category when neither search found the item.
        view.selectItem(menuCategory1, menuItem1);
        
    }

    /**
     * Returns true when some minimum was not met and a message was shown, false otherwise;
     * non-combo items always return false. Only the combo variant at the position of the selected
     * entry is checked, and within it only the modifier groups of component items that are
     * selected.
     */
    @Override
    public final boolean validateMinimums() {
        MenuItem item = this.selectedItem;
        boolean selected = false;
        if (item.isCombo) {
            // index ends as the position of the last selected entry in this iterator, or 0 when
            // none is selected, and picks the combo variant. Example: entries unselected,
            // selected, unselected give index 1.
            Iterator sizeIterator = androidx.compose.ui.platform.h_2.A(item);
            int index = 0;
            int i = 0;
            while (sizeIterator.hasNext()) {
                if (((ModifierItem) sizeIterator.next()).getAttributes().isSelected()) {
                    index = i;
                }
                i++;
            }
            // Guards against an iterator with more entries than combo variants; an index past the
            // end skips every check and returns false.
            if (selectedItem.isCombo && index < selectedItem.combo.size()) {
                Iterator iterator = selectedItem.combo.get(index).components.iterator();
                while (iterator.hasNext()) {
                    MenuItemComponents comp = (MenuItemComponents) iterator.next();
                    // Once one group fails, these checks stop every outer loop, so only the first
                    // shortfall is reported.
                    if (selected) {
                        break;
                    }
                    Iterator itemsIterator = comp.items.iterator();
                    while (itemsIterator.hasNext()) {
                        ComponentModifierItem str = (ComponentModifierItem) itemsIterator.next();
                        if (selected) {
                            break;
                        }
                        if (str.selected && !str.modifierGroups.isEmpty()) {
                            Iterator modGroupIterator = str.modifierGroups.iterator();
                            while (modGroupIterator.hasNext()) {
                                ModifierGroup itemgm = (ModifierGroup) modGroupIterator.next();
                                int quantity = 0;
                                Iterator modIterator = itemgm.getModifierItems().iterator();
                                while (modIterator.hasNext()) {
                                    ModifierItem itemm = (ModifierItem) modIterator.next();
                                    if (itemm.getAttributes().isSelected()) {
                                        quantity = Translations.sumQuantity(itemm, quantity);
                                    }
                                }
                                // Example: a minimum of 2 with a selected total of 1 fails, and a
                                // total of 2 or more passes. A group with nothing selected fails
                                // whenever its minimum is above 0.
                                if (quantity < itemgm.getAttributes().getMinimum()) {
                                    String translatedMessage =
                                      AppSessionStore
                                        .getInstance()
                                        .translateWithDefault(
                                          "modifier_minimum_limit",
                                          "Minimum number of extras (x) not reached for (y)"
                                        );
                                    // The translated text uses (x) for the minimum and (y) for the
                                    // group name; a translation missing either placeholder is
                                    // shown without that value.
                                    String message = translatedMessage.replace("(x)", String.valueOf(itemgm.getAttributes().getMinimum()));
                                    message = message.replace("(y)", itemgm.getAttributes().getName());
                                    view.showMessage(message);
                                    selected = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                return selected;
            }
        }
        return selected;
    }


    /**
     * Selects the entry whose id equals comboId ignoring case and carries the old variant's
     * choices over to the new one. The old variant's components are snapshotted as JSON and all
     * their selections and quantities reset. The snapshot is then copied onto the components,
     * items, groups and modifiers of the new variant whose ids match ignoring case. It returns
     * selectedItem itself, mutated, not a copy.
     */
    @Override
    public final MenuItem applyComboSelection(String comboId) {
        // Read before anything changes: this is the field, the previously applied variant, not the
        // comboId argument.
        String oldComboId = this.comboId;
        String componentsJson;
        componentsJson = "";

        // Example: entries with ids A, B and C and a comboId of "b" leave only B selected, since
        // ids are compared ignoring case.
        int modifierCount = Translations.getModifierItemCount(selectedItem);
        for (int i = 0; i < modifierCount; i++) {
            if (((ModifierItem) Translations.getModifierItemAt(selectedItem, i)).getId().equalsIgnoreCase(comboId)) {
                ((ModifierItem) Translations.getModifierItemAt(selectedItem, i)).getAttributes().setSelected(true);
            } else {
                ((ModifierItem) Translations.getModifierItemAt(selectedItem, i)).getAttributes().setSelected(false);
            }
        }

        if (selectedItem.isCombo) {
            for (int i = 0; i < selectedItem.combo.size(); i++) {
                if (selectedItem.combo.get(i).id.equalsIgnoreCase(oldComboId)) {
                    // The snapshot is taken before the reset below; serialising afterwards would
                    // carry only cleared selections onto the new variant.
                    componentsJson = new Gson().toJson(selectedItem.combo.get(i).components);
                    for (int x = 0; x < selectedItem.combo.get(i).components.size(); x++) {
                        for (int y = 0; y < selectedItem.combo.get(i).components.get(x).items.size(); y++) {
                            // Every component item and modifier of the old variant is deselected
                            // and its quantity set to 0, so only the new variant carries
                            // selections afterwards.
                            selectedItem.combo.get(i).components.get(x).items.get(y).selected = false;
                            for (int z = 0; z < selectedItem.combo.get(i).components.get(x).items.get(y).modifierGroups.size(); z++) {
                                for (int m = 0; m < selectedItem.combo.get(i).components.get(x).items.get(y).modifierGroups.get(z).getModifierItems().size(); m++) {

                                    selectedItem
                                      .combo
                                      .get(i)
                                      .components
                                      .get(x)
                                      .items
                                      .get(y)
                                      .modifierGroups
                                      .get(z)
                                      .getModifierItems()
                                      .get(m)
                                      .selected = false;
                                    selectedItem
                                      .combo
                                      .get(i)
                                      .components
                                      .get(x)
                                      .items
                                      .get(y)
                                      .modifierGroups
                                      .get(z)
                                      .getModifierItems()
                                      .get(m)
                                      .setQuantity(0);
                                }
                            }
                        }
                    }
                }
            }
        }

        // MenuItemComponentsListType supplies the generic List type Gson needs to build
        // MenuItemComponents elements.
        Type type = new MenuItemComponentsListType().getType();
        ArrayList<MenuItemComponents> workingArrayList = GsonHolder.getGson().fromJson(componentsJson, type);
        // Deserialisation can yield null when nothing was snapshotted because no old variant
        // matched; an empty list then makes the copy below do nothing.
        if (workingArrayList == null) {
            workingArrayList = new ArrayList<>();
        }

        if (selectedItem.isCombo) {
            for (int i = 0; i < selectedItem.combo.size(); i++) {
                // Only the variant whose id matches the new comboId receives the copied choices;
                // if none matches, the old variant ends up cleared and no variant holds the
                // earlier choices.
                if (selectedItem.combo.get(i).id.equalsIgnoreCase(comboId)) {
                    for (int x = 0; x < selectedItem.combo.get(i).components.size(); x++) {
                        for (int y = 0; y < workingArrayList.size(); y++) {
                            if (
                              selectedItem.combo.get(i).components.get(x).id.equalsIgnoreCase(workingArrayList.get(y).id) &&
                                workingArrayList.get(y).id.equalsIgnoreCase(selectedItem.combo.get(i).components.get(x).id)
                            ) {
                                for (int w = 0; w < selectedItem.combo.get(i).components.get(x).items.size(); w++) {
                                    for (int z = 0; z < workingArrayList.get(y).items.size(); z++) {
                                        if (workingArrayList.get(y).items.get(z).id.equalsIgnoreCase(selectedItem.combo.get(i).components.get(x).items.get(w).id)) {
                                            // A component item's selection is copied even when it
                                            // has no modifier groups.
                                            selectedItem.combo.get(i).components.get(x).items.get(w).selected = workingArrayList.get(y).items.get(z).selected;
                                            for (int m = 0; m < workingArrayList.get(y).items.get(z).modifierGroups.size(); m++) {
                                                for (int n = 0; n < selectedItem.combo.get(i).components.get(x).items.get(w).modifierGroups.size(); n++) {
                                                    // A failure while matching one pair of groups is
                                                    // printed and that pair skipped; the remaining pairs
                                                    // and items are still copied.
                                                    try {
                                                        if (workingArrayList.get(y).items.get(z).modifierGroups.get(m).getId().equalsIgnoreCase(selectedItem.combo.get(i).components.get(x).items.get(w).modifierGroups.get(n).getId())) {
                                                            for (int o = 0; o < workingArrayList.get(y).items.get(z).modifierGroups.get(m).getModifierItems().size(); o++) {
                                                                for (int p = 0; p < selectedItem.combo.get(i).components.get(x).items.get(w).modifierGroups.get(n).getModifierItems().size(); p++) {
                                                                    if (
                                                                      workingArrayList.get(y).items.get(z).modifierGroups.get(m).getModifierItems().get(o)
                                                                        .getId().equalsIgnoreCase(selectedItem.combo.get(i).components.get(x).items.get(w).modifierGroups.get(n).getModifierItems().get(p).getId())
                                                                    ) {
                                                                        // Selection and quantity are copied together for
                                                                        // each modifier whose id matches ignoring case;
                                                                        // modifiers that exist only in the new variant keep
                                                                        // their current values.
                                                                        selectedItem
                                                                          .combo
                                                                          .get(i)
                                                                          .components
                                                                          .get(x)
                                                                          .items
                                                                          .get(w)
                                                                          .modifierGroups
                                                                          .get(n)
                                                                          .getModifierItems()
                                                                          .get(p)
                                                                          .getAttributes()
                                                                          .setSelected(
                                                                            workingArrayList
                                                                              .get(y)
                                                                              .items
                                                                              .get(z)
                                                                              .modifierGroups
                                                                              .get(m)
                                                                              .getModifierItems()
                                                                              .get(o)
                                                                              .getAttributes()
                                                                              .isSelected()
                                                                          );

                                                                        selectedItem
                                                                          .combo
                                                                          .get(i)
                                                                          .components
                                                                          .get(x)
                                                                          .items
                                                                          .get(w)
                                                                          .modifierGroups
                                                                          .get(n)
                                                                          .getModifierItems()
                                                                          .get(p)
                                                                          .getAttributes()
                                                                          .setQuantity(
                                                                            workingArrayList
                                                                              .get(y)
                                                                              .items
                                                                              .get(z)
                                                                              .modifierGroups
                                                                              .get(m)
                                                                              .getModifierItems()
                                                                              .get(o)
                                                                              .getAttributes()
                                                                              .getQuantity()
                                                                          );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e2) {
                                                        e2.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return selectedItem;
    }

    /**
     * Looks the item up in the local database under the application id and, when it is found,
     * replaces selectedCategory and selectedItem with the stored category and the full item JSON.
     * It then hands both to the view with the given adjustment and quantity and runs hideLoading.
     * When no row exists, the previous selection is passed to the view unchanged.
     */
    @Override
    public final void openItemFromDb(ImageView imageView, MenuItem item, double adjustment, int quantity) {
        itemImageView = imageView;
        AppDatabase db = AppDatabase.getInstance();
        String storeId = AppSessionStore.getInstance().getApplication().getId();
        MenuItemEntity itemEntity = db.getStoreDao().getItemEntity(storeId, item.getId());
        // Category and full item are only read when the item row exists; a missing category row
        // keeps the old selectedCategory while the item is still replaced.
        if (itemEntity != null) {
            // Load category
            MenuCategoryEntity categoryEntity = db.getIngredientDao().getCategoryEntity(storeId, itemEntity.getMenuCategoryId());
            if (categoryEntity != null) {
                selectedCategory = MenuCategoryEntity.Companion.toDomain(categoryEntity);
            }

            // Load full item
            MenuItemDb dbItem = db.getAllergenDao().getItem(storeId, item.getId());
            if (dbItem != null) {
                selectedItem = GsonHolder.getGson().fromJson(dbItem.data, MenuItem.class);
            }
        }
        // With both category and item known, update the view
        if (selectedCategory != null && selectedItem != null) {
            view.updateCartItem(selectedItem, selectedCategory, adjustment, quantity);
            // hideLoading runs after the view update, so it works on the item just loaded and may
            // route it on to loadItem.
            hideLoading();
        }
    }

    /**
     * Caches the cart quantity in layoutType for refreshIfNeeded, then asks the view to build
     * itself in the order views, fonts, translations.
     */
    @Override
    public final void start() {
        layoutType = CartHelper.getCartQuantity();
        MvpView mvpView = this.view;
        mvpView.setupViews();
        mvpView.setupFonts();
        mvpView.setupTranslations();
    }

    /**
     * Two modes, chosen by the passed group's maximum. With a maximum of 1 the group acts like
     * radio buttons: only the tapped modifier can stay selected, and when the minimum is also 1
     * the tap always selects, so a required choice cannot be cleared. Otherwise a new selection is
     * checked against the maximum. Limits come from the group argument, while changes go to
     * selectedItem's group at groupIndex.
     */
    @Override
    public final void toggleModifier(int groupIndex, int itemIndex, ModifierGroup group, ModifierItem modifierItem, boolean selected) {
        if (group.getAttributes().getMaximum() == 1) {
            if (group.getAttributes().getMinimum() == 1) {
                selected = true;
            }
            // Each entry is selected only if its id equals the tapped one; example: tapping B with
            // selected false clears every entry, B included.
            Iterator iterator = selectedItem.getModifierGroups().get(groupIndex).getModifierItems().iterator();
            while (iterator.hasNext()) {
                ModifierItem item = (ModifierItem) iterator.next();
                boolean sele = item.getId().equals(modifierItem.getId());
                item.getAttributes().setSelected(selected && sele);
            }
        } else {
            ModifierGroup group2 = selectedItem.getModifierGroups().get(groupIndex);
            if (group2 != null) {
                int quantity = 0;
                Iterator iterator2 = group2.getModifierItems().iterator();
                while (iterator2.hasNext()) {
                    ModifierItem itemm = (ModifierItem) iterator2.next();
                    if (itemm.getAttributes().isSelected()) {
                        quantity = Translations.sumQuantity(itemm, quantity);
                    }
                }
                // Only additions are limited: a maximum of 3 and a selected total of 3 reject a
                // new selection with a message, while deselecting is always allowed.
                if (selected && quantity >= group.getAttributes().getMaximum()) {
                    String message = "modifier_maximum_limit";
                    message = AppSessionStore.getInstance().translate(message);
                    view.showMessage(message);
                } else {
                    ModifierItem current = group2.getModifierItems().get(itemIndex);
                    // The position and the passed item must agree by id; when they differ, nothing
                    // is modified, but visibility and price are still recomputed.
                    if (current.getId().equals(modifierItem.getId())) {
                        current.getAttributes().setSelected(selected);
                        if (!selected) {
                            // Deselecting resets the quantity to 1, so a later reselection starts
                            // from a single unit.
                            current.getAttributes().setQuantity(1);
                        }
                    }
                }
            }
        }
        // Visibility rules run before pricing, so calculateItemPrice sees the visibility that
        // follows from the new selection when it skips hidden groups.
        updateModifierVisibility();
        calculateItemPrice(groupIndex, selectedItem);
    }

    /**
     * Selects exactly the entry from h_2.A's iterator whose id equals modifierId,
     * case-sensitively, and clears the rest. Pricing with group index -1 updates no group's
     * free-count state in the view.
     */
    @Override
    public final void selectSingleModifier(String modifierId) {
        Iterator iterator = androidx.compose.ui.platform.h_2.A(selectedItem);
        while (iterator.hasNext()) {
            ModifierItem item = (ModifierItem) iterator.next();
            boolean sele = item.getId().equals(modifierId);
            item.getAttributes().setSelected(sele);
        }
        updateModifierVisibility();
        view.hideProgress();
        calculateItemPrice(-1, selectedItem);
    }

    /**
     * Sets selectedCategory to the first filtered category listing the item; when none does, the
     * previous value stays. Calling filterCategories also rebuilds visibleCategories as a side
     * effect.
     */
    @Override
    public final void selectCategoryForItem(MenuItem item) {
        boolean found = false;
        Iterator iterator = filterCategories(categories).iterator();
        while (iterator.hasNext()) {
            MenuCategory category = (MenuCategory) iterator.next();
            if (found) {
                break;
            }
            Iterator itemIterator = category.getMenuItems().iterator();
            while (itemIterator.hasNext()) {
                MenuItem currentItem = (MenuItem) itemIterator.next();
                if (currentItem.getId().equals(item.getId())) {
                    selectedCategory = category;
                    found = true;
                    break;
                }
            }
        }
    }

    /**
     * Guests, and logged-in users without an order address, only see the stored delivery address
     * text, when there is one. Otherwise the full address is fetched by id for this device, and
     * the ResponseDispatcher built from this presenter, the address and code 6 handles the reply.
     */
    @Override
    public final void updateDeliveryAddress() {
        Address address = AppSessionStore.getInstance().getOrderAddress();
        if (!SessionStore.getInstance().isLoggedIn() || address == null) {
            if (AppSessionStore.getInstance().getOrderDeliveryAddress() != null) {
                view.showTitle(AppSessionStore.getInstance().getOrderDeliveryAddress());
            }
            return;
        }
        ApiClient apiClient = ApiClient.getAddressClient();
        String deviceId = androidx.compose.ui.platform.h_2.d();
        String addressId = address.getId();
        ResponseDispatcher callback = new ResponseDispatcher(this, address, 6);
        apiClient.enqueue(((CustomerApi) apiClient.service)
                .getCustomerAddress(ApiConfig.instance.getAuthMap(), deviceId, addressId), callback);

    }

    /**
     * Prefers the current visibleCategories when the index fits. Otherwise it refilters categories
     * and clamps: for example, 3 filtered categories and index 5 return the one at position 2. It
     * returns null only when categories is empty or filters down to nothing.
     */
    @Override
    public final MenuCategory getCategoryAt(int index) {
        if (!visibleCategories.isEmpty() && index < visibleCategories.size()) {
            return (MenuCategory) visibleCategories.get(index);
        }
        // filterCategories refills visibleCategories, so this branch also restores a visible list
        // that was empty.
        if (!categories.isEmpty()) {
            ArrayList filtered = filterCategories(categories);
            int size = filtered.size();
            if (size != 0) {
                if (size > index) {
                    return (MenuCategory) filtered.get(index);
                }
                size--;
                return (MenuCategory) filtered.get(size);
            }
        }
        return null;
    }

    /**
     * With a non-zero category id in the item's attributes, the match is by that id's decimal
     * string: 12 matches a category with id "12", and no item scan happens even if nothing
     * matches. With 0, the first filtered category listing the item id wins. Null means no match.
     */
    @Override
    public final MenuCategory findCategoryForItem(MenuItem item) {
        ArrayList filtered = filterCategories(categories);
        int categoryId = item.getAttributes().getCategoryId();
        if (categoryId != 0) {
            for (MenuCategory category : (ArrayList<MenuCategory>) filtered) {
                if (String.valueOf(categoryId).equals(category.getId())) {
                    return category;
                }
            }
        } else {
            for (MenuCategory category : (ArrayList<MenuCategory>) filtered) {
                for (MenuItem menuItem : category.getMenuItems()) {
                    if (menuItem.getId().equals(item.getId())) {
                        return category;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The quantity never drops below 1 on decrease: 1 stays 1 and 3 becomes 2. The new quantity is
     * sent to view.removeItemAt, and the unit price is recomputed with group index -1.
     */
    @Override
    public final void changeQuantity(boolean increase) {
        if (!increase && selectedItem.getAttributes().getQuantity() != 1) {
            selectedItem.getAttributes().setQuantity(selectedItem.getAttributes().getQuantity() - 1);
        } else if (increase) {
            selectedItem.getAttributes().setQuantity(selectedItem.getAttributes().getQuantity() + 1);
        }
        int quantity = selectedItem.getAttributes().getQuantity();
        view.removeItemAt(quantity);
        calculateItemPrice(-1, selectedItem);
    }

    /**
     * Decreasing a modifier at quantity 1 deselects it and leaves the quantity at 1; higher
     * quantities drop by one. Increasing is refused with a message once the group's selected total
     * reaches the passed group's maximum, for example a maximum of 4 with a total of 4. The
     * current quantity is read from the passed item, and the result is written to selectedItem's
     * entry at those indexes.
     */
    @Override
    public final void adjustModifierQuantity(int groupIndex, int itemIndex, ModifierGroup group, ModifierItem item, boolean increase) {
        if (!increase) {
            ModifierItem modifierItem = selectedItem.getModifierGroups().get(groupIndex).getModifierItems().get(itemIndex);
            if (item.getAttributes().getQuantity() == 1) {
                modifierItem.getAttributes().setSelected(false);
            } else {
                modifierItem.getAttributes().setQuantity(item.getAttributes().getQuantity() - 1);
            }
        } else {
            ModifierGroup currentGroup = selectedItem.getModifierGroups().get(groupIndex);
            int quantity = 0;
            Iterator iterator = currentGroup.getModifierItems().iterator();
            while (iterator.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) iterator.next();
                if (modifierItem.getAttributes().isSelected()) {
                    quantity = Translations.sumQuantity(modifierItem, quantity);
                }
            }

            if (quantity >= group.getAttributes().getMaximum()) {
                String message = "modifier_maximum_limit";
                message = AppSessionStore.getInstance().translate(message);
                view.showMessage(message);
            } else {
                ModifierItem current = currentGroup.getModifierItems().get(itemIndex);
                // As in toggleModifier, the write only happens when the entry at itemIndex still
                // has the passed item's id.
                if (current.getId().equals(item.getId())) {
                    current.getAttributes().setQuantity(item.getAttributes().getQuantity() + 1);
                }
            }
        }
        calculateItemPrice(groupIndex, selectedItem);
    }

    /**
     * Passes the given category straight through; when it is null, the first filtered category
     * containing the item is used, or null if none does.
     */
    @Override
    public final void openItem(MenuCategory category, MenuItem item) {
        MenuCategory currentCategory = category;
        if (currentCategory == null) {
            Iterator iterator = filterCategories(categories).iterator();
            while (iterator.hasNext()) {
                boolean found = false;
                MenuCategory category2 = (MenuCategory) iterator.next();
                Iterator itemIterator = category2.getMenuItems().iterator();
                while (itemIterator.hasNext()) {
                    MenuItem menuItem = (MenuItem) itemIterator.next();
                    if (menuItem.getId().equals(item.getId())) {
                        found = true;
                        currentCategory = category2;
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
        }
        view.selectItem(currentCategory, item);
    }

    /**
     * Updates the visibility of modifiers based on their VisibilityConfig rules
     * This is called after modifier selection changes to dynamically hide/show modifiers
     */
    @Override
    public final void updateModifierVisibility() {
        // First, update sizes visibility based on modifier selection
        VisibilityConfig sizesVisibilityConfig = selectedItem.getSizes().getAttributes().getVisibilityConfig();
        // Only the first rule of a visibility config is ever read. For the sizes group, a rule
        // that targets another modifier group with targetIs "selected" shows the sizes when that
        // group has any selection and hides them otherwise; other targetIs values change nothing.
        if (sizesVisibilityConfig != null && sizesVisibilityConfig.getRules() != null && sizesVisibilityConfig.getRules().size() > 0) {
            VisibilityConfigRule rule = sizesVisibilityConfig.getRules().get(0);
            if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                Iterator iterator = selectedItem.getModifierGroups().iterator();
                while (iterator.hasNext()) {
                    ModifierGroup group = (ModifierGroup) iterator.next();
                    // The sizes group cannot be its own target.
                    if (selectedItem.getSizes().getId().equals(group.getId())) {
                        continue;
                    }
                    if (rule.getTargetId().equals(group.getId())) {
                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                            int selectedItemCount = 0;
                            Iterator itemIterator = group.getModifierItems().iterator();
                            while (itemIterator.hasNext()) {
                                ModifierItem modifierItem = (ModifierItem) itemIterator.next();
                                if (modifierItem.getAttributes().isSelected()) {
                                    selectedItemCount++;
                                }
                            }
                            if (selectedItemCount > 0) {
                                // Target modifier has selected items - show the sizes
                                selectedItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                            } else {
                                // No items selected in target modifier - hide the sizes
                                selectedItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                            }
                        }
                        // The first group with the target id ends the search, whether or not the
                        // rule was applied.
                        break;
                    }
                }
            }
        }

        // Then process regular modifier group visibility
        Iterator iterator = selectedItem.getModifierGroups().iterator();
        while (iterator.hasNext()) {
            ModifierGroup currentGroup = (ModifierGroup) iterator.next();

            // Skip if this group doesn't have visibility configuration
            if (currentGroup.getAttributes().getVisibilityConfig() == null ||
              currentGroup.getAttributes().getVisibilityConfig().getRules() == null ||
              currentGroup.getAttributes().getVisibilityConfig().getRules().size() == 0) {
                // Groups without rules keep whatever visibility they already have.
                continue;
            }

            VisibilityConfigRule rule = currentGroup.getAttributes().getVisibilityConfig().getRules().get(0);
            if (rule.getTargetType() == null) {
                continue;
            }

            if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                Iterator groupIterator = selectedItem.getModifierGroups().iterator();
                while (groupIterator.hasNext()) {
                    ModifierGroup group = (ModifierGroup) groupIterator.next();
                    // This check depends only on the rule and the current group, not on the loop's
                    // group, so when the rule targets the sizes it applies on the first pass and
                    // ends the loop.
                    if (!currentGroup.getId().equals(selectedItem.getSizes().getId()) &&
                      rule.getTargetId().equals(selectedItem.getSizes().getId())) {
                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                            int selectedItemCount = 0;
                            // A group targeting the sizes is visible when any entry from h_2.A's
                            // iterator is selected, and hidden when none is.
                            Iterator itemIterator = androidx.compose.ui.platform.h_2.A(selectedItem);
                            while (itemIterator.hasNext()) {
                                ModifierItem modifierItem2 = (ModifierItem) itemIterator.next();
                                if (modifierItem2.getAttributes().isSelected()) {
                                    selectedItemCount++;
                                }
                            }
                            if (selectedItemCount > 0) {
                                Translations.setGroupVisibility(currentGroup, "");
                            } else {
                                Translations.setGroupVisibility(currentGroup, "hidden");
                            }
                        }
                        break;
                    }
                    // A group targeting another modifier group follows that group's state: shown
                    // with at least one selection, hidden with none. A rule naming its own group
                    // is never matched.
                    if (!currentGroup.getId().equals(group.getId()) && rule.getTargetId().equals(group.getId())) {
                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                            int selectedCount = 0;
                            Iterator itemIterator2 = group.getModifierItems().iterator();
                            while (itemIterator2.hasNext()) {
                                ModifierItem modifierItem3 = (ModifierItem) itemIterator2.next();
                                if (modifierItem3.getAttributes().isSelected()) {
                                    selectedCount++;
                                }
                            }
                            if (selectedCount > 0) {
                                Translations.setGroupVisibility(currentGroup, "");
                            } else {
                                Translations.setGroupVisibility(currentGroup, "hidden");
                            }
                        }
                        break;
                    }
                }
            } else if (rule.getTargetType().equalsIgnoreCase("modifier")) {
                // Collects the ids of selected modifiers: only the first selected entry from
                // h_2.A's iterator, then every selected modifier in groups other than the current
                // one, so a group's own selections never affect its visibility.
                HashSet selectedModifierIds = new HashSet();
                Iterator itemIterator3 = androidx.compose.ui.platform.h_2.A(selectedItem);
                while (true) {
                    if (!itemIterator3.hasNext()) {
                        break;
                    }
                    ModifierItem modifierItem4 = (ModifierItem) itemIterator3.next();
                    if (modifierItem4.getAttributes().isSelected()) {
                        selectedModifierIds.add(modifierItem4.getId());
                        break;
                    }
                }
                Iterator groupIterator2 = selectedItem.getModifierGroups().iterator();
                while (groupIterator2.hasNext()) {
                    ModifierGroup group = (ModifierGroup) groupIterator2.next();
                    if (!currentGroup.getId().equals(group.getId())) {
                        Iterator itemIterator4 = group.getModifierItems().iterator();
                        while (itemIterator4.hasNext()) {
                            ModifierItem modifierItem5 = (ModifierItem) itemIterator4.next();
                            if (modifierItem5.getAttributes().isSelected()) {
                                selectedModifierIds.add(modifierItem5.getId());
                            }
                        }
                    }
                }
                // Example: a rule targeting modifier M7 with targetIs "selected" shows the group
                // while M7 is selected elsewhere; with any other targetIs, the group is hidden
                // while M7 is selected. When the target is not selected, any non-empty target id
                // hides the group, and a null or empty one leaves it as it was.
                if (rule.getTargetId() != null && selectedModifierIds.contains(rule.getTargetId())) {
                    if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                        Translations.setGroupVisibility(currentGroup, "");
                    } else {
                        Translations.setGroupVisibility(currentGroup, "hidden");
                    }
                } else if (rule.getTargetId() != null && !rule.getTargetId().isEmpty()) {
                    Translations.setGroupVisibility(currentGroup, "hidden");
                }
            }
        }
    }

    /**
     * Removes the item from favorites only when favorite is false and the session's favorite set
     * contains its id. Every other case sends an add request, including favorite false for an item
     * not in the set. Both replies go to a MenuCallback, with code 6 for delete and 5 for add.
     */
    @Override
    public final void toggleFavorite(boolean favorite) {
        if (!favorite && AppSessionStore.getInstance().getFavorites().contains(selectedItem.getId())) {
            ApiClient apiClient = ApiClient.getAddressClient();
            String deviceId = androidx.compose.ui.platform.h_2.d();
            String itemId = selectedItem.getId();
            MenuCallback callback = new MenuCallback(this, 6);
            apiClient.enqueue(((CustomerApi) apiClient.service).deleteFavoriteItem(ApiConfig.instance.getAuthMap(), deviceId, itemId), callback);
            return;
        }
        ApiClient apiClient = ApiClient.getAddressClient();
        String deviceId = androidx.compose.ui.platform.h_2.d();
        // The add body is built from the current locale tag and the whole selected item.
        JsonObject requestBody = AddFavoriteItemBody.getCdn(AppHelper.getInstance().getLocaleTag(), selectedItem);
        MenuCallback callback = new MenuCallback(this, 5);
        apiClient.enqueue(((CustomerApi) apiClient.service).addFavoriteItem(ApiConfig.instance.getAuthMap(), deviceId, requestBody), callback);
    }

    /**
     * Refreshes the order store's location details through a ResponseDispatcher with code 5; does
     * nothing without an order store.
     */
    public final void fetchStoreDetails() {
        Store store = AppSessionStore.getInstance().getOrderStore();
        if (store != null) {
            ApiClient apiClient = ApiClient.getProductClient();
            String storeId = store.getId();
            ResponseDispatcher callback = new ResponseDispatcher(this, store, 5);
            apiClient.enqueue(((LocationApi) apiClient.service)
                    .getStoreLocation(storeId, ApiConfig.instance.getAuthMap()), callback);
        }
    }

    /**
     * A location lookup is sent only when forceLocation is 0 and the single allowed order type is
     * not delivery. Every other configuration clears hasStore and the preselected-branch flag, and
     * forceLocation 1 also removes the order store and resets the order type to NONE. The lookup
     * reply goes to a MenuCallback with code 4.
     */
    @Override
    public final void checkForceLocation() {
        ApplicationAttributes config = AppSessionStore.getInstance().getApplication().getAttributes();
        // Example: only pickup allowed with forceLocation 0 sends the lookup; two allowed order
        // types, delivery alone, or forceLocation 1 do not.
        if (config.getForceLocation() != 0 || config.getOrderTypes().size() != 1 || config.getOrderTypes().contains(OrderType.DELIVERY)) {
            hasStore = false;
            AppSessionStore.getInstance().setPreselectedBranch(false);
            if (config.getForceLocation() == 1) {
                AppSessionStore.getInstance().setOrderStore(null);
                AppSessionStore.getInstance().setOrderType(OrderType.NONE);
            }
            return;
        }
        ApiClient apiClient = ApiClient.getProductClient();
        MenuCallback callback = new MenuCallback(this, 4);
        apiClient.enqueue(((LocationApi) apiClient.service)
                .getLocationsWithInclude(ApiConfig.instance.getAuthMap(), "1", "30", "facilities"), callback);
    }

    /**
     * Reports, for each visible group, whether its free modifiers are used up, through
     * setFavoriteState. A group with a free count of 0 reports true at once. Otherwise selected
     * modifiers are accumulated with Translations.sumQuantity until the free count is reached:
     * while the running total stays below it the state is false, and the modifier that reaches it
     * reports true and caps the total. Hidden groups report nothing.
     */
    @Override
    public final void updateFreeModifiers() {
        for (ModifierGroup group : selectedItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            int groupIndex = selectedItem.getModifierGroups().indexOf(group);
            int freeModifiersCount = group.getAttributes().getFreeModifiersCount();
            if (freeModifiersCount == 0) {
                view.setFavoriteState(groupIndex, true);
                continue;
            }
            int selectedQuantity = 0;
            for (ModifierItem modifier : group.getModifierItems()) {
                if (modifier.getAttributes().isSelected() && group.getAttributes().getFreeModifiersCount() > 0
                        && selectedQuantity < group.getAttributes().getFreeModifiersCount()) {
                    // Example with a free count of 2: a running total of 1 reports false and
                    // continues; a total of 2 or more reports true, and the cap stops further
                    // checks for the group.
                    if (Translations.sumQuantity(modifier, selectedQuantity) < group.getAttributes().getFreeModifiersCount()) {
                        if (groupIndex >= 0) {
                            view.setFavoriteState(groupIndex, false);
                        }
                        selectedQuantity = Translations.sumQuantity(modifier, selectedQuantity);
                        continue;
                    }

                    if (groupIndex >= 0) {
                        view.setFavoriteState(groupIndex, true);
                    }
                    selectedQuantity = group.getAttributes().getFreeModifiersCount();
                }
            }

            // A group with free modifiers but no selection reports false.
            if (selectedQuantity == 0 && group.getAttributes().getFreeModifiersCount() > 0 &&
              groupIndex >= 0 && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                view.setFavoriteState(groupIndex, false);
            }
        }
    }

    /**
     * Keeps only favorites whose item JSON can be found and parsed and whose excluded locations do
     * not contain the current store key. Favorites with missing or unparsable JSON are dropped.
     * Without a store key, the previous result is returned untouched.
     */
    @Override
    public final ArrayList getFilteredFavorites() {
        String storeKey = AppSessionStore.getStoreKey();
        if (storeKey != null) {
            filteredFavorites.clear();
            String locId = AppSessionStore.getStoreKey() != null ? AppSessionStore.getStoreKey() : "";
            AppDatabase db = AppDatabase.getInstance();
            for (Favorite favorite : (ArrayList<Favorite>) favorites) {
                String itemData = getItemData(db, favorite.getAttributes().getItemId());
                if (itemData != null && !itemData.isEmpty()) {
                    try {
                        tempItem = GsonHolder.getGson().fromJson(itemData, MenuItem.class);
                        if (!tempItem.getExcludedLocations().contains(locId)) {
                            filteredFavorites.add(favorite);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filteredFavorites;
    }

    /**
     * Applies the same filter to menuItems by item id; the stored MenuItem objects, not the parsed
     * copies, go into the result.
     */
    @Override
    public final ArrayList getFilteredItems() {
        String storeKey = AppSessionStore.getStoreKey();
        if (storeKey != null) {
            filteredItems.clear();
            String str = AppSessionStore.getStoreKey() != null ? AppSessionStore.getStoreKey() : "";
            AppDatabase db = AppDatabase.getInstance();
            for (MenuItem item : (ArrayList<MenuItem>) menuItems) {
                String json = getItemData(db, item.getId());
                if (json != null && !json.isEmpty()) {
                    try {
                        tempItem = new Gson().fromJson(json, MenuItem.class);
                        if (!tempItem.getExcludedLocations().contains(str)) {
                            filteredItems.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filteredItems;
    }

    /**
     * Applies the same filter to promotedItems, again adding the stored objects rather than the
     * parsed copies.
     */
    @Override
    public final ArrayList getFilteredPromotedItems() {
        String storeKey = AppSessionStore.getStoreKey();
        if (storeKey != null) {
            filteredPromotedItems.clear();
            String str = AppSessionStore.getStoreKey() != null ? AppSessionStore.getStoreKey() : "";
            AppDatabase db = AppDatabase.getInstance();
            for (MenuItem item : (ArrayList<MenuItem>) promotedItems) {
                String json = getItemData(db, item.getId());
                if (json != null && !json.isEmpty()) {
                    try {
                        tempItem = GsonHolder.getGson().fromJson(json, MenuItem.class);
                        if (!tempItem.getExcludedLocations().contains(str)) {
                            filteredPromotedItems.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filteredPromotedItems;
    }

    // Item JSON from the local database, falling back to the view's copy.
    public final String getItemData(AppDatabase database, String itemId) {
        // One fixed app key always takes the view's copy. Every other key uses the database row
        // for the application id when present, and the view's copy otherwise. Any exception during
        // the lookup also falls back to the view, so the result can still be null or empty when
        // neither source has the item.
        MenuView menuView = view;
        String json;
        try {
            if (AppConfig.getAppKey().equalsIgnoreCase("7r1QZlsUbBBtP0fp")) {
                json = menuView.getLocalizedString(itemId);
            } else {
                String applicationId = AppSessionStore.getInstance().getApplication().getId();
                MenuItemDb menuItemDb = database.getAllergenDao().getItem(applicationId, itemId);
                json = menuItemDb != null ? menuItemDb.data : menuView.getLocalizedString(itemId);
            }
        } catch (Exception e) {
            json = menuView.getLocalizedString(itemId);
        }
        return json;
    }

    /**
     * Produces the categories to display for the current store key, sorted with
     * CategoryComparator(2). The input list is copied before removal, so the caller's list is left
     * intact, but the result is visibleCategories itself, cleared and refilled on every call.
     */
    @Override
    public final ArrayList filterCategories(ArrayList list) {
        visibleCategories.clear();

        if (AppSessionStore.getStoreKey() != null &&
          !excludedCategoriesByLocation.isEmpty() &&
          excludedCategoriesByLocation.containsKey(AppSessionStore.getStoreKey())) {
            ArrayList filtered = new ArrayList(list);
            // removeAll drops every category equal to one in this store key's excluded set, so the
            // match rests on MenuCategory equality.
            filtered.removeAll((Collection) excludedCategoriesByLocation.get(AppSessionStore.getStoreKey()));
            visibleCategories.addAll(filtered);
        } else {
            visibleCategories.addAll(list);
        }

        Collections.sort(visibleCategories, new CategoryComparator(2));
        return visibleCategories;
    }

    /**
     * While loadAttempts is at most 3, a MenuFetchTask runs on a fresh single-thread executor.
     * After that, the menu comes from the local database if it holds categories for the
     * application; otherwise a translated "No menu found" error is shown. Example: loadAttempts of
     * 4 with no stored categories shows the error.
     */
    @Override
    public final void loadMenuCategories(String currentCategoryId, String currentItemId, boolean forceReload) {
        AppDatabase db = AppDatabase.getInstance();

        if (loadAttempts <= 3) {
            ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();
            fetchExecutor.execute(new MenuFetchTask(this, forceReload, db, currentCategoryId, currentItemId, 6));
            // shutdown lets the submitted task finish and then releases the thread; it does not
            // cancel the task.
            fetchExecutor.shutdown();
        } else if (db.getIngredientDao().hasCategories(AppSessionStore.getInstance().getApplication().getId())) {
            loadMenuFromDatabase(db, currentCategoryId, currentItemId);
        } else {
            String message = AppSessionStore.getInstance().translateWithDefault("no_menu_found", "No menu found");
            view.showError(message);
        }
    }

    /**
     * For one fixed app key, items always come through loadItemsFromCategory. For other keys, the
     * stored item entities for the application and category are converted. Any exception falls
     * back to loadItemsFromCategory, so a failure there yields items built from the view's copies
     * instead of an error.
     */
    public static LinkedList loadItemsForCategory(MenuPresenter presenter, MenuCategory category, AppDatabase db) {
        LinkedList resultList = new LinkedList();

        if (AppConfig.getAppKey().equalsIgnoreCase("7r1QZlsUbBBtP0fp")) {
            resultList = presenter.loadItemsFromCategory(category, db);
        } else {
            try {
                String location = AppSessionStore.getInstance().getApplication().getId();
                // The entity query is keyed by the application id and the category id together.
                resultList = new LinkedList(MenuItemEntity.Companion.toDomain(db.getStoreDao().getItemsByCategory(location, category.getId())));
            } catch (Exception e) {
                resultList = presenter.loadItemsFromCategory(category, db);
            }
        }
        return resultList;
    }

    // Reads the category's item ids, then resolves each item's JSON through the view.
    public final LinkedList loadItemsFromCategory(MenuCategory category, AppDatabase database) {
        LinkedList resultList = new LinkedList<>();
        MenuItemDao dao = database.getAllergenDao();
        String categoryId = category.getId();
        // The query takes one argument. A null category id is bound as SQL NULL, which an equality
        // comparison never matches, so the result is empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM menu_items WHERE menu_category_id = ?", 1);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) dao.database, query, false, null);
        ArrayList itemIds;
        try {
            itemIds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                itemIds.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // The finally block closes the cursor and returns the query to Room's pool even when
            // reading fails.
            cursor.close();
            query.release();
        }
        for (String itemId : (ArrayList<String>) itemIds) {
            String json = view.getLocalizedString(itemId);
            // Each id's JSON comes from the view's copy, never from the database row, and ids
            // without JSON are skipped, so the result can be shorter than the id list.
            if (json != null && !json.isEmpty()) {
                resultList.add((MenuItem) GsonHolder.getGson().fromJson(json, MenuItem.class));
            }
        }
        return resultList;
    }

    /**
     * With a group, returns that group's modifier count; with null, returns the sum over all of
     * selectedItem's groups. Example: groups of 2, 4 and 1 modifiers give 7.
     */
    @Override
    public final int getModifierCount(ModifierGroup group) {
        int totalCount = 0;
        if (group != null) {
            return group.getModifierItems().size();
        }
        for (ModifierGroup groupItem : selectedItem.getModifierGroups()) {
            totalCount += groupItem.getModifierItems().size();
        }
        return totalCount;
    }

    /**
     * Requests the addresses for this device, passing the index as a string, and hands the reply
     * to an AddressCallback that carries the index, this presenter and updateState.
     */
    @Override
    public final void fetchItemAt(int index, boolean updateState) {
        ApiClient apiClient = ApiClient.getAddressClient();
        String deviceId = androidx.compose.ui.platform.h_2.d();
        String indexStr = String.valueOf(index);
        apiClient.getAddressesByDeviceId(
            deviceId,
            indexStr,
            new AddressCallback(index, this, updateState)
          );
    }



    /**
     * Runs a MenuSyncTask for the item id on a new single-thread executor and returns at once;
     * results arrive through the task.
     */
    @Override
    public final void loadItem(String itemId, boolean updateMenu) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AppDatabase database = AppDatabase.getInstance();
        executor.execute(new MenuSyncTask(this, database, itemId, updateMenu));
        executor.shutdown();
    }

    /**
     * Clears all category state, then either loads categories from the local cache with a
     * CategoryLoadTask or wipes the application's menu tables and fetches again through
     * loadMenuCategories. The cache is used only when sync is not skipped, categories are stored,
     * and loadCategories is set or the cache is under 300000 ms (five minutes) old. One more
     * condition applies: either forceRefresh is false with the default design or checkNewDesign
     * off, or no order-type menus exist. Example: no force, default design, cached 120000 ms ago
     * uses the cache.
     */
    @Override
    public final void reloadMenu(boolean forceRefresh, boolean checkNewDesign, boolean skipSync, boolean loadCategories, boolean refreshImages) {
        String locationId;

        categories.clear();
        visibleCategories.clear();
        excludedCategoriesByLocation.clear();
        AppDatabase db = AppDatabase.getInstance();
        locationId = AppSessionStore.getInstance().getApplication().getId();
        boolean isDefaultDesign = AppSessionStore.getInstance()
          .getApplication().getAttributes().getHomeScreenDesign()
          .equalsIgnoreCase("default");
        // MenuCached is read as a millisecond timestamp. With no stored value it defaults to 0, so
        // the age check fails and only loadCategories can keep the cache; a cache 360000 ms old
        // without loadCategories is refetched.
        if (((!forceRefresh && (isDefaultDesign || !checkNewDesign)) ||
          !AppSessionStore.getInstance().hasOrderTypeMenus()) &&
          !skipSync &&
          db.getIngredientDao().hasCategories(locationId) &&
          (loadCategories || new Date().getTime() - AppSessionStore.getInstance().preferences.getLong("MenuCached", 0L) < 300000L)) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new CategoryLoadTask(this, db, locationId, refreshImages));
            executor.shutdown();
        } else {
            // Every stored table for this application id is emptied before the refetch, so
            // loadMenuCategories' database fallback finds no categories until new data is stored.
            db.getModifierDao().deleteByLocation(locationId);
            db.getAllergenDao().deleteByApplicationId(locationId);
            db.getFacilityDao().deleteByLocation(locationId);
            db.getCategoryEntityDao().deleteByLocation(locationId);
            db.getGroupDao().deleteByLocation(locationId);
            db.getCategoryDao().deleteByLocation(locationId);
            db.getIngredientDao().deleteByLocation(locationId);
            db.getStoreDao().deleteByLocation(locationId);
            loadMenuCategories(null, null, forceRefresh);
        }
    }

    /**
     * Creates ApiClient.fallbackClient with argument 13 on first use and reuses it afterwards. The
     * request asks for recent ordered items, and its reply goes to a MenuCallback with code 3.
     */
    @Override
    public final void fetchLocations() {
        
        if(ApiClient.fallbackClient == null){
            ApiClient.fallbackClient = new ApiClient(13);
        }
        ApiClient apiClient = ApiClient.fallbackClient;
        MenuCallback callback = new MenuCallback(this, 3);
        apiClient.enqueue(((RecentItemsApi) apiClient.service)
          .getRecentOrderedItems(ApiConfig.instance.getAuthMap()), callback);
    }

    /**
     * filtered is visibleCategories itself, so the sort with CategoryComparator(3) reorders the
     * shared list. The first category whose id matches ignoring case becomes selectedCategory and
     * is reported with its index in that order; with no match, nothing changes.
     */
    @Override
    public final void selectCategoryById(String categoryId) {
        ArrayList filtered = filterCategories(categories);
        Collections.sort(filtered, new CategoryComparator(3));

        Iterator iterator = filtered.iterator();
        while (true) {
            MenuCategory category;
            do
            {
                if (!iterator.hasNext()) {
                    return;
                }
                category = (MenuCategory) iterator.next();
            } while (!category.getId().equalsIgnoreCase(categoryId));
            selectedCategory = category;
            view.updateCategoryAt(filtered.indexOf(category), category);
            break;
        }
    }

    /**
     * Searches the local item table first, by Arabic or default name depending on the app
     * language, and keeps enabled items. If that produces anything, items excluded at the current
     * store key are dropped and the rest shown. Only an empty local result, which includes an
     * exception or the fixed app key that skips the local search, falls through to the network
     * search by name, answered by ItemFilterCallback.
     */
    @Override
    public final void searchItems(String query) {
        SdkHelper.trackEvent("search_item");
        String locationId = AppSessionStore.getStoreKey();
        AppDatabase db = AppDatabase.getInstance();
        String searchQuery = ObjectPrinter.wrap("%", query, "%");
        ArrayList tempResults = new ArrayList();

        try {
            if (!AppConfig.getAppKey().equalsIgnoreCase("7r1QZlsUbBBtP0fp")) {
                new ArrayList();
                List namedResults;

                if (AppHelper.getInstance().isArabic()) {
                    namedResults = db.getAllergenDao().searchByArabicName(searchQuery);
                } else {
                    namedResults = db.getAllergenDao().searchByName(searchQuery);
                }

                Iterator iterator = namedResults.iterator();

                while (iterator.hasNext()) {
                    MenuItemDb menuItemDb = (MenuItemDb) iterator.next();

                    MenuItem item = (MenuItem) GsonHolder.getGson().fromJson(menuItemDb.data, MenuItem.class);

                    if (item.getAttributes().getEnabled() != 0) {

                        tempResults.add(item);
                    }
                }
            }
        } catch (Exception e) {
        }

        // If local matches exist but all are excluded at this store, an empty list is shown and no
        // network search happens.
        if (!tempResults.isEmpty()) {
            try {
                searchResults.clear();
                for (Object item : tempResults) {
                    MenuItem currentItem = (MenuItem) item;
                    if (locationId != null && currentItem.getExcludedLocations().contains(locationId)) {
                        continue;
                    }
                    searchResults.add(currentItem);
                }
                view.showSearchResults(searchResults);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ApiClient apiClient = ApiClient.getAllergenClient();
            String deviceId = AppSessionStore.getInstance().getMenuId();
            ItemFilterCallback callback = new ItemFilterCallback(this, locationId, db);

            apiClient.enqueue(((MenuApi) apiClient.service).getMenuItemsByName(
                    ApiConfig.instance.getAuthMap(),
                    deviceId,
                    query
            ), callback);
        }
    }

    /**
     * Computes the unit price of item from its base price, the selected entries of several
     * modifier sources, modifier groups with free allowances, selected ingredients and, for
     * combos, the chosen variant's components. It pushes quantity times that price to the view and
     * returns the unit price. groupIndex limits which group's free-count state is reported through
     * setFavoriteState; -1 reports none.
     */
    @Override
    public final double calculateItemPrice(int groupIndex, MenuItem item) {
        // A store id is passed to getPrice only when an order store is set; otherwise null is
        // passed.
        String storeId = null;
        if (AppSessionStore.getInstance().getOrderStore() != null) {
            storeId = Translations.getStoreId();
        }
        double calculatedPrice = item.getPrice(storeId);

        // The position of the selected size picks the combo variant below.
        int comboIndex;
        sizeLoop:
        {
            // When there are entries, a non-promotion item drops its base price, and the first
            // selected entry's price is added while its position is kept as comboIndex through the
            // labelled break. With no entries, or none selected, comboIndex falls through to 0.
            // The promotion flag comes from selectedItem rather than the item argument.
            if (Translations.getModifierItemCount(item) > 0) {
                if (!selectedItem.getIsPromotion()) {
                    calculatedPrice = 0.0;
                }

                Iterator sizeIterator = androidx.compose.ui.platform.h_2.A(item);
                comboIndex = 0;
                while (sizeIterator.hasNext()) {
                    ModifierItem modifier = (ModifierItem) sizeIterator.next();
                    if (modifier.getAttributes().isSelected()) {
                        calculatedPrice = Translations.addModifierPrice(modifier, calculatedPrice);
                        break sizeLoop;
                    }
                    comboIndex++;
                }
            }
            comboIndex = 0;
        }

        // Every selected entry from each of these iterators adds its price, as the order body
        // sends every selected one.
        Iterator optionIterator = androidx.compose.ui.platform.h_2.o(item);
        while (optionIterator.hasNext()) {
            ModifierItem optionModifier = (ModifierItem) optionIterator.next();
            if (optionModifier.getAttributes().isSelected()) {
                calculatedPrice = Translations.addModifierPrice(optionModifier, calculatedPrice);
            }
        }

        Iterator extraIterator = androidx.compose.ui.platform.h_2.y(item);
        while (extraIterator.hasNext()) {
            ModifierItem extraModifier = (ModifierItem) extraIterator.next();
            if (extraModifier.getAttributes().isSelected()) {
                calculatedPrice = Translations.addModifierPrice(extraModifier, calculatedPrice);
            }
        }

        // Hidden groups add nothing. Within a visible group, the first free-count units cost
        // nothing, the modifier that crosses the allowance pays for the units beyond it, and later
        // selected modifiers pay price times quantity.
        for (ModifierGroup group : item.getModifierGroups()) {
            VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue() != null &&
              visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }

            int freeQuantity = 0;
            if (group.getAttributes().getFreeModifiersCount() == 0) {
                // Only the group at groupIndex has its state reported, so pricing triggered from
                // one group leaves the other groups' indicators alone.
                if (groupIndex >= 0 && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                    view.setFavoriteState(groupIndex, true);
                }
            }


            for (ModifierItem modifier : group.getModifierItems()) {
                if (!modifier.getAttributes().isSelected()) {
                    continue;
                }

                if (group.getAttributes().getFreeModifiersCount() > 0 &&
                  freeQuantity < group.getAttributes().getFreeModifiersCount()) {
                    int totalQuantity = Translations.sumQuantity(modifier, freeQuantity);
                    if (totalQuantity < group.getAttributes().getFreeModifiersCount()) {

                        if (group.getAttributes().getFreeModifiersCount() > 0 &&
                          groupIndex >= 0 && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                            view.setFavoriteState(groupIndex, false);
                        }

                        freeQuantity = Translations.sumQuantity(modifier, freeQuantity);
                        continue;
                    }

                    if (group.getAttributes().getFreeModifiersCount() > 0 &&
                      groupIndex >= 0 && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                        view.setFavoriteState(groupIndex, true);
                    }

                    freeQuantity = group.getAttributes().getFreeModifiersCount();
                    // Example with a free count of 2: if Translations.sumQuantity gives 4 for this
                    // modifier on a running total of 1, the modifier pays for 2 units.
                    double extraPrice = modifier.getAttributes().getPrice() *
                      (totalQuantity - group.getAttributes().getFreeModifiersCount());
                    calculatedPrice += extraPrice;
                    continue;
                }

                calculatedPrice += modifier.getAttributes().getPrice() * modifier.getAttributes().getQuantity();
            }

            if (freeQuantity == 0 && group.getAttributes().getFreeModifiersCount() > 0 &&
              groupIndex >= 0 && groupIndex == selectedItem.getModifierGroups().indexOf(group)) {
                view.setFavoriteState(groupIndex, false);
            }
        }

        for (Ingredient ingredient : item.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                calculatedPrice += ingredient.getAttributes().getPrice();
            }
        }

        try {
            if (item.isCombo) {
                // An index past the variants throws inside this try and is only printed, leaving
                // the price accumulated so far.
                for (MenuItemComponents component : item.combo.get(comboIndex).components) {
                    for (ComponentModifierItem componentItem : component.items) {
                        if (!componentItem.selected) {
                            continue;
                        }
                        // For sandwich-only items the component prices are not added, but their
                        // modifiers still are.
                        if (!item.isSandwichOnly) {
                            calculatedPrice += componentItem.price;
                        }

                        if (!componentItem.modifierGroups.isEmpty()) {
                            for (ModifierGroup modGroup : componentItem.modifierGroups) {
                                int selectedFreeQuantity = 0;
                                for (ModifierItem modItem : modGroup.getModifierItems()) {
                                    if (!modItem.getAttributes().isSelected()) {
                                        continue;
                                    }

                                    if (modGroup.getAttributes().getFreeModifiersCount() > 0 &&
                                      selectedFreeQuantity < modGroup.getAttributes().getFreeModifiersCount()) {
                                        // Example with a free count of 2 and modifiers priced 1.5:
                                        // quantity 1 takes the total to 1 and is free; quantity 3
                                        // then makes 4, paying 1.5 times 2, which is 3.0, and
                                        // capping the count at 2; any further selected modifier
                                        // pays 1.5 times its full quantity.
                                        int totalItems = modItem.getAttributes().getQuantity() + selectedFreeQuantity;
                                        if (totalItems < modGroup.getAttributes().getFreeModifiersCount()) {
                                            selectedFreeQuantity += modItem.getAttributes().getQuantity();
                                            continue;
                                        }

                                        selectedFreeQuantity = modGroup.getAttributes().getFreeModifiersCount();
                                        double modPrice = modItem.getAttributes().getPrice() *
                                          (totalItems - modGroup.getAttributes().getFreeModifiersCount());
                                        calculatedPrice += modPrice;
                                        continue;
                                    }

                                    calculatedPrice += modItem.getAttributes().getPrice() * modItem.getAttributes().getQuantity();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view gets the line total and callers get the unit price: a unit price of 7.25 with
        // quantity 2 shows 14.5 and returns 7.25.
        view.setCartTotal(item.getAttributes().getQuantity() * calculatedPrice);
        return calculatedPrice;
    }


    /**
     * Selected total of a group, as accumulated by Translations.sumQuantity over its selected
     * modifiers; 0 when none are selected.
     */
    @Override
    public final int getSelectedCount(ModifierGroup theGroup) {
        int count = 0;
        for (ModifierItem modifierItem : theGroup.getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                count = Translations.sumQuantity(modifierItem, count);
            }
        }
        return count;

    }

    /**
     * Schedules a MenuItemRefreshTask only when checkSize is set and start() found a non-zero cart
     * quantity.
     */
    @Override
    public final void refreshIfNeeded(boolean checkSize) {
        if (layoutType != 0 && checkSize) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new MenuItemRefreshTask(this, 0));
            executor.shutdown();
        }
    }

    /**
     * Hands value to a DispatchRunnable with code 17 on a one-off executor and returns
     * immediately.
     */
    @Override
    public final void dispatchInBackground(String value) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new DispatchRunnable(17, this, value));
        executor.shutdown();
    }

    /**
     * Rebuilds the MenuCategoryItem list from stored rows, one wrapper per category holding its
     * items for the application id, and feeds it to processMenuCategories with the same category
     * and item ids.
     */
    @Override
    public final void loadMenuFromDatabase(AppDatabase database, String categoryId, String itemId) {
        String storeId = AppSessionStore.getInstance().getApplication().getId();

        ArrayList tempCategoryItems = new ArrayList<>();
        Object categoryEntity = null;
        // This local list shadows the categoryList field, which is left untouched.
        List categoryList = database.getIngredientDao().getCategoriesByStore(storeId);
        Iterator categoryIterator = categoryList.iterator();
        while (categoryIterator.hasNext()) {
            categoryEntity = categoryIterator.next();

            MenuCategoryItem tempItem = new MenuCategoryItem();
            tempItem.getAttributes().setMenuCategory(MenuCategoryEntity.Companion.toDomain((MenuCategoryEntity) categoryEntity));
            List itemEntityList = database.getStoreDao().getItemsByCategory(storeId, ((MenuCategoryEntity) categoryEntity).getId());
            tempItem.getAttributes().setMenuItems(MenuItemEntity.Companion.toDomain(itemEntityList));
            tempCategoryItems.add(tempItem);
        }

        processMenuCategories(categoryId, itemId, tempCategoryItems);
    }

    /**
     * Rebuilds categories, visibleCategories and the exclusion map from raw category entries. A
     * category is kept only if it is enabled and left with at least one enabled item not excluded
     * at the order store; its items are sorted with CategoryComparator(0). Then either the
     * requested category is selected and its item loaded, or the whole list is shown.
     */
    @Override
    public final void processMenuCategories(String categoryId, String itemId, ArrayList categoryItems) {
        // 1 when an order store is set; store-based item and category exclusions apply only then.
        int storeEnabled = AppSessionStore.getInstance().getOrderStore() != null ? 1 : 0;

        categories.clear();
        visibleCategories.clear();
        excludedCategoriesByLocation.clear();

        for (MenuCategoryItem categoryItem : (ArrayList<MenuCategoryItem>) categoryItems) {
            MenuCategory category = categoryItem.getAttributes().getMenuCategory();

            // Example: a category excluding locations L1 and L2 is added to the sets under both
            // keys, and each set is created on first use.
            if (!category.getExcludedLocations().isEmpty()) {
                for (String location : category.getExcludedLocations()) {
                    if (excludedCategoriesByLocation.containsKey(location)) {
                        ((HashSet) excludedCategoriesByLocation.get(location)).add(category);
                        continue;
                    }
                    HashSet excludedCategories = new HashSet();
                    excludedCategories.add(category);
                    excludedCategoriesByLocation.put(location, excludedCategories);
                }
            }

            LinkedList allItems = new LinkedList<>(categoryItem.getAttributes().getMenuItems());
            // The full item list is set first, so a category dropped below still carries all its
            // items.
            category.setMenuItems(allItems);
            if (category.getEnabled() == 1 && categoryItem.getAttributes().getMenuItems().size() > 0) {
                LinkedList enabledItems = new LinkedList<>();
                for (MenuItem menuItem : (LinkedList<MenuItem>) allItems) {
                    if (menuItem.getEnabled() == 1
                            && (storeEnabled == 0 || !menuItem.getExcludedLocations().contains(AppSessionStore.getInstance().getOrderStore().getId()))) {
                        enabledItems.add(menuItem);
                    }
                }
                if (enabledItems.size() > 0) {
                    Collections.sort(enabledItems, new CategoryComparator(0));
                    category.setMenuItems(enabledItems);
                    categories.add(category);
                    // A category excluded at the order store stays in categories but is left out
                    // of visibleCategories.
                    if (storeEnabled != 0 && category.getExcludedLocations().contains(AppSessionStore.getInstance().getOrderStore().getId())) {
                        continue;
                    }
                    visibleCategories.add(category);
                }
            }
        }

        MenuView menuView = view;
        // With a category id, the search runs over filterCategories, which also replaces
        // visibleCategories with the store-filtered list. A missing category shows
        // item_no_longer_available and returns early.
        if (categoryId != null) {
            Iterator iterator = filterCategories(categories).iterator();
            MenuCategory category;
            do {
                if (!iterator.hasNext()) {
                    menuView.showError(AppSessionStore.getInstance().translate("item_no_longer_available"));
                    loadAttempts = 0;
                    return;
                }
                category = (MenuCategory) iterator.next();
            } while (!categoryId.equals(category.getId()));
            selectedCategory = category;
            // loadItem then runs a MenuSyncTask for itemId with updateMenu false.
            loadItem(itemId, false);
        } else {
            Collections.sort(visibleCategories, new CategoryComparator(1));
            // Passing categories through a HashSet removes duplicates but leaves them in no
            // defined order; the order shown comes from visibleCategories, sorted just above.
            HashSet uniqueCategories = new HashSet<>(categories);
            categories.clear();
            categories.addAll(uniqueCategories);
            menuView.showCategories(visibleCategories, false);
            isInitialLoad = false;
        }
        // Resetting here means the next loadMenuCategories starts with a network fetch again.
        loadAttempts = 0;
    }

    /**
     * With an order store, asks for that store's location at the current time and hands the reply
     * to a MenuCallback with code 8. Without one, the view gets setFlag with an empty string and
     * false.
     */
    @Override
    public final void fetchStoreMenu() {
        if (AppSessionStore.getInstance().getOrderStore() != null) {
            // The time is formatted in UTC to the minute with an English locale, so the request
            // does not depend on the device's time zone or language.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            ApiClient locationApiClient = ApiClient.getProductClient();


            String storeId = Translations.getStoreId();

            String currentTime = dateFormat.format(new Date());
            MenuCallback callback = new MenuCallback(this, 8);
            locationApiClient.enqueue(((LocationApi) locationApiClient.service).getStoreLocationAtTime(
              storeId,
              currentTime,
              ApiConfig.instance.getAuthMap()
            ), callback);
            return;
        }
        view.setFlag("", false);
    }

    /**
     * Clears the cached categories and processes the given menu JSON in the background.
     */
    @Override
    public final void loadMenu(JSONObject jsonObject) {
        // The store check is read on the calling thread before the task is queued, and the lists
        // are cleared first, so the MenuSyncTask starts from empty category state.
        boolean hasOrderStore = AppSessionStore.getInstance().getOrderStore() != null;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        categories.clear();
        visibleCategories.clear();
        excludedCategoriesByLocation.clear();
        AppDatabase database = AppDatabase.getInstance();
        executor.execute(new MenuSyncTask(this, jsonObject, database, hasOrderStore));
        executor.shutdown();
    }
}
