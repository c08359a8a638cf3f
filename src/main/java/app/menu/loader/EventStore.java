package app.menu.loader;

/** The store of events waiting to be sent: datatransport's EventStore, under the name the transport code imports. */
public interface EventStore extends com.google.android.datatransport.runtime.scheduling.persistence.EventStore {
}
