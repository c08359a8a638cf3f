/*
 * Click handler for popular and recent menu item rows that captures the item, its price and a
 * holder type when it is created. On click it passes the item id to the holder's MenuPresenter
 * through dispatchInBackground. It then hands the item and the captured price to
 * CartHelper.handleItemClick, together with the holder's context. viewType 0 treats the holder as
 * a popular row and any other value as a recent row.
 */
package app.ui.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.CartHelper;
import app.menu2.MenuPresenter;

import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class PopularItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int viewType;
    public final MenuItem item;
    public final double price;

    public PopularItemClickListener(RecyclerView.ViewHolder holder, MenuItem item, double price, int viewType) {
        this.viewType = viewType;
        this.holder = holder;
        this.item = item;
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        // The price is the value captured when the listener was built, not one read again at click
        // time.
        double finalPrice = this.price;
        int viewType = this.viewType;
        MenuItem object = this.item;
        RecyclerView.ViewHolder viewHolder = this.holder;

        // viewType must match the holder's actual class; a mismatch throws ClassCastException on
        // click.
        switch (viewType) {
            case 0:
                MenuPopularViewHolder holder = ((MenuPopularViewHolder) viewHolder);
                ((MenuPresenter) holder.presenter).dispatchInBackground(object.getId());
                // The third argument is always null from this listener.
                CartHelper.handleItemClick(holder.context, object, null, finalPrice);
                break;

            default:
                MenuRecentViewHolder recentHolder = ((MenuRecentViewHolder) viewHolder);
                ((MenuPresenter) recentHolder.presenter).dispatchInBackground(object.getId());
                CartHelper.handleItemClick(recentHolder.context, object, null, finalPrice);
                break;

        }

    }
}
