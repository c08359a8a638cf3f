/*
 * Keeps Set<String> as a runtime Type for Gson deserialization.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class StringSetTypeToken2 extends TypeToken<Set<String>> {
    public StringSetTypeToken2() {}
}
