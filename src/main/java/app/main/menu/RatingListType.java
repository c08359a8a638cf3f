/*
 * Gson type token carrying List<Rating> for deserializing feedback topics.
 */
package app.main.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

class RatingListType extends TypeToken<List<Rating>> {
    public RatingListType() {
    }
}
