/*
 * Stand-in for the Google Maps engine (the Play services module that play-services-maps loads at
 * run time, which Robolectric can't have): a Robolectric shadow of SupportMapFragment.getMapAsync
 * that hands the callback the library's real GoogleMap over an in-memory map. The map keeps its
 * markers, camera position and listeners; a camera move calls the move and idle listeners; the
 * camera-update and bitmap-descriptor factories get delegates. Tests read what the map shows and
 * act as the user: map(fragment), markers(map), pan(map, latLng), tap(map, latLng),
 * tapMarker(map, marker). Registered in src/test/resources/robolectric.properties.
 */
package mapstandin;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzd;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.UnaryOperator;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    private static final Map<GoogleMap, MapState> MAPS = new WeakHashMap<>();
    private GoogleMap map;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(cameraUpdate(m.getName(), a))));
            BitmapDescriptorFactory.zza(proxy(zzi.class, (p, m, a) -> ObjectWrapper.wrap(a == null ? m.getName() : a[0])));
            MapState state = new MapState();
            map = new GoogleMap(proxy(IGoogleMapDelegate.class, state));
            MAPS.put(map, state);
        }
        GoogleMap ready = map;
        post(() -> callback.onMapReady(ready));
    }

    /** The map this fragment handed out (null before getMapAsync). */
    public static GoogleMap map(SupportMapFragment fragment) {
        return ((ShadowSupportMapFragment) Shadow.extract(fragment)).map;
    }

    /** The markers on the map, in the order they were added. */
    public static List<Marker> markers(GoogleMap map) {
        return MAPS.get(map).markers;
    }

    /** The user drags the map until its centre is at `to`. */
    public static void pan(GoogleMap map, LatLng to) {
        MapState state = MAPS.get(map);
        state.move(new CameraPosition(to, state.camera.zoom, state.camera.tilt, state.camera.bearing), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
    }

    /** The user taps the map at `at`. */
    public static void tap(GoogleMap map, LatLng at) {
        MAPS.get(map).fire("setOnMapClickListener", at);
    }

    /** The user taps a marker; true when the app's listener consumed the tap. */
    public static boolean tapMarker(GoogleMap map, Marker marker) {
        MapState state = MAPS.get(map);
        return Boolean.TRUE.equals(state.fire("setOnMarkerClickListener", state.delegates.get(marker)));
    }

    static UnaryOperator<CameraPosition> cameraUpdate(String name, Object[] a) {
        switch (name) {
            case "newCameraPosition": return c -> (CameraPosition) a[0];
            case "newLatLng": return c -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing);
            case "newLatLngZoom": return c -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing);
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize": return c -> new CameraPosition(((LatLngBounds) a[0]).getCenter(), c.zoom, c.tilt, c.bearing);
            case "zoomIn": return c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing);
            case "zoomOut": return c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing);
            case "zoomTo": return c -> new CameraPosition(c.target, (Float) a[0], c.tilt, c.bearing);
            case "zoomBy":
            case "zoomByWithFocus": return c -> new CameraPosition(c.target, c.zoom + (Float) a[0], c.tilt, c.bearing);
            default: return c -> c;
        }
    }

    /** The in-memory map behind one GoogleMap. */
    static class MapState implements InvocationHandler {
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        final List<Marker> markers = new ArrayList<>();
        final Map<Marker, zzx> delegates = new HashMap<>();
        final Map<String, Object[]> listeners = new HashMap<>();

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
            String name = m.getName();
            if (name.startsWith("setOn")) {
                listeners.put(name, new Object[]{m.getParameterTypes()[0], a[0]});
                if (name.equals("setOnMapLoadedCallback")) post(() -> fire(name));
                return null;
            }
            switch (name) {
                case "getCameraPosition": return camera;
                case "getMaxZoomLevel": return 21f;
                case "getMinZoomLevel": return 2f;
                case "moveCamera": case "animateCamera":
                case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
                    move(((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(camera), GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                    Object done = a[a.length - 1];
                    if (a.length > 1 && done != null) post(() -> call(done, zzd.class));
                    return null;
                case "addMarker": return addMarker((MarkerOptions) a[0]);
                case "clear": markers.clear(); delegates.clear(); return null;
                default: return defaultValue(m);
            }
        }

        void move(CameraPosition to, int reason) {
            if (to.equals(camera)) return;
            camera = to;
            post(() -> {
                fire("setOnCameraMoveStartedListener", reason);
                fire("setOnCameraMoveListener");
                fire("setOnCameraIdleListener");
            });
        }

        /** Calls the listener the app set with `setter` (its one method), if any. */
        Object fire(String setter, Object... args) {
            Object[] listener = listeners.get(setter);
            return listener == null || listener[1] == null ? null : call(listener[1], (Class<?>) listener[0], args);
        }

        zzx addMarker(MarkerOptions o) {
            Object[] tag = {ObjectWrapper.wrap(null)};
            zzx marker = proxy(zzx.class, (p, m, a) -> {
                switch (m.getName()) {
                    case "zzi": return o.getPosition();
                    case "zzu": o.position((LatLng) a[0]); return null;
                    case "zzl": return o.getTitle();
                    case "zzy": o.title((String) a[0]); return null;
                    case "zzk": return o.getSnippet();
                    case "zzw": o.snippet((String) a[0]); return null;
                    case "zzh": return tag[0];
                    case "zzx": tag[0] = a[0]; return null;
                    case "zze": return o.getRotation();
                    case "zzv": o.rotation((Float) a[0]); return null;
                    case "zzG": return o.isVisible();
                    case "zzz": o.visible((Boolean) a[0]); return null;
                    case "zzn": markers.remove(new Marker((zzx) p)); delegates.remove(new Marker((zzx) p)); return null;
                    case "zzC": return p == a[0];
                    case "zzg": return System.identityHashCode(p);
                    case "zzj": return "m" + System.identityHashCode(p);
                    default: return defaultValue(m);
                }
            });
            Marker shown = new Marker(marker);
            markers.add(shown);
            delegates.put(shown, marker);
            return marker;
        }
    }

    /** Calls a wrapped listener's zzb (the library's name for its one method; a camera callback's onFinish). */
    static Object call(Object target, Class<?> type, Object... args) {
        try {
            for (Method m : type.getMethods()) if (m.getName().equals("zzb")) return m.invoke(target, args);
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) ->
                m.getDeclaringClass() != Object.class ? handler.invoke(p, m, a)
                        : m.getName().equals("equals") ? (Object) (p == a[0])
                        : m.getName().equals("hashCode") ? (Object) System.identityHashCode(p) : type.getName());
    }

    static Object defaultValue(Method m) {
        Class<?> t = m.getReturnType();
        if (t.isPrimitive()) return t == void.class ? null : Array.get(Array.newInstance(t, 1), 0);
        return t.isInterface() && t.getName().startsWith("com.google.android.gms") ? proxy(t, (p, mm, a) -> defaultValue(mm)) : null;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
