/* Stand-in for the goSell (Tap Payments) Android SDK, which no registry serves: only the members the app calls. */
package company.tap.gosellapi;

import android.content.Context;

/** The SDK's entry: remembers the merchant's secret key and the language of its screens. */
public final class GoSellSDK {
    static String secretKey = "";
    static String locale = "en";

    private GoSellSDK() {
    }

    public static void init(Context context, String secretKey, String packageName) {
        GoSellSDK.secretKey = secretKey == null ? "" : secretKey;
    }

    public static void setLocale(String locale) {
        GoSellSDK.locale = locale;
    }

    public static String getSecretKey() {
        return secretKey;
    }
}
