package app.cart;

import java.util.Set;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic Set<String> type, which erasure would otherwise drop.
 */
class SupportCardTypesTypeToken extends TypeToken<Set<String>> {
    public SupportCardTypesTypeToken() {}
}
