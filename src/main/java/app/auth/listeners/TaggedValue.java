/*
 * A Graph request callback that turns a Facebook user response into a login on one screen's
 * LoginPresenter. value holds the screen, kind says which class to cast it to, and tag is the
 * string sent along with the e-mail. A response without an e-mail ends the flow silently.
 */
package app.auth.listeners;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.auth.views.SignInActivity;
import com.ixravel.auth.views.SignUpActivity;

import org.json.JSONObject;

import app.callbacks.LoginPresenter;

public final class TaggedValue implements GraphRequest.GraphJSONObjectCallback {
    public final int kind;
    public final Object value;
    public final String tag;

    /**
     * The argument order is tag, kind, value, which differs from the field order.
     */
    public TaggedValue(String tag, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.tag = tag;
    }

    /**
     * The Facebook "me" request answered: the e-mail and the access token (tag) go to the app's
     * own Facebook login of the screen in value (kind 0 auth fragment, 1 guest, 2 sign-in, other
     * sign-up).
     */
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A null object, or one without an email key, ends the callback with no loading dialog and
        // no login call.
        if (object == null || !object.has("email")) {
            return;
        }
        LoginPresenter presenter;
        // Each case shows its screen's loading dialog before picking the presenter, so the login
        // call below always follows a visible loading state.
        switch (kind) {
            case 0:
                ((AuthFragment) value).showLoadingDialog();
                presenter = ((AuthFragment) value).authPresenter;
                break;
            case 1:
                ((GuestActivity) value).showLoadingDialog();
                presenter = ((GuestActivity) value).presenter;
                break;
            case 2:
                ((SignInActivity) value).showLoadingDialog();
                presenter = ((SignInActivity) value).presenter;
                break;
            default:
                ((SignUpActivity) value).showLoadingDialog();
                presenter = ((SignUpActivity) value).presenter;
        }
        presenter.loginWithFacebook(object.optString("email"), tag);
    }
}
