package callbacks;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.ixravel.auth.views.SignInActivity;

import org.json.JSONObject;

/**
 * Answers the Facebook "me" request of sign-in (type 2): the account's e-mail and the access
 * token go to the app's own Facebook login call.
 */
public final class Callback implements GraphRequest.GraphJSONObjectCallback {
    public final String token;
    public final int type;
    public final SignInActivity activity;

    public Callback(String token, int type, SignInActivity activity) {
        this.token = token;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        String email = object != null ? object.optString("email", "") : "";
        activity.presenter.loginWithFacebook(email, token);
    }
}
