package app.transport;

import flow.core.ByteBlobs;
import flow.core.CancelCallback;

/** The work queued for one event: the scheduler, the event's destination and the prepared event. */
public final class MenuView {
    public final int kind;
    public final EventScheduler scheduler;
    public final ByteBlobs destination;
    public final CancelCallback event;
    /** The pending-dispatch role that ModifierGroupDao.fetchResult reads: dispatcher, session, listener. */
    public Object dispatcher;
    public Object session;
    public Object listener;

    public MenuView(int kind, EventScheduler scheduler, ByteBlobs destination, CancelCallback event) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.destination = destination;
        this.event = event;
    }
}
