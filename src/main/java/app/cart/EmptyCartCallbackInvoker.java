/*
 * Coroutine body that gives a callback an empty cart; LoadCartCoroutine launches it when no cart
 * is saved.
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

public final class EmptyCartCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<List<? extends MenuItem>, UnitResult> $callback;

    public EmptyCartCallbackInvoker(Function1<List<? extends MenuItem>, UnitResult> callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    /**
     * A copy bound to the continuation is built by create and its body runs at once.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EmptyCartCallbackInvoker) create(coroutineScope, (Continuation) continuation)).invokeSuspend(UnitResult.instance);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmptyCartCallbackInvoker(this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A new ArrayList on each run, so a callback that changes its list cannot affect another
        // call's list.
        this.$callback.invoke(new ArrayList());
        return UnitResult.instance;
    }
}
