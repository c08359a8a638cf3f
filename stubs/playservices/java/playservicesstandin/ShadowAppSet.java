/*
 * Stand-in for the device's Google Play services behind the app set id: play-services-appset (the
 * real client library) asks Play services on the device, which are not on this device. This
 * Robolectric shadow of AppSet hands out a client that answers for them: one random app set id per
 * installation (kept in the "app_set_id_stand_in" preferences), scope app. Registered in
 * src/test/resources/robolectric.properties.
 */
package playservicesstandin;

import android.content.Context;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AppSet.class)
public class ShadowAppSet {
    @Implementation
    protected static AppSetIdClient getClient(Context context) {
        return () -> Tasks.forResult(new AppSetIdInfo(
                ShadowAdvertisingIdClient.installationId(context, "app_set_id_stand_in"), AppSetIdInfo.SCOPE_APP));
    }
}
