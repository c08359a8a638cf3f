package core;

import requests.WriteRequest;
import scheduling.JobResult;

/**
 * The tracker's state as its session job sees it (tracker.JobContext).
 */
public interface PayloadSession extends WriteRequest {
    /** Sends what waits in the named queue (see tracker.JobContext.flush). */
    JobResult flush(String queue, int attempt);
}
