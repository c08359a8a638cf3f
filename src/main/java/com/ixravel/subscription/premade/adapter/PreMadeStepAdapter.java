package com.ixravel.subscription.premade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jasmisbahrain.android.R;

import java.util.ArrayList;

import app.ui.adapter.ClickHandler;
import listeners.CompleteListener;
import models.TimeSlot;

/**
 * The delivery time slots of the bottom panel. A tap on an available slot selects it
 * (ClickHandler type 9); selectedIndex is -1 while none is.
 */
public final class PreMadeStepAdapter extends RecyclerView.Adapter<PreMadeStepAdapter.Holder> {
    public ArrayList<TimeSlot> items = new ArrayList<>();
    public Context context;
    public CompleteListener listener;
    public int selectedIndex = -1;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TimeSlot slot = items.get(position);
        holder.label.setText(slot.label);
        holder.label.setEnabled(slot.available);
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(slot.available ? new ClickHandler(position, 9, this, slot) : null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView label;

        Holder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.time_slot_label);
        }
    }
}
