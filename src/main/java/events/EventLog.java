package events;

import app.cart.MessageSeverity;
import app.logging.Logger2;

/**
 * Payment steps written to the app's log (app.logging.Logger2): failures as errors, successes as
 * information.
 */
public class EventLog {
    public static void logError(String message) {
        Logger2.log(MessageSeverity.ERROR, message);
    }

    public static void logSuccess(String message) {
        Logger2.log(MessageSeverity.INFO, message);
    }
}
