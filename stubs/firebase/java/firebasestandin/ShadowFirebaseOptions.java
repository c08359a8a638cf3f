/*
 * Stand-in for the splash's shared Firebase project (SplashActivity.onResume): the project's
 * settings belong to Firebase's servers, which can't be had here, and the sources leave its id, API
 * key, app id and name blank (com.ixravel.util.obfuscator.Keychain). Firebase refuses an app id,
 * API key or app name that is blank; these Robolectric shadows of FirebaseOptions, its Builder
 * (ShadowFirebaseOptionsBuilder) and FirebaseApp (ShadowFirebaseApp) take what the app gives as it
 * is, so FirebaseApp registers the app under the given name (and finds it again on the next resume)
 * as it would for a real project. Nothing is sent anywhere; remote config reads its in-app
 * defaults. Registered in src/test/resources/robolectric.properties.
 */
package firebasestandin;

import com.google.firebase.FirebaseOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(FirebaseOptions.class)
public class ShadowFirebaseOptions {
    @RealObject
    private FirebaseOptions options;

    @Implementation
    protected void __constructor__(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
                                   String gcmSenderId, String storageBucket, String projectId) {
        ReflectionHelpers.setField(options, "applicationId", applicationId);
        ReflectionHelpers.setField(options, "apiKey", apiKey);
        ReflectionHelpers.setField(options, "databaseUrl", databaseUrl);
        ReflectionHelpers.setField(options, "gaTrackingId", gaTrackingId);
        ReflectionHelpers.setField(options, "gcmSenderId", gcmSenderId);
        ReflectionHelpers.setField(options, "storageBucket", storageBucket);
        ReflectionHelpers.setField(options, "projectId", projectId);
    }
}
