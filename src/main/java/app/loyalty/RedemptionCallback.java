/*
 * Handles replies for redemption and QR data. Kind 0 turns a points-redemption reply into a
 * LoyaltyPointsPosRedemption for the view. Any other kind extracts "qr-data" from the reply and
 * gives it to the view as a JSON string.
 */
package app.loyalty;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.QrData;

import org.json.JSONObject;

import app.prefs.ResponseCallback;

public final class RedemptionCallback implements ResponseCallback {
    public final int kind;
    public final LoyaltyPresenterImpl presenter;

    public RedemptionCallback(LoyaltyPresenterImpl loyaltyPresenterImpl, int i) {
        this.kind = i;
        this.presenter = loyaltyPresenterImpl;
    }

    @Override // app.prefs.ResponseCallback
    public final void onError(Object obj) {
        LoyaltyPresenterImpl loyaltyPresenterImpl = this.presenter;
        switch (this.kind) {
            case 0:
                obj.toString();
                // A failed request reaches the view as a null redemption, the same value a reply
                // that Gson cannot map produces.
                loyaltyPresenterImpl.view.showRedemption(null);
                return;
            default:
                // Errors for the QR kind are dropped without notifying the view.
                obj.toString();
                return;
        }
    }

    @Override // app.prefs.ResponseCallback
    public final void onSuccess(Object obj) {
        int i = this.kind;
        LoyaltyPresenterImpl loyaltyPresenterImpl = this.presenter;
        switch (i) {
            case 0:
                LoyaltyPointsPosRedemption loyaltyPointsPosRedemption = null;
                try {
                    // Gson maps the whole reply body, not its "data" member, onto
                    // LoyaltyPointsPosRedemption.
                    loyaltyPointsPosRedemption = (LoyaltyPointsPosRedemption) new Gson().fromJson(obj.toString(), LoyaltyPointsPosRedemption.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loyaltyPresenterImpl.view.showRedemption(loyaltyPointsPosRedemption);
                return;
            default:
                try {
                    JSONObject jSONObject = new JSONObject(obj.toString()).getJSONObject("data");
                    QrData qrData = (QrData) new Gson().fromJson(jSONObject.getJSONObject("qr-data").toString(), QrData.class);
                    // The QrData goes through a Gson round trip, so the view receives the fields
                    // QrData declares as one JSON string.
                    loyaltyPresenterImpl.view.showMessage(new Gson().toJson(qrData));
                    return;
                } catch (Exception e2) {
                    // Any failure, including a missing "data" or "qr-data", leaves the view
                    // unchanged.
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
