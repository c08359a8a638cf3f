package common;

import kotlin.jvm.internal.Intrinsics;

import app.errors.ErrorMessages;

/**
 * Compiled Kotlin's checks as these files call them, and the failed-request message.
 */
public final class Utils {
    private Utils() {
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String formatError(String message, Object error, String fallback) {
        return ErrorMessages.formatError(message, error, fallback);
    }

    public static String formatMessage(String message, Object error, String fallback) {
        return ErrorMessages.formatError(message, error, fallback);
    }
}
