package androidx.fragment.app;

import app.config.RemoteConfig;

/**
 * Merged callback of the app, under its short name; kind picks the role.
 * Kind 10 (app/tasks/DispatchRunnable kind 26): run on the remote config's executor for the account
 * presenter, it loads the remote settings.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((RemoteConfig) second).fetchAndActivate();
    }
}
