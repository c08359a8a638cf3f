package app.order;

import android.content.Intent;
import android.view.View;

import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.order.views.OrderStatusActivity;
import com.ixravel.order.views.OrderTrackActivity;

import app.api2.ApiClient;
import app.api3.OrderApi;
import app.location.OrderResponseCallback;
import app.location.StoreSelectionPresenter;
import config.ApiConfig;

/**
 * One instance per button; the action picks the behaviour, and any value other than 0 to 3 makes
 * the click do nothing.
 */
public final class OrderStatusClickListener implements View.OnClickListener {
    // 0: go back, 1: open the order tracking screen, 2: rate (the feedback screen), 3: cancel the order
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
            case 2:
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                return;
            case 3:
                // As the tracking screen cancels: the loading dialog first, the request once the
                // order is loaded.
                activity.showLoadingDialog();
                StoreSelectionPresenter presenter = (StoreSelectionPresenter) activity.presenter;
                if (presenter.orderDetails != null) {
                    ApiClient client = ApiClient.getRatingsClient();
                    OrderResponseCallback callback = new OrderResponseCallback(presenter, 7);
                    client.enqueue(((OrderApi) client.service).cancelOrder(ApiConfig.current.getToken(), presenter.orderDetails.getId()), callback);
                }
                return;
            default:
                return;
        }
    }
}
