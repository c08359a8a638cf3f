package app.checkout2;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts a background store sync with no payload on a new single-thread executor.
 * StoreLoadCallback receives the result and posts it to the device client.
 */
public final class LoadStoreTask implements Runnable {
    public final CheckoutPresenter presenter;
    public final int quantity;
    public final boolean showDialog;
    public final Store store;
    public final boolean forceRefresh;
    public final String storeId;

    public LoadStoreTask(int quantity, CheckoutPresenter presenter, Store store, String storeId, boolean forceRefresh, boolean showDialog) {
        this.presenter = presenter;
        this.forceRefresh = forceRefresh;
        this.store = store;
        this.storeId = storeId;
        this.quantity = quantity;
        this.showDialog = showDialog;
    }

    @Override
    public final void run() {
        boolean forceRefresh = this.forceRefresh;
        Store store = this.store;
        String storeId = this.storeId;
        int quantity = this.quantity;
        boolean showDialog = this.showDialog;
        CheckoutPresenter presenter = this.presenter;
        StoreLoadCallback storeLoadCallback = new StoreLoadCallback(quantity, presenter, store, storeId, forceRefresh, showDialog);
        // The same six values go into the callback so the response handler can be rebuilt for this
        // presenter.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new StoreSyncTask(presenter, true, storeId, quantity, (JsonObject) null, store, forceRefresh, storeLoadCallback));
        executor.shutdown();
    }
}
