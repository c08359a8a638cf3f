package app.checkout2;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.menu2.MenuCallbackAction;

import json.GsonHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs on the main looper and applies a priced-order response. It syncs cart prices, stores the
 * totals, shows them, and then reports the server error, starts another sync, or dismisses.
 */
public final class OrderResponseTask implements Runnable {
    public final ApiResponseHandler parent;
    public final String storeId;
    public final Store store;
    public final int points;
    public final boolean showResult;
    public final boolean closeOnSuccess;
    public final Object response;

    public OrderResponseTask(ApiResponseHandler parent, Object response, int points, boolean showResult, Store store, String storeId, boolean closeOnSuccess) {
        this.parent = parent;
        this.response = response;
        this.points = points;
        this.showResult = showResult;
        this.store = store;
        this.storeId = storeId;
        this.closeOnSuccess = closeOnSuccess;
    }

    @Override
    public final void run() {
        Object response = this.response;
        int points = this.points;
        Store store = this.store;
        String storeId = this.storeId;
        try {
            JSONObject json = (JSONObject) response;
            // If items is missing, a JSONException goes to the catch below and nothing is shown.
            JSONArray items = json.getJSONArray("items");
            boolean matched = false;
            int index = 0;
            // These reset once for the response, so afterwards they hold the last promotion
            // item's price and quantity if the cart is not empty. Otherwise they are zero.
            parent.presenter.unitDiscount = 0.0;

            parent.presenter.itemCount = 0;

            while (true) {
                if (index >= items.length()) {
                    break;
                }

                JSONObject itemJson = items.getJSONObject(index);
                MenuItem menuItem = GsonHolder.getGson().fromJson(itemJson.toString(), MenuItem.class);

                for (MenuItem cartItem : (ArrayList<MenuItem>) this.parent.presenter.menuItems) {
                    if (menuItem.getIsPromotion()) {
                        parent.presenter.unitDiscount = menuItem.getPrice();
                        parent.presenter.itemCount = menuItem.getQuantity();
                    }
                    if (!menuItem.getIsPromotion() && cartItem.getId().equals(menuItem.getId())) {
                        // Promo cart lines keep their own price, and only regular items take the
                        // server price.
                        if (!cartItem.isPromo()) {
                            cartItem.setPrice(menuItem.getPrice(null));
                            cartItem.getAttributes().setPrice(menuItem.getPrice(null));
                        }
                        // Promo lines also set this, so any id match causes the cart write-back.
                        matched = true;
                    }
                }
                index++;
            }
            // Promo lines are removed before the cart is saved back to the session.
            if (matched) {
                ArrayList cartItems = new ArrayList();
                for (MenuItem item : (ArrayList<MenuItem>) this.parent.presenter.menuItems) {
                    if (!item.isPromo()) {
                        cartItems.add(item);
                    }
                }
                AppSessionStore.getInstance().setCartMenuItems(cartItems);
                this.parent.presenter.view.refreshCart();
            }
            OrderData orderData = OrderData.parse(json);
            // Both loyalty fields are optional. When they are absent, the presenter keeps its
            // earlier values.
            if (json.has("loyalty-points-earnable")) {
                this.parent.presenter.scheduleStatus = json.getInt("loyalty-points-earnable");
            }
            if (json.has("loyalty-total-earnable")) {
                this.parent.presenter.ratingStatus = json.getInt("loyalty-total-earnable");
            }
            this.parent.presenter.subtotal = orderData.getSubtotal();
            this.parent.presenter.tax = orderData.getDiscount();
            orderData.getRound();
            this.parent.presenter.total = orderData.getDeliverCharge();
            orderData.getCharges();
            this.parent.presenter.fee = orderData.getVatAmount();
            this.parent.presenter.subtotalWithoutDiscount = orderData.getTotal();
            if (json.has("loyalty")) {
                JSONObject loyalty = json.getJSONObject("loyalty");
                if (loyalty.has("amount")) {
                    double d = loyalty.getDouble("amount");
                    SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
                    // The amount is stored as a float, so it keeps only about seven significant
                    // digits.
                    editor.putFloat("MukafaaTransactionAmount", (float) d);
                    editor.apply();
                }
            }

            double pointsDoubleValue = 0.0;

            // Zero or negative points show as 0.0 in this slot.
            if (points > 0) {
                pointsDoubleValue = (double) points;
            }
            // The conversion string must parse as a double. For example, 250 points at "0.04"
            // shows 10. A parse failure goes to the catch.
            this.parent.presenter.view.showTotals(this.parent.presenter.getTotalPrice(), orderData.getDiscountDisplay(), this.parent.presenter.getTotalWithoutDiscount(), this.parent.presenter.total, pointsDoubleValue, (int) (((double) points) * Double.parseDouble(SessionStore.getInstance().getLoyalty().getAttributes().getPointConversion())), orderData.getCharges());
            boolean hasPromotion = (AppSessionStore.getInstance().getCouponMenuItem() == null && AppSessionStore.getInstance().getCampaignPromotionMenuItem() == null) ? false : true;
            // A non-null error takes priority over showResult, and dismissal and navigation are
            // skipped.
            if (json.has("error") && !json.isNull("error")) {
                this.parent.presenter.view.showError(json.getString("error"));
            } else if (this.showResult) {
                if (!hasPromotion) {
                    response.toString();
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new StoreSyncTask(this.parent.presenter, false, storeId, points, (JsonObject) null, store, false, new MenuCallbackAction(this.parent.presenter, store, 1)));
                    executor.shutdown();
                } else {
                    // With a promotion, the response goes along as a Gson payload so that
                    // OrderPayloadCallback can keep it.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new StoreSyncTask(this.parent.presenter, false, storeId, points, JsonParser.parseString(json.toString()).getAsJsonObject(), store, false, new OrderPayloadCallback(this.parent, store, storeId, points)));
                    executor.shutdown();
                }
            } else {
                this.parent.presenter.view.dismissDialogs();
                if (this.closeOnSuccess) {
                    this.parent.presenter.view.navigateToConfirmation();
                }
            }
            // With a promotion, OrderPayloadCallback sets pendingRatings instead.
            if (!hasPromotion) {
                this.parent.presenter.pendingRatings = (JsonObject) new JsonParser().parse(response.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.parent.presenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
        }
    }
}
