/*
 * Gson type token for decoding a stored set of strings.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class StringSetTypeToken extends TypeToken<Set<String>> {
    public StringSetTypeToken() {}
}
