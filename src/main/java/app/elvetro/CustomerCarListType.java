/*
 * Gson type token for List<CustomerCar>, used by CustomerCarCallback to parse a list of cars.
 */
package app.elvetro;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.List;

class CustomerCarListType extends TypeToken<List<CustomerCar>> {
    public CustomerCarListType() {
    }
}
