/*
 * Gson type token carrying the generic type ArrayList<Campaign> for runtime deserialization.
 */
package app.main.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

class CampaignListType extends TypeToken<ArrayList<Campaign>> {
    public CampaignListType() {
    }
}
