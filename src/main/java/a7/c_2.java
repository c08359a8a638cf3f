/* Stand-in for datatransport's DefaultScheduler (its executor is private in com.google.android.datatransport:transport-runtime): events are kept in memory, nothing is uploaded. */
package a7;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.threading.EventRecord;

/** Runs the scheduling tasks on its executor (b) and keeps the events they store. */
public final class c_2 {
    public final Executor b;
    public final List<EventRecord> events = new CopyOnWriteArrayList<>();

    public c_2(Executor b) {
        this.b = b;
    }
}
