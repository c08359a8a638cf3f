/*
 * Dispatches clicks for buttons of the order-type screen by a type code. The "current location"
 * choice is kept only as the stroke width of the current-location container: 2dp means selected
 * and 1 means not. Saved-address choices are the selected positions of the home, work and other
 * adapters. Case 1 toggles the current-location choice, case 2 clears every choice for map search,
 * and case 3 reads the choices to start a store lookup on the StoreSelectionPresenter. The
 * remaining cases clear the search field, go back, select a store, or re-run the location-settings
 * check.
 */
package com.ixravel.order.views;

import android.graphics.Color;
import android.view.View;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Address;

import app.location.StoreSelectionPresenter;

import logging.ErrorLogger;

public final class OrderTypeClickListener implements View.OnClickListener {
    /**
     * 0 clears search, 1 toggles current location, 2 opens map search, 3 continues with the
     * selection, 4 fetches nearby stores, 5 goes back, 6 selects a store, and any other value
     * re-checks location. The activity's presenter must be a StoreSelectionPresenter for cases 3,
     * 4 and 6.
     */
    public final int listenerType;
    public final OrderTypeActivity activity;

    public OrderTypeClickListener(OrderTypeActivity orderTypeActivity, int listenerType) {
        this.listenerType = listenerType;
        this.activity = orderTypeActivity;
    }

    @Override
    public final void onClick(View view) {
        Address address;
        Address address2;
        Address address3;
        OrderTypeActivity orderTypeActivity = this.activity;
        switch (listenerType) {
            case 0:
                orderTypeActivity.search.setText("");
                orderTypeActivity.search.requestFocus();
                return;
            case 1:
                // The width is compared with the same ErrorLogger.dpToPx(2, ...) result that is
                // used when selecting below. That equality is the only record that current
                // location is selected.
                if (orderTypeActivity.currentLocationContainer.getStrokeWidth() == ErrorLogger.dpToPx(2, orderTypeActivity)) {
                    orderTypeActivity.addressesContinue.setVisibility(View.GONE);
                    // Deselecting restores the plain look: width 1, grey stroke, the default icon,
                    // and the continue button hidden.
                    orderTypeActivity.currentLocationContainer.setStrokeWidth(1);
                    orderTypeActivity.currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
                    orderTypeActivity.currentLocationIcon.setImageResource(R.drawable.current_location);
                } else {
                    orderTypeActivity.addressesContinue.setVisibility(View.VISIBLE);
                    orderTypeActivity.currentLocationContainer.setStrokeWidth(ErrorLogger.dpToPx(2, orderTypeActivity));
                    orderTypeActivity.currentLocationContainer.setStrokeColor(ErrorLogger.getThemeColor(orderTypeActivity));
                    orderTypeActivity.currentLocationIcon.setImageResource(R.drawable.address_selected);
                    // Selecting current location resets all three adapters to -1, so it is never
                    // selected together with a saved address. Case 3 relies on this.
                    orderTypeActivity.homeAddressesAdapter.setSelected(-1);
                    orderTypeActivity.workAddressesAdapter.setSelected(-1);
                    orderTypeActivity.otherAddressesAdapter.setSelected(-1);
                }
                return;
            case 2:
                orderTypeActivity.searchContainer.setVisibility(View.VISIBLE);
                orderTypeActivity.confirmLocation.setVisibility(View.VISIBLE);
                orderTypeActivity.marker.setVisibility(View.VISIBLE);
                orderTypeActivity.deliveryLocation.setVisibility(View.VISIBLE);
                // Map-search mode shows the search box, confirm button, marker and delivery
                // location. It resets the same selection state that case 1 does, and hides the
                // address list and the continue button.
                orderTypeActivity.currentLocationContainer.setStrokeWidth(1);
                orderTypeActivity.currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
                orderTypeActivity.currentLocationIcon.setImageResource(R.drawable.current_location);
                orderTypeActivity.homeAddressesAdapter.setSelected(-1);
                orderTypeActivity.workAddressesAdapter.setSelected(-1);
                orderTypeActivity.otherAddressesAdapter.setSelected(-1);
                orderTypeActivity.addressesNestedScrollView.setVisibility(View.GONE);
                orderTypeActivity.addressesContinue.setVisibility(View.GONE);
                return;
            case 3:
                orderTypeActivity.showLoadingDialog();
                // Sources are tried in a fixed order: current location, then home, work and other.
                // The first one selected decides the lookup, and the rest are ignored.
                if (orderTypeActivity.currentLocationContainer.getStrokeWidth() == ErrorLogger.dpToPx(2, orderTypeActivity)) {
                    orderTypeActivity.showLoadingDialog();
                    ((StoreSelectionPresenter) orderTypeActivity.presenter).fetchNearbyStores();
                    return;
                }
                int selected = orderTypeActivity.homeAddressesAdapter.selectedPosition;
                if (selected >= 0) {
                    StoreSelectionPresenter storeSelectionPresenter = (StoreSelectionPresenter) orderTypeActivity.presenter;
                    // A position at or past the end of the list gives a null address, which is
                    // still passed to fetchStoresNearAddress. Home and work positions both index
                    // savedAddresses.
                    if (selected >= storeSelectionPresenter.savedAddresses.size()) {
                        address3 = null;
                    } else {
                        address3 = (Address) storeSelectionPresenter.savedAddresses.get(selected);
                    }
                    orderTypeActivity.showLoadingDialog();
                    ((StoreSelectionPresenter) orderTypeActivity.presenter).fetchStoresNearAddress(address3);
                    return;
                }
                int selected2 = orderTypeActivity.workAddressesAdapter.selectedPosition;
                if (selected2 >= 0) {
                    StoreSelectionPresenter storeSelectionPresenter2 = (StoreSelectionPresenter) orderTypeActivity.presenter;
                    if (selected2 >= storeSelectionPresenter2.savedAddresses.size()) {
                        address2 = null;
                    } else {
                        address2 = (Address) storeSelectionPresenter2.savedAddresses.get(selected2);
                    }
                    orderTypeActivity.showLoadingDialog();
                    ((StoreSelectionPresenter) orderTypeActivity.presenter).fetchStoresNearAddress(address2);
                    return;
                }
                int selected3 = orderTypeActivity.otherAddressesAdapter.selectedPosition;
                // Positions from the "other" adapter index nearbyAddresses, not savedAddresses. If
                // no source is selected at all, no lookup starts.
                if (selected3 >= 0) {
                    StoreSelectionPresenter storeSelectionPresenter3 = (StoreSelectionPresenter) orderTypeActivity.presenter;
                    if (selected3 >= storeSelectionPresenter3.nearbyAddresses.size()) {
                        address = null;
                    } else {
                        address = (Address) storeSelectionPresenter3.nearbyAddresses.get(selected3);
                    }
                    orderTypeActivity.showLoadingDialog();
                    ((StoreSelectionPresenter) orderTypeActivity.presenter).fetchStoresNearAddress(address);
                }
                return;
            case 4:
                orderTypeActivity.showLoadingDialog();
                ((StoreSelectionPresenter) orderTypeActivity.presenter).fetchNearbyStores();
                return;
            case 5:
                orderTypeActivity.onBackPressed();
                return;
            case 6:
                orderTypeActivity.showLoadingDialog();
                ((StoreSelectionPresenter) orderTypeActivity.presenter).selectStore(true, false, orderTypeActivity.storesAdapter.selectedPosition);
                return;
            default:
                orderTypeActivity.showLoadingDialog();
                // keepZoom is set to true before checkLocationSettings runs.
                orderTypeActivity.keepZoom = true;
                orderTypeActivity.checkLocationSettings();
                return;
        }
    }
}
