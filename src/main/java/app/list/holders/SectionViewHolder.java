/*
 * Holds an info item binding whose item view is its root layout, with a presenter reference field
 * that the constructor leaves null.
 */
package app.list.holders;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemInfoBinding;

import app.combo.PresenterRef;

public final class SectionViewHolder extends RecyclerView.ViewHolder
{
    public static final int VIEW_TYPE;
    public final ItemInfoBinding binding;
    public PresenterRef item;

    static
    {
        VIEW_TYPE = 0;
    }

    public SectionViewHolder(final ItemInfoBinding binding)
    {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
