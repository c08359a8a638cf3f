/*
 * Writes formatted diagnostic messages through each channel's own logger, and separately hands out
 * one lazily created, process-wide logger that starts disabled and not started. Every log method
 * passes the channel's tag and category with a fixed priority: 3 for debug, 4 for info and 5 for
 * the parameter and failure messages. The shared logger from getLogger is not the one the log
 * methods write to.
 */
package app.diagnostics;

import app.kochava.log.KochavaLogger;
import app.kochava.log.LogChannel;

public abstract class DiagnosticLog {

    public static final Object lock            = new Object();
    /**
     * Volatile so that a thread reading a non-null value also sees the enabled and started fields
     * that were set before it was published.
     */
    public static volatile KochavaLogger  logger = null;

    public static void logDebug(final LogChannel channel, final String message) {
        channel.logger.write(channel.tag, channel.category, 3, "Kochava Diagnostic - " + message);
    }

    public static void logInfo(final LogChannel channel, final String message) {
        channel.logger.write(channel.tag, channel.category, 4, "Kochava Diagnostic - " + message);
    }

    public static void logInvalidParameter(final LogChannel channel,
                                           final String name,
                                           final String parameterName) {
        channel.logger.write(channel.tag, channel.category, 5, name + " failure, parameter '" + parameterName + "' is invalid");
    }

    public static void logFailure(final LogChannel channel,
                                  final String name,
                                  final String parameterName) {
        channel.logger.write(channel.tag, channel.category, 5, name + " failure, " + parameterName);
    }

    public static void logTruncatedParameter(final int truncationLength,
                                             final LogChannel channel,
                                             final String name,
                                             final String parameterName) {
        // With truncationLength 64, name "track" and parameter "event", this writes: track
        // parameter 'event' exceeds maximum length of 64 and will be truncated.
        channel.logger.write(channel.tag, channel.category, 5, name + " parameter '" + parameterName + "' exceeds maximum length of " +
                truncationLength + " and will be truncated");
    }

    public static KochavaLogger getLogger() {
        if (logger == null) {
            synchronized (lock) {
                if (logger == null) {
                    KochavaLogger created = new KochavaLogger();
                    created.enabled = false;
                    created.started = false;
                    logger = created;
                }
            }
        }
        return logger;
    }
}
