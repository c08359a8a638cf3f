/*
 * Captures the generic type ArrayList<Facility>, so Gson can rebuild the "included" array as a
 * list of Facility.
 */
package app.branches;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

class FacilitiesTypeToken extends TypeToken<ArrayList<Facility>> {
    public FacilitiesTypeToken() {
    }
}
