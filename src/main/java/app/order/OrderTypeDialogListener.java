/*
 * Reacts to order type screen dialog buttons by kind: it confirms a switch of order type, gives up
 * on location, or applies the selected store through the presenter.
 */
package app.order;

import android.content.DialogInterface;

import com.ixravel.order.views.OrderTypeFragment;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import app.location.StoreSelectionPresenter;

public final class OrderTypeDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final OrderTypeFragment fragment;

    public OrderTypeDialogListener(OrderTypeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        OrderTypeFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Clears the cart and cached address, then sets hasPendingRequest before storing
                // the fragment's currentOrderType; OrderTypeTask kind 1 reads that flag to choose
                // the notifyAddressChange path.
                AppSessionStore.getInstance().setCartMenuItems(new ArrayList());
                ((StoreSelectionPresenter) fragment.orderPresenter).cacheAddress(null);
                fragment.hasPendingRequest = true;
                AppSessionStore.getInstance().setOrderType(fragment.currentOrderType);
                return;
            case 1:
                // Same outcome as a refused location permission: the denied flag is set and stores
                // load without location.
                AppSessionStore.getInstance().setLocationDenied(true);
                fragment.fetchStores();
                dialogInterface.dismiss();
                return;
            default:
                ((StoreSelectionPresenter) fragment.orderPresenter).applyStoreSelection();
                return;
        }
    }
}
