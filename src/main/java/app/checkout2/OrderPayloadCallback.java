package app.checkout2;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import app.menu2.MenuCallbackAction;

/**
 * Second stage of the promotion path. It stores the synced payload as pendingRatings, then starts
 * another sync with no payload, and MenuCallbackAction handles the result.
 */
public final class OrderPayloadCallback implements Function1 {
    public final ApiResponseHandler parent;
    public final Store store;
    public final String storeId;
    public final int quantity;

    public OrderPayloadCallback(ApiResponseHandler parent, Store store, String storeId, int quantity) {
        this.parent = parent;
        this.store = store;
        this.storeId = storeId;
        this.quantity = quantity;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        // The cast throws unless the Pair's first element is a JsonObject.
        this.parent.presenter.pendingRatings = (JsonObject) pair.first;
        ((JsonObject) pair.first).toString();
        Store store = this.store;
        String storeId = this.storeId;
        int quantity = this.quantity;

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(
                new StoreSyncTask(
                        this.parent.presenter,
                        false,
                        storeId,
                        quantity,
                        (JsonObject) null,
                        store,
                        false,
                        new MenuCallbackAction(
                                this.parent.presenter,
                                store,
                                1
                        )
                )
        );
        executor.shutdown();
        return null;
    }
}
