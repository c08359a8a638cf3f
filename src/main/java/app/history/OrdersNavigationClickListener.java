/*
 * Navigates up from the orders screen on click. Both type values lead to the same navigateUp call,
 * so the type does not change the behavior.
 */
package app.history;

import android.view.View;

import app.typeref.ViewFinder;

import com.ixravel.history.views.OrdersFragment;

public final class OrdersNavigationClickListener implements View.OnClickListener {
   public final int type;
   public final OrdersFragment ordersFragment;

   public OrdersNavigationClickListener(OrdersFragment ordersFragment, int type) {
      this.type = type;
      this.ordersFragment = ordersFragment;
   }

   @Override
   public void onClick(View view) {
      int type = this.type;
      OrdersFragment fragment = this.ordersFragment;
      if (type != 0) {
         ViewFinder.findNavController(fragment).navigateUp();
      } else {
         ViewFinder.findNavController(fragment).navigateUp();
      }
   }
}
