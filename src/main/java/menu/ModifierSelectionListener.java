/*
 * Connects modifier rows on the item details screen to the presenter. Each change is applied
 * through MenuPresenter first, then the sizes section is rebuilt for the item and the modifier
 * groups list is redrawn, so the screen reflects the updated modifiers.
 */
package menu;

import com.ixravel.menu.viewholders.MenuItemDetailsViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.menu2.MenuPresenter;

public final class ModifierSelectionListener implements ModifierChangeListener {
    public final MenuItem menuItem;
    public final MenuItemDetailsViewHolder viewHolder;

    public ModifierSelectionListener(MenuItemDetailsViewHolder menuItemDetailsViewHolder, MenuItem menuItem) {
        this.viewHolder = menuItemDetailsViewHolder;
        this.menuItem = menuItem;
    }

    @Override
    public final void onModifierQuantityChanged(int groupIndex, int modifierIndex, ModifierGroup modifierGroup, ModifierItem modifierItem, boolean increment) {
        ((MenuPresenter) this.viewHolder.presenter).adjustModifierQuantity(groupIndex, modifierIndex, modifierGroup, modifierItem, increment);
        // Rebuilt after the presenter call so the sizes come from the modifier state it just
        // changed. The group list refresh follows for the same reason.
        this.viewHolder.setupSizes(this.menuItem);
        this.viewHolder.modifierGroupsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onModifierToggled(int groupIndex, int modifierIndex, ModifierGroup modifierGroup, ModifierItem modifierItem, boolean isSelected) {
        ((MenuPresenter) this.viewHolder.presenter).toggleModifier(groupIndex, modifierIndex, modifierGroup, modifierItem, isSelected);
        this.viewHolder.setupSizes(this.menuItem);
        this.viewHolder.modifierGroupsAdapter.notifyDataSetChanged();
    }
}
