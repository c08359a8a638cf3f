package component;

import requests.WriteRequest;

/**
 * The tracker's state as its components see it (tracker.JobContext).
 */
public interface TrackerRequest extends WriteRequest {
}
