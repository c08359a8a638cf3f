/*
 * Routes network responses for address saving, saved cards, promotions and device registration
 * through one ResponseCallback, picking the branch by the integer type given at construction and
 * casting target to whatever that branch needs. Type 0 expects an AddressPresenter, 10 a
 * DialogListener wrapping a SavedCardsDialog, and 11 a PromotionsPresenterImpl; every other type
 * ignores target. Most error branches only log, while 0, 10 and 11 also update the screen. On
 * success, types 7 and 9 chain a device registration whose callback is a new CheckoutCallback of
 * type 6 or 8, and types 2 and 12 store the first returned address as the order address.
 */
package app.checkout4;


import android.content.res.ColorStateList;
import android.view.View;

import androidx.compose.ui.platform.h_2;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.jasmisbahrain.android.R;
import com.ixravel.promotions.views.PromotionsFragment;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;

import app.api2.ApiClient;
import app.cards.SavedCardsDialog;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import app.payment.PaymentDialogHelper;
import app.prefs.ResponseCallback;
import app.promotions.CampaignListType;
import app.promotions.PromotionListType;
import app.promotions.PromotionsPresenterImpl;
import app.promotions.PromotionsView;
import app.support.SdkHelper;

import analytics.AnalyticsHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import app.listeners.DialogListener;

import logging.ErrorLogger;

import app.text.MessageFormatter;

import json.GsonHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared response callback; {@code type} selects which request the response belongs to
 * and {@code target} is the object that handles it.
 */
public final class CheckoutCallback implements ResponseCallback {
    /**
     * Selects the branch in both onError and onSuccess; a value with no case falls to default,
     * which only logs.
     */
    public final int type;
    /**
     * Its runtime class must match what the chosen branch casts it to, or a ClassCastException is
     * thrown in that branch.
     */
    public final Object target;

    public CheckoutCallback(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onError(Object obj) {
        int state = this.type;
        Object events = this.target;
        switch (state) {
            case 0:
                ErrorLogger.logError(obj);
                CheckoutView addressView = ((AddressPresenter) events).view;
                // The translated save-address message and the error object are both passed to
                // MessageFormatter.appendError, and its result is what the user sees.
                addressView.showError(MessageFormatter.appendError(AppSessionStore.getInstance().translate("unable_to_save_address"), obj, null));
                return;
            case 1:
                ErrorLogger.logError(obj);
                return;
            case 2:
                ErrorLogger.logError(obj);
                return;
            case 3:
                ErrorLogger.logError(obj);
                return;
            // Types 4 and 5 neither log nor react, on error or on success.
            case 4:
            case 5:
                return;
            case 6:
                ErrorLogger.logError(obj);
                return;
            case 7:
                ErrorLogger.logError(obj);
                return;
            case 8:
                ErrorLogger.logError(obj);
                return;
            case 9:
                ErrorLogger.logError(obj);
                return;
            case 10:
                DialogListener dialogListener = (DialogListener) events;
                SavedCardsDialog savedCardsDialog = (SavedCardsDialog) dialogListener.dialog;
                int noneValue = SavedCardsDialog.NONE;
                savedCardsDialog.dismissDialogs();
                ErrorLogger.logError(obj);
                // A JSON body may carry "error" as an object or an array; its "detail" text is
                // shown, taken from the first element for an array. Any other error value keeps
                // the translated payment message, and a missing key or detail throws
                // JSONException, which falls back to that message too.
                if (obj instanceof JSONObject) {
                    try {
                        Object error = ((JSONObject) obj).get("error");
                        String msg = AppSessionStore.getInstance().translate("sorry_error_payment");
                        if (error instanceof JSONObject) {
                            msg = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            msg = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        SavedCardsDialog savedCardsDialog2 = (SavedCardsDialog) ((DialogListener) events).dialog;
                        savedCardsDialog2.showAlertDialog("", msg);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        SavedCardsDialog savedCardsDialog3 = (SavedCardsDialog) dialogListener.dialog;
                        savedCardsDialog3.showAlertDialog("", AppSessionStore.getInstance().translate("sorry_error_payment"));
                        return;
                    }
                }
                // An error object that is not a JSONObject skips parsing and gets the generic
                // payment message.
                SavedCardsDialog savedCardsDialog4 = (SavedCardsDialog) dialogListener.dialog;
                savedCardsDialog4.showAlertDialog("", AppSessionStore.getInstance().translate("sorry_error_payment"));
                return;
            case 11:
                ErrorLogger.logError(obj);
                PromotionsView promotionsView = ((PromotionsPresenterImpl) events).view;
                PromotionsFragment pf = (PromotionsFragment) promotionsView;
                // A failed campaign request is shown as an empty campaign list.
                pf.showCampaigns(new ArrayList<>());
                return;
            case 12:
                ErrorLogger.logError(obj);
                return;
            default:
                ErrorLogger.logError(obj);
                return;
        }
    }

    @Override
    public final void onSuccess(final Object response) {
        int state = this.type;
        Object addArrayEvent = this.target;
        // Counter for the campaign loop in case 11; no other case advances it.
        int index = 0;
        switch (state) {
            case 0:
                // After an address is added the event is tracked and the whole address list
                // fetched again, with the response handled by a ResponseHandler2 built from the
                // presenter, true and 0.
                SdkHelper.trackEvent("add_address");
                AddressPresenter addressPresenter = (AddressPresenter) addArrayEvent;
                ApiClient apiClient = ApiClient.getAddressClient();
                String accessTokenP = h_2.d();
                ResponseHandler2 selectAddPresenter = new ResponseHandler2(addressPresenter, true, 0);
                apiClient.fetchAddresses(accessTokenP, selectAddPresenter);
                return;
            case 1:
                ErrorLogger.logResponse(response.toString());
                return;
            case 2:
                try {
                    // Each "data" element becomes an Address, and the first one becomes the order
                    // address, with order type DELIVERY and the separate delivery address cleared
                    // to null. An empty array changes nothing, and a JSON error is only printed.
                    JSONArray addressesData = new JSONObject(response.toString()).getJSONArray("data");
                    ArrayList<Address> addressList = new ArrayList<>();
                    for (int i = 0; i < addressesData.length(); i++) {
                        Address address = Address.parseAddress(addressesData.getJSONObject(i));
                        addressList.add(address);
                    }
                    if (addressList.size() > 0) {
                        Address mainAddress = addressList.get(0);
                        AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
                        AppSessionStore.getInstance().setOrderAddress(mainAddress);
                        AppSessionStore.getInstance().setOrderDeliveryAddress(null);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                ErrorLogger.logResponse(response.toString());
                return;
            case 4:
            case 5:
                return;
            case 6:
                ErrorLogger.logResponse(response.toString());
                return;
            case 7:
                ErrorLogger.logResponse(response.toString());
                // Registration runs only for a logged-in session with a non-empty device id; the
                // chained type 6 callback only logs its outcome.
                if (SessionStore.getInstance().isLoggedIn() && !SessionStore.getInstance().getDeviceId().isEmpty()) {
                    ApiClient customerClient = ApiClient.getCustomerClient();
                    String deviceId = SessionStore.getInstance().getDeviceId();
                    String localeTag = AppHelper.getInstance().getLocaleTag();
                    customerClient.registerDevice(deviceId, localeTag, new CheckoutCallback(this, 6));
                    return;
                }
                return;
            case 8:
                ErrorLogger.logResponse(response.toString());
                return;
            case 9:
                ErrorLogger.logResponse(response.toString());
                if (SessionStore.getInstance().isLoggedIn() && !SessionStore.getInstance().getDeviceId().isEmpty()) {
                    ApiClient customerClient = ApiClient.getCustomerClient();
                    String deviceId = SessionStore.getInstance().getDeviceId();
                    String localeTag = AppHelper.getInstance().getLocaleTag();
                    // Same chain as case 7, but the registration reply is logged by a type 8
                    // callback.
                    customerClient.registerDevice(deviceId, localeTag, new CheckoutCallback(this, 8));
                    return;
                }
                return;
            case 10:
                DialogListener deleteCardCallback = (DialogListener) addArrayEvent;
                SavedCardsDialog savedCardsDialog = (SavedCardsDialog) deleteCardCallback.dialog;
                int noneValue = SavedCardsDialog.NONE;
                savedCardsDialog.dismissDialogs();
                // The deleted card was the selected one: clear the selection.
                if (((CustomerCard) savedCardsDialog.cards.get(deleteCardCallback.position)).id.equalsIgnoreCase(savedCardsDialog.savedCardsAdapter.selectedCardId)) {
                    savedCardsDialog.savedCardsAdapter.selectedCardId = "";
                    savedCardsDialog.selectedCard = null;
                    View positiveButton = savedCardsDialog.applyChangesView;
                    ColorStateList colorState = ColorStateList.valueOf(ContextCompat.getColor(savedCardsDialog.requireDialog().getContext(), R.color.secondary_text));
                    positiveButton.setBackgroundTintList(colorState);
                }
                savedCardsDialog.cards.remove(deleteCardCallback.position);
                savedCardsDialog.savedCardsAdapter.notifyDataSetChanged();
                // With no cards left the payment helper, if set, dismisses and loads the order,
                // and the stored cards are set to null.
                if (savedCardsDialog.cards.isEmpty()) {
                    PaymentDialogHelper paymentDialogHelper = savedCardsDialog.cardSelectionListener;
                    if (paymentDialogHelper != null) {
                        paymentDialogHelper.dismissAndLoadOrder();
                    }
                    AppSessionStore.getInstance().setCustomerCards(null);
                    return;
                }
                // Otherwise the remaining cards are saved as one Gson JSON string, so the store
                // mirrors the list after removal.
                String cardsJsonString = new Gson().toJson(savedCardsDialog.cards);
                AppSessionStore.getInstance().setCustomerCards(cardsJsonString);
                return;
            case 11:
                try {
                    JSONObject eventObj = new JSONObject(response.toString());
                    // Campaigns come from "data". Promotions from "included" are keyed by id, and
                    // each campaign gets the promotion whose id equals its promotionId, or null
                    // when none does; for example, included promotions "a" and "b" with a campaign
                    // pointing at "b" give that campaign promotion "b".
                    Campaign[] campaigns = (Campaign[]) GsonHolder.gsonFinal().fromJson(eventObj.getJSONArray("data").toString(), new CampaignListType().getType());
                    // Without "included" no promotion is attached by this code.
                    if (eventObj.has("included")) {
                        Promotion[] promotions = (Promotion[]) GsonHolder.gsonFinal().fromJson(eventObj.getJSONArray("included").toString(), new PromotionListType().getType());
                        HashMap<String, Promotion> promotionHashMap = new HashMap<>();
                        int length = promotions.length;
                        int promotionIndex = 0;
                        while (promotionIndex < length) {
                            Promotion promotion = promotions[promotionIndex];
                            String promotionId = promotion.getId();
                            promotionHashMap.put(promotionId, promotion);
                            promotionIndex++;
                        }
                        int length2 = campaigns.length;
                        while (index < length2) {
                            Campaign campaign = campaigns[index];
                            campaign.setPromotion(promotionHashMap.get(campaign.getAttributes().getPromotionId()));
                            index++;
                        }
                    }
                    PromotionsPresenterImpl promotionsPresenterImpl = (PromotionsPresenterImpl) addArrayEvent;
                    // The presenter's list is replaced with the parsed campaigns, with or without
                    // "included".
                    promotionsPresenterImpl.promotions.clear();
                    ArrayList promotionsArrayList = promotionsPresenterImpl.promotions;
                    java.util.Collections.addAll(promotionsArrayList, campaigns);
                    // Both branches call showCampaigns; a parse with no campaigns shows a fresh
                    // empty list rather than the presenter's list.
                    if (((PromotionsPresenterImpl) addArrayEvent).promotions.size() > 0) {
                        PromotionsView view = ((PromotionsPresenterImpl) addArrayEvent).view;
                        PromotionsFragment pf = (PromotionsFragment) view;
                        ArrayList arrayList = ((PromotionsPresenterImpl) addArrayEvent).promotions;
                        pf.showCampaigns(arrayList);
                        return;
                    }
                    PromotionsView promotionsView = ((PromotionsPresenterImpl) addArrayEvent).view;
                    PromotionsFragment pf = (PromotionsFragment) promotionsView;
                    pf.showCampaigns(new ArrayList<>());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    PromotionsView promotionsView = ((PromotionsPresenterImpl) addArrayEvent).view;
                    PromotionsFragment pf = (PromotionsFragment) promotionsView;
                    pf.showCampaigns(new ArrayList<>());
                    return;
                }
            case 12:
                try {
                    // Same handling as case 2, but the parsed addresses are collected into a
                    // LinkedList.
                    JSONObject addressObject = new JSONObject(response.toString());
                    JSONArray addressesData = addressObject.getJSONArray("data");
                    LinkedList<Address> addressList = new LinkedList<>();
                    for (int i = 0; i < addressesData.length(); i++) {
                        Address address = Address.parseAddress(addressesData.getJSONObject(i));
                        addressList.add(address);
                    }
                    if (addressList.size() > 0) {
                        // index is still 0 here, so the first parsed address becomes the order
                        // address, with type DELIVERY and the delivery address cleared.
                        Address mainAddress = addressList.get(index);
                        AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
                        AppSessionStore.getInstance().setOrderAddress(mainAddress);
                        AppSessionStore.getInstance().setOrderDeliveryAddress(null);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Unknown types only log the raw response text.
                ErrorLogger.logResponse(response.toString());
                return;
        }
    }
}
