package app.errors;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;


/**
 * Messages for failed requests: a translated message joined with the detail the error carries
 * (the backend's {"error": {"detail": ...}}, {"errors": [{"detail": ...}]}, {"detail": ...} or
 * {"message": ...}, or an exception's message). Without a detail, the fallback, else the message.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String formatError(String message, Object error, String fallback) {
        String detail = detail(error);
        if (detail == null || detail.isEmpty()) {
            return fallback != null ? fallback : message;
        }
        return message == null || message.isEmpty() ? detail : message + "\n" + detail;
    }

    public static String format(String message, Object error, String fallback) {
        return formatError(message, error, fallback);
    }

    public static String fromError(String message, Object error, String fallback) {
        return formatError(message, error, fallback);
    }

    public static String resolve(String message, Object error, String fallback) {
        return formatError(message, error, fallback);
    }

    public static String errorMessage(String message, Object error, String fallback) {
        return formatError(message, error, fallback);
    }

    public static String withErrorDetail(String message, Object error, String fallback) {
        return formatError(message, error, fallback);
    }

    public static String messageOrDefault(String message, Object error, String fallback) {
        return formatError(message, error, fallback);
    }

    /** The detail an error carries, or null. */
    public static String detail(Object error) {
        if (error == null) {
            return null;
        }
        if (error instanceof Throwable) {
            return ((Throwable) error).getMessage();
        }
        try {
            JsonElement element = error instanceof JsonElement ? (JsonElement) error : JsonParser.parseString(error.toString());
            return detail(element);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String detail(JsonElement element) {
        if (element.isJsonArray()) {
            return element.getAsJsonArray().size() == 0 ? null : detail(element.getAsJsonArray().get(0));
        }
        if (!element.isJsonObject()) {
            return null;
        }
        for (String key : new String[] {"error", "errors"}) {
            if (element.getAsJsonObject().has(key) && !element.getAsJsonObject().get(key).isJsonPrimitive()) {
                return detail(element.getAsJsonObject().get(key));
            }
        }
        for (String key : new String[] {"detail", "message", "title", "error"}) {
            JsonElement value = element.getAsJsonObject().get(key);
            if (value != null && value.isJsonPrimitive()) {
                return value.getAsString();
            }
        }
        return null;
    }
}
