package tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import config.ApiConfig;
import component.TrackerRequest;
import core.PayloadSession;
import job.JobTask;
import scheduling.JobResult;

/**
 * The tracker's state, handed to each job as it runs: the device's tracker id and install state
 * (kept in the "tracker" preferences), the payload queues, the advertising ids the id jobs found,
 * and the events recorded so far. Payloads go to the tracker's endpoint, {base url}tracker/v1/{action}.
 */
public final class JobContext implements PayloadSession, TrackerRequest, JobTask {
    public static final String INSTALL = "install";
    public static final String IDENTITY_LINK = "identityLink";
    public static final String UPDATE = "update";
    public static final String SESSION = "session";

    /** First wait before a failed send is tried again; it doubles each attempt, up to a minute. */
    public static volatile long retryBaseMillis = 1000L;

    public final Context context;
    public final SharedPreferences prefs;
    public final Map<String, PayloadQueue> queues = new LinkedHashMap<>();
    public final List<Object> events = new java.util.concurrent.CopyOnWriteArrayList<>();
    public volatile String advertisingId;
    public volatile String appSetId;
    public volatile String huaweiAdvertisingId;

    public JobContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences("tracker", Context.MODE_PRIVATE);
        for (String name : new String[]{INSTALL, IDENTITY_LINK, UPDATE, SESSION}) {
            queues.put(name, new PayloadQueue(name));
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setAdvertisingId(String id, boolean limitAdTracking) {
        advertisingId = id;
    }

    @Override
    public void setAppSetId(String id, int scope) {
        appSetId = id;
    }

    @Override
    public void setHuaweiAdvertisingId(String id, boolean limitAdTracking) {
        huaweiAdvertisingId = id;
    }

    public PayloadQueue queue(String name) {
        return queues.get(name);
    }

    public void record(Object event) {
        events.add(event);
    }

    public String getDeviceId() {
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = "KA" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public boolean isInstalled() {
        return prefs.getBoolean("install_sent", false);
    }

    /** The install was received: it is not sent again, and the app version it carried is kept. */
    public void markInstalled(Object answer) {
        prefs.edit().putBoolean("install_sent", true).putString("app_version", getAppVersion())
                .putString("install_answer", answer == null ? null : answer.toString()).apply();
    }

    public String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** A payload of the given action, with the device's id and the current time. */
    public JsonObject payload(String action, JsonObject data) {
        JsonObject payload = new JsonObject();
        payload.addProperty("action", action);
        payload.addProperty("device_id", getDeviceId());
        payload.addProperty("app_id", context.getPackageName());
        payload.addProperty("time", System.currentTimeMillis());
        payload.add("data", data == null ? new JsonObject() : data);
        return payload;
    }

    public JsonObject buildInstallPayload() {
        JsonObject data = new JsonObject();
        data.addProperty("device_model", Build.MODEL);
        data.addProperty("os_version", "Android " + Build.VERSION.RELEASE);
        data.addProperty("app_version", getAppVersion());
        data.addProperty("locale", Locale.getDefault().toString());
        data.addProperty("timezone", TimeZone.getDefault().getID());
        if (advertisingId != null) {
            data.addProperty("adid", advertisingId);
        }
        if (appSetId != null) {
            data.addProperty("app_set_id", appSetId);
        }
        if (huaweiAdvertisingId != null) {
            data.addProperty("huawei_adid", huaweiAdvertisingId);
        }
        return payload(INSTALL, data);
    }

    /** Queues the install payload once, then sends it; the answer comes back as a Pair. */
    public JobResult sendInstall(int attempt) {
        if (isInstalled()) {
            return JobResult.complete(null);
        }
        PayloadQueue queue = queue(INSTALL);
        if (queue.isEmpty()) {
            queue.offer(buildInstallPayload());
        }
        JobResult result = flush(INSTALL, attempt);
        return result.complete ? JobResult.complete(android.util.Pair.create(result.data, null)) : result;
    }

    /** After an install, an app version other than the one last sent queues an update. */
    public JobResult checkInstallUpdate() {
        String sent = prefs.getString("app_version", null);
        String now = getAppVersion();
        if (isInstalled() && sent != null && !sent.equals(now)) {
            JsonObject data = new JsonObject();
            data.addProperty("app_version", now);
            data.addProperty("previous_app_version", sent);
            prefs.edit().putString("app_version", now).apply();
            queue(UPDATE).offer(payload(UPDATE, data));
        }
        return JobResult.complete(null);
    }

    /**
     * Sends what waits in the named queue, oldest first, each to {endpoint}{queue name}; a payload
     * leaves the queue only once the endpoint took it. Completes with the last answer; a failed
     * send asks for a retry, later each attempt.
     */
    public JobResult flush(String name, int attempt) {
        PayloadQueue queue = queue(name);
        JsonObject answer = null;
        JsonObject head;
        while ((head = queue.peek()) != null) {
            answer = send(name, head);
            if (answer == null) {
                return JobResult.retry(retryDelay(attempt));
            }
            queue.poll();
        }
        return JobResult.complete(answer);
    }

    public long retryDelay(int attempt) {
        long delay = retryBaseMillis << Math.min(Math.max(attempt - 1, 0), 16);
        return Math.min(delay, 60_000L);
    }

    public String endpoint() {
        return ApiConfig.getBaseUrl() + "tracker/v1/";
    }

    /** POSTs the payload; the answer's JSON (an empty object for none) on 2xx, otherwise null. */
    public JsonObject send(String action, JsonObject payload) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(endpoint() + action).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                return null;
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            return body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
