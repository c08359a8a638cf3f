/*
 * Captures the generic type ArrayList<Campaign> so Gson can deserialize a campaign array.
 */
package app.campaign;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

class CampaignListToken extends TypeToken<ArrayList<Campaign>> {
    public CampaignListToken() {
        // empty
    }
}
