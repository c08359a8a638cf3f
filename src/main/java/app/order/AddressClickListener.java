/*
 * Click handler for the address screen whose type picks the action: 0 goes back, 1 starts the
 * location flow, and any other value shows a loader and asks the store-selection presenter for
 * nearby stores.
 */
package app.order;

import android.view.View;

import com.ixravel.order.views.AddressActivity;

import app.cart.AppSessionStore;

import app.location.StoreSelectionPresenter;

public final class AddressClickListener implements View.OnClickListener{
    public final AddressActivity activity;
    public final int type;

    public AddressClickListener(AddressActivity addressActivity, int type) {
        this.type = type;
        this.activity = addressActivity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // When the stored LocationDenied preference is true, the rationale is shown first
                // instead of going straight to the location-settings request; a missing preference
                // counts as false.
                if (AppSessionStore.getInstance().preferences.getBoolean("LocationDenied", false)) {
                    activity.showPermissionRationale();
                } else {
                    activity.requestLocationSettings();
                }
                break;
            default:
                activity.showLoadingDialog();
                ((StoreSelectionPresenter)activity.presenter).fetchNearbyStores();
        }
    }
}
