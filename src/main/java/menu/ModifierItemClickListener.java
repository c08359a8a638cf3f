/*
 * Click handler for a modifier row whose clickAction is chosen at construction: 0 and 1 toggle
 * selection, 2 lowers the quantity, and any other value raises it. Each action checks the
 * modifier's limits and then reports to the view holder's ModifierChangeListener. Nothing happens
 * when that listener is null.
 */
package menu;

import android.view.View;
import android.widget.Toast;

import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.cart.AppSessionStore;

public final class ModifierItemClickListener implements View.OnClickListener {
    public final int clickAction;
    public final ModifierItem modifierItem;
    public final ModifierGroup modifierGroup;
    public final int groupIndex;
    public final int itemIndex;
    public final ModifierItemViewHolder viewHolder;

    public ModifierItemClickListener(ModifierItemViewHolder modifierItemViewHolder, ModifierItem modifierItem, int groupIndex, ModifierGroup modifierGroup, int itemIndex, int clickAction) {
        this.clickAction = clickAction;
        this.viewHolder = modifierItemViewHolder;
        this.modifierItem = modifierItem;
        this.groupIndex = groupIndex;
        this.modifierGroup = modifierGroup;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0:
                // A modifier whose minimum is 1 can't be toggled here. Otherwise the request is
                // the opposite of its current selected state, so a selected modifier is reported
                // with false.
                if (this.viewHolder.listener == null || this.modifierItem.getAttributes().getMinimum() == 1) {
                    return;
                }
                if (this.modifierItem.getAttributes().isSelected()) {
                    this.viewHolder.listener.onModifierToggled(this.groupIndex, this.itemIndex, this.modifierGroup, this.modifierItem, false);
                    return;
                } else {
                    this.viewHolder.listener.onModifierToggled(this.groupIndex, this.itemIndex, this.modifierGroup, this.modifierItem, true);
                    return;
                }
            case 1:
                // Same check and toggle as action 0.
                if (this.viewHolder.listener == null || this.modifierItem.getAttributes().getMinimum() == 1) {
                    return;
                }
                if (this.modifierItem.getAttributes().isSelected()) {
                    this.viewHolder.listener.onModifierToggled(this.groupIndex, this.itemIndex, this.modifierGroup, this.modifierItem, false);
                    return;
                } else {
                    this.viewHolder.listener.onModifierToggled(this.groupIndex, this.itemIndex, this.modifierGroup, this.modifierItem, true);
                    return;
                }
            case 2:
                // Decreasing stops at a quantity of 1 only when the minimum is 1. Quantity 1 with
                // minimum 1 does nothing, while quantity 1 with minimum 0 is still reported as a
                // decrease.
                if (this.viewHolder.listener == null || (this.modifierItem.getAttributes().getQuantity() <= 1 && this.modifierItem.getAttributes().getMinimum() == 1)) {
                    return;
                }
                this.viewHolder.listener.onModifierQuantityChanged(this.groupIndex, this.itemIndex, this.modifierGroup, this.modifierItem, false);
                return;
            default:
                if (this.viewHolder.listener != null) {
                    // Increasing is allowed only below the maximum. Quantity 2 with maximum 3 is
                    // reported, while quantity 3 with maximum 3 shows a short toast with the
                    // translated modifier_maximum_limit text instead.
                    if (this.modifierItem.getAttributes().getQuantity() < this.modifierItem.getAttributes().getMaximum()) {
                        this.viewHolder.listener.onModifierQuantityChanged(this.groupIndex, this.itemIndex, this.modifierGroup, this.modifierItem, true);
                        return;
                    } else {
                        Toast.makeText(this.viewHolder.itemView.getContext(), AppSessionStore.getInstance().translate("modifier_maximum_limit"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
        }
    }
}
