/* Stand-in for an internal (package-private) type of com.google.android.datatransport:transport-runtime's event uploader, which the app cannot reach; only the members app/menu/loader uses. */
package transport;

/** The backend, payload and priority events are uploaded under. */
public abstract class UploadContext {
}
