package app.splash;

import com.ixravel.splash.SplashActivity;

/**
 * Continues splash startup whatever result comes back.
 */
public final class SplashResultListener implements f.b_2 {
    public final SplashActivity activity;

    public SplashResultListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        f.a_2 result = (f.a_2) obj;
        int flag = SplashActivity.DEFAULT_FLAG;
        activity.continueStartup();
    }
}
