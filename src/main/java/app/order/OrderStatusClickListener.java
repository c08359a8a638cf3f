package app.order;

import android.content.Intent;
import android.view.View;

import com.ixravel.order.views.OrderStatusActivity;
import com.ixravel.order.views.OrderTrackActivity;

/**
 * One instance per button; the action picks the behaviour, and any value other than 0 or 1 makes
 * the click do nothing.
 */
public final class OrderStatusClickListener implements View.OnClickListener {
    // 0: go back, 1: open the order tracking screen
    public final int action;
    public final OrderStatusActivity activity;

    public OrderStatusClickListener(OrderStatusActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        OrderStatusActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                Intent intent = new Intent(activity, OrderTrackActivity.class);
                // Sends the activity's current order id under the "order_id" extra key.
                intent.putExtra("order_id", activity.orderId);
                activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
