/*
 * Captures Application as a runtime Type for Gson deserialization.
 */
package app.checkout;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;

class ApplicationType extends TypeToken<Application> {
    public ApplicationType() {}
}
