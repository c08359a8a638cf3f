/*
 * Captures List<String> as a Gson type token so JSON arrays can be parsed into string lists.
 */
package app.elvetro;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {}
}
