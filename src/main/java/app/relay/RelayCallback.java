package app.relay;

import app.callbacks.SignInCallback;
import app.prefs.ResponseCallback;

/**
 * Hands a follow-up request's answer to the sign-in callback of the given type, for the same
 * presenter (type 1 only logs it).
 */
public final class RelayCallback implements ResponseCallback {
    public final SignInCallback source;
    public final int type;

    public RelayCallback(SignInCallback source, int type) {
        this.source = source;
        this.type = type;
    }

    @Override
    public void onSuccess(Object o) {
        new SignInCallback(source.presenter, type).onSuccess(o);
    }

    @Override
    public void onError(Object o) {
        new SignInCallback(source.presenter, type).onError(o);
    }
}
