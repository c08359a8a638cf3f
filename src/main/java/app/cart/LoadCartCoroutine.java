/*
 * Coroutine body that reads the saved cart and passes it on to a callback. The JSON under
 * "CartMenuItems" is decoded into a MenuItem list when present. In both cases the callback is not
 * called here directly. A second coroutine, launched in GlobalScope on the context taken from
 * CartHelper.dependencies.apiLazy, calls it: CartLoadedCallbackInvoker for a saved cart, and
 * EmptyCartCallbackInvoker otherwise.
 */
package app.cart;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlinx.coroutines.GlobalScope;
import config.AppConfig;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import json.GsonHolder;
import results.UnitResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoadCartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<List<? extends MenuItem>, UnitResult> $callback;
    public Object scope;

    public LoadCartCoroutine(Function1<List<? extends MenuItem>, UnitResult> callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadCartCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(UnitResult.instance);
    }

    /**
     * Besides the callback, the new instance records the scope argument in its scope field.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadCartCoroutine loadCartCoroutine = new LoadCartCoroutine(this.$callback, continuation);
        loadCartCoroutine.scope = obj;
        return loadCartCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String string = CartHelper.getPrefs().getString("CartMenuItems", null);
        // A missing key gives null and takes the empty-list path; a stored value is decoded with
        // MenuItemListToken2's type.
        if (string != null) {
            ArrayList arrayList = (ArrayList) GsonHolder.getGson().fromJson(string, new MenuItemListToken2().getType());
            AppConfig.launch(GlobalScope.INSTANCE, (kotlin.coroutines.CoroutineContext) CartHelper.dependencies.apiLazy.getValue(), null, new CartLoadedCallbackInvoker(this.$callback, arrayList, null), 2);
        } else {
            AppConfig.launch(GlobalScope.INSTANCE, (kotlin.coroutines.CoroutineContext) CartHelper.dependencies.apiLazy.getValue(), null, new EmptyCartCallbackInvoker(this.$callback, null), 2);
        }
        return UnitResult.instance;
    }
}
