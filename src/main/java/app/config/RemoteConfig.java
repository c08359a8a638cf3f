package app.config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (firebase-config is not served by the registry): no remote
 * values are fetched, so every key reads its in-app default (false, "" or a value given to
 * setDefaults), and fetches complete at once.
 */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    public long fetchTimeoutSeconds;
    public long minimumFetchIntervalSeconds;

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public static RemoteConfig getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(long fetchTimeoutSeconds, long minimumFetchIntervalSeconds) {
        this.fetchTimeoutSeconds = fetchTimeoutSeconds;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        return Tasks.forResult(null);
    }

    public void setDefaults(Map<String, String> values) {
        defaults.putAll(values);
    }

    /** Completes at once; true as values were activated (the defaults). */
    /** Executor the config's background work runs on (here: at once, on the calling thread). */
    public java.util.concurrent.Executor getExecutor() {
        return Runnable::run;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    public Task<Boolean> getTask() {
        return fetchAndActivate();
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public String getValue(String key) {
        return getString(key);
    }
}
