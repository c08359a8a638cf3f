/*
 * Stand-in for the install and event tracker's server: the app's tracker (tracker.Tracker, its jobs
 * in app/tracker/jobs and jobs/) POSTs its payloads to /tracker/v1/{install|identityLink|update|session}.
 * Each payload received is kept in data key "tracker" under its action, in the order received, so
 * what the tracker sent can be read. While failNext is above zero (tests only) the endpoint answers
 * 503, one failure a request, as an unreachable server would.
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class TrackerRoutes {
    /** How many of the next requests fail (tests only). */
    public static volatile int failNext = 0;

    private TrackerRoutes() {
    }

    public static void register(Backend b) {
        b.route("POST", "/tracker/v1/(install|identityLink|update|session)/?", r -> {
            if (failNext > 0) {
                failNext--;
                return new Response(503, Backend.error("Tracker unavailable"));
            }
            JsonObject payload = r.json();
            if (!payload.has("device_id") || !payload.has("action")) {
                return new Response(400, Backend.error("device_id and action are required"));
            }
            JsonArray list = received(b, r.group(1));
            list.add(payload);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", "1");
            answer.addProperty("action", r.group(1));
            answer.addProperty("count", list.size());
            return answer;
        });
    }

    /** The payloads of one action received so far. */
    public static JsonArray received(Backend b, String action) {
        if (!b.data.has("tracker")) b.data.add("tracker", new JsonObject());
        JsonObject t = b.data.getAsJsonObject("tracker");
        if (!t.has(action)) t.add(action, new JsonArray());
        return t.getAsJsonArray(action);
    }
}
