/*
 * Receives modifier changes from modifier rows, either a one-step quantity change up or down or a
 * selection toggle, each with its group and modifier positions.
 */
package menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

public interface ModifierChangeListener {
    void onModifierQuantityChanged(int groupIndex, int modifierIndex, ModifierGroup modifierGroup, ModifierItem modifierItem, boolean increment);
    void onModifierToggled(int groupIndex, int modifierIndex, ModifierGroup modifierGroup, ModifierItem modifierItem, boolean isSelected);
}
