/*
 * Subclassing TypeToken keeps List<CustomerCard> visible at runtime so Gson can fill a typed card
 * list.
 */
package app.checkout2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListType extends TypeToken<List<CustomerCard>> {
    public CustomerCardListType() {}
}
