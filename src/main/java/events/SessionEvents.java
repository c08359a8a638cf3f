package events;

import com.facebook.appevents.AppEvent;
import com.facebook.internal.AttributionIdentifiers;

import java.util.ArrayList;
import java.util.List;

/** The app events of one access token and app id pair that wait to be sent (internal in the Facebook SDK). */
public class SessionEvents {
    public final AttributionIdentifiers identifiers;
    public final String anonymousDeviceId;
    public final List<AppEvent> pending = new ArrayList<>();

    public SessionEvents(AttributionIdentifiers identifiers, String anonymousDeviceId) {
        this.identifiers = identifiers;
        this.anonymousDeviceId = anonymousDeviceId;
    }

    public synchronized void add(AppEvent event) {
        pending.add(event);
    }
}
