package app.tasks2;

import java.util.EnumSet;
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
    /** Where the app instance id is kept. */
    public final InstanceIdStorage storage = new InstanceIdStorage();
    private final Consent consent = new Consent();

    public Consent getConsent() {
        return consent;
    }

    /** The consents the user denied; anything not denied counts as granted. */
    public static final class Consent {
        public final EnumSet<ConsentType> denied = EnumSet.noneOf(ConsentType.class);

        public boolean isGranted(ConsentType type) {
            return !denied.contains(type);
        }
    }

    public static final class InstanceIdStorage {
        public String appInstanceId;

        public void setAppInstanceId(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }
    }

    public boolean hasSessionTimedOut(long now) {
        return now - sessionTime.get() > sessionTimeoutMillis;
    }
}
