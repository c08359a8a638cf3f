/*
 * Handles taps on an item's add-to-bag button for three kinds of menu row. On each click it checks
 * the application's menu-only attribute in the session store. When that attribute is set, it shows
 * a translated notice instead of ordering; otherwise it asks the row's presenter to open the item
 * with the stored price. The type given at construction picks the view holder class to cast to: 0
 * for popular rows, 1 for recent rows, and any other value for search rows, which pass 2.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.menu2.MenuPresenter;
import app.cart.AppSessionStore;

// type selects which kind of view holder this listener opens the item from
public final class MenuAddToBagClickListener implements View.OnClickListener {
    /**
     * Must match the concrete class of holder, since each branch casts without checking and a
     * mismatch throws ClassCastException.
     */
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final MenuItem item;
    /**
     * Forwarded unchanged to openItemFromDb and never recomputed, so it is the price that was
     * current when the row was bound.
     */
    public final double price;
    public MenuAddToBagClickListener(RecyclerView.ViewHolder holder, MenuItem item, double price, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
        this.price = price;
    }

    @Override
    public void onClick(View it) {
                switch (type) {
                    case 0:
                        MenuPopularViewHolder viewHolder = (MenuPopularViewHolder) holder;
                        // Read on every click rather than at construction, so a change to the
                        // menu-only attribute applies to rows already on screen.
                        if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                            String message = AppSessionStore.getInstance().translateWithDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                            FirebaseService.showMessage(viewHolder.addToBag.getContext(), message);
                        } else
                            (( MenuPresenter ) viewHolder.presenter).openItemFromDb(viewHolder.image, item, price, 1);
                        break;
                    case 1:
                        MenuRecentViewHolder viewHolder2 = (MenuRecentViewHolder) holder;
                        if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                            String message = AppSessionStore.getInstance().translateWithDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                            FirebaseService.showMessage(viewHolder2.addToBag.getContext(), message);
                        } else
                            (( MenuPresenter ) viewHolder2.presenter).openItemFromDb(viewHolder2.image, item, price, 1);
                        break;
                    default:
                        // Search rows expose their picture as itemImage rather than image, hence
                        // the separate branch.
                        SearchMenuViewHolder viewHolder3 = (SearchMenuViewHolder) holder;
                        if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                            String message = AppSessionStore.getInstance().translateWithDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                            FirebaseService.showMessage(viewHolder3.addToBag.getContext(), message);
                        } else
                            (( MenuPresenter ) viewHolder3.presenter).openItemFromDb(viewHolder3.itemImage, item, price, 1);
                        break;

                }
    }

}
