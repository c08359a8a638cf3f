package app.logging;

import android.util.Log;

import app.cart.MessageSeverity;

/**
 * Payment and order events written to the log at their severity, and the SQL placeholder list
 * builder that the DAOs use.
 */
public final class Logger2 {
    public static final String TAG = "Solo";

    private Logger2() {
    }

    public static void log(MessageSeverity severity, String message) {
        switch (severity) {
            case ERROR:
                Log.e(TAG, message);
                break;
            case WARNING:
                Log.w(TAG, message);
                break;
            default:
                Log.i(TAG, message);
        }
    }

    /** "Order <id> (<gateway>): <message>" at the severity. */
    public static void log(MessageSeverity severity, String orderId, String gateway, String message) {
        log(severity, "Order " + orderId + " (" + gateway + "): " + message);
    }

    public static void logEvent(MessageSeverity severity, String orderId, String gateway, String message) {
        log(severity, orderId, gateway, message);
    }

    /** Appends count comma-separated "?" placeholders. */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }
}
