package menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * Told when a size row (SizeViewHolder) is picked.
 */
public interface SizeSelectListener {
    void onSizeSelected(ModifierItem modifierItem);
}
