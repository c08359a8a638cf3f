/*
 * Starts login-related intents from a CodeActivity. Results come back to that activity with
 * request code 6. A null intent is ignored, and a missing target activity is logged rather than
 * thrown.
 */
package app.verification.launcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.login.LoginNavigator;

import com.ixravel.verification.views.CodeActivity;

public final class CodeActivityLauncher implements LoginNavigator {
    public final CodeActivity activity;

    @Override
    public void launchIntent(Intent intent) {
        if (intent != null) {
            try {
                this.activity.startActivityForResult(intent, 6);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void close() {

    }

    public CodeActivityLauncher(CodeActivity activity) {
        this.activity = activity;
    }
}
