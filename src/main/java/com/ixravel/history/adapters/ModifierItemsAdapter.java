package com.ixravel.history.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixravel.history.viewholders.OrderMenuItemViewHolder;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;
import com.jasmisbahrain.android.R;

import java.util.List;

import app.order2.OrderPresenter;
import app.order2.OrderTrackingBase;

/**
 * Serves three lists picked by type: 0 the menu items of an order (data is its OrderPresenter,
 * rows from cartItems), 1 the customer's past orders (data is the OrderPresenter, rows from
 * validStatuses), 2 the modifier items of one menu item (data is the List itself).
 */
public final class ModifierItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Object data;
    public final int type;

    public ModifierItemsAdapter(Context context, Object data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    private List rows() {
        switch (type) {
            case 0:
                return ((OrderPresenter) data).cartItems;
            case 1:
                return ((OrderPresenter) data).validStatuses;
            default:
                return (List) data;
        }
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case 0: {
                View view = inflater.inflate(R.layout.item_order_menu_item, parent, false);
                OrderMenuItemViewHolder holder = new OrderMenuItemViewHolder(view);
                ButterKnife.bind(holder, view);
                holder.context = context;
                return holder;
            }
            case 1: {
                View view = inflater.inflate(R.layout.item_order, parent, false);
                OrderViewHolder holder = new OrderViewHolder(view);
                ButterKnife.bind(holder, view);
                holder.context = context;
                holder.presenter = (OrderTrackingBase) data;
                holder.setupTranslations();
                return holder;
            }
            default:
                return new ModifierViewHolder(inflater.inflate(R.layout.item_order_modifier, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0:
                ((OrderMenuItemViewHolder) holder).bindMenuItem((MenuItem) rows().get(position));
                break;
            case 1:
                ((OrderViewHolder) holder).bindOrderHistory((OrderHistory) rows().get(position));
                break;
            default:
                ((ModifierViewHolder) holder).bind((OrderModifierItem) rows().get(position));
                break;
        }
    }

    /** One add-on of an ordered item: its name with the quantity, and its price. */
    static final class ModifierViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView price;

        ModifierViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.modifierItemName);
            price = itemView.findViewById(R.id.modifierItemPrice);
        }

        void bind(OrderModifierItem item) {
            name.setText(item.getAttributes().getQuantity() + " x " + item.getAttributes().getName());
            price.setText(String.valueOf(item.getAttributes().getPrice()));
        }
    }
}
