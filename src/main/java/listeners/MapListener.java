package listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.branches.MapReadyCallback;

/**
 * Taps on the branches map's markers (kind 10): a marker's tag is its store's position, which is
 * selected in the list; tapping the selected one again opens directions to it.
 */
public final class MapListener implements GoogleMap.OnMarkerClickListener {
    public final MapReadyCallback callback;
    public final int kind;

    public MapListener(MapReadyCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getTag() == null) {
            return false;
        }
        callback.activity.selectStore(Integer.parseInt((String) marker.getTag()), true);
        return true;
    }
}
