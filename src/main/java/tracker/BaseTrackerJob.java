package tracker;

import app.kochava.log.LogChannel;
import app.ui.DispatchResult;
import requests.WriteRequest;

/**
 * A tracker controller: run with the tracker's state, it answers whether and when to run again.
 */
public abstract class BaseTrackerJob {
    public final LogChannel logChannel;
    public final String storeTag;

    public BaseTrackerJob(LogChannel logChannel, String storeTag) {
        this.logChannel = logChannel;
        this.storeTag = storeTag;
    }

    public abstract DispatchResult execute(WriteRequest jobContext);
}
