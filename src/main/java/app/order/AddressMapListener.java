package app.order;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.order.views.LocationMapCallback;

import app.location.OrderTypeContract;
import app.location.StoreSelectionPresenter;

/**
 * One object serves all three map callbacks, always treating the callback's activity as an
 * AddressActivity.
 */
public final class AddressMapListener implements p8.c_2, p8.b_2, p8.a_2 {
    public final LocationMapCallback presenter;

    public AddressMapListener(LocationMapCallback callback) {
        this.presenter = callback;
    }

    @Override
    public void a() {
        LocationMapCallback callback = presenter;
        ((AddressActivity)callback.activity).showLoadingDialog();
        ((AddressActivity)callback.activity).requestLocationSettings();
    }

    @Override
    public void b(LatLng latLng) {
        LocationMapCallback callback = presenter;
        BaseActivity activity = callback.activity;
        // A tap sends the tapped point to the address lookup and camera; the marker update is
        // skipped when no marker exists.
        if (((AddressActivity)activity).mapMarker != null) {
            ((AddressActivity)activity).mapMarker.g(true);
        }
        ((StoreSelectionPresenter)((AddressActivity)activity).presenter).getAddressFromLatLng(latLng);
        ((AddressActivity)activity).map.d(t4.j_2.S(latLng));
    }

    @Override
    public void f() {
        LocationMapCallback callback = presenter;
        BaseActivity activity = callback.activity;
        // markerPlaced suppresses the marker update for one camera move and is then cleared, so
        // the next move behaves normally.
        if (!((AddressActivity)activity).markerPlaced && ((AddressActivity)activity).mapMarker != null) {
            ((AddressActivity)activity).mapMarker.g(true);
        } else {
            ((AddressActivity)activity).markerPlaced = false;
        }
        // An address lookup runs after every move, whichever branch ran.
        OrderTypeContract orderPresenter = ((AddressActivity)activity).presenter;
        LatLng latLng = ((AddressActivity)activity).map.g().a;
        ((StoreSelectionPresenter)orderPresenter).getAddressFromLatLng(latLng);
    }
}
