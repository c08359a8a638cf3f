/* Stand-in for io.ably:ably-android (not served by the registry here). */
package io.ably.lib.types;

public class AblyException extends Exception {
    public AblyException(String message) {
        super(message);
    }

    public AblyException(Throwable cause) {
        super(cause);
    }

    public static AblyException fromThrowable(Throwable t) {
        return t instanceof AblyException ? (AblyException) t : new AblyException(t);
    }
}
