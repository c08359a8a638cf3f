package com.ixravel.menu.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;

import java.util.ArrayList;

import app.adapters2.ItemClickHandler;
import app.cart.AppHelper;
import app.menu2.MenuContract;
import formatting.PriceFormatter;

/**
 * The items a combo component offers, one row each with its name, its extra price and whether it
 * is the chosen one; a tap chooses the item (ItemClickHandler kind 1).
 */
public final class ComponentItemsAdapter extends RecyclerView.Adapter<ComponentItemsAdapter.ViewHolder> {
    public ArrayList<ComponentModifierItem> items = new ArrayList<>();
    public Activity activity;
    public MenuContract contract;
    public int componentIndex;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            check = itemView.findViewById(R.id.check);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_component_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ComponentModifierItem item = items.get(position);
        holder.name.setText(item.name.getValue(AppHelper.getInstance().getLocaleTag()));
        holder.price.setText(item.price == 0.0 ? "" : "+" + PriceFormatter.formatPrice(item.price));
        holder.check.setImageResource(item.selected ? R.drawable.size_selected : R.drawable.size_unselected);
        holder.itemView.setSelected(item.selected);
        holder.itemView.setOnClickListener(new ItemClickHandler(this, item, position, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
