package p8;

/**
 * Told when the map should show the whole city again.
 */
public interface MapCallback {
    void zoomMapToCity();
}
