/*
 * Handles clicks on the order tracking and order completion screens, with the action fixed at
 * construction choosing one of three branches. Each branch casts the stored BaseActivity to the
 * screen it needs: OrderTrackActivity for actions 0 and 1, and OrderCompleteActivity for any other
 * value. An action paired with the wrong screen fails with a ClassCastException when the view is
 * clicked.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderCompleteActivity;
import com.ixravel.order.views.OrderTrackActivity;

import app.api2.ApiClient;
import app.api3.OrderApi;
import config.ApiConfig;
import app.location.OrderResponseCallback;
import app.location.StoreSelectionPresenter;

public final class OrderNavClickListener implements View.OnClickListener {
    // 0: go back, 1: cancel the tracked order, otherwise: return from the completed order to the main screen
    public final int action;
    public final BaseActivity activity;

    public OrderNavClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BaseActivity activity = this.activity;
        switch (action) {
            case 0:
                ((OrderTrackActivity) activity).onBackPressed();
                return;
            case 1:
                OrderTrackActivity trackActivity = (OrderTrackActivity) activity;
                // The loading dialog is shown before the order check, so it appears even when no
                // request is sent.
                trackActivity.showLoadingDialog();
                StoreSelectionPresenter presenter = (StoreSelectionPresenter) trackActivity.presenter;
                // The cancel request is built only once the presenter holds order details, because
                // the order id comes from them.
                if (presenter.orderDetails != null) {
                    ApiClient client = ApiClient.getRatingsClient();
                    String orderId = presenter.orderDetails.getId();
                    // The callback gets the presenter and the code 7 along with the cancel
                    // response.
                    OrderResponseCallback callback = new OrderResponseCallback(presenter, 7);
                    client.enqueue(((OrderApi) client.service).cancelOrder(ApiConfig.current.getToken(), orderId), callback);
                }
                return;
            default:
                OrderCompleteActivity completeActivity = (OrderCompleteActivity) activity;
                completeActivity.startActivity(new Intent(completeActivity, MainActivity.class));
                // finish takes the completion screen off the back stack, so pressing back on the
                // main screen does not return to it.
                completeActivity.finish();
                return;
        }
    }
}
