/*
 * Turns raw API replies into results for an RxJava SingleEmitter, with the kind field choosing
 * how. Kind 0 parses a tier list, kind 1 parses a single loyalty record, and any other kind parses
 * points-history transactions. Each reply's toString() is read as JSON with a top-level "data"
 * member. On success the parsed value goes to emitter.onSuccess, and failures become a Throwable
 * with a readable message. Kind 1 also stores the record in SessionStore, and the default kind
 * works with the presenter's view directly.
 */
package app.loyalty;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransactionDetails;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.prefs.ResponseCallback;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import json.GsonHolder;
import logging.ErrorLogger;
import io.reactivex.rxjava3.core.SingleEmitter;
import com.ixravel.solosdk.api.models.objects.Tier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseCallback implements ResponseCallback {
    /**
     * Selects the branch in both onError and onSuccess, so one value must stand for the same
     * request type in both.
     */
    public final int kind;
    public final LoyaltyPresenterImpl presenter;
    public final SingleEmitter emitter;

    public ApiResponseCallback(int kind, LoyaltyPresenterImpl presenter, SingleEmitter emitter) {
        this.kind = kind;
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override // app.prefs.ResponseCallback
    public final void onError(Object obj) {
        SingleEmitter singleEmitter = this.emitter;
        // For the tier list, a Throwable passes through unchanged, and anything else becomes the
        // generic translated message.
        switch (this.kind) {
            case 0:
                if (obj instanceof Throwable) {
                    singleEmitter.onError((Throwable) obj);
                    return;
                }
                singleEmitter.onError(new Throwable(AppSessionStore.getInstance().translate("an_error_occurred")));
                return;
            case 1:
                ErrorLogger.log(obj);
                if (obj instanceof JSONObject) {
                    try {
                        // The error body may hold "error" as one object or as an array of objects.
                        // The "detail" of that object, or of the array's first element, becomes
                        // the message; for example, {"error":[{"detail":"Invalid customer"}]}
                        // yields "Invalid customer". Any other "error" value keeps the translated
                        // default.
                        Object error = ((JSONObject) obj).get("error");
                        String message = AppSessionStore.getInstance().translate("an_error_occurred");
                        if (error instanceof JSONObject) {
                            message = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            message = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        singleEmitter.onError(new Throwable(message));
                        return;
                    } catch (JSONException e) {
                        // A missing "error" key, a missing "detail" or an empty array throws here,
                        // which falls back to the generic message.
                        e.printStackTrace();
                        singleEmitter.onError(new Throwable(AppSessionStore.getInstance().translate("an_error_occurred")));
                        return;
                    }
                }
                if (obj instanceof Throwable) {
                    singleEmitter.onError((Throwable) obj);
                    return;
                }
                singleEmitter.onError(new Throwable(AppSessionStore.getInstance().translate("an_error_occurred")));
                return;
            default:
                // A JSONException, which includes the ones onSuccess routes here for this kind,
                // passes through unchanged. Any error that is not a JSONObject gets the fixed text
                // "API Error".
                ErrorLogger.log(obj);
                if (obj instanceof JSONException) {
                    singleEmitter.onError((Throwable) obj);
                    return;
                }
                if (!(obj instanceof JSONObject)) {
                    singleEmitter.onError(new Throwable("API Error"));
                    return;
                }
                try {
                    Object error = ((JSONObject) obj).get("error");
                    String message = AppSessionStore.getInstance().translate("an_error_occurred");
                    if (error instanceof JSONObject) {
                        message = ((JSONObject) error).getString("detail");
                    } else if (error instanceof JSONArray) {
                        message = ((JSONArray) error).getJSONObject(0).getString("detail");
                    }
                    // For this kind a parsed server error is shown through the view rather than
                    // sent to the emitter.
                    this.presenter.view.showErrorMessage(message);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    singleEmitter.onError(e2);
                    return;
                }
        }
    }

    @Override // app.prefs.ResponseCallback
    public final void onSuccess(Object obj) {
        SingleEmitter singleEmitter = this.emitter;
        switch (this.kind) {
            case 0:
                try {
                    // The reply is re-parsed from its string form, so obj can be any object whose
                    // toString() is the JSON body.
                    JSONArray jSONArray = new JSONObject(obj.toString()).getJSONArray("data");
                    // TierListType supplies the generic List<Tier> type, which Gson needs in order
                    // to build Tier objects rather than untyped maps.
                    Type type = new TierListType().getType();
                    List arrayList = (List) GsonHolder.getGson().fromJson(jSONArray.toString(), type);
                    // Sorts ascending by startPoint, so tiers starting at 500, 0 and 100 come out
                    // as 0, 100, 500. The tier selection in LoyaltyLoadCallback reads the list in
                    // this order.
                    Collections.sort(arrayList, (a, b) -> ((Tier) a).getStartPoint() - ((Tier) b).getStartPoint());
                    singleEmitter.onSuccess(arrayList);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    singleEmitter.onError(e);
                    return;
                }
            case 1:
                try {
                    JSONObject jSONObject = new JSONObject(obj.toString()).getJSONObject("data");
                    // A "tier" attribute that is present but not an object is treated as an error.
                    if (!jSONObject.getJSONObject("attributes").isNull("tier") && !(jSONObject.getJSONObject("attributes").get("tier") instanceof JSONObject)) {
                        singleEmitter.onError(new Throwable(AppSessionStore.getInstance().translate("an_error_occurred")));
                        return;
                    }
                    // The record is stored in the session before the emitter fires, so a
                    // subscriber reading SessionStore sees the new record.
                    Loyalty loyalty = (Loyalty) GsonHolder.getGson().fromJson(jSONObject.toString(), Loyalty.class);
                    SessionStore.getInstance().setLoyalty(loyalty);
                    singleEmitter.onSuccess(loyalty);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    // For kind 1, onError passes the JSONException through because it is a
                    // Throwable.
                    onError(e2);
                    return;
                }
            default:
                LoyaltyPresenterImpl loyaltyPresenterImpl = this.presenter;
                try {
                    // Each transaction's "details" is patched in the JSON before Gson maps it; an
                    // empty "data" array gives an empty list.
                    JSONArray jSONArray2 = new JSONObject(obj.toString()).getJSONArray("data");
                    ArrayList arrayList2 = new ArrayList();
                    for (int i = 0; i < jSONArray2.length(); i++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i);
                        Object opt = jSONObject2.opt("details");
                        // Missing or malformed details are replaced by details with a zero amount.
                        if (!jSONObject2.has("details") || jSONObject2.isNull("details") || !(opt instanceof JSONObject)) {
                            LoyaltyTransactionDetails loyaltyTransactionDetails = new LoyaltyTransactionDetails();
                            loyaltyTransactionDetails.setAmount(Double.valueOf(0.0d));
                            jSONObject2.put("details", new JSONObject(new Gson().toJson(loyaltyTransactionDetails)));
                        }
                        arrayList2.add((LoyaltyTransaction) GsonHolder.getGson().fromJson(jSONObject2.toString(), LoyaltyTransaction.class));
                    }
                    // Drops any transaction whose details or amount came out null, for example a
                    // details object sent without an amount.
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        LoyaltyTransaction loyaltyTransaction = (LoyaltyTransaction) it.next();
                        if (loyaltyTransaction.getDetails() != null && loyaltyTransaction.getDetails().getAmount() != null) {
                            arrayList3.add(loyaltyTransaction);
                        }
                    }
                    // The filtered list goes to the emitter. The history view is then redrawn from
                    // the presenter's own transactions and sort flag, not from this list.
                    singleEmitter.onSuccess(arrayList3);
                    loyaltyPresenterImpl.view.showPointsHistory(loyaltyPresenterImpl.transactions, loyaltyPresenterImpl.ascending);
                    return;
                } catch (JSONException e3) {
                    // As in the error path, the default kind's onError passes this JSONException
                    // through to the emitter.
                    e3.printStackTrace();
                    onError(e3);
                    return;
                }
        }
    }
}
