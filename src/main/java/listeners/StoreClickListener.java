package listeners;

import android.view.View;

import com.ixravel.order.viewholders.StoreViewHolder;

import app.location.StoreSelectionPresenter;

/**
 * A store card of the order type screen: kind 0 (the card) selects the store at the card's
 * position, any other kind (the telephone) asks the view to call the store.
 */
public final class StoreClickListener implements View.OnClickListener {
    public final StoreViewHolder holder;
    public final int kind;

    public StoreClickListener(StoreViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StoreSelectionPresenter presenter = (StoreSelectionPresenter) holder.presenter;
        if (holder.store == null) {
            return;
        }
        if (kind == 0) {
            presenter.view.showStoreOpenState(holder.getAdapterPosition(), holder.store, true);
        } else {
            presenter.view.showStoreInfo(holder.store);
        }
    }
}
