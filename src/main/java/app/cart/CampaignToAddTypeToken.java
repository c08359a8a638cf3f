/*
 * Gson type token that captures CampaignToAdd so Gson reads its full type.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.promotions.data.CampaignToAdd;

class CampaignToAddTypeToken extends TypeToken<CampaignToAdd> {
    public CampaignToAddTypeToken() {
    }
}
