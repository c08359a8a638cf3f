package app.splash;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;

/**
 * The Gson type of the application settings the splash receives.
 */
final class ApplicationTypeToken extends TypeToken<Application> {
}
