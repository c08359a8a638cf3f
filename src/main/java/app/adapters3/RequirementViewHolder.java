/*
 * Wraps a MultiRootBinding2 for one requirement row and uses the binding's layout as the item
 * view.
 */
package app.adapters3;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiRootBinding2;

public final class RequirementViewHolder extends RecyclerView.ViewHolder {
    public final MultiRootBinding2 binding;

    public RequirementViewHolder(MultiRootBinding2 binding) {
        super(binding.getLayout());
        this.binding = binding;
    }
}
