package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The encrypted "Generic_SharedPreferences" that BaseApplication opens with a master key.
 */
public final class EncryptedPreferences {
    public static EncryptedPreferences instance;
    public static Context context;

    public SharedPreferences preferences;

    public static EncryptedPreferences getInstance() {
        return instance;
    }
}
