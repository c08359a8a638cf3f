/*
 * Carries the Rating type; OrderResponseCallback parses each included rating entry with it.
 */
package app.location;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

class RatingTypeToken extends TypeToken<Rating> {
}
