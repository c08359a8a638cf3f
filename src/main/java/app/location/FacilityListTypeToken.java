/*
 * Carries the ArrayList-of-Facility generic type for Gson to deserialize into.
 */
package app.location;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

class FacilityListTypeToken extends TypeToken<ArrayList<Facility>> {
}
