package com.ixravel.newmenu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jasmisbahrain.android.R;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.List;

import app.menu2.MenuContract;
import butterknife.ButterKnife;
import cart.ClickHandler;
import views.ViewInflater;

/**
 * The "popular now" grid: one MenuPopularViewHolder a popular item, priced for the selected store;
 * a tap on the card reloads the item through the presenter (ClickHandler action 7).
 */
public final class PopularItemsAdapter extends RecyclerView.Adapter<MenuPopularViewHolder> {
    public final List<MenuItem> items;
    public final Context context;
    public final MenuContract presenter;
    public final Object sessionData;

    public PopularItemsAdapter(List<MenuItem> items, Context context, MenuContract presenter, Object sessionData) {
        this.items = items;
        this.context = context;
        this.presenter = presenter;
        this.sessionData = sessionData;
    }

    @Override
    public MenuPopularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_menu_item_new_home, parent, false);
        MenuPopularViewHolder holder = new MenuPopularViewHolder(view);
        ButterKnife.bind(holder, view);
        holder.context = context;
        holder.presenter = presenter;
        holder.setupTranslations();
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuPopularViewHolder holder, int position) {
        MenuItem item = items.get(position);
        holder.bindItem(item, new ArrayList<>(item.getOutOfStockLocations()), item.getListPrice(), item.getPrice(null));
        holder.itemView.setOnClickListener(new ClickHandler(7, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
