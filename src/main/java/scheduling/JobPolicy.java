package scheduling;

/**
 * How often a tracker job runs: once per start of the tracker, or again each time it is enqueued.
 */
public enum JobPolicy {
    OneShot, Persistent
}
