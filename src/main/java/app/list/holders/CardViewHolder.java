package app.list.holders;

import androidx.recyclerview.widget.g2_2;

import com.google.android.material.card.MaterialCardView;

import ui.binding.CardRootBinding;

/**
 * Holder whose root view is a card.
 */
public final class CardViewHolder extends g2_2 {
    public final CardRootBinding binding;

    public CardViewHolder(CardRootBinding binding) {
        // The binding root must be a MaterialCardView, or this cast throws.
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
