package app.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The tracker's JSON array.
 */
public final class JsonBlock implements JsonContainer {
    public final JSONArray array;

    public JsonBlock(JSONArray array) {
        this.array = array;
    }

    /** The array the text holds, or null when it is not a JSON array. */
    public static JsonBlock parse(String text) {
        try {
            return new JsonBlock(new JSONArray(text));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJsonString() {
        return array.toString();
    }
}
