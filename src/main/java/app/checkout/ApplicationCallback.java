/*
 * Handles two kinds of server reply for the checkout presenter, and mode chooses which. With mode
 * 0 it reads the application settings, stores them in AppSessionStore and its preferences, and
 * then hides the loading or content view. With any other mode it reads the customer's addresses,
 * picks the order address, and then either requests upsell items or fetches rewards. For
 * addresses, a call made with resumeFlag false runs itself again with resumeFlag true after a
 * delay, so the work happens in two passes.
 */
package app.checkout;

import android.content.SharedPreferences;
import android.os.Handler;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;

import java.util.ArrayList;
import java.util.List;

import json.GsonHolder;
import app.api3.MenuApi;
import app.cart.AppSessionStore;
import app.cart.MenuUtils;
import config.ApiConfig;
import app.errors.ErrorMessages;
import app.api2.ApiClient;
import app.prefs.ResponseCallback;
import logging.ErrorLogger;
import callbacks.PresenterCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApplicationCallback implements ResponseCallback {
    /**
     * Picks the handling in both callbacks: 0 is the application-settings path, and every other
     * value is the address path.
     */
    public final int mode;
    public final CartPresenter presenter;
    /**
     * In mode 0, true hides the content view instead of the loading view; in the address path,
     * true marks the delayed second pass that does the real work.
     */
    public final boolean resumeFlag;

    public ApplicationCallback(CartPresenter presenter, boolean resumeFlag,int mode) {
        this.mode=mode;
        this.presenter = presenter;
        this.resumeFlag = resumeFlag;
    }

    @Override
    public void onError(Object error) {
        // Mode 0 only releases the waiting view and tells the user nothing; every other mode logs
        // the error and shows a message.
        switch (mode){
            case 0:

                if (!resumeFlag)
                    presenter.view.hideLoading();
                else
                    presenter.view.hideContent();
                break;
            case 1:
            default:
                ErrorLogger.logError(error);
                // The text is built from the translated generic message and the error object, and
                // it is shown through showSuccess.
                presenter.view.showSuccess(ErrorMessages.errorMessage(
                        AppSessionStore.getInstance().translate("an_error_occurred"),
                        error,
                        null));
        }
    }

    @Override
    public void onSuccess(Object response) {
        switch (mode){
            case 0:
                try {
                    // The body is read from the response's string form; a missing data object
                    // throws JSONException and ends in the catch below.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject objects = jsonObject.getJSONObject("data");
                    // ApplicationType supplies the generic Type that Gson needs to build an
                    // Application from the data object.
                    Application app = GsonHolder.getGson().fromJson(objects.toString(), new ApplicationType().getType());
                    AppSessionStore.getInstance().setApplication(app);
                    AppSessionStore colorStore = AppSessionStore.getInstance();
                    String primaryColor = app.getAttributes().getTheme().getPrimaryColor();
                    // The theme's primary colour is saved under ColorMain; apply updates the
                    // in-memory preferences at once and writes to disk later.
                    SharedPreferences.Editor colorEditor = colorStore.preferences.edit();
                    colorEditor.putString("ColorMain", primaryColor);
                    colorEditor.apply();
                    AppSessionStore sliderStore = AppSessionStore.getInstance();
                    String sliderId = String.valueOf(app.getAttributes().getSliderId());
                    SharedPreferences.Editor sliderEditor = sliderStore.preferences.edit();
                    sliderEditor.putString("SliderId", sliderId);
                    sliderEditor.apply();
                    // The application's default menu id becomes the session's current menu id,
                    // stored as text.
                    AppSessionStore.getInstance().setMenuId(String.valueOf(app.getAttributes().getDefaultMenuId()));

                    // included is optional, and type is matched ignoring case; entries that are
                    // neither concept nor popup are skipped, and each concept is passed to
                    // setConcept in array order.
                    if (jsonObject.has("included") && !jsonObject.isNull("included")) {
                        JSONArray items = jsonObject.getJSONArray("included");
                        if (items.length() > 0) {
                            for (int i = 0; i < items.length(); i++) {
                                if (items.getJSONObject(i).optString("type").equalsIgnoreCase("concept")) {
                                    Concept concept = new Concept().parse(items.getJSONObject(i));
                                    AppSessionStore.getInstance().setConcept(concept);
                                } else if (items.getJSONObject(i).optString("type").equalsIgnoreCase("popup")) {
                                    AppSessionStore.getInstance().setPopup(items.getJSONObject(i));
                                }
                            }
                        }
                    }

                    // The view is released only after the session holds the new application and
                    // its included items.
                    if (!resumeFlag)
                        presenter.view.hideLoading();
                    else
                        presenter.view.hideContent();
                } catch (JSONException e) {
                    // A malformed body still releases the waiting view, but any settings stored
                    // before the failure stay stored.
                    e.printStackTrace();
                    if (!resumeFlag)
                        presenter.view.hideLoading();
                    else
                        presenter.view.hideContent();
                }
                break;
            case 1:
            default:
                try {
                    // Each element of data becomes an Address; if any element fails to parse, the
                    // whole list is abandoned.
                    JSONArray array = new JSONObject(response.toString()).getJSONArray("data");
                    List<Address> addressList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        addressList.add(Address.parseAddress(array.getJSONObject(i)));
                    }

                    // First pass: the order address is set only when the saved coordinates match;
                    // then the second pass is scheduled and this call returns.
                    if (!resumeFlag) {
                        for (Address add : addressList) {
                            // An address matches only when its latitude and longitude both equal
                            // the strings saved under OrderDeliveryLatitude and
                            // OrderDeliveryLongitude; the first match wins.
                            if (add.getAttributes().getLat().equals(AppSessionStore.getInstance().preferences.getString("OrderDeliveryLatitude", null))
                                    && add.getAttributes().getLongt().equals(AppSessionStore.getInstance().preferences.getString("OrderDeliveryLongitude", null))) {
                                AppSessionStore.getInstance().setOrderAddress(add);
                                break;
                            }
                        }
                        //continue after a short delay

                        new Handler().postDelayed(
                                () -> new ApplicationCallback(presenter, true, mode).onSuccess(response),
                                1500);

                        // The second pass is a new callback with resumeFlag true and the same
                        // response. It runs 1500 ms later on the Looper of the thread that created
                        // the Handler.
                        return;
                    }

                    // Resumed pass: the address matching the saved coordinates is used, else the
                    // first address. An empty list shows a generic error.
                    if (addressList.size() > 0) {
                        // Starts from the first address. With addresses A, B, C and saved
                        // coordinates matching only C, C is chosen; with no match, A is chosen.
                        Address orderAddress = addressList.get(0);
                        for (Address add : addressList) {
                            if (add.getAttributes().getLat().equals(AppSessionStore.getInstance().preferences.getString("OrderDeliveryLatitude", null))
                                    && add.getAttributes().getLongt().equals(AppSessionStore.getInstance().preferences.getString("OrderDeliveryLongitude", null))) {
                                orderAddress = add;
                                break;
                            }
                        }
                        AppSessionStore.getInstance().setOrderAddress(orderAddress);
                        // Upsell counts as on when the preference was never written.
                        if (AppSessionStore.getInstance().preferences.getBoolean("Upsell", true)) {
                            String query = MenuUtils.getMenuIdForOrderType();
                            ApiClient client = ApiClient.getInstance();
                            PresenterCallback callback = new PresenterCallback(presenter, 0);
                            // Upsell items are requested for the configured store and for the menu
                            // id of the current order type; the reply goes to a PresenterCallback
                            // built with mode 0.
                            client.enqueue(((MenuApi) client.service).getUpsellItems(ApiConfig.current.getStoreId(), query), callback);
                        } else {
                            // Without upsell, checkout moves on to rewards.
                            presenter.fetchRewards(false);
                        }
                    } else {
                        presenter.view.showSuccess(AppSessionStore.getInstance()
                                .translate("an_error_occurred"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only the exception message goes to onError, which in this mode logs it and
                    // shows it to the user.
                    this.onError(e.getMessage());
                }
        }
    }
}
