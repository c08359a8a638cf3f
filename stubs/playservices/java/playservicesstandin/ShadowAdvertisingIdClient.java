/*
 * Stand-in for the device's Google Play services behind the advertising id: play-services-ads-identifier
 * (the real client library) asks Play services on the device, which are not on this device. This
 * Robolectric shadow of AdvertisingIdClient answers for them: one random advertising id per
 * installation (kept in the "advertising_id_stand_in" preferences), ad tracking not limited.
 * Registered in src/test/resources/robolectric.properties.
 */
package playservicesstandin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

@Implements(AdvertisingIdClient.class)
public class ShadowAdvertisingIdClient {
    @Implementation
    protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdClient.Info(installationId(context, "advertising_id_stand_in"), false);
    }

    /** One random id per installation, kept in the given preferences. */
    static String installationId(Context context, String preferences) {
        SharedPreferences prefs = context.getSharedPreferences(preferences, Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
