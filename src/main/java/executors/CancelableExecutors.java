package executors;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.config.RemoteConfig;
import app.main.menu.DeferredActionRunnable;
import app.splash.SplashPresenter;

/**
 * Completion listener; kind picks the target. Kind 29: the splash's content remote config
 * (SplashActivity.onResume) finished its fetch. The config becomes the presenter's content
 * subscription (nothing else sets it), and its values are then fetched for the presenter
 * (DeferredActionRunnable kind 4, which stores them through AnalyticsSession).
 */
public final class CancelableExecutors implements OnCompleteListener<Boolean> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CancelableExecutors(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        switch (kind) {
            case 29:
            default: {
                SplashPresenter presenter = (SplashPresenter) target;
                presenter.contentSubscription = (RemoteConfig) payload;
                new DeferredActionRunnable(presenter, 4).run();
            }
        }
    }
}
