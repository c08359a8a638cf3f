/*
 * Stand-in for the loader of the Google Maps engine (play-services-maps' zzca, which loads the
 * maps module from the device's Play services): a Robolectric shadow that, once the device's Play
 * services answer as present (ShadowPlayServices), hands the library a creator whose map fragments
 * and map views draw a plain view (the map's surface; ShadowSupportMapFragment gives out their
 * GoogleMap). The camera-update and bitmap-descriptor factories get the same delegates as there.
 * Registered in src/test/resources/robolectric.properties.
 */
package mapstandin;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.internal.zzf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(zzca.class)
public class ShadowMapsEngine {
    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer renderer) throws GooglePlayServicesNotAvailableException {
        int available = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (available != 0) throw new GooglePlayServicesNotAvailableException(available);
        return ShadowSupportMapFragment.proxy(zzf.class, (p, m, a) -> {
            switch (m.getName()) {
                case "zze": return ShadowSupportMapFragment.proxy(ICameraUpdateFactoryDelegate.class, (pp, mm, aa) -> ObjectWrapper.wrap(ShadowSupportMapFragment.cameraUpdate(mm.getName(), aa)));
                case "zzj": return ShadowSupportMapFragment.proxy(zzi.class, (pp, mm, aa) -> ObjectWrapper.wrap(aa == null ? mm.getName() : aa[0]));
                case "zzf": return fragment();
                case "zzg": return view(ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                default: return ShadowSupportMapFragment.defaultValue(m);
            }
        });
    }

    /** A map fragment's engine side: its view is the map's plain surface. */
    private static IMapFragmentDelegate fragment() {
        return ShadowSupportMapFragment.proxy(IMapFragmentDelegate.class, (p, m, a) -> m.getName().equals("onCreateView")
                ? ObjectWrapper.wrap(new FrameLayout(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0])).getContext()))
                : ShadowSupportMapFragment.defaultValue(m));
    }

    /** A map view's engine side, drawn on the view's context. */
    private static IMapViewDelegate view(Object context) {
        FrameLayout surface = new FrameLayout((Context) context);
        return ShadowSupportMapFragment.proxy(IMapViewDelegate.class, (p, m, a) -> m.getName().equals("getView")
                ? ObjectWrapper.wrap(surface) : ShadowSupportMapFragment.defaultValue(m));
    }
}
