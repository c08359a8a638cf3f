package cursor;

/**
 * Where a tracker job's queue stands before it runs: how long to wait first, in milliseconds.
 */
public final class QueryCursor {
    public final long waitMillis;

    public QueryCursor(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
