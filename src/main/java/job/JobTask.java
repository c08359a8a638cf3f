package job;

import android.content.Context;

import requests.WriteRequest;

/**
 * The tracker's state as its id jobs see it (tracker.JobContext): they read the app's context and
 * fill in the ids they find.
 */
public interface JobTask extends WriteRequest {
    Context getContext();

    void setAdvertisingId(String id, boolean limitAdTracking);

    void setAppSetId(String id, int scope);

    void setHuaweiAdvertisingId(String id, boolean limitAdTracking);
}
