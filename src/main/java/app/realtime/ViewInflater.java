package app.realtime;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;

/**
 * Builds the realtime client's exceptions from a message, an HTTP status and an error code.
 */
public final class ViewInflater {
    public static AblyException buildException(String message, int statusCode, int code) {
        return AblyException.fromErrorInfo(new ErrorInfo(message, statusCode, code));
    }
}
