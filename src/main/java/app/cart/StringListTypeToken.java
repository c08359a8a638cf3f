/*
 * Keeps List<String> as a runtime Type for Gson, which erasure would otherwise hide.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {}
}
