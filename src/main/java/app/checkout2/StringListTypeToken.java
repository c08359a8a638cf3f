package app.checkout2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The subclass keeps List<String> so Gson can read the generic type at runtime.
 */
class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {
    }
}
