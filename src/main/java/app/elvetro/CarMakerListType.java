/*
 * Gson type token for List<CarMaker>, used when ElvetroOptionsCallback parses the maker list.
 */
package app.elvetro;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import java.util.List;

class CarMakerListType extends TypeToken<List<CarMaker>> {
    public CarMakerListType() {
    }
}
