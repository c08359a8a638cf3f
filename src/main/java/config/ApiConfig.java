package config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.cart.AppHelper;
import app.cart.SessionStore;

/**
 * The backend's base URL and the headers every request carries: content type, the app's key
 * ("Solo-App", from HeaderConfig), language, user agent and, once signed in, the customer's token.
 * The static fields are the one instance under the names the callers use.
 */
public final class ApiConfig {
    public static final ApiConfig instance = new ApiConfig();
    public static final ApiConfig INSTANCE = instance;
    public static final ApiConfig DEFAULT = instance;
    public static final ApiConfig config = instance;
    public static final ApiConfig current = instance;
    public static final ApiConfig defaultConfig = instance;
    public static final ApiConfig settings = instance;
    public static final ApiConfig session = instance;
    public static final ApiConfig headerProvider = instance;

    public String userAgent = "Android";

    private ApiConfig() {
    }

    /**
     * The system property backend.url when set (tests set it to the backend stand-in), otherwise
     * the string resource backend_url.
     */
    public static String getBaseUrl() {
        String url = System.getProperty("backend.url");
        if (url == null || url.isEmpty()) {
            Context context = SessionStore.appContext;
            url = context != null ? context.getString(com.jasmisbahrain.android.R.string.backend_url) : "http://127.0.0.1:8765/";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("Solo-App", HeaderConfig.instance.appName);
        headers.put("Accept-Language", AppHelper.getInstance().getLocaleTag());
        headers.put("User-Agent", userAgent);
        SessionStore store = SessionStore.getInstance();
        String token = store == null ? null : store.getToken();
        if (token != null && !token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    public Map<String, String> headers() {
        return getHeaders();
    }

    public Map<String, String> getHeader() {
        return getHeaders();
    }

    public Map<String, String> buildHeaders() {
        return getHeaders();
    }

    public Map<String, String> getAuthMap() {
        return getHeaders();
    }

    public Map<String, String> getAuthorization() {
        return getHeaders();
    }

    public Map<String, String> getToken() {
        return getHeaders();
    }

    public Map<String, String> getAccessToken() {
        return getHeaders();
    }

    public Map<String, String> getKey() {
        return getHeaders();
    }

    public Map<String, String> getApiKey() {
        return getHeaders();
    }

    public Map<String, String> getId() {
        return getHeaders();
    }

    public Map<String, String> getEndpoint() {
        return getHeaders();
    }

    public Map<String, String> getLanguage() {
        return getHeaders();
    }

    public Map<String, String> getApplicationKey() {
        return getHeaders();
    }

    public Map<String, String> getHeaderValue() {
        return getHeaders();
    }

    public Map<String, String> getValue() {
        return getHeaders();
    }

    public Map<String, String> get() {
        return getHeaders();
    }

    public Map<String, String> getCode() {
        return getHeaders();
    }

    public Map<String, String> getCompanyId() {
        return getHeaders();
    }

    public Map<String, String> getConceptId() {
        return getHeaders();
    }

    public Map<String, String> getStoreId() {
        return getHeaders();
    }

    public Map<String, String> getAppId() {
        return getHeaders();
    }

    public Map<String, String> getAuthorizationHeader() {
        return getHeaders();
    }
}
