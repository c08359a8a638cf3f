package app.checkout2;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Store;

import kotlin.jvm.functions.Function1;

import app.api2.ApiClient;

/**
 * Called with a Pair whose first element must be a Gson JsonObject. That object is posted as the
 * request body.
 */
public final class StoreLoadCallback implements Function1 {
    public final CheckoutPresenter presenter;

    public final int quantity;

    public final boolean forceRefresh;

    public final Store store;

    public final String storeId;

    public final boolean showDialog;

    public StoreLoadCallback(int quantity, CheckoutPresenter presenter, Store store, String storeId, boolean forceRefresh, boolean showDialog) {
        this.presenter = presenter;
        this.quantity = quantity;
        this.forceRefresh = forceRefresh;
        this.store = store;
        this.storeId = storeId;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int quantity = this.quantity;
        boolean forceRefresh = this.forceRefresh;
        Store store = this.store;
        String storeId = this.storeId;
        boolean showDialog = this.showDialog;
        CheckoutPresenter presenter = this.presenter;
        Pair pair = (Pair) obj;
        // A new ApiResponseHandler gets the same quantity, store and flags, so the response
        // updates this presenter. Callers always receive null.
        ApiClient.getDeviceClient().postJson((JsonObject) pair.first, new ApiResponseHandler(quantity, presenter, store, storeId, forceRefresh, showDialog));
        return null;
    }
}
