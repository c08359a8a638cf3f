package app.transport;

/** What schedules events for sending. */
public interface Scheduler {
}
