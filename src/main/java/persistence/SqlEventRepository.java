/* Stand-in for an internal (package-private) type of com.google.android.datatransport:transport-runtime's event uploader, which the app cannot reach; only the members app/menu/loader uses. */
package persistence;

import android.database.sqlite.SQLiteDatabase;

import app.menu.loader.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** The SQLite event store, which is also the uploader's guard. */
public abstract class SqlEventRepository implements EventStore, SynchronizationGuard {
    public abstract SQLiteDatabase getDatabase();

    public abstract Object runGuarded(Object task);

    public abstract Object runInTransaction(ContextQuery query);

    public abstract Object retryWhileLocked(Object task, Object onLocked);
}
