/*
 * Handles the responses of four request flows chosen by kind: signing a customer in, loading the
 * menu item for a promotion applied in the cart, loading it for a promotion claimed on the
 * promotions screen, and verifying a new sign-up. The sign-in and sign-up paths check the response
 * shape, store the session token and hand the customer id on to their presenter, and a verified
 * sign-in starts another request for the full customer record. The promotion paths turn the first
 * returned menu item into a promo item sized and priced by the promotion, and write it to the
 * shared app session, either alone or wrapped with its campaign. Failures show a translated
 * message on the view that started the flow.
 */
package app.callbacks;

import android.app.Activity;

import com.ixravel.fulladdress.view.ActionRunnable;
import com.ixravel.promotions.data.CampaignToAdd;
import com.ixravel.promotions.views.PromotionsFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;
import com.ixravel.solosdk.api.models.objects.Promotion;

import analytics.AnalyticsHolder;
import app.support.SdkHelper;

import app.prefs.ResponseCallback;

import app.checkout.CartPresenter;

import config.AppConfig;
import util.Checks;

import config.ApiConfig;

import formatting.PriceFormatter;

import translation.Translations;

import json.GsonHolder;

import logging.ErrorLogger;

import app.api2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api3.CustomerApi;

import app.cart.AppSessionStore;
import app.cart.SessionStore;

import app.login.SignUpPresenter;


import ui.BaseView;

import java.util.HashMap;

public final class PromotionCallback
implements ResponseCallback {
    // 0: sign-in, 1: cart promotion, 2: promotions screen, otherwise: sign-up
    public final int kind;
    /**
     * For sign-in and sign-up, this is the password string saved to the session; for the promotion
     * flows, it is the Promotion whose quantity and price shape the item.
     */
    public final Object data;
    /**
     * For sign-in and sign-up, this is the string logged under the event key Manual, also passed
     * to the SMS and phone prompts on sign-in; for the promotion flows, it is the Campaign being
     * applied.
     */
    public final Object extra;
    /**
     * View, presenter or fragment that the kind refers to; it is typed Object so the promotions
     * fragment can be held too, and each branch casts it.
     */
    public final Object target;

    /**
     * The caller must pass data and extra in the types that kind expects; nothing checks them
     * until a branch casts.
     */
    public PromotionCallback(BaseView baseView, Object object, Object object2, int n) {
        this.kind = n;
        this.target = baseView;
        this.data = object;
        this.extra = object2;
    }

    /**
     * Shortcut for the promotions-screen flow, fixing kind to 2.
     */
    public PromotionCallback(Promotion promotion, Campaign campaign, PromotionsFragment promotionsFragment) {
        this.kind = 2;
        this.data = promotion;
        this.extra = campaign;
        this.target = promotionsFragment;
    }

    @Override
    public final void onError(Object object) {
        Object object2 = this.target;
        switch (this.kind) {
            case 0: {
                ErrorLogger.logError(object);
                // A JSON error body is formatted into the message; anything else gets the bare
                // translated text.
                if (object instanceof JSONObject) {
                    ((LoginPresenter) object2).view.showError(Checks.formatWithArgs(AppSessionStore.getInstance().translate("sign_in_error"), object, null));
                    return;
                }
                ((LoginPresenter) object2).view.showError(AppSessionStore.getInstance().translate("sign_in_error"));
                return;
            }
            case 1: {
                ErrorLogger.logError(object);
                CartPresenter cartPresenter = (CartPresenter) object2;
                // Stops the cart's loading state before showing the message, so the spinner is not
                // left running.
                cartPresenter.view.setLoading(false);
                String message = Checks.formatWithArgs(AppSessionStore.getInstance().translate("an_error_occurred"), object, null);
                cartPresenter.view.showError(message);
                return;
            }
            case 2: {
                // Checks that the error object is non-null before it is inspected.
                Checks.requireNotNullParam(object, "o");
                ErrorLogger.logError(object);
                if (object instanceof JSONObject) {
                    try {
                        // The error field may be one object or an array, and from an array only
                        // the first entry's detail is shown. A missing error or detail key throws
                        // and lands in the catch below.
                        Object error = ((JSONObject) object).get("error");
                        // This default is kept when error is neither an object nor an array.
                        String detail = AppSessionStore.getInstance().translate("an_error_occurred");
                        if (error instanceof JSONObject) {
                            detail = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            detail = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        PromotionsFragment fragment = (PromotionsFragment) object2;
                        Checks.requireExpressionNotNull(detail, "detail");
                        Activity activity = fragment.getActivity();
                        // The fragment may be detached by the time the response arrives, so the
                        // message is posted to the UI thread only while it has an activity.
                        if (activity != null) {
                            activity.runOnUiThread(new ActionRunnable(17, fragment, detail));
                        }
                    }
                    catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                        PromotionsFragment fragment = (PromotionsFragment) object2;
                        // Fallback text used when the error body cannot be read.
                        String message = Translations.getTranslationOrDefault("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion.", "getInstance().getTransla\u2026                        )");
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new ActionRunnable(17, fragment, message));
                        }
                    }
                } else {
                    // Non-JSON errors, including the empty string passed when no menu item is
                    // found, show the eligibility message.
                    PromotionsFragment fragment = (PromotionsFragment) object2;
                    String message = Translations.getTranslationOrDefault("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion.", "getInstance().getTransla\u2026                        )");
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new ActionRunnable(17, fragment, message));
                    }
                }
                return;
            }
            default: {
                ErrorLogger.logError(object);
                if (object instanceof JSONObject) {
                    ((SignUpPresenter) object2).view.showError(Checks.formatWithArgs(AppSessionStore.getInstance().translate("verifying_number_error"), object, null));
                    return;
                }
                // Without a JSON body, the translated message is shown directly on the sign-up
                // view.
                Translations.showTranslatedError("verifying_number_error", ((SignUpPresenter) object2).view);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object object) {
        Object extra = this.extra;
        Object data = this.data;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // A non-JSON response is treated as a failed sign-in and is not passed to onError,
                // so nothing is logged.
                if (!(object instanceof JSONObject)) {
                    ((LoginPresenter) target).view.showError(AppSessionStore.getInstance().translate("sign_in_error"));
                    return;
                }
                try {
                    JSONObject customerJson = ((JSONObject) object).getJSONObject("data");
                    JSONObject attributes = customerJson.getJSONObject("attributes");
                    // Status is compared ignoring case and outer spaces; for example, " Verified "
                    // becomes "verified". Any status other than verified or unverified rejects the
                    // sign-in.
                    String status = attributes.getString("status").toLowerCase().trim();
                    if (!status.equals("verified") && !status.equals("unverified")) {
                        ((LoginPresenter) target).view.showError(AppSessionStore.getInstance().translate("sign_in_error"));
                        return;
                    }
                    Customer customer = GsonHolder.getGson().fromJson(customerJson.toString(), Customer.class);
                    String token = attributes.getString("token");
                    // The token is stored for both accepted statuses, before the branches, so it
                    // is already set whichever branch runs next.
                    SessionStore.getInstance().setToken(token);
                    // Only verified customers get the password saved, the Login event logged and
                    // their id saved; the full record is then fetched with a SignInCallback of
                    // kind 4.
                    if (status.equals("verified")) {
                        SessionStore.getInstance().setPassword((String) data);
                        HashMap<String, String> eventParams = new HashMap<>();
                        eventParams.put("Manual", (String) extra);
                        ((LoginPresenter) target).view.logEvent("Login", eventParams, "", 0.0);
                        ((LoginPresenter) target).view.saveCustomerId(customer.getId());
                        LoginPresenter loginPresenter = (LoginPresenter) target;
                        String customerId = customer.getId();
                        ApiClient apiClient = ApiClient.getAddressClient();
                        SignInCallback signInCallback = new SignInCallback(loginPresenter, 4);
                        apiClient.enqueue(((CustomerApi) apiClient.service).getCustomer(ApiConfig.defaultConfig.getHeaders(), customerId), signInCallback);
                        return;
                    }
                    // An unverified customer with a valid mobile number gets the SMS code resent;
                    // otherwise the view asks for a phone number, on either side of the API key
                    // check.
                    if (customer.getAttributes().getMobile() != null && PriceFormatter.isValidMobile(customer.getAttributes().getMobile())) {
                        ((LoginPresenter) target).resendSms(customer.getId(), (String) extra, (String) data, customer.getAttributes().getMobile());
                        return;
                    }
                    if (AppConfig.getApiKey().equalsIgnoreCase("YOUR_APP_KEY")) {
                        ((LoginPresenter) target).view.promptPhoneEntry(customer.getId(), (String) extra, (String) data);
                        return;
                    }
                    ((LoginPresenter) target).view.promptPhoneEntry(customer.getId(), (String) extra, (String) data);
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    ((LoginPresenter) target).view.showError(AppSessionStore.getInstance().translate("sign_in_error"));
                }
                return;
            }
            case 1: {
                try {
                    // Only the first element of data is used; an empty array is reported as an
                    // error.
                    JSONArray items = new JSONObject(object.toString()).getJSONArray("data");
                    if (items.length() > 0) {
                        MenuItem menuItem = GsonHolder.getGson().fromJson(items.getJSONObject(0).toString(), MenuItem.class);
                        menuItem.setPromo(true);
                        // Quantity comes from the promotion when it is positive, otherwise 1; for
                        // example, itemQuantity 0 gives 1 and 3 gives 3.
                        if (((Promotion) data).getAttributes().getItemQuantity().intValue() > 0) {
                            menuItem.getAttributes().setQuantity(((Promotion) data).getAttributes().getItemQuantity());
                        } else {
                            menuItem.getAttributes().setQuantity(1);
                        }
                        // Without an order store, toCdn receives null.
                        String orderStoreId = AppSessionStore.getInstance().getOrderStore() != null ? AppSessionStore.getInstance().getOrderStore().getId() : null;
                        // The promotion's item price replaces the menu price.
                        menuItem.getAttributes().setPrice(((Promotion) data).getAttributes().getItemPrice());
                        menuItem.toCdn(orderStoreId);
                        // Stores the promo item in the app session, then shows the campaign
                        // summary for the campaign held in extra.
                        AppSessionStore.getInstance().setCampaignPromotionMenuItem(menuItem);
                        ((CartPresenter) target).showCampaignSummary(true, (Campaign) extra);
                    } else {
                        // The empty string falls to the cart error path, so loading stops and a
                        // generic message is shown.
                        this.onError("");
                    }
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    this.onError(jSONException);
                }
                return;
            }
            case 2: {
                try {
                    JSONArray items = new JSONObject(object.toString()).getJSONArray("data");
                    if (items.length() > 0) {
                        MenuItem menuItem = GsonHolder.getGson().fromJson(items.getJSONObject(0).toString(), MenuItem.class);
                        menuItem.setPromo(true);
                        Number itemQuantity = ((Promotion) data).getAttributes().getItemQuantity();
                        // Uses the same quantity rule as the cart flow, with not-null checks on
                        // the promotion values before unboxing.
                        Checks.requireExpressionNotNull(itemQuantity, "promotion.attributes.itemQuantity");
                        if (itemQuantity.intValue() > 0) {
                            MenuItemAttributes menuItemAttributes = menuItem.getAttributes();
                            Number quantity = ((Promotion) data).getAttributes().getItemQuantity();
                            Checks.requireExpressionNotNull(quantity, "promotion.attributes.itemQuantity");
                            menuItemAttributes.setQuantity(quantity.intValue());
                        } else {
                            menuItem.getAttributes().setQuantity(1);
                        }
                        String orderStoreId = AppSessionStore.getInstance().getOrderStore() != null ? AppSessionStore.getInstance().getOrderStore().getId() : null;
                        MenuItemAttributes menuItemAttributes = menuItem.getAttributes();
                        Number itemPrice = ((Promotion) data).getAttributes().getItemPrice();
                        Checks.requireExpressionNotNull(itemPrice, "promotion.attributes.itemPrice");
                        menuItemAttributes.setPrice(itemPrice.doubleValue());
                        menuItem.toCdn(orderStoreId);
                        // Tracks apply_promo once an item is built, before deciding how to stage
                        // it.
                        SdkHelper.trackEvent("apply_promo");
                        // A plain item goes straight into the session with its campaign and
                        // promotion; one that must be customized or is a combo is parked as a
                        // CampaignToAdd instead, keeping all three together.
                        if (!menuItem.isMustBeCustomized() && !menuItem.isCombo) {
                            AppSessionStore.getInstance().setCampaignPromo((Campaign) extra);
                            AppSessionStore.getInstance().setCampaignPromotion(((Campaign) extra).getPromotion());
                            AppSessionStore.getInstance().setCampaignPromotionMenuItem(menuItem);
                        } else {
                            CampaignToAdd campaignToAdd = new CampaignToAdd((Campaign) extra, ((Campaign) extra).getPromotion(), menuItem);
                            AppSessionStore.getInstance().setCampaignToAdd(campaignToAdd);
                        }
                        // Navigates to the cart in both cases.
                        PromotionsFragment.navigateToCart((PromotionsFragment) target, true);
                    } else {
                        // Goes to the non-JSON error branch, which shows the eligibility message.
                        this.onError("");
                    }
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    this.onError(jSONException);
                }
                return;
            }
            default: {
                // Sign-up success needs a JSON object; anything else shows the verification error.
                if (!(object instanceof JSONObject)) {
                    Translations.showTranslatedError("verifying_number_error", ((SignUpPresenter) target).view);
                    return;
                }
                try {
                    JSONObject customerJson = ((JSONObject) object).getJSONObject("data");
                    // Unlike sign-in, there is no status check: the token and password are saved
                    // for any well-formed response.
                    String token = customerJson.getJSONObject("attributes").getString("token");
                    SessionStore.getInstance().setToken(token);
                    SessionStore.getInstance().setPassword((String) data);
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("Manual", (String) extra);
                    ((SignUpPresenter) target).view.logEvent("SignUp", eventParams, null, 0.0);
                    Customer customer = GsonHolder.getGson().fromJson(customerJson.toString(), Customer.class);
                    ((SignUpPresenter) target).onCustomerCreated(customer.getId());
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    // A missing data, attributes or token key shows the same verification error.
                    Translations.showTranslatedError("verifying_number_error", ((SignUpPresenter) target).view);
                }
                return;
            }
        }
    }
}
