/*
 * Gson type token for deserializing a single Rating object.
 */
package app.order2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

class RatingType extends TypeToken<Rating> {
    public RatingType() {
    }
}
