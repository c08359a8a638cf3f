/*
 * Handles confirmation in the full-address form on the order-type screen. It shows a loader and
 * sends the new customer address to the API client, and the response is handled by an
 * OrderResponseCallback built on the store-selection presenter.
 */
package app.order;

import com.ixravel.fulladdress.view.FullAddressFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import app.api2.ApiClient;

import app.location.OrderResponseCallback;
import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTypeAddressListener implements FullAddressFragment.OnAction {

    public final OrderTypeFragment fragment;

    public OrderTypeAddressListener(OrderTypeFragment orderTypeFragment) {
        this.fragment = orderTypeFragment;
    }

    @Override
    public void onConfirm(CreateCustomerAddressBody createCustomerAddressBody) {
        fragment.showLoadingDialog();
        OrderTypeContract orderTypeContract = fragment.orderPresenter;
        // orderPresenter must be set before the user confirms. When it is null, the Kotlin helper
        // throws an UninitializedPropertyAccessException naming the property, so the request is
        // never sent.
        if(orderTypeContract != null) {
            StoreSelectionPresenter presenter = (StoreSelectionPresenter) orderTypeContract;
            ApiClient.getInstance().createCustomerAddress(createCustomerAddressBody, androidx.compose.ui.platform.h_2.d(), new OrderResponseCallback(presenter, 9));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("orderPresenter");
            throw null;
        }
    }

}
