package loading;

import android.content.Context;

import java.util.concurrent.FutureTask;

import app.session2.AnalyticsSession;

/**
 * Loads a named SharedPreferences file in the background.
 */
public interface LoadCallback {
    FutureTask submit(Context context, String name, AnalyticsSession listener);
}
