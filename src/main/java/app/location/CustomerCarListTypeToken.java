/*
 * Gives Gson the full generic type of a CustomerCar list.
 */
package app.location;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.List;

class CustomerCarListTypeToken extends TypeToken<List<CustomerCar>> {
}
