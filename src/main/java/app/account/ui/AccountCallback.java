/*
 * Handles the outcome of account requests for a LocationPresenter, with the integer action given
 * at construction choosing what success and failure do. On success it stores customer cards (0),
 * shows reward points (2), reloads addresses after one is added (3) or confirms a saved profile
 * (4). For 5 and 6 it enqueues a customer reload whose own callback uses action 7 to replace the
 * stored customer. Action 8 splits fetched addresses into the presenter's three lists, and any
 * other value reports account deletion. On failure, 0 only hides loading and 1 does nothing; the
 * rest are logged, and all but 2 and 8 also show a translated error.
 */
package app.account.ui;

import com.google.gson.Gson;
import com.ixravel.account.LocationPresenter;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.RevelReward;

import java.util.ArrayList;
import java.util.List;

import app.cart.AppSessionStore;
import app.cart.SessionStore;

import app.api2.ApiClient;
import app.api3.CustomerApi;
import app.prefs.ResponseCallback;

import analytics.AnalyticsHolder;

import logging.ErrorLogger;

import app.errors.ErrorMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConfig;

import json.GsonHolder;

public final class AccountCallback implements ResponseCallback {

    // Selects which request this callback handles
    public final int action;

    /**
     * Presenter whose view is notified and whose three address lists action 8 replaces.
     */
    public final LocationPresenter account;

    public AccountCallback(LocationPresenter locationPresenter, int i) {
        this.action = i;
        this.account = locationPresenter;
    }

    @Override
    public final void onError(Object errorContent) {
        // The default label sits among the cases, but Java matches by value, so it still catches
        // only actions other than 0 to 8.
        switch (this.action) {
            case 0:
                // Mirrors the success branch for action 0, which also ends by hiding loading; the
                // failure itself is neither logged nor shown.
                this.account.view.hideLoading();
                return;
            case 1:
                return;
            default:
                ErrorLogger.log(errorContent.toString());
                this.account.view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translate("an_error_occurred"), errorContent, null));
                return;
            case 2:
                ErrorLogger.log(errorContent);
                return;
            case 3:
                ErrorLogger.log(errorContent);
                this.account.view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translate("an_error_occurred"), errorContent, null));
                return;
            case 4:
                ErrorLogger.log(errorContent);
                this.account.view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translate("an_error_occurred"), errorContent, null));
                return;
            case 5:
                ErrorLogger.log(errorContent);
                // Actions 5, 6 and 7 form the profile save and reload chain, so they share the
                // profile-saving message instead of the generic one.
                this.account.view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translate("saving_profile_error"), errorContent, null));
                return;
            case 6:
                ErrorLogger.log(errorContent);
                this.account.view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translate("saving_profile_error"), errorContent, null));
                return;
            case 7:
                ErrorLogger.log(errorContent);
                this.account.view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translate("saving_profile_error"), errorContent, null));
                return;
            case 8:
                ErrorLogger.log(errorContent);
                return;
        }
    }

    @Override
    public final void onSuccess(Object successContent) {
        switch (this.action) {
            case 0:
                try {
                    // Parses the text form of the content, so a JSONObject or a JSON string both
                    // work here, unlike the branches below that cast.
                    JSONObject jsonObject = new JSONObject(successContent.toString());
                    // The type token keeps the element type List<CustomerCard> that erasure would
                    // lose; the parsed cards are then turned back into a JSON string for storage.
                    List cards = (List) GsonHolder.getGson().fromJson(jsonObject.getJSONArray("data").toString(), new CustomerCardListToken().getType());
                    AppSessionStore.getInstance().setCustomerCards(new Gson().toJson(cards));
                    this.account.view.hideLoading();
                } catch (JSONException e) {
                    // Loading is hidden on a parse failure as well, so the indicator is cleared
                    // whatever this response contains.
                    this.account.view.hideLoading();
                    e.printStackTrace();
                }
                return;
            case 1:
                return;
            case 2:
                try {
                    JSONObject data = ((JSONObject) successContent).getJSONObject("data");
                    RevelReward reward = GsonHolder.getGson().fromJson(data.toString(), RevelReward.class);
                    // Reads the points-by-purchase value from the reward's attributes and boxes it
                    // as a Double for the view.
                    this.account.view.showPointsEarned(Double.valueOf(reward.getAttributes().getPointsByPurchase()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                AnalyticsHolder.logEvent("add_address");
                // Asks the presenter to fetch addresses again so the list reflects the one just
                // added.
                this.account.fetchAddresses();
                return;
            case 4:
                // Only a JSONObject counts as a successful save; any other content type is
                // reported as a profile-saving error.
                if (successContent instanceof JSONObject) {
                    this.account.view.onProfileSaved();
                } else {
                    this.account.view.showError(AppSessionStore.getInstance().translate("saving_profile_error"));
                }
                return;
            case 5:
                if (successContent instanceof JSONObject) {
                    AnalyticsHolder.logEvent("update_account");
                    // Reload the customer so the stored profile is up to date
                    Customer customer = SessionStore.getInstance().getCustomer();
                    ApiClient apiClient = ApiClient.getInstance();
                    String customerId = String.valueOf(customer.getId());
                    // Action 7 makes the reload's response replace the stored customer and then
                    // notify the view.
                    AccountCallback callback = new AccountCallback(this.account, 7);
                    apiClient.enqueue(((CustomerApi) apiClient.service).getCustomer(ApiConfig.instance.getAuthorization(), customerId), callback);
                } else {
                    this.account.view.showError(AppSessionStore.getInstance().translate("saving_profile_error"));
                }
                return;
            case 6:
                // Same reload as action 5, but without the analytics event.
                if (successContent instanceof JSONObject) {
                    // Reload the customer so the stored profile is up to date
                    Customer customer = SessionStore.getInstance().getCustomer();
                    ApiClient apiClient = ApiClient.getInstance();
                    String customerId = String.valueOf(customer.getId());
                    AccountCallback callback = new AccountCallback(this.account, 7);
                    apiClient.enqueue(((CustomerApi) apiClient.service).getCustomer(ApiConfig.instance.getAuthorization(), customerId), callback);
                } else {
                    this.account.view.showError(AppSessionStore.getInstance().translate("saving_profile_error"));
                }
                return;
            case 7:
                if (successContent instanceof JSONObject) {
                    try {
                        JSONObject data = ((JSONObject) successContent).getJSONObject("data");
                        // The customer is built from the data object and stored before the view is
                        // told, so SessionStore already holds the new profile when
                        // onProfileUpdated runs.
                        Customer customer = GsonHolder.getGson().fromJson(data.toString(), Customer.class);
                        SessionStore.getInstance().setCustomer(customer);
                        this.account.view.onProfileUpdated();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.account.view.showError(AppSessionStore.getInstance().translate("saving_profile_error"));
                    }
                } else {
                    this.account.view.showError(AppSessionStore.getInstance().translate("saving_profile_error"));
                }
                return;
            case 8:
                try {
                    // Example: entries labeled Home, empty and null give locations holding all
                    // three, addresses holding only Home, and orderTypes holding the other two,
                    // each in response order.
                    JSONArray data = ((JSONObject) successContent).getJSONArray("data");
                    ArrayList<Address> locations = new ArrayList<>();
                    ArrayList<Address> addresses = new ArrayList<>();
                    ArrayList<Address> orderTypes = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        Address address = Address.parseAddress(data.getJSONObject(i));
                        String label = address.getAttributes().getLabel();
                        locations.add(address);
                        // Labeled addresses and unlabeled ones are kept in separate lists
                        if (label != null && !label.isEmpty()) {
                            addresses.add(address);
                        } else {
                            orderTypes.add(address);
                        }
                    }
                    // The lists are replaced only after every entry has parsed, so a failure
                    // leaves the previous lists in place; AddressCallback and
                    // DeleteAddressListener rely on these lists and their indices.
                    this.account.locations = locations;
                    this.account.addresses = addresses;
                    this.account.orderTypes = orderTypes;
                    this.account.view.showAddresses(this.account.locations);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.account.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                }
                return;
            default:
                // The response content is not inspected here; any success counts.
                AnalyticsHolder.logEvent("delete_account");
                this.account.view.onAccountDeleted();
                return;
        }
    }
}
