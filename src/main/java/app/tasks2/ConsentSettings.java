package app.tasks2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement session state: the new-session flag, the time of the last session activity,
 * the session referrer, and when a session has timed out (30 minutes without activity).
 */
public class ConsentSettings {
    public final AtomicBoolean newSessionFlag = new AtomicBoolean(false);
    public final AtomicLong sessionTime = new AtomicLong(0L);
    public final AtomicReference<String> sessionReferrer = new AtomicReference<>();
    public long sessionTimeoutMillis = 1800000L;

    public boolean hasSessionTimedOut(long now) {
        return now - sessionTime.get() > sessionTimeoutMillis;
    }
}
