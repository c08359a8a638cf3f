package app.cart;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic List<String> type, which erasure would otherwise drop.
 */
class RatingsOrderIdsTypeToken extends TypeToken<List<String>> {
    public RatingsOrderIdsTypeToken() {}
}
