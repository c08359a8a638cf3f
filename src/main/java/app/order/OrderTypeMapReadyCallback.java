package app.order;

import com.ixravel.order.views.OrderTypeFragment;

import java.util.Locale;

import app.cart.AppHelper;
import util.Checks;
import app.branches.MapReadyCallback;
import maps.MapController;
import mapui.MapUiSettings;

/**
 * Keeps the ready map on the fragment, then sets up gestures, controls, toolbar, locale and
 * listeners in that order.
 */
public final class OrderTypeMapReadyCallback implements MapReadyCallback {
    public final OrderTypeFragment fragment;

    public OrderTypeMapReadyCallback(OrderTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(MapController googleMap) {
        OrderTypeFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        fragment.googleMap = googleMap;
        MapUiSettings uiSettings = googleMap.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setupGestures();
        }
        // Later steps re-read fragment.googleMap and each one skips itself when the field is null.
        MapController googleMap2 = fragment.googleMap;
        MapUiSettings toolbarSettings = null;
        MapUiSettings controlSettings;
        if (googleMap2 != null) {
            controlSettings = googleMap2.getUiSettings();
        } else {
            controlSettings = null;
        }
        if (controlSettings != null) {
            controlSettings.setupControls();
        }
        MapController googleMap3 = fragment.googleMap;
        if (googleMap3 != null) {
            toolbarSettings = googleMap3.getUiSettings();
        }
        if (toolbarSettings != null) {
            toolbarSettings.setupToolbar();
        }
        // Only Arabic is kept as is; every other language falls back to English
        Locale locale = new Locale(!Checks.areEqual(AppHelper.getInstance().getLocaleTag(), "ar") ? "en" : "ar");
        // This changes the default locale for the whole process, not only for the map. It also
        // edits the fragment's resource configuration in place.
        Locale.setDefault(locale);
        fragment.getResources().getConfiguration().setLocale(locale);
        MapController googleMap4 = fragment.googleMap;
        if (googleMap4 != null) {
            // The marker click and map loaded callbacks get separate instances, and each holds
            // only the fragment.
            googleMap4.setOnMarkerClickListener(new OrderTypeLocationCallback(fragment));
        }
        MapController googleMap5 = fragment.googleMap;
        if (googleMap5 != null) {
            googleMap5.setOnMapLoadedCallback(new OrderTypeLocationCallback(fragment));
        }
    }
}
