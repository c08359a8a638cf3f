/*
 * Parses the data field of a customer-car reply for the holder's fragment. callType 0 reads a list
 * and calls onCarsLoaded, and any other value reads one car and calls onCarAdded. Errors from both
 * types are logged and shown with the same generic fallback text.
 */
package app.elvetro;

import app.cart.AppSessionStore;

import app.checks.RuntimeChecks;

import logging.ErrorLogger;

import json.GsonHolder;

import app.prefs.ResponseCallback;

import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerCarCallback implements ResponseCallback {
    public final int callType;
    public final ElvetroHolder holder;

    public CustomerCarCallback(ElvetroHolder holder, int i) {
        this.callType = i;
        this.holder = holder;
    }

    @Override
    public final void onError(Object obj) {
        switch (this.callType) {
            case 0:
                ErrorLogger.log(obj);
                ((ElvetroFragment) this.holder.fragment).showError(RuntimeChecks.errorMessage(AppSessionStore.getInstance().translate("an_error_occurred"), obj, null));
                return;
            default:
                ErrorLogger.log(obj);
                ((ElvetroFragment) this.holder.fragment).showError(RuntimeChecks.errorMessage(AppSessionStore.getInstance().translate("an_error_occurred"), obj, null));
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.callType) {
            case 0:
                try {
                    // obj is re-parsed from its string form; non-JSON text throws JSONException
                    // and ends in the generic error.
                    JSONObject jSONObject = new JSONObject(obj.toString());
                    String data = "";
                    // A missing or null data field leaves an empty string, which Gson turns into
                    // null, so onCarsLoaded then gets null rather than an empty list.
                    if (!jSONObject.isNull("data")) {
                        data = jSONObject.optString("data");
                    }
                    ((ElvetroFragment) this.holder.fragment).onCarsLoaded((List) GsonHolder.getGson().fromJson(data, new CustomerCarListType().getType()));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ((ElvetroFragment) this.holder.fragment).showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                    return;
                }
            // Every non-zero callType lands here and parses a single car.
            default:
                try {
                    JSONObject jSONObject2 = new JSONObject(obj.toString());
                    String data = "";
                    if (!jSONObject2.isNull("data")) {
                        data = jSONObject2.optString("data");
                    }
                    ((ElvetroFragment) this.holder.fragment).onCarAdded(GsonHolder.getGson().fromJson(data, CustomerCar.class));
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    ((ElvetroFragment) this.holder.fragment).showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                    return;
                }
        }
    }
}
