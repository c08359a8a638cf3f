package app.room;

/**
 * Observes a set of tables of a {@link RoomTracker}.
 */
public interface Observer {
    void onInvalidated(java.util.Set<String> tables);
}
