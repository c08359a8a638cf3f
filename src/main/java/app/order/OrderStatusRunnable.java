/*
 * Wraps an order refresh as a Runnable: run casts the status screen's presenter to
 * StoreSelectionPresenter and calls refreshOrder.
 */
package app.order;

import app.location.StoreSelectionPresenter;
import com.ixravel.order.views.OrderStatusActivity;

public final class OrderStatusRunnable implements Runnable {
    public final OrderStatusActivity activity;

    public OrderStatusRunnable(OrderStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((StoreSelectionPresenter) this.activity.presenter).refreshOrder();
    }
}
