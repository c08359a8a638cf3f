/*
 * Holds, in final fields set once by the constructor, the collaborators used to schedule events.
 * ActionRunnable kind 0 reads backendRegistry to find the target backend and workScheduler to
 * queue the send, and it logs through the shared static logger.
 */
package app.transport;

import app.menu.loader.EventStore;

import handlers.ErrorCode;

import app.storage.Clock;

import app.scheduling.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.backends.BackendRegistry;

public final class EventScheduler implements Scheduler {
    /**
     * Static, so it is shared by every instance, and ActionRunnable reads it directly.
     */
    public static final Logger logger = Logger.getLogger(ErrorCode.class.getName());
    public final BackendRegistry backendRegistry;
    public final Clock clock;
    public final Executor executor;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public EventScheduler(Executor executor, BackendRegistry backendRegistry, EventStore eventStore, Clock clock, WorkScheduler workScheduler) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.clock = clock;
        this.workScheduler = workScheduler;
    }
}
