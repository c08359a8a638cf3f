/*
 * Handles clicks inside CancelOrderDialog, with the behaviour chosen by the action code fixed at
 * construction. Action 0 closes the dialog and reaches the order screen through the dialog's
 * listener. It then runs a UI step on the host activity and queues the cancel request for the
 * presenter's current order. Any other code only closes the dialog and checks that a listener is
 * set. The dialog, its listener and the fragment's presenter are all read at click time, not when
 * this listener is built.
 */
package app.history;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.api2.ApiClient;

import cart.UiActionLambda;

import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderFragment;

import config.ApiConfig;

import kotlin.jvm.internal.Intrinsics;

import app.order2.OrderCallback;
import app.order2.OrderPresenter;
import app.order2.OrderTrackingBase;

import app.api3.OrderApi;

public final class DialogActionListener implements View.OnClickListener {
    public final CancelOrderDialog dialog;
    /**
     * Selects the branch in onClick: 0 sends the cancel request, and every other value only
     * dismisses.
     */
    public final int action;

    public DialogActionListener(final CancelOrderDialog cancelOrderDialog, final int action) {
        this.action = action;
        this.dialog = cancelOrderDialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final CancelOrderDialog cancelOrderDialog = this.dialog;
                final int stability_PARAMETER = CancelOrderDialog.STABILITY_PARAMETER;
                Intrinsics.checkNotNullParameter(cancelOrderDialog, "this$0");
                // The dialog is dismissed before the listener check, so it closes even when the
                // Error below is thrown.
                cancelOrderDialog.dismiss();
                final OnCancelOrderAction onCancelOrderAction = cancelOrderDialog.listener;
                if (onCancelOrderAction == null) {
                    throw new Error("onAction should not be null");
                }
                // The listener must be an OrderFragment; any other implementation makes this cast
                // throw ClassCastException.
                final OrderFragment orderFragment = (OrderFragment) onCancelOrderAction;
                final FragmentActivity activity = orderFragment.getActivity();
                if (activity != null) {
                    // The UI step runs only when the host is a BaseActivity; a detached fragment
                    // or another activity type skips it without failing.
                    final BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    final UiActionLambda uiActionLambda = new UiActionLambda(17);
                    if (baseActivity != null) {
                        uiActionLambda.invoke(baseActivity);
                    }
                }
                final OrderTrackingBase ordersPresenter = orderFragment.ordersPresenter;
                if (ordersPresenter == null) {
                    // The helper throws, so the throw null after it is never reached. A presenter
                    // that is not yet set ends the click with an exception before any request goes
                    // out.
                    Intrinsics.throwUninitializedPropertyAccessException("ordersPresenter");
                    throw null;
                }
                final OrderPresenter orderPresenter = (OrderPresenter) ordersPresenter;
                final ApiClient apiClient = ApiClient.getInstance();
                final String id = orderPresenter.orderDetails.getId();
                final OrderCallback orderCallback = new OrderCallback(orderPresenter, 2);
                // The call is queued on the shared client with the configured key and the order
                // id. Its result goes to an OrderCallback built from the presenter and code 2.
                apiClient.enqueue(((OrderApi) apiClient.service).cancelOrder(ApiConfig.defaultConfig.getKey(), id), orderCallback);
                break;
            }
            default: {
                final CancelOrderDialog cancelOrderDialog = this.dialog;
                final int stability_PARAMETER2 = CancelOrderDialog.STABILITY_PARAMETER;
                Intrinsics.checkNotNullParameter(cancelOrderDialog, "this$0");
                cancelOrderDialog.dismiss();
                if (cancelOrderDialog.listener == null) {
                    throw new Error("onAction should not be null");
                }
                break;
            }
        }
    }
}
