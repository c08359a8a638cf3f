package utils;

import android.content.SharedPreferences;

/**
 * The app's central cache: the "Cache" shared preferences that BaseApplication opens.
 */
public final class CachePreferences {
    public static CachePreferences instance;

    public SharedPreferences preferences;

    public static CachePreferences getInstance() {
        return instance;
    }
}
