/* Stand-in for an internal (package-private) type of com.google.android.datatransport:transport-runtime's event uploader, which the app cannot reach; only the members app/menu/loader uses. */
package app.menu.loader;

import android.content.Context;

import app.scheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;

/** The uploader's state: its context, event store, guard and retry scheduler. */
public class EventUploader {
    public Context context;
    public EventStore eventStore;
    public SynchronizationGuard guard;
    public WorkScheduler scheduler;

    /** Sends the context's pending events; the stand-in has no backend to send them to. */
    public void upload(TransportContext request, int attempt) {
    }
}
