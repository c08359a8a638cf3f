/*
 * Holds a modifier item row's binding so the item adapter and the click listener can reach its
 * views; the binding's card view is the row root given to RecyclerView.
 */
package app.combo2;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ModifierItemBinding;

public final class ModifierItemHolder extends RecyclerView.ViewHolder {

    public final ModifierItemBinding binding;

    public ModifierItemHolder(ModifierItemBinding binding) {
        super((CardView) binding.cardView);
        this.binding = binding;
    }
}
