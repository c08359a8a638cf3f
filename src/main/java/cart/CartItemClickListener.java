package cart;

import android.view.View;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.cart.views.CartMenuItemViewHolder;

import app.checkout.CartPresenter;

/** A cart row's buttons: 0 adds one, 1 asks to remove the line, 2 opens the line to edit it. */
public final class CartItemClickListener implements View.OnClickListener {
    public final int kind;
    public final CartMenuItemViewHolder holder;

    public CartItemClickListener(int kind, CartMenuItemViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CartPresenter presenter = (CartPresenter) holder.presenter;
        int position = holder.getAdapterPosition();
        switch (kind) {
            case 0:
                presenter.changeItemQuantity(position, true);
                return;
            case 1:
                presenter.removeItem(position, false);
                return;
            default:
                ((CartFragment) presenter.view).editItem(position);
        }
    }
}
