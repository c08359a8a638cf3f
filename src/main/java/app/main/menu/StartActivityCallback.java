/*
 * Navigation callback that, once navigation finishes, starts the given intent with no transition
 * animation and closes the current MainActivity. A skipped navigation does nothing.
 */
package app.main.menu;

import android.content.Intent;

import app.animation.NavigationCallback;

import com.ixravel.main.MainActivity;

public final class StartActivityCallback implements NavigationCallback {
    public final MainActivity activity;
    public final Intent intent;

    public StartActivityCallback(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onSkipped() {
    }

    @Override
    public final void onFinished() {
        this.activity.startActivity(this.intent);
        this.activity.overridePendingTransition(0, 0);
        this.activity.finish();
    }
}
