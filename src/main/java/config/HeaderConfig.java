package config;

import android.content.Context;

import app.cart.AppHelper;

/**
 * Where requests go and which app they speak for: the base URL (ApiConfig.getBaseUrl) and the
 * application key sent as the "Solo-App" header, which the country and concept choices set.
 */
public final class HeaderConfig {
    public static final HeaderConfig instance = new HeaderConfig();
    public static final HeaderConfig current = instance;

    public String appName = AppConfig.getAppKey();

    private HeaderConfig() {
    }

    public String getBaseUrl() {
        return ApiConfig.getBaseUrl();
    }

    /** Requests from now on carry key as the application key. */
    public static void setAppKey(Context context, String key) {
        if (key != null && !key.isEmpty()) {
            instance.appName = key;
        }
    }

    public static void applyApplicationKey(Context context, String key) {
        setAppKey(context, key);
    }

    public static void setConcept(Context context, String key) {
        setAppKey(context, key);
    }

    /** Requests from now on carry language ("en", "ar" or "fr"). */
    public static void setLanguage(Context context, String language) {
        AppHelper.getInstance().setLanguage(language);
    }
}
