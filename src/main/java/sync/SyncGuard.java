/* Stand-in for an internal (package-private) type of com.google.android.datatransport:transport-runtime's event uploader, which the app cannot reach; only the members app/menu/loader uses. */
package sync;

/** Runs work while holding the event store's lock. */
public interface SyncGuard {
}
