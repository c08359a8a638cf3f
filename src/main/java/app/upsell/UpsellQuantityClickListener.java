/*
 * Handles a quantity click on an upsell row for one item. When the item's quantity is not 1, it
 * asks the presenter to update that row with false. At exactly 1 it removes the item by id and
 * clears the row's quantity.
 */
package app.upsell;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.upsell.UpsellPresenter;
import com.ixravel.upsell.UpsellViewHolder;

public final class UpsellQuantityClickListener
implements View.OnClickListener {
    public final MenuItem item;
    public final UpsellViewHolder viewholder;

    public UpsellQuantityClickListener(UpsellViewHolder upsellViewHolder, MenuItem menuItem) {
        this.viewholder = upsellViewHolder;
        this.item = menuItem;
    }

    @Override
    public final void onClick(View view) {
        int quantity = this.item.getAttributes().getQuantity();
        boolean decrease = true;
        // A quantity of 0 or below also takes the update path, since only exactly 1 triggers
        // removal.
        if (quantity == 1) {
            decrease = false;
        }
        if (decrease) {
            ((UpsellPresenter) this.viewholder.presenter).updateQuantity(this.viewholder.getAdapterPosition(), false);
        } else {
            ((UpsellPresenter) this.viewholder.presenter).removeItem(this.item.getId());
            ((UpsellPresenter) this.viewholder.presenter).clearQuantity(this.viewholder.getAdapterPosition());
        }
    }
}
