/*
 * Captures List<CustomerCard> as a runtime Type for Gson to deserialize card arrays.
 */
package app.checkout;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListType extends TypeToken<List<CustomerCard>> {
    public CustomerCardListType() {}
}
