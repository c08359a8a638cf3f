package app.checkout2;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Store;

import kotlin.jvm.functions.Function1;

import app.cart.AppSessionStore;
import app.cart.CartHelper;
import app.cart.SessionStore;

/**
 * Collects session state and hands it to LargeRecord through CartHelper.launchTask. The payload
 * may be null: LoadStoreTask and the menu path pass null, and the promotion path passes the priced
 * order.
 */
public final class StoreSyncTask implements Runnable {
    public final CheckoutPresenter presenter;
    public final boolean background;
    public final String storeId;
    public final int quantity;
    public final JsonObject payload;
    public final Store store;
    public final boolean forceRefresh;
    public final Function1 callback;

    public StoreSyncTask(CheckoutPresenter presenter, boolean background, String storeId, int quantity, JsonObject payload, Store store, boolean forceRefresh, Function1 callback) {
        this.presenter = presenter;
        this.background = background;
        this.storeId = storeId;
        this.quantity = quantity;
        this.payload = payload;
        this.store = store;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean background = this.background;
        String storeId = this.storeId;
        int quantity = this.quantity;
        JsonObject payload = this.payload;
        Store store = this.store;
        boolean forceRefresh = this.forceRefresh;
        Function1 callback = this.callback;
        CheckoutPresenter presenter = this.presenter;
        // These are read when the task runs, not when it is built, so they match the session on
        // the executor thread.
        Customer customer = SessionStore.getInstance().getCustomer();
        Concept concept = AppSessionStore.getInstance().getConcept();

        SharedPreferences prefs = CartHelper.getPrefs();

        LargeRecord largeRecord = new LargeRecord(presenter, background, concept, customer, storeId, quantity, payload, store, forceRefresh, callback);
        CartHelper.launchTask(largeRecord);
    }
}
