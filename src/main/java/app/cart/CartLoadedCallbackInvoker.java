/*
 * Coroutine body that hands an already decoded cart list to a callback; LoadCartCoroutine launches
 * it after reading the saved cart JSON.
 */
package app.cart;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import results.UnitResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CartLoadedCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<List<? extends MenuItem>, UnitResult> $callback;
    public final ArrayList<MenuItem> $cartItems;

    public CartLoadedCallbackInvoker(Function1<List<? extends MenuItem>, UnitResult> callback, ArrayList<MenuItem> cartItems, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$cartItems = cartItems;
    }

    /**
     * Makes a new instance bound to the continuation through create and runs it straight away.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CartLoadedCallbackInvoker) create(coroutineScope, (Continuation) continuation)).invokeSuspend(UnitResult.instance);
    }

    /**
     * Passes on the callback and the list reference, so the callback receives the very list that
     * was decoded.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CartLoadedCallbackInvoker(this.$callback, this.$cartItems, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList<MenuItem> arrayList = this.$cartItems;
        this.$callback.invoke(arrayList);
        return UnitResult.instance;
    }
}
