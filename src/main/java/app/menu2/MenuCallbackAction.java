/*
 * Function1 callback chosen by type. Type 0 totals a list of menu items with the menu presenter's
 * pricing and hands the sum to another callback; any other type sends an order, built from the
 * JSON in a pair, to the order API for checkout.
 */
package app.menu2;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.api2.ApiClient;
import app.checkout2.CheckoutPresenter;
import config.ApiConfig;
import json.GsonHolder;
import app.callbacks.CheckoutCallback;
import app.api3.OrderApi;
import ui.BaseView;

public final class MenuCallbackAction implements Function1 {

    public final int type;
    public final BaseView presenter;
    public final Object argument;

    public MenuCallbackAction(BaseView presenter, Object argument, int type) {
        this.type = type;
        this.presenter = presenter;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0: {
                MenuPresenter menuPresenter = (MenuPresenter) presenter;
                Function1 callback = (Function1) argument;
                ArrayList<MenuItem> items = (ArrayList<MenuItem>) obj;

                double total = 0.0;
                for (MenuItem item : items) {
                    // Unit price from calculateItemPrice with group index -1, times quantity; e.g.
                    // 2.5 × 2 plus 1.0 × 3 gives 8.0, and an empty list gives 0.0.
                    double price = menuPresenter.calculateItemPrice(-1, item);
                    total += price * item.getAttributes().getQuantity();
                }
                callback.invoke(total);
                return null;
            }
            default: {
                CheckoutPresenter checkoutPresenter = (CheckoutPresenter) presenter;
                Store store = (Store) argument;
                Pair body = (Pair) obj;

                // Writing the pair's JSON out and parsing it back gives a separate tree that is
                // sent as the request body.
                JsonObject orderJson = GsonHolder.getGson().fromJson(((JsonObject) body.first).toString(), JsonObject.class);
                ApiClient apiClient = ApiClient.getInstance();
                // The callback keeps the original pair and store along with the JSON that was
                // sent.
                CheckoutCallback callback = new CheckoutCallback(checkoutPresenter, body, store, orderJson, 1);
                apiClient.execute(((OrderApi) apiClient.api).createOrder(ApiConfig.settings.getHeaders(), orderJson), callback);
                return null;
            }
        }
    }
}
