/*
 * Receives the result of a launched activity and tells MainActivity the user has logged in, but
 * only when the result code is OK and the session store also reports a logged-in user.
 */
package app.main.menu;

import android.app.Activity;

import app.cart.SessionStore;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixravel.main.MainActivity;

public final class LoginResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public LoginResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && SessionStore.getInstance().isLoggedIn()) {
            MainActivity current = MainActivity.instance;
            this.activity.onLoggedIn();
        }
    }
}
