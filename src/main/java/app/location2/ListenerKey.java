package app.location2;

/**
 * Wraps the tracker as the registration key. LocationTracker uses this class's simple name as the
 * listener type.
 */
public final class ListenerKey {
    public final LocationTracker tracker;

    public ListenerKey(LocationTracker tracker) {
        this.tracker = tracker;
    }
}
