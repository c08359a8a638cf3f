/*
 * Gson type token for decoding a stored Campaign object.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

class CampaignTypeToken extends TypeToken<Campaign> {
    public CampaignTypeToken() {}
}
