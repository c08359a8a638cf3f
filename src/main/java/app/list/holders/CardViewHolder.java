/*
 * Wraps a card binding as a RecyclerView holder whose item view is the binding's root card.
 */
package app.list.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ui.binding.CardRootBinding;

/**
 * Holder whose root view is a card.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardRootBinding binding;

    public CardViewHolder(CardRootBinding binding) {
        // This cast fails with ClassCastException if the binding's root is not a MaterialCardView.
        super((MaterialCardView) binding.rootView);
        this.binding = binding;
    }
}
