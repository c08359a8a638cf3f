package app.address;

import android.view.View;

import com.ixravel.order.views.AddressActivity;

import app.location.StoreSelectionPresenter;

/**
 * The address screen's buttons: 0 back, 1 my location (the location settings check, as when the
 * map loads), any other the "use this location" button (stores near the map's point, as the order
 * type screen's confirm button does; the presenter then opens the address dialog).
 */
public final class AddressActivityClickListener implements View.OnClickListener {
    public final AddressActivity activity;
    public final int kind;

    public AddressActivityClickListener(AddressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.showLoadingDialog();
                activity.requestLocationSettings();
                return;
            default:
                activity.showLoadingDialog();
                ((StoreSelectionPresenter) activity.presenter).fetchNearbyStores();
        }
    }
}
