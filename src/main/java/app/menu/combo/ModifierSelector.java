/*
 * Applies taps on a combo modifier to the data behind the modifier list and to the presenter's
 * combo selection. selectItem toggles an item under the group's single- or multi-choice rules and
 * updates both copies. changeQuantity steps an item's count and writes only the presenter's copy.
 * Both refuse changes past a limit with a toast, and once allowed they write into
 * presenter.selectedItem at the current quantity index, component row, selected item and group,
 * then ask the presenter's view to show that component's items again.
 */
package app.menu.combo;

import android.widget.Toast;

import com.ixravel.menu.adapters.ModifierGroupAdapter;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;
import java.util.List;

import app.cart.AppSessionStore;
import app.menu2.MenuPresenter;
import translation.Translations;


public final class ModifierSelector {
    public final ModifierGroupAdapter adapter;
    /**
     * Index of the modifier group within the selected item's modifierGroups, used to find the same
     * group in the presenter's copy.
     */
    public final int position;

    public ModifierSelector(ModifierGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * selected is the requested state for item; the flags in modifierGroup are changed in place
     * before the presenter copy is updated.
     */
    public final void selectItem(boolean selected, ModifierGroup modifierGroup, ModifierItem item) {
        ComboModifierListener listener = this.adapter.listener;
        int groupPosition = this.position;
        listener.getClass();

        boolean allowed = true;
        // Single-choice group: the loop leaves at most the tapped item selected. Example with A, B
        // and C, tapping to select B: A false, B true, C false; with minimum 0, a tap that clears
        // B leaves all three false.
        if (modifierGroup.getAttributes().getMaximum() == 1) {
            // A single-choice group that requires a choice can't be cleared
            if (modifierGroup.getAttributes().getMinimum() == 1) {
                selected = true;
            }

            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                modifierItem.getAttributes().setSelected(selected && modifierItem.getId().equals(item.getId()));
            }
        } else {
            // Multi-choice group: selectedCount totals the selected items through
            // Translations.addQuantity, and the tapped item is found by id.
            int selectedCount = 0;
            ModifierItem toggledItem = null;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    selectedCount = Translations.addQuantity(modifierItem, selectedCount);
                }
                if (modifierItem.getId().equals(item.getId())) {
                    toggledItem = modifierItem;
                }
            }

            // Only selecting is limited: with a maximum of 3 and a count of 3, a further selection
            // is refused, while clearing always goes through.
            if (selected && selectedCount >= modifierGroup.getAttributes().getMaximum()) {
                Toast.makeText(((ComboAdapter) listener.comboAdapter).activity, modifierGroup.getAttributes().getName() + " " + AppSessionStore.getInstance().translateWithDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                allowed = false;
            } else if (toggledItem != null && toggledItem.getId().equals(item.getId())) {
                toggledItem.getAttributes().setSelected(selected);
                // A cleared item goes back to quantity 1 in the shown group.
                if (!selected) {
                    toggledItem.getAttributes().setQuantity(1);
                }
            }
        }

        if (allowed) {
            // Mirror the change into the presenter's combo selection
            MenuPresenter presenter = ((MenuPresenter) ((ComboAdapter) listener.comboAdapter).provider);
            int componentPosition = listener.comboPosition;
            int selectedIndex = ComboAdapter.findSelectedIndex(((MenuItemComponents) listener.components).items);
            presenter.getClass();
            try {
                // The index chain can throw, for example when no item of the component is selected
                // and selectedIndex is -1; the exception is printed and execution goes on to the
                // refresh below.
                List<ModifierItem> modifierItems = presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                        .get(selectedIndex).modifierGroups.get(groupPosition).getModifierItems();

                // Clearing, or any change in a multi-choice group, touches only the matching item:
                // selecting sets quantity 1 and selected, and clearing only sets selected to
                // false.
                if (!selected || modifierGroup.getAttributes().getMaximum() != 1) {
                    for (int i = 0; i < modifierItems.size(); i++) {
                        if (modifierItems.get(i).getId().equals(item.getId())) {
                            if (selected) {
                                presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                                        .get(selectedIndex).modifierGroups.get(groupPosition).getModifierItems()
                                        .get(i).getAttributes().setQuantity(1);
                                presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                                        .get(selectedIndex).modifierGroups.get(groupPosition).getModifierItems()
                                        .get(i).getAttributes().setSelected(true);
                            } else {
                                presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                                        .get(selectedIndex).modifierGroups.get(groupPosition).getModifierItems()
                                        .get(i).getAttributes().setSelected(false);
                            }
                            break;
                        }
                    }
                } else {
                    // Selecting in a single-choice group makes the match the only selection: it
                    // gets quantity 1 and selected, and every other item gets quantity 0 and not
                    // selected.
                    for (int i = 0; i < modifierItems.size(); i++) {
                        if (modifierItems.get(i).getId().equals(item.getId())) {
                            presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                                    .get(selectedIndex).modifierGroups.get(groupPosition).getModifierItems()
                                    .get(i).getAttributes().setQuantity(1);
                            presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                                    .get(selectedIndex).modifierGroups.get(groupPosition).getModifierItems()
                                    .get(i).getAttributes().setSelected(true);
                        } else {
                            presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                                    .get(selectedIndex).modifierGroups.get(groupPosition).getModifierItems()
                                    .get(i).getAttributes().setQuantity(0);
                            presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                                    .get(selectedIndex).modifierGroups.get(groupPosition).getModifierItems()
                                    .get(i).getAttributes().setSelected(false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ArrayList<ComponentModifierItem> items = presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items;
            // Passes the presenter's item list for this component, the row position and the
            // selected item index, the same argument shape refreshGroups takes.
            presenter.view.showItemsPage((ArrayList) items, componentPosition, selectedIndex);
        }
    }

    /**
     * Steps item's quantity by one, checking limits only on increase. The result goes only to the
     * presenter's copy, and selected follows the new quantity, so going from 1 to 0 deselects the
     * item.
     */
    public final void changeQuantity(boolean increase, ModifierGroup modifierGroup, ModifierItem item) {
        ComboModifierListener listener = this.adapter.listener;
        listener.getClass();

        int newQuantity;
        boolean allowed = true;
        if (increase) {
            newQuantity = item.getAttributes().getQuantity() + 1;
            MenuPresenter presenter = ((MenuPresenter) ((ComboAdapter) listener.comboAdapter).provider);
            List<ModifierItem> modifierItems = modifierGroup.getModifierItems();
            presenter.getClass();
            int selectedCount = 0;
            for (ModifierItem modifierItem : modifierItems) {
                if (modifierItem.getAttributes().isSelected()) {
                    selectedCount = Translations.addQuantity(modifierItem, selectedCount);
                }
            }

            presenter.getClass();
            // Reject when the group or the item itself is already at its maximum
            if (modifierGroup.getAttributes().getMaximum() - 1 < selectedCount) {
                Toast.makeText(((ComboAdapter) listener.comboAdapter).activity, modifierGroup.getAttributes().getName() + " " + AppSessionStore.getInstance().translateWithDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                allowed = false;
            } else {
                if (item.getAttributes().getMaximum() < Translations.addQuantity(item, 1)) {
                    Toast.makeText(((ComboAdapter) listener.comboAdapter).activity, modifierGroup.getAttributes().getName() + " " + AppSessionStore.getInstance().translateWithDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                    allowed = false;
                }
            }
        } else {
            newQuantity = item.getAttributes().getQuantity() - 1;
        }

        if (allowed) {
            MenuPresenter presenter = ((MenuPresenter) ((ComboAdapter) listener.comboAdapter).provider);
            int componentPosition = listener.comboPosition;
            // Unlike selectItem, this lookup has no try block, so the component must have a
            // selected item at this point.
            int selectedIndex = ComboAdapter.findSelectedIndex(((MenuItemComponents) listener.components).items);

            List<ModifierItem> modifierItems = presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                    .get(selectedIndex).modifierGroups.get(this.position).getModifierItems();
            for (int i = 0; i < modifierItems.size(); i++) {
                if (modifierItems.get(i).getId().equals(item.getId())) {
                    presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                            .get(selectedIndex).modifierGroups.get(this.position).getModifierItems()
                            .get(i).getAttributes().setQuantity(newQuantity);
                    presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items
                            .get(selectedIndex).modifierGroups.get(this.position).getModifierItems()
                            .get(i).getAttributes().setSelected(newQuantity != 0);
                    break;
                }
            }

            ArrayList<ComponentModifierItem> items = presenter.selectedItem.combo.get(presenter.quantityIndex).components.get(componentPosition).items;
            presenter.view.showItemsPage((ArrayList) items, componentPosition, selectedIndex);
        }
    }
}
