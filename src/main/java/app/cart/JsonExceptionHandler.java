/*
 * Coroutine exception handler registered under the CoroutineExceptionHandler key, with one shared
 * instance to add to a coroutine context. An uncaught exception is printed as a stack trace. The
 * JSONObject branch logs the object as JSON indented by 2 and prints any JSONException that
 * formatting throws.
 */
package app.cart;

import formatting.PriceFormatter;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Single shared handler. Because it uses the standard handler key, adding it to a context
     * replaces any other exception handler there.
     */
    public static final JsonExceptionHandler instance = new JsonExceptionHandler(CoroutineExceptionHandler.Key);

    public JsonExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        if (!((Object) exception instanceof JSONObject)) {
            boolean isException = exception instanceof Exception;
            exception.printStackTrace();
            return;
        }
        try {
            PriceFormatter.logError(((JSONObject) (Object) exception).toString(2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
