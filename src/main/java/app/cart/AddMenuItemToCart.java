/*
 * Coroutine body that puts a menu item into the cart, rewrites the whole cart to preferences as
 * JSON under "CartMenuItems", then calls onDone. pair.second is the cart list and is changed in
 * place. When pair.first is true the item is not appended and no analytics event fires, but the
 * list is still requantified and saved.
 */
package app.cart;

import android.content.SharedPreferences;
import android.util.Pair;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import analytics.AnalyticsHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import results.UnitResult;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddMenuItemToCart extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<UnitResult> $onDone;
    public final MenuItem $orderMenuItem;
    public final Pair<Boolean, ArrayList<MenuItem>> $pair;

    public AddMenuItemToCart(Pair<Boolean, ArrayList<MenuItem>> pair, MenuItem menuItem, Function0<UnitResult> onDone, Continuation continuation) {
        super(2, continuation);
        this.$pair = pair;
        this.$orderMenuItem = menuItem;
        this.$onDone = onDone;
    }

    /**
     * Builds a fresh copy bound to the given continuation and runs its body at once with
     * UnitResult.instance.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AddMenuItemToCart) create(coroutineScope, (Continuation) continuation)).invokeSuspend(UnitResult.instance);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddMenuItemToCart(this.$pair, this.$orderMenuItem, this.$onDone, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (!this.$pair.first.booleanValue()) {
            AnalyticsHolder.trackEvent("add_to_cart");
            this.$pair.second.add(this.$orderMenuItem);
        }
        String notes = this.$orderMenuItem.getAttributes().getNotes();
        // Notes are copied only when the new item has some and the cart holds exactly one item;
        // appending to an empty cart gives size 1, so that item is the new one and keeps its own
        // notes.
        if (notes.length() > 0 && this.$pair.second.size() == 1) {
            this.$pair.second.get(0).getAttributes().setNotes(this.$orderMenuItem.getAttributes().getNotes());
        }
        CartHelper.updateCartQuantity(this.$pair.second);
        String json = new Gson().toJson(this.$pair.second);
        SharedPreferences.Editor editor = CartHelper.getPrefs().edit();
        editor.putString("CartMenuItems", json);
        // apply writes to disk in the background, so onDone can run before the write finishes.
        editor.apply();
        this.$onDone.invoke();
        return UnitResult.instance;
    }
}
