/*
 * Subclassing TypeToken captures List<CustomerCard> at runtime so Gson can deserialise a JSON
 * array into that list.
 */
package app.account.ui;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListToken extends TypeToken<List<CustomerCard>> {
    public CustomerCardListToken() {
    }
}
