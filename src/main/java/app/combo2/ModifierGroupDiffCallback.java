/*
 * Tells DiffUtil how two lists of modifier groups differ. Groups whose attribute ids are equal
 * count as the same row, and full equality decides whether that row needs rebinding.
 */
package app.combo2;

import androidx.recyclerview.widget.DiffUtil;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierGroupDiffCallback extends DiffUtil.Callback {

    public final List<ModifierGroup> oldItems;

    public final List<ModifierGroup> newItems;

    public ModifierGroupDiffCallback(List<ModifierGroup> old, List<ModifierGroup> newItem) {
        this.oldItems = old;
        this.newItems = newItem;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Intrinsics.areEqual is a null-safe equals, so the group's own equals decides whether
        // contents changed.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity comes from the attribute id alone, so a group rebuilt with new values but the
        // same id is treated as changed rather than removed and re-added.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).getAttributes().getId(), this.newItems.get(newItemPosition).getAttributes().getId());
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
