package bundle;

import android.os.Bundle;

/**
 * Bundle helpers.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
