/*
 * Handles a click on one address row, choosing its behaviour from the action code given at
 * construction. Action 0 marks the row selected and sends the address through the presenter to its
 * view. If the session already holds order-type menus under a non-delivery order type and the cart
 * has items, the view only shows the address as selected. Otherwise the session switches to
 * delivery, the presenter keeps the address, and the view opens the delivery-address or details
 * screen depending on the address's own label. Any other action either clears a present label and
 * saves the address, or hands the address to the view's onAddressChanged.
 */
package com.ixravel.order.viewholders;

import android.graphics.Color;
import android.view.View;

import app.cart.AppSessionStore;
import app.location.OrderTypeView;
import app.location.StoreSelectionPresenter;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.ArrayList;

public final class AddressClickListener implements View.OnClickListener {

    /**
     * 0 selects the row; any other value takes the bookmark branch.
     */
    public final int action;
    public final AddressViewHolder holder;
    public final String label;
    public final Address address;
    public AddressClickListener(AddressViewHolder holder, String label, Address address, int action) {

        this.action = action;
        this.holder = holder;
        this.label = label;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {

            case 0: {

                if (label != null && !label.isEmpty() && !label.equalsIgnoreCase("null")) {

                    holder.iconLabel.setVisibility(View.INVISIBLE);
                    holder.iconSelected.setVisibility(View.VISIBLE);
                } else {

                    holder.iconSelected.setVisibility(View.GONE);
                }

                holder.getAdapterPosition();
                StoreSelectionPresenter presenter = (StoreSelectionPresenter) holder.presenter;
                OrderType orderType = AppSessionStore.getInstance().getOrderType();
                ArrayList cartItems = AppSessionStore.getInstance().getCartMenuItems();
                boolean hasActiveOrder = AppSessionStore.getInstance().hasOrderTypeMenus();
                boolean isFirstStep = true;
                OrderTypeView orderTypeView = presenter.view;
                // With a pickup-type order, active menus and 2 cart items, only
                // showAddressSelected runs and the order type stays as it was; with an empty cart
                // it falls through with isFirstStep still true.
                if (hasActiveOrder && orderType != OrderType.DELIVERY) {
                    if (cartItems.size() > 0) {
                        orderTypeView.showAddressSelected(address);
                        return;
                    }
                } else {
                    // Reached when there are no active menus or the order is already delivery; the
                    // step is first only when no order type was chosen yet.
                    isFirstStep = orderType == OrderType.NONE;
                }

                AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
                presenter.selectedAddress = address;
                String addressLabel = address.getAttributes().getLabel();
                if (addressLabel != null && !addressLabel.equalsIgnoreCase("null") && !addressLabel.isEmpty()) {
                    orderTypeView.showDeliveryAddress(address, isFirstStep);
                } else {
                    orderTypeView.showAddressDetails(address, isFirstStep);
                }

                break;
            }
            default: {

                if (label != null && !label.isEmpty() && !label.equalsIgnoreCase("null")) {

                    holder.bookmark.setImageResource(R.drawable.bookmark_unselected);
                    holder.bookmark.setColorFilter(Color.parseColor("#BABABA"));
                    // The label is cleared on the address object before saving, so the save
                    // carries the empty label.
                    address.getAttributes().setLabel("");
                    ((StoreSelectionPresenter) holder.presenter).saveAddress(false, address, false);
                } else {

                    ((StoreSelectionPresenter) holder.presenter).view.onAddressChanged(address);
                }
            }
        }

    }
}
