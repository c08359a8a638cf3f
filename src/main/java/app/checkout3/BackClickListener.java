/*
 * Click handler for a checkout screen whose int action chooses between backing out of the activity
 * and opening the order status screen.
 */
package app.checkout3;

import android.content.Intent;
import android.view.View;

import com.ixravel.checkout.CheckoutActivity;
import com.ixravel.order.views.OrderStatusActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;
    public final int action;

    public BackClickListener(CheckoutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 is the same as pressing back; action 1 opens the status of the placed order.
        switch (action){
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The activity's launching intent must carry the order id under "order", which is
                // forwarded as "order_id"; any action other than 0 or 1 does nothing.
                activity.startActivity(new Intent(activity, OrderStatusActivity.class).putExtra("order_id", activity.getIntent().getStringExtra("order")));
                break;
        }
    }
}
