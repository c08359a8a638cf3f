package utils;

import android.content.Context;

import app.prefs.AppStateHolder;

/**
 * App settings read at start: the language the user chose (as the session keeps it).
 */
public final class SettingsManager {
    public static SettingsManager instance;

    public final Context context;

    public SettingsManager(Context context) {
        this.context = context;
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    public String getLanguage() {
        return AppStateHolder.getInstance().getLanguage();
    }
}
