package app.promotions;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

/** Gson type of a Promotion array. */
public class PromotionListType extends TypeToken<Promotion[]> {
}
