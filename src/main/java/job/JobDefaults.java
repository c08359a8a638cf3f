package job;

import java.util.List;

import tracker.TrackerConstants;

/**
 * The tags a tracker job carries unless it names others.
 */
public final class JobDefaults {
    public static final List<String> DEFAULT_ITEMS = TrackerConstants.DEFAULT_TAGS;
    public static final List<String> all = DEFAULT_ITEMS;

    private JobDefaults() {
    }
}
