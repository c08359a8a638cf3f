package tracking;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Mixpanel client the tracking helpers work on (MixpanelAPI's state and queue are not public
 * API). Messages are kept in memory in the order they are tracked; nothing is sent.
 */
public class TrackingClient {
    public final String token;
    public final PersistentState state;
    public final PersistentState persistentState;
    public final SessionMetadata sessionMetadata = new SessionMetadata();
    public final List<JSONObject> messages = new ArrayList<>();
    private final PeopleQueue queue = new PeopleQueue();
    private final JSONObject superProperties = new JSONObject();
    public boolean optedOut;

    public TrackingClient(String token) {
        this.token = token;
        this.state = new PersistentState();
        this.persistentState = state;
    }

    /** One event with its properties plus the registered properties. */
    public void track(JSONObject properties, String eventName) {
        try {
            JSONObject props = new JSONObject(superProperties.toString());
            if (properties != null) {
                for (java.util.Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    props.put(key, properties.get(key));
                }
            }
            props.put("token", token);
            props.put("distinct_id", state.getDistinctId());
            JSONObject message = new JSONObject();
            message.put("event", eventName);
            message.put("properties", props);
            messages.add(message);
        } catch (JSONException ignored) {
        }
    }

    public void registerProperties(JSONObject properties) {
        try {
            for (java.util.Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException ignored) {
        }
    }

    public PeopleQueue getQueue() {
        return queue;
    }

    public boolean isOptedOut() {
        return optedOut;
    }

    public boolean isDisabled() {
        return optedOut;
    }

    public void flush() {
    }

    public static void enqueue(TrackingClient client, JSONObject message) {
        client.messages.add(message);
    }

    /** The per-session counters sent with each people message. */
    public static final class SessionMetadata {
        private long eventsCounter;

        public JSONObject getMetadata(boolean isEvent) {
            JSONObject metadata = new JSONObject();
            try {
                metadata.put("$mp_event_id", Long.toHexString(new java.util.Random().nextLong()));
                metadata.put("$mp_session_seq_id", eventsCounter++);
            } catch (JSONException ignored) {
            }
            return metadata;
        }
    }
}
