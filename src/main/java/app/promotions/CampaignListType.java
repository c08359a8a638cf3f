package app.promotions;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

/** Gson type of a Campaign array. */
public class CampaignListType extends TypeToken<Campaign[]> {
}
