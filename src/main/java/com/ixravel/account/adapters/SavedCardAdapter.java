package com.ixravel.account.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.jasmisbahrain.android.R;

import java.util.List;

import app.adapters2.ItemClickHandler;

/**
 * The saved cards on the edit-profile screen; each row's delete button asks to delete its card
 * (ItemClickHandler kind 0).
 */
public final class SavedCardAdapter extends RecyclerView.Adapter<SavedCardAdapter.CardHolder> {
    public List cards;
    public com.ixravel.account.views.EditProfileActivity callback;

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final ImageView delete;

        public CardHolder(View view) {
            super(view);
            number = view.findViewById(R.id.card_number);
            delete = view.findViewById(R.id.card_delete);
        }
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        CustomerCard card = (CustomerCard) cards.get(position);
        holder.number.setText("**** " + (card.attributes != null ? card.attributes.last4Digits : ""));
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new ItemClickHandler(this, card, position, 0));
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }
}
