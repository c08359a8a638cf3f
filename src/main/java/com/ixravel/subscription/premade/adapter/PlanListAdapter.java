package com.ixravel.subscription.premade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jasmisbahrain.android.R;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import listeners.PanelCallback;
import models.PlanItem;

/**
 * The plan's meals: each shows how it is received and what was chosen for it, with a button for
 * its time and one for its branch (pickup) or address (delivery).
 */
public final class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.Holder> {
    public ArrayList<PlanItem> items = new ArrayList<>();
    public Context context;
    public PanelCallback listener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PlanItem item = items.get(position);
        AppSessionStore store = AppSessionStore.getInstance();
        holder.name.setText(item.name);
        if (item.pickup) {
            holder.time.setText(item.timeSet ? item.pickupTime : store.translateWithDefault("set_pickup_time", "SET PICKUP TIME"));
            holder.place.setText(item.branchSet ? item.branchName : store.translateWithDefault("pick_branch", "PICK BRANCH"));
        } else {
            holder.time.setText(item.deliveryConfirmed ? item.deliveryTime : store.translateWithDefault("set_a_delivery_time", "SET A DELIVERY TIME"));
            holder.place.setText(item.addressSet ? item.deliveryAddress : store.translateWithDefault("select_delivery_address", "SELECT DELIVERY ADDRESS"));
        }
        holder.time.setOnClickListener(v -> listener.showTimeSlots(item, holder.getAdapterPosition()));
        holder.place.setOnClickListener(v -> listener.chooseLocation(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView place;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.plan_item_name);
            time = itemView.findViewById(R.id.plan_item_time);
            place = itemView.findViewById(R.id.plan_item_place);
        }
    }
}
