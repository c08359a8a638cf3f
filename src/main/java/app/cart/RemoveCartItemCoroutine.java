/*
 * Coroutine body that removes or replaces one cart entry by index, then resaves the cart under
 * "CartMenuItems" and calls onDone. Every run first clears the Mukafaa transaction held by
 * AppSessionStore.
 */
package app.cart;

import android.content.SharedPreferences;
import android.util.Pair;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import results.UnitResult;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemoveCartItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public final MenuItem $item;
    public final Function0<UnitResult> $onDone;
    public final Pair<Boolean, ArrayList<MenuItem>> $pair;

    public RemoveCartItemCoroutine(Pair<Boolean, ArrayList<MenuItem>> pair, int index, MenuItem menuItem, Function0<UnitResult> onDone, Continuation continuation) {
        super(2, continuation);
        this.$pair = pair;
        this.$index = index;
        this.$item = menuItem;
        this.$onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveCartItemCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(UnitResult.instance);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveCartItemCoroutine(this.$pair, this.$index, this.$item, this.$onDone, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppSessionStore.getInstance().clearMukafaaTransaction();
        // The entry is removed in every case. When pair.first is false, the item is put back at
        // the same index, so [A, B, C] with index 1 and item X becomes [A, X, C]. When it is true
        // the list becomes [A, C]. An index outside the list throws IndexOutOfBoundsException.
        this.$pair.second.remove(this.$index);
        if (!this.$pair.first.booleanValue()) {
            this.$pair.second.add(this.$index, this.$item);
        }
        CartHelper.updateCartQuantity(this.$pair.second);
        String json = new Gson().toJson(this.$pair.second);
        SharedPreferences.Editor editor = CartHelper.getPrefs().edit();
        editor.putString("CartMenuItems", json);
        // The write happens in the background, so onDone can run before it reaches disk.
        editor.apply();
        this.$onDone.invoke();
        return UnitResult.instance;
    }
}
