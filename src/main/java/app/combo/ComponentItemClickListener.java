/*
 * Handles a click on the item at itemIndex inside the component at groupIndex. It rebuilds that
 * item from the modifier groups currently held by the fragment's group adapter: the item is marked
 * selected when any modifier is selected, priced as its base price plus paid modifiers, and given
 * a copy of the groups. It then moves the adapter's selection to this item, restoring defaults for
 * and resetting the previously selected item. When the presenter validates the component, it
 * refreshes the activity and hides the detail sheet. Nothing happens when the fragment has no
 * listener.
 */
package app.combo;

import android.view.View;

import com.ixravel.combo.ComboMealActivity;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemAttributes;

import java.util.ArrayList;
import java.util.List;

import app.combo2.ComponentModifierAdapter;
import app.combo2.ModifierGroupAdapter;
import translation.Translations;

public final class ComponentItemClickListener implements View.OnClickListener {
    public final ComboMealFragment owner;
    public final int groupIndex;
    public final int itemIndex;

    public ComponentItemClickListener(ComboMealFragment paramComboMealFragment, int paramInt1, int paramInt2) {
        this.owner = paramComboMealFragment;
        this.groupIndex = paramInt1;
        this.itemIndex = paramInt2;
    }

    @Override
    public final void onClick(View paramView) {
        ComboMealFragment owner = this.owner;
        ComboSelectionListener listener = owner.listener;
        if (listener != null) {
            ModifierGroupAdapter groupAdapter = owner.groupAdapter;
            int groupIndex = this.groupIndex;
            int itemIndex = this.itemIndex;
            if (groupAdapter != null) {
                List<ModifierGroup> modifierGroups = groupAdapter.groups2;
                ComboMealPresenter presenter = (ComboMealPresenter) listener;
                MenuItemComponents components = (MenuItemComponents) presenter.componentsByIndex.get(groupIndex);
                if (components != null) {
                    // The groups are copied into a new list, so later changes to the adapter's
                    // list do not alter the item's groups. The ModifierGroup objects themselves
                    // are shared.
                    ArrayList<ModifierGroup> groups = new ArrayList<>();
                    groups.clear();
                    for (ModifierGroup group : modifierGroups) {
                        groups.add(group);
                    }
                    // Every item of the component is cleared first, so at most the clicked item
                    // ends up selected.
                    for (ComponentModifierItem componentItem : components.items) {
                        componentItem.selected = false;
                    }
                    // itemIndex must be a valid index into the component's items.
                    ComponentModifierItem item = components.items.get(itemIndex);

                    // the item counts as selected when any of its modifiers is selected
                    int selectedCount = 0;
                    for (ModifierGroup group : groups) {
                        ArrayList<ModifierItem> selectedItems = new ArrayList<>();
                        for (ModifierItem modifierItem : group.getModifierItems()) {
                            if (modifierItem.getAttributes().isSelected()) {
                                selectedItems.add(modifierItem);
                            }
                        }
                        selectedCount += selectedItems.size();
                    }
                    item.selected = selectedCount > 0;

                    // base price plus the selected modifiers beyond the free ones
                    ModifierItemAttributes attributes = item.attributes;
                    // The total goes into attributes.price while item.price keeps the base, so
                    // repeated clicks do not add extras twice.
                    double price = item.price;
                    double extras = 0.0;
                    for (ModifierGroup group : groups) {
                        ArrayList<ModifierItem> selectedItems = new ArrayList<>();
                        for (ModifierItem modifierItem : group.getModifierItems()) {
                            if (modifierItem.getAttributes().isSelected()) {
                                selectedItems.add(modifierItem);
                            }
                        }
                        // Free slots are used in selection order. While slots remain, an item
                        // whose running total from addQuantity stays under the free count costs
                        // nothing. The item that reaches the count is charged only for the excess.
                        // Example: with 2 free slots, a running total of 1 is free, and a
                        // following total of 3 charges 1 unit at that item's price.
                        int freeUsed = 0;
                        for (ModifierItem modifierItem : selectedItems) {
                            double unitPrice;
                            double quantity;
                            if (group.getAttributes().getFreeModifiersCount() > 0
                                    && freeUsed < group.getAttributes().getFreeModifiersCount()) {
                                int total = Translations.addQuantity(modifierItem, freeUsed);
                                if (total < group.getAttributes().getFreeModifiersCount()) {
                                    freeUsed = Translations.addQuantity(modifierItem, freeUsed);
                                    continue;
                                }
                                // Once the free slots are used up, every later item in the group
                                // takes the else branch and is charged price times quantity.
                                freeUsed = group.getAttributes().getFreeModifiersCount();
                                unitPrice = modifierItem.getAttributes().getPrice();
                                quantity = total - group.getAttributes().getFreeModifiersCount();
                            } else {
                                unitPrice = modifierItem.getAttributes().getPrice();
                                quantity = modifierItem.getAttributes().getQuantity();
                            }
                            extras = unitPrice * quantity + extras;
                        }
                    }
                    attributes.setPrice(price + extras);
                    item.modifierGroups.clear();
                    item.modifierGroups.addAll(groups);
                }
            }
            ComponentModifierAdapter modifierAdapter = owner.modifierAdapter;
            if (modifierAdapter != null) {
                // selectedIndex holds the previously selected item's index.
                int previousIndex = modifierAdapter.selectedIndex;
                // The presenter restores defaults for the previously selected item only when a
                // different item was clicked.
                if (itemIndex != previousIndex) {
                    ((ComboMealPresenter) listener).selectDefaults(groupIndex, previousIndex);
                }
                MenuItemComponents components = (MenuItemComponents) ((ComboMealPresenter) listener).componentsByIndex.get(groupIndex);
                if (components != null) {
                    ComponentModifierItem item = components.items.get(itemIndex);
                    item.selected = true;
                    components.items.set(itemIndex, item);
                }
                // selectedIndex is read again after selectDefaults. Clicking the selected item
                // again skips the reset and notifies the same position twice.
                int lastIndex = modifierAdapter.selectedIndex;
                if (lastIndex != itemIndex) {
                    ComponentModifierItem previousItem = (ComponentModifierItem) modifierAdapter.items.get(lastIndex);
                    previousItem.selected = false;
                    // The item losing the selection has its computed price zeroed, so only the
                    // selected item carries a modifier total.
                    previousItem.attributes.setPrice(0.0);
                }
                modifierAdapter.notifyItemChanged(lastIndex);
                modifierAdapter.notifyItemChanged(itemIndex);
                modifierAdapter.selectedIndex = itemIndex;
            }
            // The sheet stays open until the presenter accepts the component's selection.
            if (((ComboMealPresenter) listener).validateComponent(groupIndex)) {
                ComboSelectionListener currentListener = owner.listener;
                if (currentListener != null) {
                    ((ComboMealActivity) ((ComboMealPresenter) currentListener).view).refreshViews();
                }
                owner.hideDetailSheet();
            }
        }
    }
}
