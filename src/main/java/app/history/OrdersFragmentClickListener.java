/*
 * Handles two buttons on the orders list. Type 0 navigates up. Any other type toggles the
 * presenter's sort flag, re-sorts the presenter's orders and shows them again.
 */
package app.history;

import android.view.View;

import app.order2.DisplayOrderComparator;
import app.order2.OrderPresenter;
import app.order2.OrderTrackingBase;
import app.typeref.ViewFinder;

import com.ixravel.history.views.OrdersFragment;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersFragmentClickListener implements View.OnClickListener {
   public final int type;
   public final OrdersFragment ordersFragment;

   public OrdersFragmentClickListener(OrdersFragment ordersFragment, int type) {
      this.type = type;
      this.ordersFragment = ordersFragment;
   }

   @Override
   public void onClick(View view) {
      int type = this.type;
      OrdersFragment fragment;
      if (type != 0) {
         fragment = this.ordersFragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         OrderTrackingBase base = fragment.ordersPresenter;
         if (base != null) {
            // Flip the sort order, re-sort and show the list again.
            OrderPresenter presenter = (OrderPresenter) base;
            // XOR with true flips the flag, so each click inverts it.
            presenter.enabled ^= true;
            // Sorts validStatuses in place, before the flag and the list are read back for
            // display.
            Collections.sort(presenter.validStatuses, new DisplayOrderComparator(presenter, 10));
            boolean enabled = presenter.enabled;
            ArrayList orders = presenter.validStatuses;
            presenter.view.showOrderList(orders, enabled);
         } else {
            // Using the presenter before it is set throws here instead of failing later.
            Intrinsics.throwUninitializedPropertyAccessException("ordersPresenter");
            throw null;
         }
      } else {
         fragment = this.ordersFragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Type 0 leaves the orders screen through the fragment's navigation controller.
         ViewFinder.findNavController(fragment).navigateUp();
      }
   }
}
