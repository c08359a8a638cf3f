/* Stand-in for datatransport's DefaultScheduler task (a lambda in com.google.android.datatransport:transport-runtime): kind 0 stores the event in the scheduler's memory and tells the callback. */
package a7;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.TransportContext;

import app.threading.EventRecord;

/** Kind 0: stores one event under its context and reports the outcome to the callback. */
public final class a_2 implements Runnable {
    public final c_2 scheduler;
    public final TransportContext context;
    public final TransportScheduleCallback callback;
    public final EventRecord event;
    public final int kind;

    public a_2(c_2 scheduler, TransportContext context, TransportScheduleCallback callback, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            scheduler.events.add(event);
            callback.onSchedule(null);
        } catch (Exception e) {
            callback.onSchedule(e);
        }
    }
}
