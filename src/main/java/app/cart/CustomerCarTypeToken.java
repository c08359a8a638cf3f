/*
 * Gson type token that captures CustomerCar so Gson can read its full type.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

class CustomerCarTypeToken extends TypeToken<CustomerCar> {
    public CustomerCarTypeToken() {
    }
}
