package app.splash;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import logging.ErrorLogger;

/**
 * A failed fetch of the splash's remote config is only logged: startup goes on with the defaults.
 */
public final class SplashFailureListener implements OnFailureListener {
    public final SplashPresenter presenter;

    public SplashFailureListener(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        ErrorLogger.logException(e);
    }
}
