package app.text;

import app.errors.ErrorMessages;

/**
 * A translated message with the error's detail added, as app.errors.ErrorMessages.formatError.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String message, Object error, String fallback) {
        return ErrorMessages.formatError(message, error, fallback);
    }

    public static String appendError(String message, Object error, String fallback) {
        return ErrorMessages.formatError(message, error, fallback);
    }
}
