/*
 * Holds the bound child views of one menu card and two colors, parsed once per holder, that
 * MenuItemAdapter applies to the favorite icon for favorite and non-favorite items.
 */
package app.elvetro.menu;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemMenuItemNewBinding;

/**
 * RecyclerView Holder.
 */
public final class NewMenuItemViewHolder extends RecyclerView.ViewHolder {

    public static final int ZERO = 0;

    public final ItemMenuItemNewBinding binding;
    public final int defaultColor;
    public final int favoriteColor;

    public NewMenuItemViewHolder(ItemMenuItemNewBinding binding) {
        // The binding's root becomes itemView, which the adapter and listeners use to get a
        // context.
        super(binding.root);
        this.binding = binding;
        this.favoriteColor = Color.parseColor("#F22424");
        this.defaultColor = Color.parseColor("#DEDEDE");
    }
}
