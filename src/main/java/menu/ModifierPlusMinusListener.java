/*
 * Click handler for the select, plus and minus controls of a modifier row, reporting each action
 * to the holder's ModifierSelector. Actions 0 and 1 flip the selection through selectItem. Action
 * 2 lowers the quantity and any other value raises it, both through changeQuantity. Every action
 * does nothing when the selector is null.
 */
package menu;

import android.view.View;
import android.widget.Toast;

import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.cart.AppSessionStore;
import app.menu.combo.ModifierSelector;

public final class ModifierPlusMinusListener implements View.OnClickListener {
    public final int clickAction;
    public final ModifierItem modifierItem;
    public final ModifierGroup modifierGroup;
    public final ModifierItemViewHolderNew viewHolder;

    public ModifierPlusMinusListener(ModifierItemViewHolderNew modifierItemViewHolderNew, ModifierItem modifierItem, ModifierGroup modifierGroup, int position, int clickAction) {
        this.clickAction = clickAction;
        this.viewHolder = modifierItemViewHolderNew;
        this.modifierItem = modifierItem;
        this.modifierGroup = modifierGroup;
    }

    // Always acts as the decrease-quantity action
    public ModifierPlusMinusListener(ModifierItemViewHolderNew modifierItemViewHolderNew, ModifierGroup modifierGroup, ModifierItem modifierItem, int position) {
        this.clickAction = 2;
        this.viewHolder = modifierItemViewHolderNew;
        this.modifierGroup = modifierGroup;
        this.modifierItem = modifierItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickAction;
        // The nested checks put the increase in the innermost branch, reached for any value other
        // than 0, 1 and 2. Action 2 comes next, then 1, and 0 is handled at the end.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (this.viewHolder.listener != null) {
                        // Only quantities below the maximum are raised. Quantity 1 with maximum 1
                        // shows the translated modifier_maximum_limit toast, and the selector is
                        // not called.
                        if (this.modifierItem.getAttributes().getQuantity() < this.modifierItem.getAttributes().getMaximum()) {
                            this.viewHolder.listener.changeQuantity(true, this.modifierGroup, this.modifierItem);
                            return;
                        } else {
                            Toast.makeText(this.viewHolder.itemView.getContext(), AppSessionStore.getInstance().translate("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    return;
                }
                ModifierSelector modifierSelector = this.viewHolder.listener;
                if (modifierSelector != null) {
                    // No lower bound is checked before asking for a decrease, unlike the maximum
                    // check on increase.
                    modifierSelector.changeQuantity(false, this.modifierGroup, this.modifierItem);
                    return;
                }
                return;
            }
            if (this.viewHolder.listener != null) {
                // The request is the opposite of the current state: a selected item is sent with
                // false and an unselected one with true.
                if (this.modifierItem.getAttributes().isSelected()) {
                    this.viewHolder.listener.selectItem(false, this.modifierGroup, this.modifierItem);
                    return;
                } else {
                    this.viewHolder.listener.selectItem(true, this.modifierGroup, this.modifierItem);
                    return;
                }
            }
            return;
        }
        if (this.viewHolder.listener != null) {
            if (this.modifierItem.getAttributes().isSelected()) {
                // Same toggle as action 1.
                this.viewHolder.listener.selectItem(false, this.modifierGroup, this.modifierItem);
            } else {
                this.viewHolder.listener.selectItem(true, this.modifierGroup, this.modifierItem);
            }
        }
    }
}
