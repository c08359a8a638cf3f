/*
 * Gson type token for decoding a stored Store object.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Store;

class StoreTypeToken extends TypeToken<Store> {
    public StoreTypeToken() {}
}
