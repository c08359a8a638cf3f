package app.room;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A database client and its table invalidation tracker (DispatchRunnable kind 8).
 */
public class RoomTracker {
    public final Tracker tracker = new Tracker();

    /** The observers of the client's tables. */
    public static final class Tracker {
        public final Map<Observer, Object> observerMap = new LinkedHashMap<>();
    }
}
