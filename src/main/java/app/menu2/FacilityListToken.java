/*
 * Gson type token that keeps the Facility element type when deserializing facility lists.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

class FacilityListToken extends TypeToken<ArrayList<Facility>> {

    public FacilityListToken() {}
}
