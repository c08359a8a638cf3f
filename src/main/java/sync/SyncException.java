/* Stand-in for an internal (package-private) type of com.google.android.datatransport:transport-runtime's event uploader, which the app cannot reach; only the members app/menu/loader uses. */
package sync;

/** The event store's lock could not be taken. */
public class SyncException extends RuntimeException {
}
