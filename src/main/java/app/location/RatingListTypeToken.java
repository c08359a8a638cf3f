/*
 * Keeps List<Rating> as a runtime Type so Gson can deserialize rating lists.
 */
package app.location;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

class RatingListTypeToken extends TypeToken<List<Rating>> {
    public RatingListTypeToken() {
    }
}
