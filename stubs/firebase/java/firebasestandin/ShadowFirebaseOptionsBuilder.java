/*
 * Stand-in for the splash's shared Firebase project, with ShadowFirebaseOptions (which says why):
 * the Builder keeps the app id and API key it is given, blank ones too. Registered in
 * src/test/resources/robolectric.properties.
 */
package firebasestandin;

import com.google.firebase.FirebaseOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(FirebaseOptions.Builder.class)
public class ShadowFirebaseOptionsBuilder {
    @RealObject
    private FirebaseOptions.Builder builder;

    @Implementation
    protected FirebaseOptions.Builder setApplicationId(String applicationId) {
        ReflectionHelpers.setField(builder, "applicationId", applicationId);
        return builder;
    }

    @Implementation
    protected FirebaseOptions.Builder setApiKey(String apiKey) {
        ReflectionHelpers.setField(builder, "apiKey", apiKey);
        return builder;
    }
}
