/*
 * Coroutine body that builds an OptionsResponse from a key and the holder's lazily made settings.
 * create copies the captured key and holder onto a fresh instance for each run. invoke makes that
 * instance and runs it at once. invokeSuspend finishes in one step and never suspends.
 */
package app.cart;

import json.GsonHolder;
import app.options.OptionsConfig;
import app.options.OptionsResponse;
import app.params.OptionsParams;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OptionsRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContextHolder $holder;
    public final String $key;

    public OptionsRequest(final String $key, final ContextHolder $holder, final Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.$key = $key;
        this.$holder = $holder;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new OptionsRequest(this.$key, this.$holder, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((OptionsRequest) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result goes through GsonHolder.throwOnFailure before any work is done.
        GsonHolder.throwOnFailure(result);
        final OptionsParams params = new OptionsParams(this.$key);
        // The first read of the Lazy may build the settings through SettingsFactory; the cast
        // expects that object to be an OptionsConfig.
        final OptionsConfig config = (OptionsConfig) this.$holder.settings$delegate.getValue();
        // The third constructor argument is passed as null.
        return new OptionsResponse(params, config, null);
    }
}
