/*
 * Runs one of two ContextQuery reads for a stored TransportContext through the event store's
 * runInTransaction, packaged as a SynchronizationGuard critical section; kind picks which read.
 */
package app.menu.loader;

import persistence.ContextQuery;
import persistence.SqlEventRepository;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;

public final class DatabaseReadTask implements SynchronizationGuard.CriticalSection<Object> {
    public final int kind;
    public final EventUploader databaseAdapter;
    public final TransportContext savedOrderRequest;

    public DatabaseReadTask(EventUploader databaseAdapter, TransportContext request, int kind) {
        this.kind = kind;
        this.databaseAdapter = databaseAdapter;
        this.savedOrderRequest = request;
    }

    @Override
    public final Object execute() {
        // Kind 0 passes mode 0 and returns the transaction result as a Boolean. Any other kind
        // passes mode 1 and returns it as an Iterable. The casts assume runInTransaction returns
        // those types for those modes.
        switch (kind) {
            case 0: {
                SqlEventRepository database = (SqlEventRepository) databaseAdapter.eventStore;
                return ((Boolean) database.runInTransaction(new ContextQuery(database, savedOrderRequest, 0))).booleanValue();
            }
            case 1:
            default: {
                SqlEventRepository database = (SqlEventRepository) databaseAdapter.eventStore;
                return (Iterable) database.runInTransaction(new ContextQuery(database, savedOrderRequest, 1));
            }
        }
    }
}
