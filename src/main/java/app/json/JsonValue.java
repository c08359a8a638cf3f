package app.json;

/**
 * A JSON value of the tracker (an object, see JsonString).
 */
public interface JsonValue {
}
