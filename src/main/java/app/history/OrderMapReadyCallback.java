/*
 * Runs once the Google map is ready. It stores the map on the order fragment and turns off its
 * toolbar, zoom controls and compass. It then sets the process default locale and the activity's
 * base configuration to Arabic or English. Last, it gives the map fragment an OrderRefreshListener
 * for the order.
 */
package app.history;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.history.views.OrderSupportMapFragment;

import java.util.Locale;

import app.cart.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class OrderMapReadyCallback implements OnMapReadyCallback {
    public final OrderFragment fragment;
    public final OrderSupportMapFragment mapFragment;

    public OrderMapReadyCallback(final OrderFragment fragment, final OrderSupportMapFragment mapFragment) {
        this.fragment = fragment;
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onMapReady(final GoogleMap mapController) {
        final OrderFragment orderFragment = this.fragment;
        final OrderSupportMapFragment mapFragment = this.mapFragment;
        final int mode_DEFAULT = OrderFragment.MODE_DEFAULT;
        Intrinsics.checkNotNullParameter(orderFragment, "this$0");
        // The map is stored on the fragment first, because the settings calls below read it back
        // from there.
        orderFragment.mapController = mapController;
        mapController.getUiSettings().setMapToolbarEnabled(false);
        final GoogleMap mapController2 = orderFragment.mapController;
        Intrinsics.checkNotNull(mapController2);
        mapController2.getUiSettings().setZoomControlsEnabled(false);
        final GoogleMap mapController3 = orderFragment.mapController;
        Intrinsics.checkNotNull(mapController3);
        mapController3.getUiSettings().setCompassEnabled(false);
        String s;
        // Only the exact tag "ar" selects Arabic; every other locale tag falls back to English.
        if (Intrinsics.areEqual(AppHelper.getInstance().getLocaleTag(), "ar")) {
            s = "ar";
        } else {
            s = "en";
        }
        final Locale locale = new Locale(s);
        // This changes the process-wide default locale, so later default-locale formatting, such
        // as the countdown's Locale.getDefault calls, follows it.
        Locale.setDefault(locale);
        orderFragment.requireActivity().getBaseContext().getResources().getConfiguration().setLocale(locale);
        // Assigned last, so the refresh listener is set only after the map has been configured.
        mapFragment.overlay = new OrderRefreshListener(orderFragment);
    }
}
