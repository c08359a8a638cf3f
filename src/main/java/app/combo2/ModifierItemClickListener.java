/*
 * Handles taps on a modifier item, with action choosing between toggling selection and raising
 * quantity. Both paths change ModifierItem objects that belong to the adapter's group and enforce
 * group and item limits, showing a toast and leaving data unchanged when a limit blocks the tap.
 * After a change they refresh the item adapter, tell the combo presenter to update the group's
 * free state, then call onModifiersChanged so the outer group list rebinds. The data must change
 * before these three calls so each one sees the new state.
 */
package app.combo2;

import android.view.View;
import android.widget.Toast;

import app.cart.AppSessionStore;
import app.combo.ComboMealPresenter;
import app.combo.ComboSelectionListener;
import translation.Translations;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierItemClickListener implements View.OnClickListener {
    // 0 toggles the item's selection; any other value raises its quantity.
    public final int action;
    public final ModifierItem modifierItem;
    public final ModifierItemAdapter adapter;
    public final ModifierItemHolder holder;

    public ModifierItemClickListener(ModifierItem modifierItem, ModifierItemAdapter modifierItemAdapter, ModifierItemHolder modifierItemHolder, int i) {
        this.action = i;
        this.modifierItem = modifierItem;
        this.adapter = modifierItemAdapter;
        this.holder = modifierItemHolder;
    }

    @Override
    public final void onClick(View view) {
        ModifierItemHolder holder = this.holder;
        ModifierItemAdapter modifierItemAdapter = this.adapter;
        ModifierItem value = this.modifierItem;
        switch (this.action) {
            case 0:
                // The target state is the opposite of the tapped item's current selection.
                boolean selected = !value.getAttributes().isSelected();
                ModifierGroup modifierGroup = modifierItemAdapter.group;
                // A maximum of 1 works like radio buttons: the tapped item gets the target state
                // with quantity 1 and every other item is cleared to quantity 0. When the minimum
                // is also 1, tapping always selects, so the single required choice cannot be
                // cleared.
                if (modifierGroup.getAttributes().getMaximum() == 1) {
                    if (modifierGroup.getAttributes().getMinimum() == 1) {
                        selected = true;
                    }
                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                        if (Intrinsics.areEqual(modifierItem.getId(), value.getId())) {
                            modifierItem.getAttributes().setSelected(selected);
                            modifierItem.getAttributes().setQuantity(1);
                        } else {
                            modifierItem.getAttributes().setSelected(false);
                            modifierItem.getAttributes().setQuantity(0);
                        }
                    }
                } else {
                    // For multi-select groups, this totals the quantities of selected items
                    // through Translations.addQuantity. For example, with a maximum of 3 and
                    // selected quantities of 1 and 2, the total is 3, so selecting another item
                    // shows the toast and returns with nothing changed. Deselecting is never
                    // blocked.
                    int selectedTotal = 0;
                    for (ModifierItem modifierItem2 : modifierGroup.getModifierItems()) {
                        if (modifierItem2.getAttributes().isSelected()) {
                            selectedTotal = Translations.addQuantity(modifierItem2, selectedTotal);
                        }
                    }
                    if (selected && selectedTotal >= modifierGroup.getAttributes().getMaximum()) {
                        Toast.makeText(holder.itemView.getContext(), modifierGroup.getAttributes().getName() + " " + AppSessionStore.getInstance().translateWithDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (Intrinsics.areEqual(value.getId(), value.getId())) {
                        value.getAttributes().setSelected(selected);
                        // Deselecting resets the quantity to 1, so a later reselect starts at one;
                        // selecting keeps the existing quantity.
                        if (!selected) {
                            value.getAttributes().setQuantity(1);
                        }
                    }
                }
                modifierItemAdapter.notifyDataSetChanged();
                ((ComboMealPresenter) modifierItemAdapter.comboPresenter).updateFreeState(modifierGroup);
                modifierItemAdapter.onModifiersChanged.invoke();
                return;
            default:
                boolean canIncrease = false;
                // Both reads give the current quantity; the first is raised by one below and
                // becomes the value written back.
                int quantity = value.getAttributes().getQuantity();
                int quantity2 = value.getAttributes().getQuantity();
                int maximum = value.getAttributes().getMaximum();
                ComboSelectionListener comboSelectionListener = modifierItemAdapter.comboPresenter;
                ModifierGroup modifierGroup2 = modifierItemAdapter.group;
                // The item's own maximum is checked first, and an item already at its maximum gets
                // the maximum-limit toast with no change.
                if (quantity2 < maximum) {
                    quantity++;
                    List<ModifierItem> modifierItems = modifierGroup2.getModifierItems();
                    Iterator<ModifierItem> it = modifierItems.iterator();
                    int selectedTotal = 0;
                    while (it.hasNext()) {
                        ModifierItem item = it.next();
                        if (item.getAttributes().isSelected()) {
                            selectedTotal = Translations.addQuantity(item, selectedTotal);
                        }
                    }
                    // maximum - 1 < total means the group total has already reached its maximum;
                    // for example, a maximum of 4 with a selected total of 4 shows the toast.
                    if (modifierGroup2.getAttributes().getMaximum() - 1 < selectedTotal) {
                        Toast.makeText(holder.itemView.getContext(), modifierGroup2.getAttributes().getName() + " " + AppSessionStore.getInstance().translateWithDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                    } else if (value.getAttributes().getMaximum() < Translations.addQuantity(value, 1)) {
                        Toast.makeText(holder.itemView.getContext(), modifierGroup2.getAttributes().getName() + " " + AppSessionStore.getInstance().translateWithDefault("modifier_limit_reached", "Options limit reached"), Toast.LENGTH_SHORT).show();
                    } else {
                        canIncrease = true;
                    }
                } else {
                    Toast.makeText(holder.itemView.getContext(), AppSessionStore.getInstance().translate("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                }
                if (canIncrease) {
                    // The item is looked up in the group by id and updated there; if no id
                    // matches, nothing is written or refreshed.
                    List<ModifierItem> modifierItems2 = modifierGroup2.getModifierItems();
                    Iterator<ModifierItem> it2 = modifierItems2.iterator();
                    ModifierItem next = null;
                    while (it2.hasNext()) {
                        ModifierItem candidate = it2.next();
                        if (candidate.getId().equals(value.getId())) {
                            next = candidate;
                            break;
                        }
                    }
                    if (next != null) {
                        next.getAttributes().setQuantity(quantity);
                        modifierItemAdapter.notifyDataSetChanged();
                        ((ComboMealPresenter) comboSelectionListener).updateFreeState(modifierGroup2);
                        modifierItemAdapter.onModifiersChanged.invoke();
                    }
                    return;
                }
                return;
        }
    }
}
