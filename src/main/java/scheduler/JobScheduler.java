package scheduler;

/**
 * What runs a tracker job (the tracker itself, tracker.Tracker).
 */
public interface JobScheduler {
}
