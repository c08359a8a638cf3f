package com.ixravel.payment.savedcards.adapter;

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
import app.ui.adapter.ClickHandler;
import listeners.CardSelectionCallback;
import savedcards.SavedCardsHost;

/**
 * Lists the saved cards. A row click selects its card (ClickHandler type 8); in edit mode each row
 * shows a delete button (ItemClickHandler kind 2).
 */
public final class SavedCardsAdapter extends RecyclerView.Adapter<SavedCardsAdapter.CardViewHolder> {
    public List cards;
    public String selectedCardId;
    public boolean editMode;
    public CardSelectionCallback listener;
    public SavedCardsHost host;
    public Object dialog;

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final ImageView selected;
        public final ImageView delete;

        public CardViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.card_number);
            selected = view.findViewById(R.id.card_selected);
            delete = view.findViewById(R.id.card_delete);
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        host = listener;
        dialog = listener;
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        CustomerCard card = (CustomerCard) cards.get(position);
        holder.number.setText("**** " + (card.attributes != null ? card.attributes.last4Digits : ""));
        holder.selected.setVisibility(!editMode && card.id.equalsIgnoreCase(selectedCardId) ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new ItemClickHandler(this, card, position, 2));
        holder.itemView.setOnClickListener(editMode ? null : new ClickHandler(position, 8, this, card));
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }
}
