/*
 * Loads one menu item for the combo presenter and fills it with its category, allergens,
 * ingredients, sizes and modifier groups, all read from the local database and then sorted. The
 * item JSON comes from a bundled fallback or a stored row. The parsed item is kept in the
 * presenter's menuItem field, and the later steps enrich that same object in place. Each list is
 * built by querying rows by id, parsing each row's JSON and converting it with the current locale
 * tag. At the end, control passes either to a modifier setup job or to a task on the activity's UI
 * thread. If no JSON is found at all, an error message is shown instead.
 */
package app.combo;

import com.ixravel.combo.ComboMealActivity;
import com.ixravel.database.AppDatabase;
import dao.AllergenDao;
import dao.IngredientDao;
import app.database.dao.ModifierGroupDao;
import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemAttributes;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.Store;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import text.StringUtils;
import translation.Translations;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import config.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import json.GsonHolder;
import anim.AnimationResources;
import results.UnitResult;
import coroutines.SuspendBlock;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument suspend block over scope and continuation. Its three fields are its inputs, and
 * create copies them into each new instance.
 */
public final class LoadMenuItemCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {
    public final String itemId;
    public final ComboMealPresenter presenter;
    public final boolean reload;

    public LoadMenuItemCoroutine(ComboMealPresenter comboMealPresenter, String itemId, boolean reload, Continuation continuation) {
        super(2, continuation);

        this.presenter = comboMealPresenter;
        this.itemId = itemId;
        this.reload = reload;
    }


    /**
     * Returns a new instance with the same presenter, item id and reload flag, bound to the given
     * completion. The value argument is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        String itemId = this.itemId;
        boolean reload = this.reload;
        return new LoadMenuItemCoroutine(this.presenter, itemId, reload, completion);
    }


    /**
     * Makes a fresh copy through create and runs its body at once with the unit result as input.
     * The body's own return value is dropped, and unit is returned instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {

        LoadMenuItemCoroutine copy = (LoadMenuItemCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = UnitResult.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }


    /**
     * Runs straight through on the calling thread: every database read and both Rx pipelines block
     * until done.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        String jsonMenuItem = "";
        String locale;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        GsonHolder.throwOnFailure(obj);
        AppDatabase localDb = AppDatabase.getInstance();
        Intrinsics.checkNotNullExpressionValue(localDb, "appDatabase");
        ComboMealPresenter comboMealPresenter = this.presenter;
        // Below, the view is cast to ComboMealActivity for its context, error display and UI
        // thread, so it must be that activity.
        ComboScreen v = this.presenter.view;
        String itemId = this.itemId;
        Intrinsics.checkNotNullParameter(itemId, "id");
        int length;

        // The source is chosen here. When the config value equals the fixed key, ignoring case,
        // the bundled fallback JSON is read. Otherwise the stored row for this application and
        // item is used, with the fallback if no row exists. Any exception on that path also falls
        // back to the bundled JSON.
        try {

            if (StringUtils.equalsIgnoreCase(AppConfig.getConfigValue(), "7r5YQwmSgZCtM0ux", true)) {
                jsonMenuItem = AnimationResources.readFallbackJson(((ComboMealActivity) v).getApplicationContext(), this.itemId);
            } else {
                //User Json From Local DB.
                String appId = AppSessionStore.getInstance().getApplication().getId();
                MenuItemDb menuItem = localDb.getAllergenDao().findMenuItem(appId, this.itemId);
                if (menuItem != null) {
                    jsonMenuItem = menuItem.data;
                } else {
                    jsonMenuItem = AnimationResources.readFallbackJson(((ComboMealActivity) v).getApplicationContext(), this.itemId);
                }
            }
            Intrinsics.checkNotNullExpressionValue(jsonMenuItem, "{\n            //TODO: Us\u2026}\n            }\n        }");


        } catch (Exception ex) {
            jsonMenuItem = AnimationResources.readFallbackJson(((ComboMealActivity) v).getApplicationContext(), this.itemId);
        }
        // A length of zero means neither source had the item. That case skips all parsing and ends
        // in the not-available error below.
        length = jsonMenuItem.length();

        if (length > 0) {
            locale = Translations.getApplicationId(); // the menu tables are keyed by the application id
            // The parsed item is stored on the presenter first, so the later steps read it back
            // through presenter.menuItem and change that same object.
            MenuItem menuItem = GsonHolder.getGson().fromJson(jsonMenuItem, MenuItem.class);
            MenuUtils.parseCustomField(menuItem);
            comboMealPresenter.menuItem = menuItem;
            // The category is looked up only when the presenter has none. The store row for this
            // item gives the category id as its third component, and that id keys the category
            // query.
            if (comboMealPresenter.menuCategory == null) {
                //Getting Category Id From DB.
                String categoryId = localDb.getStoreDao().findByLocaleAndItem(locale, this.itemId).component3();
                MenuCategoryEntity menuCategoryEntity = localDb.getIngredientDao().findCategory(locale, categoryId);
                MenuCategoryEntity.Companion companion = MenuCategoryEntity.Companion;
                Intrinsics.checkNotNullExpressionValue(menuCategoryEntity, "menuCategoryEntity");
                comboMealPresenter.menuCategory = companion.toDomain(menuCategoryEntity);
            }
            //noinspection ConstantConditions
            MenuItem menu = this.presenter.menuItem;
            if (menu != null) {

                //Loading Allergens
                LinkedList<Allergen> allergens = new LinkedList<>();
                AllergenDao allergenDao = localDb.getCategoryDao();
                Collection allergensIds = menu.getAllergensIds();
                Intrinsics.checkNotNullExpressionValue(allergensIds, "menu.allergensIds");
                List<AllergenDb> allergenDbList = allergenDao.findByIds(locale, (String[]) allergensIds.toArray(new String[0]));
                for (AllergenDb allergenDb : allergenDbList) {
                    AllergenCdn allergen = GsonHolder.getGson().fromJson(allergenDb.data, AllergenCdn.class);
                    allergens.add(AllergenCdn.convert(allergen, AppHelper.getInstance().getLocaleTag()));
                }
                allergens.sort((a, b) -> (Integer) DisplayOrderComparator.ALLERGEN_DISPLAY_ORDER.invoke(a, b));
                menu.setAllergens(allergens);

                //Loading Ingredients
                LinkedList<Ingredient> ingredients = new LinkedList<>();
                // Maps each ingredient id to the item's own ingredient entry. If an id appears
                // twice, the later entry replaces the earlier one, so only one row is queried for
                // it.
                HashMap<String, Ingredient> ingredientsIdIngredientMap = new HashMap<>();
                //Code to put all ingredients in Map
                for (Ingredient menuIngredient : menu.getIngredientIds()) {
                    String id = menuIngredient.getIngredientId();
                    Intrinsics.checkNotNullExpressionValue(id, "ingredient.ingredientId");
                    ingredientsIdIngredientMap.put(id, menuIngredient);
                }
                //Fetching ingredients from localdb and coping actual api map id to api fetched id.
                IngredientDao ingredientDao = localDb.getGroupDao();
                Set ingredientIds = ingredientsIdIngredientMap.keySet();
                Intrinsics.checkNotNullExpressionValue(ingredientIds, "ingredientIds.keys");
                List<IngredientDb> ingredientDbList = ingredientDao.findByIds(locale, (String[]) ((Collection) ingredientIds).toArray(new String[0]));
                for (IngredientDb ingredientDb : ingredientDbList) {
                    IngredientCdn ingredientCdn = GsonHolder.getGson().fromJson(ingredientDb.data, IngredientCdn.class);
                    Ingredient ingredient = IngredientCdn.convert(ingredientCdn, AppHelper.getInstance().getLocaleTag());
                    Ingredient mapIngredient = ingredientsIdIngredientMap.get(ingredientCdn.getId());
                    // Each returned row must match a key of the map, or this check throws. The
                    // converted ingredient then takes the id of the item's own entry in place of
                    // the id it had from the row.
                    Intrinsics.checkNotNull(mapIngredient);
                    ingredient.setId(mapIngredient.getId());
                    ingredients.add(ingredient);
                }
                ingredients.sort((a, b) -> (Integer) DisplayOrderComparator.INGREDIENT_DISPLAY_ORDER.invoke(a, b));
                menu.setIngredients(ingredients);

                // sizes starts as an empty group, so an item with no SIZES group still gets a
                // non-null sizes value. If several groups have the SIZES type, the last one
                // processed wins.
                ModifierGroup sizes = new ModifierGroup();
                LinkedList<ModifierGroup> linkedList = new LinkedList<>();
                // Keyed by group id. The item's own copy of each group later supplies the modifier
                // list, exclusions and attribute values that override the database JSON.
                HashMap<String, ModifierGroup> modifierGroupHashMap = new HashMap<>();
                for (ModifierGroup modifierGroup : menu.getModifierGroupIds()) {
                    String id = modifierGroup.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "modifierGroup.id");
                    modifierGroupHashMap.put(id, modifierGroup);
                }
                ModifierGroupDao modifierGroupDao = localDb.getFacilityDao();
                Set modifierGroupIds = modifierGroupHashMap.keySet();
                Intrinsics.checkNotNullExpressionValue(modifierGroupIds, "modifierGroupIds.keys");
                List<ModifierGroupDb> modifierGroupDbs = modifierGroupDao.findByIds(locale, (String[]) ((Collection) modifierGroupIds).toArray(new String[0]));
                for (ModifierGroupDb modifierGroupDb : modifierGroupDbs) {
                    ModifierGroupCdn modifierGroupCdn = GsonHolder.getGson().fromJson(modifierGroupDb.data, ModifierGroupCdn.class);
                    MenuUtils.parseCustomField(modifierGroupCdn);
                    LinkedList<ModifierItem> modifierItems = new LinkedList<>();
                    ModifierGroup modifierGroupMap = modifierGroupHashMap.get(modifierGroupCdn.getId());
                    Intrinsics.checkNotNull(modifierGroupMap);
                    
                    ArrayList<ModifierItem> modifierGroupModifierItems = modifierGroupMap.getModifiers();
                    ArrayList<String> modifierItemIds = new ArrayList<>();
                    ModifierGroup modifierGroupExcludedModifiers = modifierGroupHashMap.get(modifierGroupCdn.getId());
                    Intrinsics.checkNotNull(modifierGroupExcludedModifiers);
                    // Excluded modifiers are integers, so they are turned into strings before
                    // being compared with modifier item ids.
                    ArrayList<Integer> excludedModifiers = modifierGroupExcludedModifiers.getExcludeModifiers();
                    HashSet<String> strings = new HashSet<>();
                    for (Integer integer : excludedModifiers) {
                        strings.add(String.valueOf(integer));
                    }
                    final Store orderStore = AppSessionStore.getInstance().getOrderStore();
                    // Collect the ids of the group's modifiers excluded for the order store
                    Observable source = Observable.fromArray(new ModifierGroup[]{modifierGroupHashMap.get(modifierGroupCdn.getId())});
                    // Runs on a one-element stream of this group. The filter built from the order
                    // store maps the group, the result is flattened into single modifiers, and
                    // those are mapped to ids. blockingGet then collects the ids into a list
                    // synchronously.
                    StoreExclusionFilter storeExclusionFilter = new StoreExclusionFilter(3, orderStore);
                    Function mapfun = group -> storeExclusionFilter.invoke(group);
                    Observable operator = source.map(mapfun);
                    ComboMealSelectionFunction flattenFunction = ComboMealSelectionFunction.FORMAT_LIST;
                    Observable flattened = operator.flatMapIterable(list -> (Iterable) flattenFunction.invoke(list));
                    ComboMealSelectionFunction idFunction = ComboMealSelectionFunction.MODIFIER_ID;
                    Function idMapper = item -> idFunction.invoke(item);
                    List excludedItemsByLocationId = (List) flattened.map(idMapper).toList().blockingGet();
                    Intrinsics.checkNotNullExpressionValue(excludedItemsByLocationId, "excludedItemsByLocationId");
                    // strings now holds both the group's own exclusions and those tied to the
                    // order store.
                    strings.addAll(excludedItemsByLocationId);
                    HashMap<String, Integer> displayOrderMap = new HashMap<>();
                    // Each kept modifier records its position in the item's full list as its
                    // display order. For example, a third entry gets 2 even when the first was
                    // excluded. Because indexOf returns the first equal element, duplicates share
                    // the first position.
                    for (ModifierItem modifierGroupModifierItem : modifierGroupModifierItems) {
                        if (!strings.contains(modifierGroupModifierItem.getId())) {
                            modifierItemIds.add(modifierGroupModifierItem.getId());
                            String id = modifierGroupModifierItem.getId();
                            Intrinsics.checkNotNullExpressionValue(id, "modifierGroupModifierItem.id");
                            int displayOrder = modifierGroupModifierItems.indexOf(modifierGroupModifierItem);
                            displayOrderMap.put(id, displayOrder);
                        }
                    }
                    // Only the kept ids are queried. An id with no stored row produces no modifier
                    // and raises no error.
                    List<ModifierItemDb> modifierItemDbs = localDb.getCategoryEntityDao().findByIds(locale, (String[]) modifierItemIds.toArray(new String[0]));
                    for (ModifierItemDb modifierItemDb : modifierItemDbs) {

                        ModifierItemCdn menuModifierItem = GsonHolder.getGson().fromJson(modifierItemDb.data, ModifierItemCdn.class);
                        ModifierItem modifierItem = ModifierItemCdn.convert(menuModifierItem, AppHelper.getInstance().getLocaleTag());
                        // A modifier starts selected only when its minimum is exactly 1; a minimum
                        // of 0 or 2 leaves it unselected.
                        modifierItem.getAttributes().setSelected(modifierItem.getAttributes().getMinimum() == 1);

                        // Modifiers found in the map take their list position as display order.
                        // Any others keep the display order from their converted JSON.
                        if (displayOrderMap.containsKey(modifierItem.getId())) {
                            if (displayOrderMap.get(modifierItem.getId()) != null) {
                                ModifierItemAttributes modifierItemAttributes = modifierItem.getAttributes();
                                Integer displayOrder = displayOrderMap.get(modifierItem.getId());
                                Intrinsics.checkNotNull(displayOrder);
                                modifierItemAttributes.setDisplayOrder(displayOrder.intValue());
                            }
                        }


                        // With an order store, a modifier is dropped if the filter returns true
                        // for any of its excluded locations. With no store, no location check is
                        // made and every fetched modifier is kept.
                        if (orderStore != null) {
                            Observable source1 = Observable.fromIterable((Iterable) modifierItem.getAttributes().getExcludedLocations());
                            StoreExclusionFilter storeExclusionFilter1 = new StoreExclusionFilter(4, orderStore);
                            Predicate exclusionMapper = id -> (Boolean) storeExclusionFilter1.invoke(id);
                            Single modifierSet = source1.any(exclusionMapper);
                            Object itemExcluded = modifierSet.blockingGet();
                            Intrinsics.checkNotNullExpressionValue(itemExcluded, "orderStore = CacheUtil.g\u2026           .blockingGet()");
                            if ((Boolean) itemExcluded) {
                                continue;
                            }
                        }
                        modifierItems.add(modifierItem);
                    }
                    // Sorting happens after the filtering, so the display orders of the kept
                    // modifiers only need to be relative, not contiguous.
                    modifierItems.sort((a, b) -> (Integer) DisplayOrderComparator.MODIFIER_ITEM_DISPLAY_ORDER.invoke(a, b));
                    // The group is converted from the database JSON. Its minimum, maximum, display
                    // order, free modifier count, default modifiers and visibility config are then
                    // taken from the item's own copy when one has the same id, with the defaults
                    // copied into a new list.
                    ModifierGroup modifierGroup = ModifierGroupCdn.convert(modifierGroupCdn, AppHelper.getInstance().getLocaleTag());
                    ModifierGroup cdnModifierGroup = modifierGroupHashMap.get(modifierGroup.getId());
                    if (cdnModifierGroup != null) {
                        modifierGroup.getAttributes().setMinimum(cdnModifierGroup.getMin());
                        modifierGroup.getAttributes().setMaximum(cdnModifierGroup.getMax());
                        modifierGroup.getAttributes().setDisplayOrder(cdnModifierGroup.getDisplayOrder());
                        modifierGroup.getAttributes().setFreeModifiersCount(cdnModifierGroup.getFreeModifiersCount());
                        modifierGroup.setDefaultModifiers(new ArrayList(cdnModifierGroup.getDefaultModifiers()));
                        modifierGroup.getAttributes().setVisibilityConfig(cdnModifierGroup.getVisibilityConfig());
                    }
                    modifierGroup.setModifierItems(modifierItems);
                    if ("" == "1") {
                        for (ModifierItem modifierItem3 : modifierGroup.getModifierItems()) {
                            for (String defaultModifier : modifierGroup.getDefaultModifiers()) {
                                boolean shouldAddDefaultItem = StringUtils.equalsIgnoreCase(modifierItem3.getId(), defaultModifier, true);
                                if (shouldAddDefaultItem) {
                                    modifierItem3.getAttributes().setQuantity(1);
                                    modifierItem3.getAttributes().setSelected(true);
                                }
                            }
                        }
                    }
                    // The row's type column decides placement: a SIZES group replaces sizes, and
                    // every other group joins the list sorted below.
                    if (modifierGroupDb.type == ModifierGroupType.SIZES.getValue()) {
                        sizes = modifierGroup;
                    } else {
                        linkedList.add(modifierGroup);
                    }
                }
                menu.setSizes(sizes);
                linkedList.sort((a, b) -> (Integer) DisplayOrderComparator.MODIFIER_GROUP_DISPLAY_ORDER.invoke(a, b));
                menu.setModifierGroups(linkedList);
                MenuItem menuItem2 = this.presenter.menuItem;

                // A missing item, a non-combo item, or a combo with at least one entry goes on to
                // the modifier setup job on the presenter helper's dispatcher. A combo with an
                // empty combo list instead runs UI task 1 on the activity's main thread.
                if (menuItem2 == null || !menuItem2.isCombo || menuItem2.combo.size() > 0) {
                    AppConfig.launch(GlobalScope.INSTANCE, comboMealPresenter.helper.getDispatcher(), null, new ComboModifierSetupJob(comboMealPresenter, null), 2);
                } else {
                    ComboMealActivity activity = (ComboMealActivity) v;
                    activity.runOnUiThread(new ComboMealUiTask(activity, 1));
                }
            }
        }
        else {
            // When there is no JSON, the translated not-available text is shown on the activity,
            // and menuItem and menuCategory are not assigned in this run.
            String itemNoLongerAvailable = AppSessionStore.getInstance().translate("item_no_longer_available");
            Intrinsics.checkNotNullExpressionValue(itemNoLongerAvailable, "getInstance()\n          \u2026ITEM_NO_LONGER_AVAILABLE)");
            ((ComboMealActivity) v).showError(itemNoLongerAvailable);
        }
        return UnitResult.INSTANCE;
    }

}
