package app.history;

import com.ixravel.history.views.OrderFragment;
import com.ixravel.history.views.OrderSupportMapFragment;

import java.util.Locale;

import app.cart.AppHelper;

import nb.i0_2;

public final class OrderMapReadyCallback implements p8.g_2 {
    public final OrderFragment fragment;
    public final OrderSupportMapFragment mapFragment;

    public OrderMapReadyCallback(final OrderFragment fragment, final OrderSupportMapFragment mapFragment) {
        this.fragment = fragment;
        this.mapFragment = mapFragment;
    }

    @Override
    public final void a(final u6.l_2 mapController) {
        final OrderFragment orderFragment = this.fragment;
        final OrderSupportMapFragment mapFragment = this.mapFragment;
        final int mode_DEFAULT = OrderFragment.MODE_DEFAULT;
        i0_2.Q(orderFragment, "this$0");
        // The controller is stored on the fragment first, because the next steps read it back from
        // there.
        orderFragment.mapController = mapController;
        mapController.i().v();
        final u6.l_2 mapController2 = orderFragment.mapController;
        i0_2.N(mapController2);
        mapController2.i().x();
        final u6.l_2 mapController3 = orderFragment.mapController;
        i0_2.N(mapController3);
        mapController3.i().w();
        String s;
        // Only the Arabic tag is kept; every other locale tag falls back to English.
        if (i0_2.K(AppHelper.getInstance().getLocaleTag(), "ar")) {
            s = "ar";
        } else {
            s = "en";
        }
        final Locale locale = new Locale(s);
        // This changes the process-wide default locale and the activity's base configuration, not
        // just the map.
        Locale.setDefault(locale);
        orderFragment.requireActivity().getBaseContext().getResources().getConfiguration().setLocale(locale);
        // The refresh listener is attached only once the map is ready.
        mapFragment.overlay = new OrderRefreshListener(orderFragment);
    }
}
