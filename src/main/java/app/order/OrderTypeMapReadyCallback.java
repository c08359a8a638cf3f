/*
 * Configures the fragment's map once it is ready. The map is stored on the fragment, then its tilt
 * gestures, compass and map toolbar are turned off. The process default locale is set to Arabic or
 * English. Finally, OrderTypeLocationCallback is registered for marker clicks and for the
 * map-loaded event.
 */
package app.order;

import com.ixravel.order.views.OrderTypeFragment;

import java.util.Locale;

import app.cart.AppHelper;
import util.Checks;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.GoogleMap;

public final class OrderTypeMapReadyCallback implements OnMapReadyCallback {
    public final OrderTypeFragment fragment;

    public OrderTypeMapReadyCallback(OrderTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        OrderTypeFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        // The map is stored on the fragment first, because every later step and both registered
        // callbacks read it from there.
        fragment.googleMap = googleMap;
        UiSettings uiSettings = googleMap.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setTiltGesturesEnabled(false);
        }
        GoogleMap googleMap2 = fragment.googleMap;
        UiSettings toolbarSettings = null;
        UiSettings controlSettings;
        if (googleMap2 != null) {
            controlSettings = googleMap2.getUiSettings();
        } else {
            controlSettings = null;
        }
        if (controlSettings != null) {
            controlSettings.setCompassEnabled(false);
        }
        GoogleMap googleMap3 = fragment.googleMap;
        if (googleMap3 != null) {
            toolbarSettings = googleMap3.getUiSettings();
        }
        if (toolbarSettings != null) {
            toolbarSettings.setMapToolbarEnabled(false);
        }
        // Only Arabic is kept as is; every other language falls back to English
        Locale locale = new Locale(!Checks.areEqual(AppHelper.getInstance().getLocaleTag(), "ar") ? "en" : "ar");
        // setDefault changes the locale for the whole process, not only for the map.
        Locale.setDefault(locale);
        fragment.getResources().getConfiguration().setLocale(locale);
        GoogleMap googleMap4 = fragment.googleMap;
        if (googleMap4 != null) {
            // Separate OrderTypeLocationCallback instances serve the two roles; each holds only
            // the fragment, so they share the state through it.
            googleMap4.setOnMarkerClickListener(new OrderTypeLocationCallback(fragment));
        }
        GoogleMap googleMap5 = fragment.googleMap;
        if (googleMap5 != null) {
            googleMap5.setOnMapLoadedCallback(new OrderTypeLocationCallback(fragment));
        }
    }
}
