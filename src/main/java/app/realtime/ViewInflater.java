package app.realtime;

import io.ably.lib.types.AblyException;

/**
 * Builds the realtime client's exceptions from a message, an HTTP status and an error code.
 */
public final class ViewInflater {
    public static AblyException buildException(String message, int statusCode, int code) {
        return new AblyException(message + " (" + statusCode + ", " + code + ")");
    }
}
