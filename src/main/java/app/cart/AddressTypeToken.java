/*
 * Gson type token for decoding a stored Address object.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Address;

class AddressTypeToken extends TypeToken<Address> {
    public AddressTypeToken() {}
}
