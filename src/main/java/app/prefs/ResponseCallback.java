package app.prefs;

/**
 * Receives the outcome of a backend request: onSuccess with the parsed body (a JSONObject, or a
 * JSONArray when the body is one), onError with the parsed error body, or the Throwable when no
 * answer came.
 */
public interface ResponseCallback {
    void onSuccess(Object data);

    void onError(Object error);
}
