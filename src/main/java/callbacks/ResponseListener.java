package callbacks;

import app.prefs.ResponseCallback;
import logging.ErrorLogger;

/**
 * Response callback for calls whose answer the caller does not use: a failure is only logged.
 */
public final class ResponseListener implements ResponseCallback {
    public final int kind;

    public ResponseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onError(Object error) {
        ErrorLogger.logError(error);
    }
}
