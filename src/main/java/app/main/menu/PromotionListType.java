/*
 * Gson type token carrying ArrayList<Promotion>, so included promotions deserialize to typed
 * objects.
 */
package app.main.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListType extends TypeToken<ArrayList<Promotion>> {
    public PromotionListType() {
    }
}
