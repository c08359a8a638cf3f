package app.jobs;

/**
 * Which part of a job a scheduled task runs.
 */
public enum JobPhase {
    Start,
    Complete
}
