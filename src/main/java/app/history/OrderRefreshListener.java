/*
 * Handles a swipe-to-refresh on the order screen. It hides the scrolling content and asks the
 * fragment's presenter to fetch the order again by the fragment's order id.
 */
package app.history;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravel.history.views.OrderFragment;

import kotlin.jvm.internal.Intrinsics;

import app.order2.OrderPresenter;
import app.order2.OrderTrackingBase;

public final class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrderFragment fragment;

    public OrderRefreshListener(final OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        final OrderFragment orderFragment = this.fragment;
        final int mode_DEFAULT = OrderFragment.MODE_DEFAULT;
        Intrinsics.checkNotNullParameter(orderFragment, "this$0");
        // The fragment's binding is read without a check, so it must already be set when a refresh
        // fires.
        orderFragment.binding.scrollView.setVisibility(View.GONE);
        final OrderTrackingBase ordersPresenter = orderFragment.ordersPresenter;
        // Refetches with -1 and two false flags; a presenter that is not set throws
        // UninitializedPropertyAccessException instead.
        if (ordersPresenter != null) {
            ((OrderPresenter) ordersPresenter).fetchOrder(orderFragment.orderId, -1, false, false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ordersPresenter");
        throw null;
    }
}
