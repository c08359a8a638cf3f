package app.config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import config.ApiConfig;

/**
 * Stand-in for Firebase Remote Config (firebase-config is not served by the registry): a fetch
 * reads the parameters of the "firebase" namespace from the Remote Config server's stand-in (the
 * backend stand-in, under the app's backend setting) and activates them at once; a key without a
 * fetched value reads its in-app default (false, "" or a value given to setDefaults).
 */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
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

    /** Executor the config's background work runs on (here: at once, on the calling thread). */
    public java.util.concurrent.Executor getExecutor() {
        return Runnable::run;
    }

    /** Fetches the parameters and activates them; false (the defaults stay) without an answer. */
    public Task<Boolean> fetchAndActivate() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.getBaseUrl() + "remoteconfig/namespaces/firebase").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (InputStream in = c.getInputStream()) {
                JSONObject entries = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("entries");
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    activated.put(key, entries.getString(key));
                }
            }
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forResult(false);
        }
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
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public String getValue(String key) {
        return getString(key);
    }
}
