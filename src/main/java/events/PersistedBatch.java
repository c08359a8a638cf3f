package events;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;

import java.util.HashMap;
import java.util.List;

/** App events read back from disk, by access token and app id pair (internal in the Facebook SDK). */
public class PersistedBatch {
    public final HashMap<AccessTokenAppIdPair, List<AppEvent>> events = new HashMap<>();
}
