package app.menu.loader;

/** The store of events waiting to be sent. */
public interface EventStore {
}
