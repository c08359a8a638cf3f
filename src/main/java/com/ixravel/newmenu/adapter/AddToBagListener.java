package com.ixravel.newmenu.adapter;

import android.view.View;

import app.cart.AppSessionStore;
import app.elvetro.menu.NewMenuItemViewHolder;

import com.ixravel.firebase.FirebaseService;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.jvm.functions.Function3;

/**
 * A menu row's "Add to Bag" button, as MenuAddToBagClickListener does for the other rows: in
 * menu-only mode it shows the menu-only message, otherwise it hands the row's image, item and
 * shown price to the screen's handler, which opens the item.
 */
public final class AddToBagListener implements View.OnClickListener {
    public final NewMenuItemViewHolder holder;
    public final Function3 onAddToCart;
    public final MenuItem menuItem;
    public final double price;
    public final int kind;

    public AddToBagListener(NewMenuItemViewHolder holder, Function3 onAddToCart, MenuItem menuItem, double price, int kind) {
        this.holder = holder;
        this.onAddToCart = onAddToCart;
        this.menuItem = menuItem;
        this.price = price;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
            String message = AppSessionStore.getInstance().translateWithDefault("menu_only_message", "Sorry, ordering is not available at the moment");
            FirebaseService.showMessage(v.getContext(), message);
        } else if (onAddToCart != null) {
            onAddToCart.invoke(holder.binding.imageItem, menuItem, price);
        }
    }
}
