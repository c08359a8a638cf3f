package com.ixravel.subscription.premade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.jasmisbahrain.android.R;

import java.util.ArrayList;

import listeners.SlidingPanelListener;

/**
 * The customer's addresses in the bottom panel. A tap selects one: its id and text go to the step
 * screen, which puts them on the meal when the choice is confirmed.
 */
public final class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.Holder> {
    public ArrayList items = new ArrayList();
    public String selectedId = "";
    public Context context;
    public SlidingPanelListener listener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_address, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Address address = (Address) items.get(position);
        String text = address.getAttributes().getLabel() + " - " + address.getAttributes().getLine1();
        holder.label.setText(text);
        holder.itemView.setSelected(address.getId().equals(selectedId));
        holder.itemView.setOnClickListener(v -> {
            selectedId = address.getId();
            PreMadeStep1Activity activity = (PreMadeStep1Activity) listener;
            activity.selectedAddressId = address.getId();
            activity.selectedDeliveryAddress = text;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView label;

        Holder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.delivery_address_label);
        }
    }
}
