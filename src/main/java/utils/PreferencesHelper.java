package utils;

import android.content.SharedPreferences;

/**
 * The app's plain shared preferences, opened by BaseApplication under PREFERENCES_NAME.
 */
public final class PreferencesHelper {
    public static final String PREFERENCES_NAME = "Preferences";

    public static SharedPreferences preferences;

    private PreferencesHelper() {
    }
}
