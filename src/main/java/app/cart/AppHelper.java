package app.cart;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;

import java.util.Locale;

/**
 * The app's language: "en", "ar" or "fr", kept in preferences once a context is known
 * (SessionStore.appContext). Arabic is the default, as in AppStateHolder.getLanguage.
 */
public final class AppHelper {
    public static AppHelper instance = new AppHelper();

    public String language = "ar";
    public String token;
    private boolean loaded;

    /** The one instance, read from preferences the first time a context is known. */
    public static synchronized AppHelper getInstance() {
        if (!instance.loaded) {
            SharedPreferences preferences = preferences();
            if (preferences != null) {
                instance.language = preferences.getString("Language", instance.language);
                instance.token = preferences.getString("Token", null);
                instance.loaded = true;
            }
        }
        return instance;
    }

    private static SharedPreferences preferences() {
        Context context = SessionStore.appContext;
        return context == null ? null : context.getSharedPreferences("app_helper", Context.MODE_PRIVATE);
    }

    /** The concept's main colour, which the app uses as its accent. */
    public static int getAccentColor(Context context) {
        return Color.parseColor(AppSessionStore.getInstance().getColorMain());
    }

    public final synchronized void setLanguage(String language) {
        this.language = language;
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString("Language", language).apply();
        }
    }

    public final void saveLanguageSetting(String language) {
        setLanguage(language);
    }

    public final String getLanguage() {
        return language;
    }

    public final String getLanguageCode() {
        return language;
    }

    public final String getLanguageSetting() {
        return language;
    }

    public final String getToken() {
        return token;
    }

    public final boolean isEnglish() {
        return "en".equals(language);
    }

    public final boolean isFrench() {
        return "fr".equals(language);
    }

    public final boolean isArabic() {
        return !isEnglish() && !isFrench();
    }

    public final boolean isLeftToRight() {
        return !isArabic();
    }

    /** "en-us", "fr" or "ar-sa": the tag the backend's translated names are keyed by. */
    public final String getLocaleTag() {
        if (isEnglish()) {
            return "en-us";
        }
        if (isFrench()) {
            return "fr";
        }
        return "ar-sa";
    }

    public final String getLocaleTagWithRegion() {
        return getLocaleTag();
    }

    public final Locale getLanguageLocale() {
        return new Locale(isArabic() ? "ar" : language);
    }

    public final Locale getRegionLocale() {
        if (isEnglish()) {
            return new Locale("en", "US");
        }
        if (isFrench()) {
            return new Locale("fr");
        }
        return new Locale("ar", "SA");
    }

    /** Sets the activity's resources to the app's language. */
    public final void applyLanguage(Activity activity) {
        if (activity == null) {
            return;
        }
        Locale locale = getLanguageLocale();
        Locale.setDefault(locale);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }
}
