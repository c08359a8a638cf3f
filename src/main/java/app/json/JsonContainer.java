package app.json;

/**
 * A JSON container of the tracker (an array, see JsonBlock).
 */
public interface JsonContainer {
}
