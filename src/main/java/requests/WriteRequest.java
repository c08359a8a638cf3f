package requests;

/**
 * What the tracker hands to each of its jobs when the job runs: the tracker's state (see
 * tracker.JobContext).
 */
public interface WriteRequest {
}
