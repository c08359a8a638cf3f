package app.login;

import app.prefs.ResponseCallback;

/**
 * The reply to patching a customer's e-mail and mobile after the code check: it carries the
 * customer, which is stored and signed in as after a login (VerifyCallback 4).
 */
public final class EmailMobileUpdateCallback implements ResponseCallback {
    public final SignUpPresenter presenter;
    public final String email;
    public final int kind;

    public EmailMobileUpdateCallback(SignUpPresenter presenter, String email, int kind) {
        this.presenter = presenter;
        this.email = email;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object obj) {
        new VerifyCallback(presenter, 4).onSuccess(obj);
    }

    @Override
    public void onError(Object obj) {
        new VerifyCallback(presenter, 4).onError(obj);
    }
}
