/*
 * Ignores the response body: success and failure both resume registration on the login view with
 * the values captured at construction, and failure only adds an error log.
 */
package app.callbacks;

import app.prefs.ResponseCallback;

import logging.ErrorLogger;

public final class LoginCallback
implements ResponseCallback {
    public final String code;
    public final boolean flag;
    public final String name;
    public final LoginPresenter presenter;
    public final String source;
    public final String value;

    /**
     * The four strings are stored as name, value, code and source, in that order.
     */
    public LoginCallback(LoginPresenter loginPresenter, String string2, String string3, String string4, String string5) {
        this.presenter = loginPresenter;
        // Always false here; it is passed straight through to continueRegistration.
        this.flag = false;
        this.name = string2;
        this.value = string3;
        this.code = string4;
        this.source = string5;
    }

    @Override
    public final void onError(Object object) {
        ErrorLogger.logError(object);
        this.presenter.view.continueRegistration(this.flag, this.name, this.value, this.code, this.source);
    }

    @Override
    public final void onSuccess(Object object) {
        this.presenter.view.continueRegistration(this.flag, this.name, this.value, this.code, this.source);
    }
}
