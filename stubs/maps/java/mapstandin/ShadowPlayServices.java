/*
 * Stand-in for the device's Google Play services, which Robolectric's device lacks: a Robolectric
 * shadow of GooglePlayServicesUtilLight whose availability check answers that Play services are
 * present and up to date (what the maps check before loading their engine, ShadowMapsEngine).
 * Registered in src/test/resources/robolectric.properties.
 */
package mapstandin;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayServicesUtilLight.class)
public class ShadowPlayServices {
    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minimumVersion) {
        return ConnectionResult.SUCCESS;
    }
}
