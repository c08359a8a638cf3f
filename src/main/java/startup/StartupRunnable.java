package startup;

import app.splash.SplashPresenter;

/**
 * A start-up step posted by the splash. Kind 4: the presenter fetches and activates its remote
 * config (the listeners the splash added in onResume receive the result).
 */
public final class StartupRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public StartupRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SplashPresenter presenter = (SplashPresenter) target;
        if (presenter.remoteConfig != null) {
            presenter.remoteConfig.fetchAndActivate();
        }
    }
}
