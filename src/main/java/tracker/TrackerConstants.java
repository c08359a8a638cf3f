package tracker;

import java.util.Collections;
import java.util.List;

/**
 * Names the tracker registers its jobs and controllers under.
 */
public final class TrackerConstants {
    public static final String DEFAULT_TAG = "Tracker";
    public static final List<String> DEFAULT_TAGS = Collections.singletonList(DEFAULT_TAG);
    public static final String PRIMARY_JOB_NAME = "ControllerPrimary";
    public static final String SECONDARY_JOB_NAME = "ControllerSecondary";
    public static final String RETRY_JOB_NAME = "ControllerRetry";
    public static final String STORAGE_JOB_NAME = "JobStorage";

    private TrackerConstants() {
    }
}
