/*
 * Stand-in for the splash's shared Firebase project, with ShadowFirebaseOptions (which says why):
 * an app is set up as Firebase sets it up, under the name it is given, a blank one too. Registered
 * in src/test/resources/robolectric.properties.
 */
package firebasestandin;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(FirebaseApp.class)
public class ShadowFirebaseApp {
    /** Passes Firebase's check for a blank name; the app keeps the name it was given. */
    private static final String BLANK_NAME = "[blank]";

    @RealObject
    private FirebaseApp app;

    @Implementation
    protected void __constructor__(Context context, String name, FirebaseOptions options) {
        Shadow.invokeConstructor(FirebaseApp.class, app,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(String.class, name.isEmpty() ? BLANK_NAME : name),
                ClassParameter.from(FirebaseOptions.class, options));
        ReflectionHelpers.setField(app, "name", name);
    }
}
