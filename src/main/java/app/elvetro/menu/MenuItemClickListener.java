/*
 * Handles a tap on a menu card: it first passes the category and item to the selection callback,
 * then reports the selection to CartHelper together with the card's context and the price. All
 * values are fixed when the listener is created, so each bind creates a new listener.
 */
package app.elvetro.menu;

import android.view.View;

import app.cart.CartHelper;

import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.jvm.functions.Function2;

public final class MenuItemClickListener implements View.OnClickListener {

    public final Function2 onSelect;
    public final MenuCategory menuCategory;
    public final MenuItem menuItem;
    public final NewMenuItemViewHolder holder;
    /**
     * The price captured at bind time; it is not read again when the card is clicked.
     */
    public final double price;

    public MenuItemClickListener(Function2 onSelect, MenuCategory menuCategory, MenuItem menuItem, NewMenuItemViewHolder holder, double price) {
        this.onSelect = onSelect;
        this.menuCategory = menuCategory;
        this.menuItem = menuItem;
        this.holder = holder;
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        Function2 onSelect = this.onSelect;
        MenuCategory menuCategory = this.menuCategory;
        MenuItem menuItem = this.menuItem;
        NewMenuItemViewHolder holder = this.holder;
        // The callback runs before the CartHelper call, so the helper is reached only if the
        // callback returns normally.
        onSelect.invoke(menuCategory, menuItem);
        CartHelper.onItemSelected(holder.itemView.getContext(), menuItem, menuCategory, this.price);
    }
}
