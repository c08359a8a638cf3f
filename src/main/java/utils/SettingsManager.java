package utils;

import android.content.Context;

import app.cart.AppHelper;

/**
 * App settings read at start: the language the user chose.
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
        return AppHelper.getInstance().getLanguage();
    }
}
