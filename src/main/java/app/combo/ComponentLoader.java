/*
 * Coroutine body that fills in one MenuItemComponents entry for the combo presenter from the local
 * database. It sorts the component's items, then for each item attaches its stored MenuItem and
 * builds its non-size modifier groups. Modifier items are read and converted, excluded ones are
 * dropped, group limits come from the component's own group settings, and default or required
 * choices are preselected. After each item it marks the first item selected, stores the component
 * in the presenter under the given position and posts onComplete on the helper's lazy context. Any
 * exception stops the loop and posts ParseErrorJob instead.
 */
package app.combo;

import coroutines.SuspendBlock;


import com.ixravel.database.AppDatabase;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.Dependencies;
import app.cart.MenuUtils;
import config.AppConfig;
import json.GsonHolder;
import text.StringUtils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Arity 2 matches the two-argument invoke of a coroutine block; the fields are the captured inputs
 * that create copies into each new instance.
 */
public final class ComponentLoader extends SuspendBlock implements Function2<Object, Object, Object> {
    public final ComboMealPresenter presenter;
    public final int position;
    public final MenuItemComponents components;
    public final Function2 onComplete;

    public ComponentLoader(ComboMealPresenter presenter, int position, MenuItemComponents components, Function2 onComplete, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.position = position;
        this.components = components;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance tied to the given continuation, carrying the same
        // presenter, position, components and callback.
        return new ComponentLoader(this.presenter, this.position, this.components, this.onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument only passes through create; the body runs at once and Unit is
        // returned.
        ComponentLoader loader = (ComponentLoader) create(obj, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);

        MenuItemComponents it = this.components;
        Function2 onComplete = this.onComplete;
        ComboMealPresenter presenter = this.presenter;
        Dependencies helper = presenter.helper;
        GlobalScope scope = GlobalScope.INSTANCE;
        // An empty component does no database work and never calls onComplete.
        if (!it.items.isEmpty()) {

            try {

                final ArrayList<ComponentModifierItem> sizeItems = it.items;

                // Sort the component items
                sizeItems.sort((a, b) -> (Integer) DisplayOrderComparator.COMPONENT_DISPLAY_ORDER.invoke(a, b));

                // Load the modifier groups of every component item
                Iterator<ComponentModifierItem> it2 = it.items.iterator();
                while (it2.hasNext()) {
                    final ComponentModifierItem itemModel = it2.next();
                    // indexOf gives the item's position in the sorted list, so its groups are
                    // written back to that slot.
                    final int positionIterated = it.items.indexOf(itemModel);
                    final LinkedList modifierGroupList = new LinkedList();
                    final HashMap modifierGroupMap = new HashMap();

                    // Index the item's modifier groups by id
                    for (ModifierGroup modifierGroup : itemModel.modifierGroupsMap) {
                        // Keyed by group id: the keys drive the database lookup, and each stored
                        // group's overrides are found again by the same id.
                        modifierGroupMap.put(modifierGroup.getId(), modifierGroup);
                    }

                    final AppDatabase database = AppDatabase.getInstance();
                    final String applicationId = AppSessionStore.getInstance().getApplication().getId();
                    // The stored record's JSON is parsed into a MenuItem, which replaces the
                    // item's menuItem only when parsing yields a non-null value.
                    MenuItemDb menuItemDb = database.getAllergenDao().findMenuItem(applicationId, String.valueOf(itemModel.itemId));
                    if (menuItemDb != null) {
                        // Attach the stored menu item to the component item
                        MenuItem menuItemMapped = GsonHolder.getGson().fromJson(menuItemDb.data, MenuItem.class);
                        if (menuItemMapped != null) {
                            itemModel.menuItem = menuItemMapped;
                        }
                    }

                    Iterator<ModifierGroupDb> it3 = database.getFacilityDao().findByIds(applicationId, (String[]) modifierGroupMap.keySet().toArray(new String[0])).iterator();
                    while (it3.hasNext()) {

                        ModifierGroupDb modifierGroupDb = it3.next();
                        // Size groups are skipped, so components get only their other modifier
                        // groups here.
                        if (modifierGroupDb.type != ModifierGroupType.SIZES.getValue()) {
                            ModifierGroupCdn modifierGroupCdn = GsonHolder.getGson().fromJson(modifierGroupDb.data, ModifierGroupCdn.class);

                            MenuUtils.parseCustomField(modifierGroupCdn);

                            ModifierGroup modifierGroup2 = (ModifierGroup) modifierGroupMap.get(modifierGroupCdn.getId());
                            HashSet hashSet = new HashSet();
                            // Exclusions are turned into strings so they can be compared with the
                            // string ids of stored modifier items; for example, exclude 12 drops
                            // the row with id "12".
                            if (modifierGroup2 != null && modifierGroup2.getExcludeModifiers() != null && !modifierGroup2.getExcludeModifiers().isEmpty()) {
                                for (Integer integer : modifierGroup2.getExcludeModifiers()) {
                                    hashSet.add(String.valueOf(integer));
                                }
                            }
                            LinkedList linkedList = new LinkedList();
                            List<ModifierItemDb> modifierItemListDb = database.getCategoryEntityDao().getModifierItemsByIds(applicationId, (String[]) modifierGroupCdn.getAttributes().getModifiers().toArray(new String[0]));
                            for (ModifierItemDb modifierItemDb : modifierItemListDb) {
                                if (!hashSet.contains(modifierItemDb.id)) {
                                    ModifierItemCdn modifierItemCdn = GsonHolder.getGson().fromJson(modifierItemDb.data, ModifierItemCdn.class);
                                    ModifierItem modifierItem = ModifierItemCdn.convert(modifierItemCdn, AppHelper.getInstance().getLocaleTag());
                                    // Items that require at least one are preselected, and all
                                    // others start unselected whatever their stored state.
                                    if (modifierItem.getAttributes().getMinimum() == 1) {
                                        modifierItem.getAttributes().setSelected(true);
                                    } else {
                                        modifierItem.getAttributes().setSelected(false);
                                    }
                                    linkedList.add(modifierItem);
                                }
                            }
                            linkedList.sort((a, b) -> (Integer) DisplayOrderComparator.MODIFIER_ITEM_DISPLAY_ORDER_ALT.invoke(a, b));

                            // When a matching group exists, the component's own group settings
                            // override the stored group's minimum, maximum, order, free count,
                            // defaults, exclusions and visibility; otherwise the stored values
                            // stay.
                            ModifierGroup convert = ModifierGroupCdn.convert(modifierGroupCdn, AppHelper.getInstance().getLocaleTag());
                            if (modifierGroup2 != null) {
                                convert.getAttributes().setMinimum(modifierGroup2.getMin());
                                convert.getAttributes().setMaximum(modifierGroup2.getMax());
                                convert.getAttributes().setDisplayOrder(modifierGroup2.getDisplayOrder());
                                convert.getAttributes().setFreeModifiersCount(modifierGroup2.getFreeModifiersCount());
                                convert.setDefaultModifiers(new ArrayList(modifierGroup2.getDefaultModifiers()));
                                convert.setExcludeModifiers(new ArrayList(modifierGroup2.getExcludeModifiers()));
                                convert.getAttributes().setVisibilityConfig(modifierGroup2.getVisibilityConfig());
                            }

                            // Keep only the modifier items that are not excluded
                            int size = linkedList.size();
                            ArrayList keptItems = new ArrayList();
                            for (int index = 0; index < size; index++) {
                                int excludeCount = convert.getExcludeModifiers().size();
                                boolean excluded = false;
                                int excludeIndex = 0;
                                while (true) {
                                    if (excludeIndex >= excludeCount) {
                                        break;
                                    } else if (StringUtils.equalsIgnoreCase(((ModifierItem) linkedList.get(index)).getId(), String.valueOf(convert.getExcludeModifiers().get(excludeIndex)), true)) {
                                        excluded = true;
                                        break;
                                    } else {
                                        excludeIndex++;
                                    }
                                }
                                if (!excluded) {
                                    keptItems.add(linkedList.get(index));
                                }
                            }
                            // Groups left with no items are dropped entirely.
                            if (keptItems.size() > 0) {
                                Set<String> defaultModifiers = convert.getDefaultModifiers();
                                // Preselection happens only for groups that require a choice,
                                // meaning a minimum above zero.
                                if (keptItems.size() > 0 && convert.getAttributes().getMinimum() > 0) {
                                    if (defaultModifiers.size() > 0) {
                                        // Preselect the default modifiers, up to the group's maximum
                                        int keptCount = keptItems.size();
                                        int selectedCount = 0;
                                        for (int keptIndex = 0; keptIndex < keptCount; keptIndex++) {
                                            ModifierItem keptItem = (ModifierItem) keptItems.get(keptIndex);
                                            // Defaults are selected in sorted order until maximum
                                            // of them are reached: with maximum 2 and defaults a,
                                            // b, c, only a and b are selected. selectedCount
                                            // counts only selections made in this loop, and items
                                            // already selected for their own minimum stay
                                            // selected.
                                            if (selectedCount < convert.getAttributes().getMaximum() && defaultModifiers.contains(keptItem.getId())) {
                                                ((ModifierItem) keptItems.get(keptIndex)).getAttributes().setSelected(true);
                                                selectedCount++;
                                            }
                                        }
                                    } else if (convert.getAttributes().getMinimum() == 1) {
                                        ((ModifierItem) keptItems.get(0)).getAttributes().setSelected(true);
                                    }
                                }
                                // modifierItems and modifiers both receive the same filtered list.
                                convert.setModifierItems(keptItems);
                                convert.setModifiers(keptItems);
                                modifierGroupList.add(convert);
                            }
                        }
                    }

                    // Sort the groups of this item to display them in the UI
                    modifierGroupList.sort((a, b) -> (Integer) DisplayOrderComparator.MODIFIER_GROUP_DISPLAY_ORDER_ALT.invoke(a, b));
                    // A copy of the sorted groups is stored on the item at its sorted position.
                    it.items.get(positionIterated).modifierGroups = new ArrayList<>(modifierGroupList);
                    // These run on every pass, so after each item the first item is the selected
                    // one and the presenter records index 0 under the component id.
                    it.items.get(0).selected = true;
                    presenter.selectedIndexes.put(it.id, 0);

                    // Visibility is recomputed after each item's groups are attached.
                    presenter.resolveVisibility(it);

                    // Stores the component under the position this loader was created for.
                    presenter.componentsByIndex.put(this.position, it);
                    // onComplete receives the component in a new coroutine on the helper's lazy
                    // context; because this sits inside the loop, it is posted once per component
                    // item.
                    AppConfig.launch(scope, helper.getLazyContext().getValue(), null, (launchScope, continuation) -> onComplete.invoke(it, continuation), 2);
                }

            } catch (Exception e) {
                // Any exception, such as a parse or database failure, abandons the remaining
                // items, posts ParseErrorJob for the presenter on the lazy context and prints the
                // stack trace.
                AppConfig.launch(scope, helper.getLazyContext().getValue(), null, new ParseErrorJob(presenter, null), 2);
                e.printStackTrace();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
