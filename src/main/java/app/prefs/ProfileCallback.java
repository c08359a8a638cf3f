package app.prefs;

import network.ApiResponse;

/**
 * Receives a backend request's outcome with the HTTP response: onSuccess with the response and
 * the parsed body, onError with the parsed error body or the Throwable.
 */
public interface ProfileCallback {
    void onSuccess(ApiResponse response, Object data);

    void onError(Object error);
}
