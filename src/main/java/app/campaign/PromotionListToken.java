/*
 * Captures the generic type ArrayList<Promotion> so Gson can deserialize the included promotion
 * array.
 */
package app.campaign;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListToken extends TypeToken<ArrayList<Promotion>> {
    public PromotionListToken() {
        // empty
    }
}
