/*
 * Handles the responses of the splash startup requests in one class, with the int type chosen at
 * construction deciding which branch of onSuccess or onError runs. Type 0 takes the application
 * config, stores it and its theme, slider and menu ids, starts content, payment key and loyalty
 * loading, reads the included concepts and popups, checks for a forced update and then asks for
 * the sliders with type 3. Type 3 ends in presenter.resetSession, which may chain device requests
 * back into types 5 and 6, and those end in SplashActivity.navigateNext. Types 1, 2 and 4 store
 * side data: consumer data, the integration and loyalty. Every branch shares the presenter and its
 * activity, which must be a SplashActivity for the casts to hold.
 */
package app.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.solosdk.api.models.objects.AndroidForceUpdate;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.ConsumerData;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.ForceUpdate;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.Slider;
import com.ixravel.splash.SplashActivity;

import analytics.AnalyticsHolder;
import app.api2.ApiClient;
import app.api3.ApplicationApi;
import app.api3.CmsApi;
import app.api3.CustomerApi;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import config.ApiConfig;
import imaging.ImageCallback;
import json.GsonHolder;
import logging.ErrorLogger;
import app.prefs.ResponseCallback;
import app.support.SdkHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashCallback implements ResponseCallback {
    /**
     * Selects the branch in both onSuccess and onError: 0 application, 1 customer orders, 2
     * payment key, 3 sliders, 4 loyalty, 5 device update, 6 device registration, 7 the device
     * update sent by the default branch; any other value takes the default branches.
     */
    public final int type;

    /**
     * Each follow-up callback is built with this same presenter, so one presenter and its flags
     * serve the whole callback chain.
     */
    public final SplashPresenter presenter;

    /**
     * Most types only log a failure, but 0 may request the config again, 1 calls SdkHelper.logout,
     * 3 clears the mid slider id and still resets the session, and 5 and 6 navigate on as on
     * success, so a failed device call does not stop the splash.
     */
    @Override // app.prefs.ResponseCallback
    public final void onError(Object obj) {
        // Becomes 1 when the application requires a location; only types 5 and 6 use it, as the
        // last navigateNext argument.
        int forceLocation = 0;
        int callbackType = this.type;
        SplashPresenter splashPresenter = this.presenter;
        switch (callbackType) {
            case 0:
                ErrorLogger.logError(obj.toString());
                boolean loaded = splashPresenter.appConfigLoaded;
                // Request the application config again while it has not been loaded.
                if (!loaded && !loaded) {
                    // The retry uses a fresh type 0 callback, so its success runs the full startup
                    // path; this repeats on each failure until appConfigLoaded is true, and once
                    // onSuccess has set the flag, a later onError("") from the same step only
                    // logs.
                    ApplicationApi applicationApi = (ApplicationApi) ApiClient.instance.create(ApplicationApi.class);
                    SplashCallback splashCallback = new SplashCallback(splashPresenter, 0);
                    applicationApi.getApplication(ApiConfig.instance.getApiKey()).enqueue(new app.splash.ResponseCallback(splashCallback, 0));
                    return;
                }
                return;
            case 1:
                ErrorLogger.logError(obj);
                SdkHelper.logout();
                return;
            case 2:
                ErrorLogger.logError(obj.toString());
                return;
            case 3:
                ErrorLogger.logError(obj.toString());
                // Clearing the id keeps no stale mid banner when sliders fail, and resetSession
                // still runs so the splash moves on.
                AppSessionStore.getInstance().setMidSliderId("");
                splashPresenter.resetSession();
                return;
            case 4:
                ErrorLogger.logError(obj);
                return;
            case 5:
                SplashStateContract splashStateContract = splashPresenter.activity;
                boolean languageFlag = AppSessionStore.getInstance().getLanguageFlag();
                boolean onboardingDone = AppSessionStore.getInstance().isOnboardingDone();
                // An application must already be stored; the type 0 success stores it before the
                // sliders, the session reset and the device calls that lead here.
                if (AppSessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0) {
                    forceLocation = 1;
                }
                ((SplashActivity) splashStateContract).navigateNext(languageFlag, onboardingDone, forceLocation != 0);
                // Navigation happens before logging, so a failed device update still leads on to
                // the next screen.
                ErrorLogger.logError(obj);
                return;
            case 6:
                // Same handling as type 5: a failed device registration still navigates on.
                SplashStateContract splashStateContract2 = splashPresenter.activity;
                boolean languageFlag2 = AppSessionStore.getInstance().getLanguageFlag();
                boolean onboardingDone2 = AppSessionStore.getInstance().isOnboardingDone();
                if (AppSessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0) {
                    forceLocation = 1;
                }
                ((SplashActivity) splashStateContract2).navigateNext(languageFlag2, onboardingDone2, forceLocation != 0);
                ErrorLogger.logError(obj);
                return;
            case 7:
                ErrorLogger.logError(obj);
                return;
            default:
                ErrorLogger.logError(obj);
                return;
        }
    }

    /**
     * Most branches read obj through toString as JSON text, while type 1 acts only when obj is
     * already a JSONObject.
     */
    @Override // app.prefs.ResponseCallback
    public final void onSuccess(Object obj) {
        int callbackType = this.type;
        // i is the slider index in type 3 and the force-location flag in types 5 and 6, starting
        // at 0 in each call.
        int i = 0;
        SplashPresenter splashPresenter = this.presenter;
        switch (callbackType) {
            case 0: {
                JSONObject jSONObject;
                Application application;
                boolean hasIncluded;
                try {
                    // Text that is not valid JSON, or has no data object, throws JSONException,
                    // which goes to onError with type 0 and so requests the config again, since
                    // appConfigLoaded is still false at that point.
                    jSONObject = new JSONObject(obj.toString());
                    JSONObject data = jSONObject.getJSONObject("data");
                    application = (Application) GsonHolder.getGson().fromJson(data.toString(), new ApplicationTypeToken().getType());
                    AppSessionStore.getInstance().setApplication(application);
                    // Set before loadContent and the later steps, so any later onError for type 0
                    // no longer retries.
                    splashPresenter.appConfigLoaded = true;
                    splashPresenter.loadContent();
                    splashPresenter.loadPaymentKey();
                    if (SessionStore.getInstance().isLoggedIn()) {
                        // Loyalty is requested only for a logged-in customer; its response is
                        // handled by type 4.
                        ApiClient.getCustomerClient().getLoyalty(SessionStore.getInstance().getCustomer().getId(), new SplashCallback(splashPresenter, 4));
                    }
                    String primaryColor = application.getAttributes().getTheme().getPrimaryColor();
                    SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
                    // Theme color, slider id and default menu id are kept for later screens; each
                    // preference write uses its own editor and apply, which saves in the
                    // background.
                    editor.putString("ColorMain", primaryColor);
                    editor.apply();
                    String sliderId = String.valueOf(application.getAttributes().getSliderId());
                    SharedPreferences.Editor editor2 = AppSessionStore.getInstance().preferences.edit();
                    editor2.putString("SliderId", sliderId);
                    editor2.apply();
                    AppSessionStore.getInstance().setDefaultMenuId(String.valueOf(application.getAttributes().getDefaultMenuId()));
                    hasIncluded = jSONObject.has("included");
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                    return;
                }
                SplashStateContract splashStateContract = splashPresenter.activity;
                try {
                    // Without an included array (missing or JSON null), onError("") only logs
                    // because appConfigLoaded is already true, and the code below still runs the
                    // force-update check and the sliders request.
                    if (!hasIncluded || jSONObject.isNull("included")) {
                        onError("");
                    } else {
                        JSONArray jSONArray = jSONObject.getJSONArray("included");
                        if (jSONArray.length() > 0) {
                            int concepts = 0;
                            // Each item is classified by its type field, ignoring case; concepts
                            // and popups are stored and other types are skipped. With several
                            // concepts each setConcept overwrites the previous one, so the last
                            // stays stored.
                            for (int index = 0; index < jSONArray.length(); index++) {
                                if (jSONArray.getJSONObject(index).optString("type").equalsIgnoreCase("concept")) {
                                    Concept concept = new Concept().parse(jSONArray.getJSONObject(index));
                                    concepts++;
                                    AppSessionStore.getInstance().setConcept(concept);
                                    // For every concept, a stored customer leads to cleared
                                    // consumer data and a customer orders request with "desc" and
                                    // 1, handled by type 1; without a customer SdkHelper.logout is
                                    // called.
                                    final Customer customer = SessionStore.getInstance().getCustomer();
                                    if (customer != null) {
                                        AppSessionStore.getInstance().setConsumerData(null);
                                        ApiClient apiRepository = ApiClient.getCustomerClient();
                                        String customerId = customer.getId();
                                        final SplashCallback splashCallback2 = new SplashCallback(splashPresenter, 1);
                                        apiRepository.enqueue(((CustomerApi) apiRepository.service).getCustomerOrders(ApiConfig.instance.getApiKey(), customerId, "desc", 1), splashCallback2);
                                    } else {
                                        SdkHelper.logout();
                                    }
                                    // A non-empty logo is passed to MenuSyncTask on the UI thread
                                    // together with the shared ImageCallback.
                                    String logo = concept.getLogo();
                                    if (logo != null && !logo.isEmpty()) {
                                        ImageCallback imageCallback = ImageCallback.getInstance();
                                        SplashActivity splashActivity = (SplashActivity) splashStateContract;
                                        splashActivity.runOnUiThread(new MenuSyncTask(1, splashActivity, logo, imageCallback));
                                    }
                                } else if (jSONArray.getJSONObject(index).optString("type").equalsIgnoreCase("popup")) {
                                    // Each popup item replaces the stored popup, so only the last
                                    // one stays.
                                    AppSessionStore.getInstance().setPopup(jSONArray.getJSONObject(index));
                                }
                            }
                            // An application with several concepts: the user chooses one first
                            // (the concept screen brings the splash back with "concepts")
                            if (concepts > 1 && !((SplashActivity) splashStateContract).fromConcepts) {
                                ((SplashActivity) splashStateContract).startActivity(new Intent((SplashActivity) splashStateContract, ConceptsActivity.class));
                                ((SplashActivity) splashStateContract).finish();
                                // Returning here skips the force-update check and the sliders
                                // request for this pass.
                                return;
                            }
                        } else {
                            // An empty included array is handled like a missing one: logged only,
                            // then the flow continues below.
                            onError("");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                    return;
                }
                try {
                    ForceUpdate forceUpdate = application.getAttributes().getForceUpdate();
                    if (forceUpdate != null && forceUpdate.getAndroid() != null) {
                        AndroidForceUpdate android2 = forceUpdate.getAndroid();
                        String version = android2.getVersion();
                        // Versions are compared as integers with the dots removed: "1.0.9" gives
                        // 109, above 108, so the dialog shows, while "1.0.8" gives 108 and does
                        // not. A version that is still not numeric without dots throws
                        // NumberFormatException, caught below, and the flow goes on to the
                        // sliders.
                        if (android2.getNeedUpdate() && !version.isEmpty() && !version.equalsIgnoreCase("null") && Integer.parseInt(version.replace(".", "")) > Integer.parseInt("1.0.8".replace(".", ""))) {
                            // English and French both get the English message; any other language
                            // gets the Arabic one. Returning after the dialog means neither the
                            // sliders nor the session reset are requested.
                            if (AppHelper.getInstance().isEnglish() || AppHelper.getInstance().isFrench()) {
                                String messageEnglish = android2.getMessageEnglish();
                                ((SplashActivity) splashStateContract).showUpdateDialog(messageEnglish, android2.getUrl());
                                return;
                            } else {
                                String messageArabic = android2.getMessageArabic();
                                ((SplashActivity) splashStateContract).showUpdateDialog(messageArabic, android2.getUrl());
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the update check is only printed and does not stop startup.
                    e.printStackTrace();
                }
                // Sliders are the last request of type 0; their response, type 3, leads into
                // resetSession.
                CmsApi cmsApi = (CmsApi) ApiClient.instance.create(CmsApi.class);
                SplashCallback splashCallback3 = new SplashCallback(splashPresenter, 3);
                cmsApi.getSliders(ApiConfig.instance.getApiKey()).enqueue(new app.splash.ResponseCallback(splashCallback3, 0));
                return;
            }
            case 1:
                if (obj instanceof JSONObject) {
                    try {
                        // The JSON is parsed as ConsumerData first, and only when that succeeds is
                        // the raw text stored; either way SdkHelper.logout is called.
                        ConsumerData consumerData = (ConsumerData) GsonHolder.getGson().fromJson(obj.toString(), new ConsumerDataToken().getType());
                        AppSessionStore.getInstance().setConsumerData(obj.toString());
                        SdkHelper.logout();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        SdkHelper.logout();
                        return;
                    }
                }
                return;
            case 2:
                try {
                    JSONObject response = new JSONObject(obj.toString());
                    if (response.has("data") && !response.isNull("data")) {
                        // The data object is stored as the Integration; a missing or null data
                        // leaves the stored one unchanged. Parse errors are only printed, and this
                        // type never calls onError.
                        Integration integration = GsonHolder.getGson().fromJson(response.getJSONObject("data").toString(), Integration.class);
                        AppSessionStore.getInstance().setIntegration(integration);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    JSONObject response2 = new JSONObject(obj.toString());
                    if (response2.has("data") && !response2.isNull("data")) {
                        // Stops at the first slider whose label is "Mid Banner" in any case and
                        // stores its id; when none matches, the stored mid slider id is left as it
                        // was.
                        JSONArray sliders = response2.getJSONArray("data");
                        while (true) {
                            if (i < sliders.length()) {
                                Slider slider = Slider.parse(sliders.getJSONObject(i));
                                if (slider.getLabel().equalsIgnoreCase("Mid Banner")) {
                                    AppSessionStore.getInstance().setMidSliderId(slider.getId());
                                    break;
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                    }
                    // resetSession runs whether or not data was present or a matching slider was
                    // found.
                    splashPresenter.resetSession();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On malformed JSON the id is cleared, as in onError, before the session
                    // reset.
                    AppSessionStore.getInstance().setMidSliderId("");
                    splashPresenter.resetSession();
                    return;
                }
            case 4:
                try {
                    JSONObject loyaltyData = new JSONObject(obj.toString()).getJSONObject("data");
                    // The check passes both when tier is missing or not an object, where
                    // optJSONObject gives null, and when it is an object; a missing data or
                    // attributes object throws and goes to onError with type 4, which only logs.
                    if (loyaltyData.getJSONObject("attributes").optJSONObject("tier") == null || (loyaltyData.getJSONObject("attributes").get("tier") instanceof JSONObject)) {
                        Loyalty loyalty = GsonHolder.getGson().fromJson(loyaltyData.toString(), Loyalty.class);
                        if (loyalty != null && loyalty.getAttributes().getLoyaltyTier() != null && !TextUtils.isEmpty(loyalty.getAttributes().getLoyaltyTier().getImageUrl())) {
                            SplashStateContract splashStateContract2 = splashPresenter.activity;
                            String imageUrl = loyalty.getAttributes().getLoyaltyTier().getImageUrl();
                            ImageCallback imageCallback2 = ImageCallback.getInstance();
                            SplashActivity splashActivity4 = (SplashActivity) splashStateContract2;
                            // The tier image goes to MenuSyncTask on the UI thread, the same way
                            // as the concept logo.
                            splashActivity4.runOnUiThread(new MenuSyncTask(1, splashActivity4, imageUrl, imageCallback2));
                        }
                    }
                    // Loyalty is parsed again and stored even when the tier image step was
                    // skipped.
                    SessionStore.getInstance().setLoyalty(GsonHolder.getGson().fromJson(loyaltyData.toString(), Loyalty.class));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                    return;
                }
            case 5:
                SplashStateContract splashStateContract3 = splashPresenter.activity;
                boolean languageFlag3 = AppSessionStore.getInstance().getLanguageFlag();
                boolean onboardingDone3 = AppSessionStore.getInstance().isOnboardingDone();
                // i starts at 0, so the flag is true only when the application's forceLocation is
                // non-zero.
                if (AppSessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0) {
                    i = 1;
                }
                ((SplashActivity) splashStateContract3).navigateNext(languageFlag3, onboardingDone3, i != 0);
                return;
            case 6:
                ErrorLogger.logResponse(obj.toString());
                // After registration, a logged-in user with a stored device id gets a device
                // update whose type 5 result navigates; otherwise navigation happens here.
                if (SessionStore.getInstance().isLoggedIn() && !SessionStore.getInstance().getDeviceId().isEmpty()) {
                    ApiClient.getDeviceClient().updateDevice(SessionStore.getInstance().getDeviceId(), AppHelper.getInstance().getLocaleTag(), new SplashCallback(this.presenter, 5));
                    return;
                }
                SplashStateContract splashStateContract4 = splashPresenter.activity;
                boolean languageFlag4 = AppSessionStore.getInstance().getLanguageFlag();
                boolean onboardingDone4 = AppSessionStore.getInstance().isOnboardingDone();
                if (AppSessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0) {
                    i = 1;
                }
                ((SplashActivity) splashStateContract4).navigateNext(languageFlag4, onboardingDone4, i != 0);
                return;
            case 7:
                ErrorLogger.logResponse(obj.toString());
                return;
            default:
                ErrorLogger.logResponse(obj.toString());
                // Other types log and, for a logged-in user with a device id, send a device update
                // handled by type 7, which only logs.
                if (SessionStore.getInstance().isLoggedIn() && !SessionStore.getInstance().getDeviceId().isEmpty()) {
                    ApiClient.getDeviceClient().updateDevice(SessionStore.getInstance().getDeviceId(), AppHelper.getInstance().getLocaleTag(), new SplashCallback(this.presenter, 7));
                    return;
                }
                return;
        }
    }

    public SplashCallback(SplashPresenter splashPresenter, int type) {
        this.type = type;
        this.presenter = splashPresenter;
    }
}
