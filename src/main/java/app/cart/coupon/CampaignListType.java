/*
 * Gson type token that carries the generic type ArrayList<Campaign> for parsing campaign arrays.
 */
package app.cart.coupon;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

class CampaignListType extends TypeToken<ArrayList<Campaign>> {
    public CampaignListType() {
    }
}
