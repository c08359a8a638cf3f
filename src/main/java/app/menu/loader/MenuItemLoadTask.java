/*
 * Runs one of three background jobs chosen by kind, and each constructor fills the shared fields
 * with different types that run casts back. Kind 0 runs an o0_2 step on the event store through
 * the guard, then uploads a TransportContext when a network is connected or reschedules it with a
 * retry count one higher, and runs a completion callback in a finally block. Kind 1 rebuilds one
 * cart item of an OrderPresenter from cached menu, allergen, ingredient and modifier records,
 * restores its saved selections and visibility, and adds it to the presenter. It then either calls
 * presenter.processNextItem or reports the result once the last cart item is done. Kind 2 requests
 * one page of locations and hands the response to StoreListCallback.
 */
package app.menu.loader;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.o0_2;

import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemCombo;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

import app.location.StoreListCallback;
import app.location.StoreSelectionPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.order2.CategoryIdPredicate;
import app.order2.DisplayOrderComparator;
import app.order2.OrderPresenter;
import app.order2.OrderDetailsView;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import translation.Translations;

import app.api3.LocationApi;
import app.basic.IndexedCallback;
import config.ApiConfig;
import json.GsonHolder;
import app.cart.MenuUtils;
import app.api2.ApiClient;
import app.scheduling.WorkScheduler;
import persistence.SqlEventRepository;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;

public final class MenuItemLoadTask implements Runnable {

    /**
     * Fixed by the constructor used: 0 for the upload job, 1 for the menu item rebuild, 2 for the
     * locations request.
     */
    public final int kind;
    /**
     * owner, dependency and payload hold different types per kind. Kind 0 uses EventUploader,
     * TransportContext and Runnable, kind 1 uses OrderPresenter, AppDatabase and a menu item id,
     * and kind 2 uses StoreSelectionPresenter, AppDatabase and a category id. run casts them back
     * by kind.
     */
    public final Object owner;
    public final Object dependency;
    public final Object payload;
    /**
     * Holds the retry count for kind 0, the ordered quantity for kind 1 (set on the rebuilt item),
     * and for kind 2 the value sent as the request's second argument.
     */
    public final int attempt;

    /**
     * The category id and database are not used by the request itself; they are passed unchanged
     * to StoreListCallback with the same attempt value.
     */
    public MenuItemLoadTask(StoreSelectionPresenter storeSelection, int attempt, String cateoryId, AppDatabase db) {
        this.kind = 2;
        this.owner = storeSelection;
        this.attempt = attempt;
        this.payload = cateoryId;
        this.dependency = db;
    }

    public MenuItemLoadTask(OrderPresenter presenter, AppDatabase db, String menuItemId, int quantity) {
        this.kind = 1;
        this.owner = presenter;
        this.dependency = db;
        this.payload = menuItemId;
        this.attempt = quantity;
    }

    /**
     * onComplete is called from the finally of kind 0, so it runs after an upload, after a
     * reschedule, or when another exception leaves that try.
     */
    public MenuItemLoadTask(EventUploader databaseAdapter, TransportContext savedOrderRequest, int attempt, Runnable onComplete) {
        this.kind = 0;
        this.owner = databaseAdapter;
        this.dependency = savedOrderRequest;
        this.attempt = attempt;
        this.payload = onComplete;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EventUploader databaseAdapter = (EventUploader) owner;
                TransportContext request = (TransportContext) dependency;
                Runnable onComplete = (Runnable) payload;
                int retryCount = attempt;
                // The same scheduler serves both the offline path and the SynchronizationException
                // path.
                WorkScheduler callback = databaseAdapter.scheduler;
                SynchronizationGuard savedOrdersRepository = databaseAdapter.guard;
                try {
                    try {
                        EventStore requestFactory = databaseAdapter.eventStore;
                        // The guard is cast to SqlEventRepository to run this o0_2 step. A guard
                        // of another type throws ClassCastException, which is not caught below and
                        // leaves only after onComplete runs.
                        o0_2 queryRequest = new o0_2(requestFactory, 4);

                        ((SqlEventRepository) savedOrdersRepository).runGuarded(queryRequest);

                        ConnectivityManager connectivityManager = (ConnectivityManager) databaseAdapter.context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // A null active network counts as offline, the same as a network that is
                        // not connected.
                        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

                        if (isConnected) {
                            // Online, the upload receives the current retry count unchanged; only
                            // the offline and exception paths add one.
                            databaseAdapter.upload(request, retryCount);
                        } else {
                            // Offline: schedule the next attempt inside a database transaction
                            SqlEventRepository database = (SqlEventRepository) savedOrdersRepository;
                            SQLiteDatabase rawDatabase = database.getDatabase();
                            database.retryWhileLocked(new o0_2(rawDatabase, 9), new IndexedCallback(12));

                            try {
                                // Example: a job running with retryCount 2 schedules its next run
                                // with 3.
                                int nextRetry = retryCount + 1;

                                callback.schedule(request, nextRetry, false);
                                // If schedule throws, this line is skipped, and endTransaction
                                // then ends the transaction without marking it successful, so its
                                // changes roll back.
                                rawDatabase.setTransactionSuccessful();
                            } finally {
                                rawDatabase.endTransaction();
                            }
                        }
                    } catch (SynchronizationException exception) {
                        // A SynchronizationException reschedules with the same +1 count as the offline path.
                        // Other exceptions propagate after onComplete has run.
                        callback.schedule(request, retryCount + 1, false);
                    }
                } finally {
                    onComplete.run();
                }
                break;
            }
            case 1: {
                processMenuItem();
                break;
            }
            case 2: {
                StoreSelectionPresenter storeSelection = (StoreSelectionPresenter) owner;
                String categoryId = (String) payload;
                AppDatabase db = (AppDatabase) dependency;
                ApiClient client = ApiClient.getInstance();
                // attempt travels as text, so 3 becomes "3"; latitude and longitude come from the
                // session's saved order position.
                String id = String.valueOf(attempt);
                String latitude = AppSessionStore.getInstance().getOrderLatitude();
                String longitude = AppSessionStore.getInstance().getOrderLongitude();
                StoreListCallback callback = new StoreListCallback(storeSelection, attempt, categoryId, db);
                // The request carries the current config id, the attempt text, the coordinates and
                // the fixed literals "20" and "facilities". The response goes to the callback
                // built just above.
                client.enqueue(
                        ((LocationApi) client.service).getLocationsPage(ApiConfig.current.getId(), id, latitude, longitude, "20", "facilities"),
                        callback
                );
                break;
            }
        }
    }

    /**
     * Handles presenter.orderItems at presenter.cartIndex. Every path either advances
     * currentIndex and calls loadNextItem, or resets it to 0 and reports to the view, so the items
     * are processed one call at a time.
     */
    private final void processMenuItem() {
        // payload is the menu item id. loadMenuItemData returns the cached JSON for it, and null
        // or empty means the item is not cached.
        OrderPresenter presenter = (OrderPresenter) owner;
        AppDatabase db = (AppDatabase) dependency;
        String menuItemData = presenter.loadMenuItemData(db, (String) payload);

        if (menuItemData == null || menuItemData.isEmpty()) {
            // With no data to parse, the cart item's own stored name is recorded as unavailable.
            presenter.unavailableItems.add(((MenuItem) presenter.cartItems.get(presenter.cartIndex)).getAttributes().getName());
        }

        OrderDetailsView view = presenter.view;

        if (menuItemData == null || menuItemData.isEmpty()) {
            // A missing item skips all rebuilding work, but the index still advances so the next
            // cart item is tried, or the result is reported after the last.
            if (++presenter.cartIndex < presenter.cartItems.size()) {
                presenter.processNextItem();
                return;
            }
            presenter.cartIndex = 0;
            reportResult(presenter, view);
            return;
        }

        // Filled from Translations only while empty, so the first processed item sets it for every
        // later one.
        if (presenter.locationId.isEmpty()) {
            presenter.locationId = Translations.getLocationId();
        }

        if (!presenter.categoryIds.isEmpty()) {
            // When categoryIds has exactly cartIndex entries, the last entry is used instead. For
            // example, three ids with cartIndex 3 read index 2, while cartIndex 1 reads index 1.
            String categoryId = (String) presenter.categoryIds.get(
                    presenter.categoryIds.size() == presenter.cartIndex ? presenter.cartIndex - 1 : presenter.cartIndex);
            String name = ((MenuItem) presenter.cartItems.get(presenter.cartIndex)).getAttributes().getName();

            // The item is unavailable when no pending category has its category id. Otherwise it
            // is unavailable when a matching category lists the current location as excluded.
            if (presenter.pendingRequests.stream().noneMatch(new CategoryIdPredicate(categoryId))) {
                presenter.unavailableItems.add(name);
            } else {
                for (MenuCategory category : (List<MenuCategory>) presenter.pendingRequests) {
                    if (Objects.equals(categoryId, category.getId()) && !category.getExcludedLocations().isEmpty()) {
                        for (String excludedLocation : category.getExcludedLocations()) {
                            if (Objects.equals(excludedLocation, presenter.locationId)) {
                                // The name is added once per matching excluded entry, so a
                                // location listed twice adds the name twice.
                                presenter.unavailableItems.add(((MenuItem) presenter.cartItems.get(presenter.cartIndex)).getAttributes().getName());
                            }
                        }
                    }
                }
            }
        }

        // The application id is the first argument of every DAO lookup below.
        String apiFormatDate = AppSessionStore.getInstance().getApplication().getId();

        // The cached JSON becomes a MenuItem, and MenuUtils processes its custom field before any
        // check reads the item.
        MenuItem menuItem = GsonHolder.getGson().fromJson(menuItemData, MenuItem.class);
        MenuUtils.parseCustomField(menuItem);

        // A disabled item is marked unavailable even when it excludes no location. An enabled item
        // is marked only when its exclusions contain the current location.
        if (!menuItem.getExcludedLocations().isEmpty() || menuItem.getEnabled() == 0) {
            if (menuItem.getExcludedLocations().contains(presenter.locationId) || menuItem.getEnabled() == 0) {
                presenter.unavailableItems.add(((MenuItem) presenter.cartItems.get(presenter.cartIndex)).getAttributes().getName());
            }
        }

        // For this kind, attempt holds the quantity passed to the constructor.
        menuItem.getAttributes().setQuantity(attempt);

        List allergens = new LinkedList<>();
        // Allergen records are fetched by the item's allergen ids, decoded with Gson and converted
        // for the current locale tag.
        ArrayList<AllergenDb> allergenDbs = db.getCategoryDao().findAllByIds(
                apiFormatDate,
                menuItem.getAllergensIds().toArray(new String[menuItem.getAllergensIds().size()])
        );

        for (AllergenDb allergenDb : allergenDbs) {
            AllergenCdn allergenCdn = GsonHolder.getGson().fromJson(allergenDb.data, AllergenCdn.class);
            allergens.add(AllergenCdn.convert(allergenCdn, AppHelper.getInstance().getLocaleTag()));
        }

        // Each sort in this method passes DisplayOrderComparator its own selector value, from 5
        // here to 9 for the final group list.
        Collections.sort(allergens, new DisplayOrderComparator(presenter, 5));
        menuItem.setAllergens(allergens);

        List<Ingredient> ingredients = new LinkedList<>();
        // Keying by ingredient id lets each fetched record be matched back to the item's own
        // entry; duplicate ids keep only the last entry.
        Map<String, Ingredient> ingredientsIdsMap = new HashMap<>();

        for (Ingredient ingredient : menuItem.getIngredientIds()) {
            ingredientsIdsMap.put(ingredient.getIngredientId(), ingredient);
        }

        ArrayList<IngredientDb> ingredientDbs = db.getGroupDao().findAllByIds(
                apiFormatDate,
                ingredientsIdsMap.keySet().toArray(new String[ingredientsIdsMap.size()])
        );

        for (IngredientDb ingredientDb : ingredientDbs) {
            IngredientCdn ingredientCdn = GsonHolder.getGson().fromJson(ingredientDb.data, IngredientCdn.class);
            Ingredient ingredient = IngredientCdn.convert(ingredientCdn, AppHelper.getInstance().getLocaleTag());
            // The converted ingredient takes the id of the item's own entry. The later comparison
            // with the cart item's ingredient ids uses that id.
            ingredient.setId(ingredientsIdsMap.get(ingredientCdn.getId()).getId());
            ingredients.add(ingredient);
        }

        Collections.sort(ingredients, new DisplayOrderComparator(presenter, 6));
        menuItem.setIngredients(ingredients);

        ModifierGroup sizes = new ModifierGroup();
        List<ModifierGroup> modifiersGroups = new LinkedList<>();
        // Maps each group id to the item's own group entry, which supplies modifiers, exclusions,
        // limits, defaults and visibility for the cached group.
        Map<String, ModifierGroup> groupsIdsMap = new HashMap<>();

        for (ModifierGroup group : menuItem.getModifierGroupIds()) {
            groupsIdsMap.put(group.getId(), group);
        }

        ArrayList<ModifierGroupDb> modifierGroupDbs = db.getFacilityDao().findAllByIds(
                apiFormatDate,
                groupsIdsMap.keySet().toArray(new String[groupsIdsMap.size()])
        );

        for (ModifierGroupDb groupDb : modifierGroupDbs) {
            ModifierGroupCdn groupCdn = GsonHolder.getGson().fromJson(groupDb.data, ModifierGroupCdn.class);
            // Cached group JSON is decoded and its custom field processed before its id is looked
            // up in the map.
            MenuUtils.parseCustomField(groupCdn);

            List<ModifierItem> modifiersGroupItems = new LinkedList<>();

            // The modifier list and exclusions come from the item's own group entry, not from the
            // cached group.
            ArrayList<ModifierItem> modifierItems = groupsIdsMap.get(groupCdn.getId()).getModifiers();
            ArrayList<String> modifiersIds = new ArrayList<>();

            ArrayList<Integer> excludeModifiers = groupsIdsMap.get(groupCdn.getId()).getExcludeModifiers();
            HashSet<String> internalCodes = new HashSet<>();

            // Exclusions are integers and modifier ids are strings, so both are compared as text.
            // For example, exclusion 12 drops the modifier with id "12" before it is fetched.
            for (Integer excludeModifier : excludeModifiers) {
                internalCodes.add(String.valueOf(excludeModifier));
            }

            for (ModifierItem modifierItem : modifierItems) {
                if (internalCodes.contains(modifierItem.getId())) continue;
                modifiersIds.add(modifierItem.getId());
            }

            ArrayList<ModifierItemDb> modifierItemsDb = db.getCategoryEntityDao().findAllByIds(
                    apiFormatDate,
                    modifiersIds.toArray(new String[modifiersIds.size()])
            );

            for (ModifierItemDb modifierItemDb : modifierItemsDb) {
                ModifierItemCdn modifierItemCdn = GsonHolder.getGson().fromJson(modifierItemDb.data, ModifierItemCdn.class);
                ModifierItem modifierItem = ModifierItemCdn.convert(modifierItemCdn, AppHelper.getInstance().getLocaleTag());
                // A modifier whose minimum is 1 starts selected; the saved selections applied
                // later can add to this but never clear it.
                modifierItem.getAttributes().setSelected(modifierItem.getAttributes().getMinimum() == 1);
                modifiersGroupItems.add(modifierItem);
            }

            Collections.sort(modifiersGroupItems, new DisplayOrderComparator(presenter, 7));

            ModifierGroup modifierGroup = ModifierGroupCdn.convert(groupCdn, AppHelper.getInstance().getLocaleTag());
            // When the item has an entry for this group, its minimum, maximum, display order, free
            // count, defaults and visibility config replace the cached group's values.
            ModifierGroup groupAttributes = groupsIdsMap.get(modifierGroup.getId());

            if (groupAttributes != null) {
                modifierGroup.getAttributes().setMinimum(groupAttributes.getMin());
                modifierGroup.getAttributes().setMaximum(groupAttributes.getMax());
                modifierGroup.getAttributes().setDisplayOrder(groupAttributes.getDisplayOrder());
                modifierGroup.getAttributes().setFreeModifiersCount(groupAttributes.getFreeModifiersCount());
                // Defaults go into a new list, so the group does not hold the entry's own list
                // object.
                modifierGroup.setDefaultModifiers(new ArrayList<>(groupAttributes.getDefaultModifiers()));
                modifierGroup.getAttributes().setVisibilityConfig(groupAttributes.getVisibilityConfig());
            }

            modifierGroup.setModifierItems(modifiersGroupItems);

            // A group of the sizes type becomes sizes instead of joining the list. With several,
            // the last one read wins, and with none sizes stays the empty group made above.
            if (groupDb.type == ModifierGroupType.SIZES.getValue()) {
                sizes = modifierGroup;
            } else {
                modifiersGroups.add(modifierGroup);
            }
        }

        menuItem.setSizes(sizes);
        Collections.sort(modifiersGroups, new DisplayOrderComparator(presenter, 8));
        menuItem.setModifierGroups(modifiersGroups);

        // Groups left with no modifiers, for example when every modifier was excluded, are dropped
        // before any selection is restored.
        List<ModifierGroup> modifierGroupsWithItems = new LinkedList<>();

        for (ModifierGroup group : menuItem.getModifierGroups()) {
            if (group.getModifierItems().size() > 0) {
                modifierGroupsWithItems.add(group);
            }
        }

        Collections.sort(modifierGroupsWithItems, new DisplayOrderComparator(presenter, 9));
        menuItem.setModifierGroups(modifierGroupsWithItems);

        // The ids of the modifiers saved on the cart item drive every restored selection below.
        List<OrderModifierItem> orderModifierItemsList = ((MenuItem) presenter.cartItems.get(presenter.cartIndex)).getOrderModifierItems();
        HashSet<String> orderModifierItemsSet = new HashSet<>();

        for (OrderModifierItem orderModifierItem : orderModifierItemsList) {
            orderModifierItemsSet.add(orderModifierItem.getAttributes().getId());
        }

        int selectedCount = 0;
        // firstPosition ends as the position of the last selected entry. For example, matches at
        // positions 0 and 2 give 2. It later picks which combo entry is restored.
        int pos = 0;
        int firstPosition = 0;

        // Each entry from h_2.A(menuItem) is set selected exactly when its id is among the saved
        // ids, so any earlier selection is overwritten.
        Iterator<ModifierItem> sizeOptions = androidx.compose.ui.platform.h_2.A(menuItem);
        while (sizeOptions.hasNext()) {
            ModifierItem modifierItem = sizeOptions.next();
            boolean isSelected = orderModifierItemsSet.contains(modifierItem.getId());

            if (isSelected) {
                selectedCount++;
                firstPosition = pos;
            }

            pos++;
            modifierItem.getAttributes().setSelected(isSelected);
        }

        // When no entry was restored, entry 0 from Translations.sizeItemAt is selected instead.
        if (selectedCount == 0 && Translations.sizeItemCount(menuItem) > 0) {
            ModifierItem modifierItem = (ModifierItem) Translations.sizeItemAt(menuItem, 0);
            modifierItem.getAttributes().setSelected(true);
        }

        // Only the first rule of the sizes config is read. For a modifier-group target other than
        // sizes with targetIs "selected", the initial value becomes "" if that group has a
        // selected modifier and "hidden" otherwise. Every group with the target id is checked, so
        // the last one decides.
        VisibilityConfig sizesVisibilityConfig = menuItem.getSizes().getAttributes().getVisibilityConfig();

        if (sizesVisibilityConfig != null) {
            List<VisibilityConfigRule> rules = sizesVisibilityConfig.getRules();

            if (rules != null && rules.size() > 0) {
                VisibilityConfigRule rule = rules.get(0);

                if (rule.getTargetType() != null && rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                    for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                        if (!menuItem.getSizes().getId().equals(modifierGroup.getId()) &&
                                rule.getTargetId().equals(modifierGroup.getId())) {
                            if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                int selectedItems = 0;

                                for (ModifierItem option : modifierGroup.getModifierItems()) {
                                    if (option.getAttributes().isSelected()) {
                                        selectedItems++;
                                    }
                                }

                                if (selectedItems > 0) {
                                    menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                } else {
                                    menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                }
                            }
                        }
                    }
                }
            }
        }

        // For each group only its first rule is read. The selections seen here are the ones set so
        // far, because saved group modifiers are restored only after this loop.
        for (ModifierGroup group : menuItem.getModifierGroups()) {
            VisibilityConfig groupVisibilityConfig = group.getAttributes().getVisibilityConfig();

            if (groupVisibilityConfig != null) {
                List<VisibilityConfigRule> rules = groupVisibilityConfig.getRules();

                if (rules != null && rules.size() > 0) {
                    VisibilityConfigRule rule = rules.get(0);

                    if (rule.getTargetType() != null) {
                        if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                            // A rule aimed at the sizes group sets this group's initial visibility
                            // from whether any size entry is selected: "" if one is, "hidden" if
                            // none.
                            if (!group.getId().equals(menuItem.getSizes().getId()) &&
                                    rule.getTargetId().equals(menuItem.getSizes().getId())) {
                                if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                    int selectedSizes = 0;

                                    Iterator<ModifierItem> sizeIterator = androidx.compose.ui.platform.h_2.A(menuItem);
                                    while (sizeIterator.hasNext()) {
                                        if (sizeIterator.next().getAttributes().isSelected()) {
                                            selectedSizes++;
                                        }
                                    }

                                    if (selectedSizes > 0) {
                                        Translations.setInitialVisibility(group, "");
                                    } else {
                                        Translations.setInitialVisibility(group, "hidden");
                                    }
                                }
                            }

                            // Only the first other group with the target id is considered
                            for (ModifierGroup relatedGroup : menuItem.getModifierGroups()) {
                                if (!group.getId().equals(relatedGroup.getId()) &&
                                        rule.getTargetId().equals(relatedGroup.getId())) {
                                    if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                        int selectedItems = 0;

                                        for (ModifierItem option : relatedGroup.getModifierItems()) {
                                            if (option.getAttributes().isSelected()) {
                                                selectedItems++;
                                            }
                                        }

                                        if (selectedItems > 0) {
                                            Translations.setInitialVisibility(group, "");
                                        } else {
                                            Translations.setInitialVisibility(group, "hidden");
                                        }
                                    }
                                    // The loop stops at the first other group with the target id,
                                    // even when targetIs is not "selected" and visibility is left
                                    // unchanged.
                                    break;
                                }
                            }
                        } else if (rule.getTargetType().equalsIgnoreCase("modifier")) {
                            // Collects the id of the first selected size entry (the loop stops
                            // there) plus every selected modifier id from the other groups.
                            Set<String> selectedIds = new HashSet<>();

                            Iterator<ModifierItem> sizeIterator = androidx.compose.ui.platform.h_2.A(menuItem);
                            while (sizeIterator.hasNext()) {
                                ModifierItem selectedOption = sizeIterator.next();
                                if (selectedOption.getAttributes().isSelected()) {
                                    selectedIds.add(selectedOption.getId());
                                    break;
                                }
                            }

                            for (ModifierGroup relatedGroup : menuItem.getModifierGroups()) {
                                if (!group.getId().equals(relatedGroup.getId())) {
                                    for (ModifierItem option : relatedGroup.getModifierItems()) {
                                        if (option.getAttributes().isSelected()) {
                                            selectedIds.add(option.getId());
                                        }
                                    }
                                }
                            }

                            // A collected target gives "" when targetIs is "selected" and "hidden"
                            // otherwise. A non-empty target that was not collected gives "hidden".
                            // A null or empty target that was not collected leaves visibility
                            // unchanged.
                            if (rule.getTargetId() != null && selectedIds.contains(rule.getTargetId())) {
                                if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                    Translations.setInitialVisibility(group, "");
                                } else {
                                    Translations.setInitialVisibility(group, "hidden");
                                }
                            } else if (rule.getTargetId() != null && !rule.getTargetId().isEmpty()) {
                                Translations.setInitialVisibility(group, "hidden");
                            }
                        }
                    }
                }
            }
        }

        // Restores saved modifiers group by group and counts them per group id. Set membership is
        // case-sensitive, while the quantity comes from the first saved entry whose id matches
        // ignoring case.
        HashMap<String, Integer> groupCounts = new HashMap<>();

        for (ModifierGroup group : menuItem.getModifierGroups()) {
            int count = 0;

            for (ModifierItem option : group.getModifierItems()) {
                if (orderModifierItemsSet.contains(option.getId())) {
                    count++;

                    option.getAttributes().setSelected(true);

                    for (OrderModifierItem orderedOption : orderModifierItemsList) {
                        if (orderedOption.getAttributes().getId().equalsIgnoreCase(option.getId())) {
                            option.getAttributes().setQuantity(orderedOption.getAttributes().getQuantity());
                            break;
                        }
                    }
                }
            }

            groupCounts.put(group.getId(), count);
        }

        // Groups below their minimum get their first minimum modifiers selected, capped at the
        // list size. Nothing is deselected, so minimum 2 with a restored modifier at index 2 ends
        // with indexes 0, 1 and 2 selected.
        for (ModifierGroup group : menuItem.getModifierGroups()) {
            if (group.getModifierItems().size() > 0 &&
                    groupCounts.containsKey(group.getId()) &&
                    groupCounts.get(group.getId()) < group.getAttributes().getMinimum()) {
                for (int i = 0; i < group.getAttributes().getMinimum(); i++) {
                    if (i < group.getModifierItems().size()) {
                        group.getModifierItems().get(i).getAttributes().setSelected(true);
                    }
                }
            }
        }

        // Ingredients whose ids appear in the cart item's ingredient ids are deselected; the rest
        // keep the state they had after conversion.
        Set<String> removedIngredients = new HashSet<>(((MenuItem) presenter.cartItems.get(presenter.cartIndex)).getIngredientsIds());

        for (Ingredient ingredient : menuItem.getIngredients()) {
            if (removedIngredients.contains(ingredient.getId())) {
                ingredient.getAttributes().setSelected(false);
            }
        }

        boolean isValidCombo = false;

        // Restores the previously ordered combo items and their modifiers
        if (menuItem.isCombo) {
            // A combo counts as valid only when presenter.selectedItems has an entry whose itemId
            // matches this id ignoring case and the item has combo entries.
            String itemId = menuItem.getId();

            ComboItemMain foundComboItem = null;
            for (ComboItemMain comboItem : (List<ComboItemMain>) presenter.selectedItems) {
                if (comboItem.attributes == null) continue;

                String comboItemAttrItemId = comboItem.attributes.itemId;
                if (comboItemAttrItemId != null && comboItemAttrItemId.equalsIgnoreCase(itemId)) {
                    foundComboItem = comboItem;
                    break;
                }
            }

            if (foundComboItem != null && !menuItem.combo.isEmpty()) {
                for (MenuItemCombo combo : menuItem.combo) {
                    if (!combo.components.isEmpty()) {
                        for (MenuItemComponents component : combo.components) {
                            if (!component.items.isEmpty()) {
                                // Each component item gets its modifier groups from
                                // presenter.loadItemModifiers by numeric id. A non-numeric id
                                // throws, the trace is printed, and that component's later items
                                // are neither loaded nor sorted.
                                try {
                                    for (ComponentModifierItem item : component.items) {
                                        item.modifierGroups = presenter.loadItemModifiers(Integer.parseInt(item.itemId));
                                    }
                                    Collections.sort(component.items, new androidx.compose.ui.node.a_2(5));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                try {
                    // Only the combo entry at firstPosition is restored, which ties it to the
                    // selected size position; for example, a selected size at position 1 restores
                    // combo.get(1). An out-of-range position throws, is printed and stops the
                    // restore.
                    for (int cmp = 0; cmp < menuItem.combo.get(firstPosition).components.size(); cmp++) {
                        for (int itm = 0; itm < menuItem.combo.get(firstPosition).components.get(cmp).items.size(); itm++) {
                            int itemIndex = -1;

                            for (int i = 0; i < foundComboItem.attributes.comboItems.size(); i++) {
                                // Component items match saved combo items by id ignoring case; a
                                // match is selected and its saved index is kept for restoring
                                // modifiers.
                                if (menuItem.combo.get(firstPosition).components.get(cmp).items.get(itm).id.equalsIgnoreCase(
                                        foundComboItem.attributes.comboItems.get(i).id)) {
                                    menuItem.combo.get(firstPosition).components.get(cmp).items.get(itm).selected = true;
                                    itemIndex = i;
                                    break;
                                }
                            }

                            if (itemIndex != -1) {
                                for (int group = 0; group < menuItem.combo.get(firstPosition).components.get(cmp).items.get(itm).modifierGroups.size(); group++) {
                                    for (int mod = 0; mod < menuItem.combo.get(firstPosition).components.get(cmp).items.get(itm).modifierGroups.get(group).getModifierItems().size(); mod++) {
                                        for (int savedMod = 0; savedMod < foundComboItem.attributes.comboItems.get(itemIndex).modifiers.size(); savedMod++) {
                                            // Every modifier, in every group of the matched item,
                                            // whose id matches a saved modifier ignoring case is
                                            // selected and given the saved quantity.
                                            if (menuItem.combo.get(firstPosition).components.get(cmp).items.get(itm).modifierGroups.get(group).getModifierItems().get(mod).getId().equalsIgnoreCase(
                                                    foundComboItem.attributes.comboItems.get(itemIndex).modifiers.get(savedMod).getId())) {
                                                menuItem.combo.get(firstPosition).components.get(cmp).items.get(itm).modifierGroups.get(group).getModifierItems().get(mod).getAttributes().setSelected(true);
                                                menuItem.combo.get(firstPosition).components.get(cmp).items.get(itm).modifierGroups.get(group).getModifierItems().get(mod).getAttributes().setQuantity(foundComboItem.attributes.comboItems.get(itemIndex).modifiers.get(savedMod).getQuantity());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Set even when the restore above threw and only printed its trace.
                isValidCombo = true;
            }
        }

        // With a store chosen, the item is skipped only when it excludes the current location and
        // its localized name is already among the unavailable names. Without a store, exclusions
        // are not checked. In both cases a combo is added only when isValidCombo.
        if (presenter.store != null) {
            if (menuItem.getExcludedLocations().contains(presenter.locationId) &&
                    presenter.unavailableItems.contains(menuItem.getName(AppHelper.getInstance().getLocaleTag()))) {
            } else {
                if (!menuItem.isCombo) {
                    presenter.addItem(menuItem);
                } else if (isValidCombo) {
                    presenter.addItem(menuItem);
                }
            }
        } else {
            if (!menuItem.isCombo) {
                presenter.addItem(menuItem);
            } else if (isValidCombo) {
                presenter.addItem(menuItem);
            }
        }

        // Advances exactly once per call. The last item resets the index and reports success or
        // the unavailable items, as in the empty-data path.
        if (++presenter.cartIndex < presenter.cartItems.size()) {
            presenter.processNextItem();
        } else {
            presenter.cartIndex = 0;
            reportResult(presenter, view);
        }
    }

    private static void reportResult(OrderPresenter presenter, OrderDetailsView view) {
        // Progress is only hidden, with no message, when a store id is selected and nothing was
        // unavailable. Every other case shows the error, even when no names were collected.
        if (!AppSessionStore.getSelectedStoreId().isEmpty() && presenter.unavailableItems.isEmpty()) {
            view.hideProgress();
            return;
        }

        StringBuilder builder = new StringBuilder();
        // Each name gets a leading newline, so Soup and Tea give "\nSoup\nTea". The shown message
        // is then the error, a blank line, and one name per line.
        for (String name : presenter.unavailableItems) {
            builder.append("\n");
            builder.append(name);
        }

        // The "reorder_error" translation falls back to the given English sentence when the
        // session has none.
        String error = AppSessionStore.getInstance().getTranslation("reorder_error", "Some items are no longer available in this order.");
        view.showError(!builder.toString().isEmpty() ? error + "\n" + builder : error);
    }
}
