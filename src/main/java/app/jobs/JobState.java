package app.jobs;

/**
 * State of a tracker SDK job.
 */
public enum JobState {
    Pending,
    Running,
    Complete
}
