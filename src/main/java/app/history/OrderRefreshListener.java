package app.history;

import com.ixravel.history.views.OrderFragment;

import nb.i0_2;

import app.order2.OrderPresenter;
import app.order2.OrderTrackingBase;

public final class OrderRefreshListener implements q1.j_2 {
    public final OrderFragment fragment;

    public OrderRefreshListener(final OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d() {
        final OrderFragment orderFragment = this.fragment;
        final int mode_DEFAULT = OrderFragment.MODE_DEFAULT;
        i0_2.Q(orderFragment, "this$0");
        orderFragment.binding.scrollView.setVisibility(8);
        final OrderTrackingBase ordersPresenter = orderFragment.ordersPresenter;
        if (ordersPresenter != null) {
            ((OrderPresenter) ordersPresenter).fetchOrder(orderFragment.orderId, -1, false, false);
            return;
        }
        i0_2.z0("ordersPresenter");
        throw null;
    }
}
