/*
 * Holds the binding of a modifier-group row so onBindViewHolder can reach its header text and
 * nested list. The binding's layout is the view given to RecyclerView.
 */
package app.combo2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiRootBinding2;

public final class ModifierGroupHolder extends RecyclerView.ViewHolder {

    public final MultiRootBinding2 binding;

    public ModifierGroupHolder(MultiRootBinding2 binding) {
        super(binding.getLayout());
        this.binding = binding;
    }
}
