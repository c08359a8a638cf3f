package app.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tracker's JSON object.
 */
public final class JsonString implements JsonValue {
    public final JSONObject object;

    public JsonString(JSONObject object) {
        this.object = object;
    }

    public static JsonString create() {
        return new JsonString(new JSONObject());
    }

    /** The object the text holds, or null when it is not a JSON object. */
    public static JsonString parse(String text) {
        try {
            return new JsonString(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    public void setString(String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void setBoolean(String key, boolean value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Value first, then key, as the config classes call it. */
    public void setInt(int value, String key) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Value first, then key, as the config classes call it. */
    public void setDouble(double value, String key) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public int size() {
        return object.length();
    }

    public String toJsonString() {
        return object.toString();
    }
}
