/*
 * Handles the reply to a coupon lookup. The first menu item returned is marked as a promo, given
 * the requested quantity and price, and handed to a WorkerTask on a background thread along with
 * the AppDatabase, the attributes and the campaign. An empty or malformed reply goes to onError,
 * which clears the cart and shows the coupon error.
 */
package app.checkout;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import json.GsonHolder;
import app.cart.AppSessionStore;
import app.errors.ErrorMessages;
import app.prefs.ResponseCallback;
import logging.ErrorLogger;
import app.routing.WorkerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CouponCallback implements ResponseCallback {
    public final CartPresenter presenter;
    public final int quantity;
    public final double price;
    public final MenuItemAttributes attributes;
    public final Campaign campaign;

    public CouponCallback(final CartPresenter cartPresenter, final int quantity , final double p, final MenuItemAttributes attrs, final Campaign campaign) {
        this.presenter = cartPresenter;
        this.quantity = quantity;
        this.price = p;
        this.attributes = attrs;
        this.campaign = campaign;
    }

    @Override
    public void onError(Object error) {
        ErrorLogger.logError(error);
        CartPresenter presenter = this.presenter;
        // The cart is cleared before the message appears; the translated text, with a built-in
        // English fallback, is the default passed to errorMessage.
        presenter.clearCart();
        String f = AppSessionStore.getInstance().translateWithDefault(
                "coupon_default_error",
                "Sorry but the coupon code you have entered is invalid. It may have already expired or the coupon is erroneous.");
        presenter.view.showError(
                ErrorMessages.errorMessage(
                        "",
                        error,
                        f));
    }

    @Override
    public void onSuccess(final Object response) {
        CartPresenter presenter2 = this.presenter;
        MenuItem item;

        try {
            JSONObject jsonObject2 = new JSONObject(response.toString());
            JSONArray array2 = jsonObject2.getJSONArray("data");
            // Only the first element of data is used, and any further items are ignored.
            if (array2.length() > 0) {
                item = GsonHolder.getGson().fromJson(array2.getJSONObject(0).toString(), MenuItem.class);
                item.setPromo(true);

            } else {
                this.onError("");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.onError(e);
            return;
        }


        // A quantity below one becomes 1: for example, 0 or -3 give 1, while 2 stays 2.
        if (quantity > 0)
            item.getAttributes().setQuantity(quantity);
        else item.getAttributes().setQuantity(1);
        // The price given to the constructor replaces whatever price the server sent.
        item.getAttributes().setPrice(price);
        // Each reply gets a new single-thread executor; shutdown right after execute still lets
        // the queued task run, and the thread ends after it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final AppDatabase database = AppDatabase.getInstance();
        executor.execute(new WorkerTask(presenter2, database, item, this.attributes, this.campaign));
        executor.shutdown();
    }

}
