/* Stand-in for an internal (package-private) type of com.google.android.datatransport:transport-runtime's event uploader, which the app cannot reach; only the members app/menu/loader uses. */
package persistence;

import com.google.android.datatransport.runtime.TransportContext;

/** One query about a context's events, run in a transaction: kind 0 asks whether any wait, 1 loads them. */
public final class ContextQuery {
    public final SqlEventRepository repository;
    public final TransportContext context;
    public final int kind;

    public ContextQuery(SqlEventRepository repository, TransportContext context, int kind) {
        this.repository = repository;
        this.context = context;
        this.kind = kind;
    }
}
