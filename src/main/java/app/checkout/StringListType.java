/*
 * Captures List<String> so Gson can read arrays of message strings.
 */
package app.checkout;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {
    public StringListType() {}
}
