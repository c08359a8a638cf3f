/*
 * Runs one of two background jobs, chosen by which constructor built it. Mode 0 parses a menu JSON
 * response, writes its allergens, ingredients, modifier groups, modifiers, items and categories
 * into the database, and fills the presenter's category lists and location exclusion map. Mode 1
 * reads one item by id from those same tables and rebuilds its allergens, ingredients, size group
 * and modifier groups from the stored JSON. It then preselects defaults and applies first-rule
 * visibility, and finally either shows the item or checks minimums and queues an add-to-cart task.
 * Both modes write into shared presenter state (selectedItem, selectedCategory, categories,
 * visibleCategories) and report only through the presenter's view.
 */
package app.menu2;

import com.google.gson.Gson;
import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.database.responses.MenuCategoryItemResponse;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.compose.ui.platform.h_2;

import app.cart.AppHelper;
import app.combo.StoreExclusionFilter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import app.cart.AppSessionStore;
import app.cart.MenuUtils;

import config.AppConfig;



import translation.Translations;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import json.GsonHolder;

/**
 * A Runnable so it can be handed to an executor; all work happens on the calling thread inside
 * run, including the RxJava chains, which are drained with blockingGet rather than subscribed
 * asynchronously.
 */
public final class MenuSyncTask implements Runnable {

    /**
     * Set only by the constructors, to 0 or 1; run sends 0 to storeMenu and any other value to the
     * single-item path.
     */
    public final int mode;

    /**
     * Presenter whose fields both paths read and overwrite, and whose view receives every UI call
     * this task makes.
     */
    public final MenuPresenter host;

    public final AppDatabase database;

    /**
     * Holds a JSONObject in mode 0 and an item id String in mode 1; each path casts it to the type
     * its constructor stored, so mode and payload must stay paired.
     */
    public final Object payload;

    /**
     * In mode 1, true means check modifier minimums and possibly add to cart instead of showing
     * the item. In mode 0 it limits visibleCategories to those not excluded for the selected
     * store.
     */
    public final boolean validate;

    /**
     * Builds a menu-store task: mode 0 with the raw menu response as payload.
     */
    public MenuSyncTask(
        MenuPresenter menuPresenter,
        JSONObject jSONObject,
        AppDatabase appDatabase,
        boolean z
    ) {
        this.mode = 0;
        this.host = menuPresenter;
        this.payload = jSONObject;
        this.database = appDatabase;
        this.validate = z;
    }

    /**
     * Builds a single-item task: mode 1 with the menu item id as payload.
     */
    public MenuSyncTask(
        MenuPresenter menuPresenter,
        AppDatabase appDatabase,
        String str,
        boolean z
    ) {
        this.mode = 1;
        this.host = menuPresenter;
        this.database = appDatabase;
        this.payload = str;
        this.validate = z;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> storeMenu();
            default -> {
                // Only the mode 1 constructor reaches this branch, and it stores a String, so the
                // cast matches what was stored.
                String id = (String) this.payload;
                final MenuPresenter menuPresenter = this.host;
                final AppDatabase database = this.database;
                // A null or empty result means the item has no stored data for this id, which
                // sends control to the "item_no_longer_available" error at the end of this branch.
                final String jsonString = menuPresenter.getItemData(database, id);
                MenuView menuView = menuPresenter.view;
                if (jsonString != null && !jsonString.isEmpty()) {

                    // Scopes every DAO lookup in this branch, so rows must have been stored under
                    // the same application id to be found.
                    final String applicationId = Translations.getApplicationId();

                    final MenuItem item = GsonHolder.getGson().fromJson(jsonString, MenuItem.class);
                    MenuUtils.parseCustomField(item);

                    // The item is published to the presenter now, and every later step mutates
                    // presenter.selectedItem in place, so the view and follow-up tasks see the
                    // fully built object through this field.
                    menuPresenter.selectedItem = item;

                    // When navigation did not supply a category, a placeholder holding only the id
                    // is built from the item's stored row; this lookup relies on that row existing
                    // for this application.
                    if (menuPresenter.selectedCategory == null) {
                        String menuCategoryId = database.getStoreDao().findById(applicationId, id).getMenuCategoryId();
                        MenuCategory category = new MenuCategory();
                        category.setId(menuCategoryId);
                        menuPresenter.selectedCategory = category;
                    }

                    // Combo items clear the view's current selection before any item data is
                    // handed over.
                    if (menuPresenter.selectedItem.isCombo) {
                        menuView.clearSelection();
                    }

                    // Without validation the view gets the item here, before allergens,
                    // ingredients and modifiers are attached; it receives the same reference, so
                    // those later changes land on the object it already holds.
                    if (!validate) {
                        menuView.addToCart(menuPresenter.selectedItem);
                    }

                    // Looks up allergen rows for the ids on the item; the array is sized to the id
                    // list, and an empty list yields an empty query.
                    List<AllergenDb> allergenDbs = database.getCategoryDao()
                        .findByIds(applicationId, menuPresenter.selectedItem.getAllergensIds()
                            .toArray(new String[menuPresenter.selectedItem.getAllergensIds().size()])
                        );

                    // Each stored allergen row is raw JSON; it is parsed back to its CDN form and
                    // converted using the current locale tag before being collected.
                    List allergens = new LinkedList<>();
                    for (AllergenDb allergenDb : allergenDbs) {
                        AllergenCdn allergenCdn = GsonHolder.getGson().
                            fromJson(allergenDb.data, AllergenCdn.class);

                        allergens.add(AllergenCdn.convert(allergenCdn, AppHelper.getInstance().getLocaleTag()));
                    }

                    // Sorted for display before replacing the item's allergen list.
                    Collections.sort(allergens, new AttributeDisplayOrderComparator(0));
                    menuPresenter.selectedItem.setAllergens(allergens);

                    List<Ingredient> ingredients = new LinkedList<>();
                    // Maps ingredient id to the item's own ingredient entry so the row id can be
                    // restored after conversion; a repeated ingredient id keeps the last entry,
                    // and the query below receives only distinct ids.
                    Map<String, Ingredient> ingredientsMap = new HashMap<>();

                    for (Ingredient ingredient : menuPresenter.selectedItem.getIngredientIds()) {
                        ingredientsMap.put(ingredient.getIngredientId(), ingredient);
                    }

                    List<IngredientDb> ingredientDbs = database.getGroupDao()
                        .findByIds(applicationId, ingredientsMap.keySet().toArray(new String[ingredientsMap.size()]));

                    for (IngredientDb ingredientDb : ingredientDbs) {

                        IngredientCdn ingredientCdn = GsonHolder.getGson().fromJson(ingredientDb.data, IngredientCdn.class);
                        Ingredient ingredient = IngredientCdn.convert(
                            ingredientCdn, AppHelper.getInstance().getLocaleTag()
                        );

                        // The converted ingredient takes its id from the item's entry, not from
                        // the stored row, so this depends on every returned row matching a key in
                        // ingredientsMap.
                        ingredient.setId(ingredientsMap.get(ingredientCdn.getId()).getId());

                        ingredients.add(ingredient);

                    }

                    Collections.sort(ingredients, new AttributeDisplayOrderComparator(1));
                    menuPresenter.selectedItem.setIngredients(ingredients);

                    // Starts as an empty group so setSizes always receives an object even when no
                    // stored group is of the SIZES type; later code reads getSizes() without a
                    // null check.
                    ModifierGroup sizes = new ModifierGroup();
                    List<ModifierGroup> finalModifiers = new LinkedList<>();

                    // Keyed by group id; the item's own group entries carry the per-item settings
                    // (modifier order, exclusions, min, max, defaults, visibility) that override
                    // the shared stored group.
                    Map<String, ModifierGroup> modifiersMap = new HashMap<>();
                    Map<String, Boolean> selectedMap = new HashMap<>();

                    for (ModifierGroup modifierGroup : menuPresenter.selectedItem.getModifierGroupIds()) {
                        modifiersMap.put(modifierGroup.getId(), modifierGroup);
                    }

                    List<ModifierGroupDb> modifierGroupDbs = database.getFacilityDao()
                        .findByIds(applicationId, modifiersMap.keySet().toArray(new String[modifiersMap.size()]));

                    for (ModifierGroupDb modifierGroupDb : modifierGroupDbs) {

                        ModifierGroupCdn modifierGroupCdn = GsonHolder.getGson().
                            fromJson(modifierGroupDb.data, ModifierGroupCdn.class);

                        // Runs on the parsed group before it is converted further down.
                        MenuUtils.parseCustomField(modifierGroupCdn);

                        List<ModifierItem> modifierItems = new LinkedList<>();

                        // The item's own modifier list for this group; its order becomes the
                        // display order of the stored modifiers.
                        List<ModifierItem> modifierItemMap = modifiersMap.get(modifierGroupCdn.getId()).getModifiers();
                        List<String> idList = new ArrayList<>();

                        // Excluded modifiers arrive as Integers and are turned into Strings so
                        // they can be compared with the String ids of the modifier items.
                        ArrayList<Integer> excludedIngredients = modifiersMap.get(modifierGroupCdn.getId())
                            .getExcludeModifiers();

                        HashSet<String> excludedSet = new HashSet<>();

                        for (Integer i : excludedIngredients) {
                            excludedSet.add(String.valueOf(i));
                        }

                        // May be null; this store is passed to both exclusion filters and gates
                        // the per-modifier location check below.
                        Store store = AppSessionStore.getInstance().getSelectedStore();
                        // Wraps the single item-level group in an Observable so filter variant 3
                        // can map it to a list of modifiers. That list is flattened, mapped to ids
                        // and collected with blockingGet, which adds the store-excluded ids to
                        // excludedSet synchronously.
                        ModifierGroup[] toFlowArray = new ModifierGroup[]{modifiersMap.get(modifierGroupCdn.getId())};
                        Observable groupFlow = Observable.fromArray(toFlowArray);
                        StoreExclusionFilter locationFilter = new StoreExclusionFilter(3, store);
                        Observable excludedFlow = groupFlow.map(group -> locationFilter.invoke((ModifierGroup) group))
                            .flatMapIterable(list -> (Iterable) list);
                        Function idMapper = modifier -> ((ModifierItem) modifier).getId();
                        excludedSet.addAll((List) excludedFlow.map(idMapper).toList().blockingGet());

                        // Records each kept modifier's position in the item's list. Example: list
                        // [A, B, C] with B excluded gives A→0 and C→2, so gaps stay; indexOf
                        // returns the first match, so a repeated entry takes its first index.
                        HashMap<String, Integer> modifierOrder = new HashMap<>();

                        for (ModifierItem modifierItem : modifierItemMap) {
                            if (excludedSet.contains(modifierItem.getId())) {
                                continue;
                            }
                            idList.add(modifierItem.getId());
                            modifierOrder.put(modifierItem.getId(), modifierItemMap.indexOf(modifierItem));
                        }

                        // Only non-excluded ids are fetched, so excluded modifiers never become
                        // ModifierItems.
                        List<ModifierItemDb> modifierItemDbs = database.getCategoryEntityDao().
                            findByIds(applicationId, idList.toArray(new String[idList.size()]));

                        for (ModifierItemDb modifierItemDb : modifierItemDbs) {
                            ModifierItem modifierItem = ModifierItemCdn.convert(
                                GsonHolder.getGson().fromJson(modifierItemDb.data, ModifierItemCdn.class),
                                AppHelper.getInstance().getLocaleTag()
                            );
                            // Initial selection comes from the modifier's own minimum: exactly 1
                            // selects it, any other value leaves it unselected. Group defaults
                            // further down can add more selections but never clear this one.
                            modifierItem.getAttributes().setSelected(modifierItem.getAttributes().getMinimum() == 1);

                            // Set display order
                            if (
                                modifierOrder.containsKey(modifierItem.getId())
                                    && modifierOrder.get(modifierItem.getId()) != null
                            ) {
                                // Overrides the stored display order with the position from the
                                // item's list, so the sort below follows the item's ordering
                                // rather than row order.
                                modifierItem.getAttributes()
                                    .setDisplayOrder(modifierOrder.get(modifierItem.getId()));
                            }
                            // Filter out location excluded modifiers
                            if (store != null) {
                                Observable excludedLocations = Observable.fromIterable(
                                    modifierItem.getAttributes().getExcludedLocations()
                                );
                                StoreExclusionFilter storeMatcher = new StoreExclusionFilter(0, store);
                                if ((Boolean) excludedLocations.any(location -> (Boolean) storeMatcher.invoke(location)).blockingGet()) {
                                    continue;
                                }
                            }
                            modifierItems.add(modifierItem);
                        }

                        // Sorted for display within the group, so the order rows come back from
                        // the DAO does not matter.
                        Collections.sort(modifierItems, new AttributeDisplayOrderComparator(2));

                        ModifierGroup finalModifierGroup = ModifierGroupCdn.convert(
                            modifierGroupCdn, AppHelper.getInstance().getLocaleTag()
                        );

                        // The item-level group with the same id, or null if the converted id
                        // differs from the map key; when present, its min, max, display order,
                        // free count, defaults and visibility replace the stored group's values.
                        ModifierGroup rawModifierGroup = modifiersMap.get(finalModifierGroup.getId());

                        if (rawModifierGroup != null) {
                            finalModifierGroup.getAttributes().setMinimum(rawModifierGroup.getMin());
                            finalModifierGroup.getAttributes().setMaximum(rawModifierGroup.getMax());
                            finalModifierGroup.getAttributes().setDisplayOrder(rawModifierGroup.getDisplayOrder());
                            finalModifierGroup.getAttributes()
                                .setFreeModifiersCount(rawModifierGroup.getFreeModifiersCount());

                            // Defaults are copied into a new list before being handed to the
                            // converted group.
                            ArrayList<String> defaults = new ArrayList<>(rawModifierGroup.getDefaultModifiers());
                            finalModifierGroup.setDefaultModifiers(defaults);
                            VisibilityConfig visibilityConfig = rawModifierGroup.getVisibilityConfig();
                            finalModifierGroup.getAttributes().setVisibilityConfig(visibilityConfig);
                        }

                        finalModifierGroup.setModifierItems(modifierItems);

                        // The type was chosen when the menu was stored. Size groups are kept apart
                        // from the option groups, and if several are stored as SIZES, the last one
                        // processed becomes the item's sizes.
                        if (modifierGroupDb.type == ModifierGroupType.SIZES.getValue()) {
                            sizes = finalModifierGroup;
                        } else {
                            finalModifiers.add(finalModifierGroup);
                        }

                    }

                    menuPresenter.selectedItem.setSizes(sizes);

                    // Groups are sorted before filtering, and the filtered list below keeps that
                    // order.
                    Collections.sort(finalModifiers, new AttributeDisplayOrderComparator(3));
                    menuPresenter.selectedItem.setModifierGroups(finalModifiers);

                    // Groups left with no modifiers after exclusion are dropped, so every group
                    // kept afterwards has at least one item.
                    List<ModifierGroup> modifiers = new LinkedList<>();
                    for (ModifierGroup modifierGroup : menuPresenter.selectedItem.getModifierGroups()) {
                        if (modifierGroup.getModifierItems().size() > 0) {
                            modifiers.add(modifierGroup);
                        }
                    }

                    // When Translations.sizeItemCount reports a nonzero count, the entry at index
                    // 0 returned by Translations.sizeItemAt is marked selected whatever its
                    // minimum.
                    if (Translations.sizeItemCount(menuPresenter.selectedItem) > 0) {
                        ((ModifierItem) Translations.sizeItemAt(menuPresenter.selectedItem, 0))
                            .getAttributes()
                            .setSelected(true);
                    }

                    menuPresenter.selectedItem.setModifierGroups(modifiers);
                    for (ModifierGroup modifierGroup : menuPresenter.selectedItem.getModifierGroups()) {
                        Set<String> defaultModifiers = modifierGroup.getDefaultModifiers();

                        if (modifierGroup.getModifierItems().size() <= 0 || modifierGroup.getAttributes().getMinimum() <= 0) {
                            continue;
                        }

                        // If there are defaults for this modifier, select them
                        if (defaultModifiers.size() > 0) {
                            int count = 0;

                            for (int i = 0; i < modifierGroup.getModifierItems().size(); i++) {

                                ModifierItem modifierItem = modifierGroup.getModifierItems().get(i);

                                if (count < modifierGroup.getAttributes().getMaximum()
                                    && defaultModifiers.contains(modifierItem.getId())) {
                                    modifierGroup.getModifierItems().get(i).getAttributes().setSelected(true);
                                    count += 1;
                                }
                            }

                        } else {
                            // With no defaults and minimum exactly 1, the first item after sorting
                            // is selected; a minimum above 1 with no defaults selects nothing
                            // here.
                            if (modifierGroup.getAttributes().getMinimum() == 1) {
                                modifierGroup.getModifierItems().get(0).getAttributes().setSelected(true);
                            }
                        }
                    }

                    VisibilityConfig visibilityConfig;

                    // The size group's own visibility depends only on its first rule. For a
                    // "modifier-group" target with targetIs "selected", it is set to "" when the
                    // targeted option group has any selected item and "hidden" when it has none;
                    // other rule shapes leave it unchanged.
                    visibilityConfig = menuPresenter.selectedItem.getSizes()
                        .getAttributes().getVisibilityConfig();

                    if ((visibilityConfig != null) && visibilityConfig.getRules() != null
                        && visibilityConfig.getRules().size() > 0) {
                        // Only check for the first rule
                        VisibilityConfigRule rule = visibilityConfig.getRules().get(0);
                        if (rule.getTargetType() != null) {
                            if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                for (ModifierGroup modifierGroup : menuPresenter.selectedItem.getModifierGroups()) {
                                    if (!(menuPresenter.selectedItem.getSizes().getId()
                                        .equals(modifierGroup.getId()))) {
                                        if (rule.getTargetId().equals(modifierGroup.getId())) {
                                            if (rule.getTargetIs() != null) {
                                                if (rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                    int count = 0;

                                                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                                        if (modifierItem.getAttributes().isSelected()) {
                                                            count += 1;
                                                        }
                                                    }

                                                    if (count > 0) {
                                                        menuPresenter.selectedItem.getSizes().getAttributes()
                                                            .getVisibilityConfig().setInitialValue("");
                                                    } else {
                                                        menuPresenter.selectedItem.getSizes().getAttributes()
                                                            .getVisibilityConfig().setInitialValue("hidden");
                                                    }

                                                }
                                            }

                                        }
                                    }

                                }
                            }
                        }
                    }

                    // Each option group's first rule sets its initial visibility: "" means shown
                    // and "hidden" means hidden. The validation step below reads these values to
                    // decide which groups must meet their minimums.
                    for (ModifierGroup modifierGroup : menuPresenter.selectedItem.getModifierGroups()) {
                        visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                        if ((visibilityConfig != null) && visibilityConfig.getRules() != null
                            && visibilityConfig.getRules().size() > 0) {
                            // Only check for the first rule
                            VisibilityConfigRule rule = visibilityConfig.getRules().get(0);
                            if (rule.getTargetType() != null) {
                                if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {
                                    // For a group other than the size group whose rule targets the
                                    // size group, the count runs over the entries from h_2.A for
                                    // the selected item: any selected one shows this group, none
                                    // hides it.
                                    if (!modifierGroup.getId().equals(
                                        menuPresenter.selectedItem.getSizes().getId()
                                    )) {
                                        if (rule.getTargetId().equals(
                                            menuPresenter.selectedItem.getSizes().getId()
                                        )) {
                                            if (rule.getTargetIs() != null) {
                                                if (rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                    int count = 0;

                                                    Iterator sizeItems = h_2.A(menuPresenter.selectedItem);
                                                    while (sizeItems.hasNext()) {
                                                        if (((ModifierItem) sizeItems.next()).getAttributes().isSelected()) {
                                                            count += 1;
                                                        }
                                                    }

                                                    if (count > 0) {
                                                        Translations.setInitialVisibility(modifierGroup, "");
                                                    } else {
                                                        Translations.setInitialVisibility(modifierGroup, "hidden");
                                                    }

                                                }
                                            }

                                        }
                                    }

                                    // The rule is then checked against the other option groups.
                                    // The first group whose id matches the target sets the
                                    // visibility and ends the search through break, overriding any
                                    // value set just above for that target.
                                    for (ModifierGroup modifierGroup2 : menuPresenter.selectedItem.getModifierGroups()) {
                                        if (!modifierGroup.getId().equals(modifierGroup2.getId())) {
                                            if (rule.getTargetId().equals(modifierGroup2.getId())) {
                                                if (rule.getTargetIs() != null) {
                                                    if (rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                        int count = 0;

                                                        for (ModifierItem modifierItem2 : modifierGroup2.getModifierItems()) {
                                                            if (modifierItem2.getAttributes().isSelected()) {
                                                                count += 1;
                                                            }
                                                        }

                                                        if (count > 0) {
                                                            Translations.setInitialVisibility(modifierGroup, "");
                                                        } else {
                                                            Translations.setInitialVisibility(modifierGroup, "hidden");
                                                        }

                                                    }
                                                }

                                                break;
                                            }
                                        }
                                    }

                                } else if (rule.getTargetType().equalsIgnoreCase("modifier")) {
                                    // For a "modifier" target the selected ids are collected. The
                                    // h_2.A loop breaks after adding its first selected entry,
                                    // while other option groups contribute every selected item;
                                    // this group's own items are excluded.
                                    Set<String> selectedSet = new HashSet<>();

                                    Iterator sizeItems = h_2.A(menuPresenter.selectedItem);
                                    while (sizeItems.hasNext()) {
                                        ModifierItem modifierItem3 = (ModifierItem) sizeItems.next();
                                        if (modifierItem3.getAttributes().isSelected()) {
                                            selectedSet.add(modifierItem3.getId());
                                            break;
                                        }
                                    }

                                    for (ModifierGroup modifierGroup3 : menuPresenter.selectedItem.getModifierGroups()) {
                                        if (!modifierGroup.getId().equals(modifierGroup3.getId())) {
                                            for (ModifierItem modifierItem4 : modifierGroup3.getModifierItems()) {
                                                if (modifierItem4.getAttributes().isSelected()) {
                                                    selectedSet.add(modifierItem4.getId());
                                                }
                                            }
                                        }
                                    }

                                    // Example: targetId "42" selected in another group with
                                    // targetIs "selected" shows this group; any other targetIs
                                    // hides it. When the target is not selected, a non-empty
                                    // targetId hides the group, and an empty one leaves visibility
                                    // unchanged.
                                    if (rule.getTargetId() != null) {
                                        if (selectedSet.contains(rule.getTargetId())) {
                                            if (rule.getTargetIs() != null
                                                && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                Translations.setInitialVisibility(modifierGroup, "");
                                            } else {
                                                Translations.setInitialVisibility(modifierGroup, "hidden");
                                            }
                                        } else {
                                            if (!rule.getTargetId().isEmpty()) {
                                                Translations.setInitialVisibility(modifierGroup, "hidden");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A group counts as selectable unless its visibility config has an initial
                    // value equal to "hidden"; a missing config or a null initial value both count
                    // as visible.
                    if (validate) {
                        boolean minimumReached = false;
                        List<ModifierGroup> selectableModifierGroups = new ArrayList<>();

                        for (ModifierGroup group : menuPresenter.selectedItem.getModifierGroups()) {
                            VisibilityConfig visibilityConfig2 = group.getAttributes().getVisibilityConfig();
                            if ((visibilityConfig2 != null) && visibilityConfig2.getInitialValue() != null) {
                                if (!visibilityConfig2.getInitialValue().equalsIgnoreCase("hidden")) {
                                    selectableModifierGroups.add(group);
                                }
                            } else {
                                selectableModifierGroups.add(group);
                            }
                        }

                        // Check if selectable modifiers have minimums
                        for (ModifierGroup group : selectableModifierGroups) {
                            // Translations.addSelectedQuantity folds each selected item into the
                            // running count, so the total compared with the minimum comes from
                            // that helper rather than a plain item count.
                            int count = 0;
                            for (ModifierItem modifierItem : group.getModifierItems()) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    count = Translations.addSelectedQuantity(
                                        modifierItem, count);
                                }
                            }

                            int minimum = group.getAttributes().getMinimum();

                            // The first visible group below its minimum builds the message and
                            // stops the scan. Example: minimum 2 for "Sauces" with the default
                            // template gives "Minimum number of extras 2 not reached for Sauces".
                            if (count < minimum) {
                                String minimumMessage = AppSessionStore.getInstance().translateWithDefault(
                                    "modifier_minimum_limit", "Minimum number of extras (x) not reached for (y)"
                                );

                                minimumMessage = minimumMessage.replace("(x)", String.valueOf(minimum));

                                minimumMessage = minimumMessage
                                    .replace("(y)", group.getAttributes().getName());

                                menuView.showMessage(minimumMessage);
                                minimumReached = true;
                                break;
                            }
                        }
                        // Despite its name, the flag is true when a group fell short. The item is
                        // then shown again for selection, and validateMinimums is not called.
                        // Otherwise validateMinimums decides: true shows the item again, false
                        // queues the add-to-cart task.
                        if (minimumReached ? minimumReached : menuPresenter.validateMinimums()) {
                            menuView.selectItem(
                                menuPresenter.selectedCategory,
                                menuPresenter.selectedItem
                            );
                        } else {
                            // Add item to cart if all minimums are met
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new AddToCartTask(menuPresenter, 1));
                            executor.shutdown();
                        }
                    } else {
                        MenuItem selected = menuPresenter.selectedItem;
                        // A combo with a non-empty combo list gets an emptied item cache and a
                        // refresh task instead of being shown directly.
                        if (selected.isCombo && !selected.combo.isEmpty()) {

                            menuPresenter.itemCache.clear();

                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new MenuItemRefreshTask(menuPresenter, 1));
                            executor.shutdown();

                        } else {
                            // Non-combo items are sent to the view twice: first serialized to JSON
                            // as a notice, then shown within the selected category.
                            menuView.showNotice(new Gson().toJson(menuPresenter.selectedItem));
                            menuView.showItemInCategory(menuPresenter.selectedCategory, menuPresenter.selectedItem);
                        }
                    }
                } else {
                    // Reached when no stored data exists for the id; the error text comes from the
                    // session store's translation.
                    menuView.showError(
                        AppSessionStore.getInstance().translate("item_no_longer_available")
                    );
                }
            }
        }
    }

    private void storeMenu() {
        // Only the mode 0 constructor leads here, and it stores a JSONObject.
        JSONObject json = (JSONObject) this.payload;

        try {

            // Every row inserted below is scoped to this id.
            String uuid = AppSessionStore.getInstance().getApplication().getId();

            // Load the menu into the database
            JSONArray data = json.getJSONArray("data");

            MenuCategoryItemListType listType = new MenuCategoryItemListType();
            // The same array is read twice: as typed category responses through Gson for the
            // category and item entities, and through org.json further down for the MenuItemDb
            // rows.
            List<MenuCategoryItemResponse> items = GsonHolder.getGson().fromJson(data.toString(), listType.getType());

            JSONObject included = json.getJSONObject("included");
            JSONArray allergens = new JSONArray();

            // Each "included" section is optional; a missing or null section leaves an empty
            // array, so its loop inserts nothing.
            if (included.has("allergens") && !included.isNull("allergens")) {
                allergens = included.getJSONArray("allergens");
            }

            for (int x = 0; x < allergens.length(); x++) {
                JSONObject allergenData = allergens.getJSONObject(x);
                // Add Allergens
                String itemAllergenId = String.valueOf(allergenData.getLong("id"));
                AllergenDb allergenDb = new AllergenDb();
                allergenDb.applicationId = uuid;
                allergenDb.itemAllergenId = itemAllergenId;
                allergenDb.id = itemAllergenId;
                allergenDb.data = allergenData.toString();
                // Rows are inserted one at a time, each holding the full raw JSON of the entry so
                // the item path can parse it back later.
                this.database.getCategoryDao().insert(allergenDb);
            }

            JSONArray ingredients = new JSONArray();

            if (included.has("ingredients") && !included.isNull("ingredients")) {
                ingredients = included.getJSONArray("ingredients");
            }

            for (int x = 0; x < ingredients.length(); x++) {
                JSONObject ingredientData = ingredients.getJSONObject(x);
                // Add ingredients
                String itemIngredientId = String.valueOf(ingredientData.getLong("id"));
                IngredientDb ingredientDb = new IngredientDb();
                ingredientDb.applicationId = uuid;
                ingredientDb.itemIngredientId = itemIngredientId;
                ingredientDb.id = itemIngredientId;
                ingredientDb.data = ingredientData.toString();
                this.database.getGroupDao().insert(ingredientDb);
            }

            JSONArray modifierGroups = new JSONArray();

            if (included.has("modifierGroups") && !included.isNull("modifierGroups")) {
                modifierGroups = included.getJSONArray("modifierGroups");
            }

            for (int x = 0; x < modifierGroups.length(); x++) {
                JSONObject groupData = modifierGroups.getJSONObject(x);

                // Add modifierGroups
                JSONObject attributes = groupData.getJSONObject("attributes");

                // code, type and label are trimmed and lower-cased so " Sizes " matches; a group
                // becomes SIZES when any one of the three equals "sizes", otherwise OPTIONS. The
                // item path reads this type to tell the size group apart.
                String itemCode = "";
                if (attributes.optString("code", null) != null) {
                    itemCode = attributes.optString("code", null).trim().toLowerCase();
                }

                String itemType = "";
                if (attributes.optString("type", null) != null) {
                    itemType = attributes.optString("type", null).trim().toLowerCase();
                }

                String itemLabel = "";
                if (attributes.optString("label", null) != null) {
                    itemLabel = attributes.optString("label", null).trim().toLowerCase();
                }

                ModifierGroupType groupType = ModifierGroupType.OPTIONS;

                if (itemCode.equals("sizes") || itemType.equals("sizes") || itemLabel.equals("sizes")) {
                    groupType = ModifierGroupType.SIZES;
                }

                String itemGroupId = String.valueOf(groupData.getLong("id"));
                ModifierGroupDb modifierGroupDb = new ModifierGroupDb();
                // Both id fields get the same string id.
                modifierGroupDb.id = modifierGroupDb.itemGroupId = itemGroupId;
                modifierGroupDb.applicationId = uuid;
                modifierGroupDb.type = groupType.getValue();
                modifierGroupDb.data = groupData.toString();

                this.database.getFacilityDao().insert(modifierGroupDb);
            }

            JSONArray modifiers = new JSONArray();
            if (included.has("modifiers") && !included.isNull("modifiers")) {
                modifiers = included.getJSONArray("modifiers");
            }

            for (int x = 0; x < modifiers.length(); x++) {
                JSONObject modifierData = modifiers.getJSONObject(x);

                // Add modifiers
                String itemGroupModifierId = String.valueOf(modifierData.getLong("id"));

                ModifierItemDb modifierItemDb = new ModifierItemDb();
                modifierItemDb.applicationId = uuid;
                modifierItemDb.itemGroupModifierId = itemGroupModifierId;
                modifierItemDb.id = itemGroupModifierId;
                modifierItemDb.data = modifierData.toString();

                this.database.getCategoryEntityDao().insert(modifierItemDb);
            }

            List<MenuItemDb> menuItems = new ArrayList<>();

            // Builds one MenuItemDb per item in every category; each needs numeric "id", "name",
            // and a category with a numeric id.
            for (int y = 0; y < data.length(); y++) {
                JSONObject json2 = data.getJSONObject(y);
                JSONObject attributes = json2.getJSONObject("attributes");
                JSONObject menuCategory = attributes.getJSONObject("category");
                JSONArray items2 = attributes.getJSONArray("items");

                for (int z = 0; z < items2.length(); z++) {
                    JSONObject item = items2.getJSONObject(z);

                    MenuItemDb menuItem = new MenuItemDb();
                    String menuItemId = menuItem.id = String.valueOf(item.getLong("id"));
                    menuItem.applicationId = uuid;

                    JSONObject name = item.getJSONObject("name");
                    String lang = AppHelper.getInstance().getLocaleTag();

                    // The name is set only when the current locale tag is a key; otherwise it
                    // stays at the entity's default. The "ar-sa" name is stored separately when
                    // present.
                    if (name.has(lang)) {
                        menuItem.name = name.getString(lang);
                    }

                    if (name.has("ar-sa")) {
                        menuItem.arabicName = name.getString("ar-sa");
                    }

                    menuItem.menuCategoryId = String.valueOf(menuCategory.getLong("id"));
                    String menuItemData = menuItem.data = String.valueOf(item.toString());

                    // Only when the configured app id equals "YOUR_APP_ID", ignoring case, is the
                    // raw item JSON also handed to the view, keyed by item id.
                    if (AppConfig.getAppId().equalsIgnoreCase("YOUR_APP_ID")) {
                        //save menuitem data
                        this.host.view.saveValue(menuItemId, menuItemData);
                    }

                    menuItems.add(menuItem);
                }
            }

            // The bulk insert runs once after all items are built; an
            // ArrayIndexOutOfBoundsException is swallowed so category processing continues, while
            // other exceptions still propagate.
            try {
                this.database.getAllergenDao().insertAll(menuItems.toArray(new MenuItemDb[menuItems.size()]));
            } catch (ArrayIndexOutOfBoundsException e) {
                // a failed bulk insert is ignored
            }

            for (MenuCategoryItemResponse item : items) {
                MenuCategoryEntity menuCategoryEntity = item.getAttributes().getMenuCategory();
                menuCategoryEntity.setApplicationId(uuid);
                // A category that MenuUtils.isStoreIdInList matches by its excluded apps is
                // skipped entirely: neither the category nor its items are inserted or shown.
                if (MenuUtils.isStoreIdInList(menuCategoryEntity.getExcludedApps())) continue;
                this.database.getIngredientDao().insert(menuCategoryEntity);

                MenuCategory menuCategory = MenuCategoryEntity.toDomain(menuCategoryEntity);

                // Store excluded categories by location
                if (!menuCategory.getExcludedLocations().isEmpty()) {

                    List<String> excludedLocations = menuCategory.getExcludedLocations();

                    for (String locationId : excludedLocations) {
                        if (this.host.excludedCategoriesByLocation.containsKey(locationId)) {
                            this.host.excludedCategoriesByLocation.get(locationId).add(menuCategory);
                        } else {
                            HashSet<MenuCategory> set = new HashSet<>();
                            set.add(menuCategory);
                            this.host.excludedCategoriesByLocation.put(locationId, set);
                        }
                    }

                }

                List<MenuItem> menuItems2 = new LinkedList<>();
                // Each item entity is stamped with the application id and its category id; items
                // matched by their excluded apps are neither inserted nor added to the category.
                for (MenuItemEntity menuItemEntity : item.getAttributes().getMenuItems()) {
                    menuItemEntity.setApplicationId(uuid);
                    menuItemEntity.setMenuCategoryId(item.getAttributes().getMenuCategory().getId());
                    if (!MenuUtils.isStoreIdInList(menuItemEntity.getExcludedApps())) {
                        this.database.getStoreDao().insert(menuItemEntity);
                        menuItems2.add(MenuItemEntity.toDomain(menuItemEntity));
                    }
                }

                // Only enabled categories (value exactly 1) with at least one kept item join
                // categories. They join visibleCategories too when validate is false, or when a
                // store is selected and is not among the category's excluded locations; with
                // validate true and no store, none are visible.
                if (menuCategory.getEnabled() == 1) {
                    if (!menuItems2.isEmpty()) {

                        menuItems2.sort(new DisplayOrderComparator(0));

                        menuCategory.setMenuItems(menuItems2);
                        this.host.categories.add(menuCategory);

                        if (!this.validate || (AppSessionStore.getInstance().getSelectedStore() != null &&
                            !menuCategory.getExcludedLocations().contains(AppSessionStore.getInstance().getSelectedStore().getId()))) {
                            this.host.visibleCategories.add(menuCategory);
                        }
                    }
                }

                // Re-sorted after every category; only the final order reaches the view.
                this.host.visibleCategories.sort(Comparator.comparingInt(new DisplayOrderKeyExtractor(0)));
            }

            // The menu timestamp in milliseconds is recorded before deduplication and display.
            AppSessionStore.getInstance().setMenuUpdatedAt(new Date().getTime());

            // Remove duplicate categories
            Set<MenuCategory> set = new HashSet<MenuCategory>(this.host.categories);
            this.host.categories.clear();
            this.host.categories.addAll(set);

            // Called with false before the view receives the categories.
            this.host.refreshIfNeeded(false);

            this.host.view.showCategories(this.host.visibleCategories, false);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
