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

import app.cart.AppSessionStore;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import com.ixravel.database.AppDatabase;
import json.GsonHolder;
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
        // Priced from the item's stored data for the selected store, as the home's popular row is
        // (MenuSectionAdapter): the list passed to the page carries no price of its own
        String itemJson = ((MenuPresenter) presenter).getItemData(AppDatabase.getInstance(), item.getId());
        MenuItem stored = itemJson != null && !itemJson.isEmpty() ? GsonHolder.getGson().fromJson(itemJson, MenuItem.class) : item;
        String storeId = AppSessionStore.getStoreKey() == null ? null : AppSessionStore.getInstance().getSelectedStore().getId();
        holder.bindItem(item, new ArrayList<>(stored.getOutOfStockLocations()), stored.getListPrice(), stored.getPrice(storeId));
        holder.itemView.setOnClickListener(new ClickHandler(7, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
