package callbacks;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import app.checkout.CartPresenter;
import app.prefs.ResponseCallback;
import json.GsonHolder;
import logging.ErrorLogger;

/**
 * A presenter's API reply, picked by kind: 0 with the checkout presenter keeps the customer's saved
 * cards, 0 with the cart presenter keeps the upsell items and goes on to the rewards; others only log.
 */
public final class PresenterCallback implements ResponseCallback {
    public final Object presenter;
    public final int kind;

    public PresenterCallback(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object data) {
        if (kind != 0) {
            ErrorLogger.logResponse(String.valueOf(data));
            return;
        }
        try {
            String list = new JSONObject(data.toString()).getJSONArray("data").toString();
            if (presenter instanceof CartPresenter) {
                ArrayList<MenuItem> items = GsonHolder.getGson().fromJson(list, new TypeToken<ArrayList<MenuItem>>() {}.getType());
                AppSessionStore.getInstance().setUpsellMenuItems(items);
                ((CartPresenter) presenter).fetchRewards(false);
            } else {
                AppSessionStore.getInstance().setCustomerCards(list);
            }
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Object error) {
        ErrorLogger.logError(error);
        if (kind == 0 && presenter instanceof CartPresenter) {
            ((CartPresenter) presenter).fetchRewards(false);
        }
    }
}
