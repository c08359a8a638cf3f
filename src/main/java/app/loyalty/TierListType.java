/*
 * Gives Gson the List<Tier> type needed to parse tier lists.
 */
package app.loyalty;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.List;

class TierListType extends TypeToken<List<Tier>> {
    public TierListType() {
    }
}
