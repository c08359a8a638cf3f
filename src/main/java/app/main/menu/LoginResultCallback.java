package app.main.menu;

import android.app.Activity;

import app.cart.SessionStore;
import app.prefs.ResultCallback;
import app.result.ResultData;

import com.ixravel.main.MainActivity;

public final class LoginResultCallback implements ResultCallback {
    public final MainActivity activity;

    public LoginResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls onLoggedIn only when the result is RESULT_OK and the session reports a logged-in user.
     * Cancelled results are ignored.
     */
    @Override
    public final void onResult(Object object) {
        ResultData result = (ResultData) object;
        if (result.resultCode == Activity.RESULT_OK && SessionStore.getInstance().isLoggedIn()) {
            MainActivity current = MainActivity.instance;
            this.activity.onLoggedIn();
        }
    }
}
