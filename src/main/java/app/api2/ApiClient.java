/*
 * Builds one Retrofit service per client from the shared ServiceFactory, chosen by an integer
 * kind, and turns each app request into a Call<ResponseBody>. Every request except getCustomer
 * passes through subscribe, execute or enqueue, and all three end in enqueue. Most requests take
 * their headers from ApiConfig.instance.getHeaders(). fetchWithHeaders builds its own headers, and
 * refreshToken and updateCustomerLanguage overwrite entries in the ApiConfig set. Answers arrive
 * asynchronously through the caller's ResponseCallback wrapped in app.splash.ResponseCallback,
 * except for getCustomer, which uses ProfileCb. Many public names are aliases that forward to the
 * same request. Only getAllergenClient reuses a client; every other factory builds a new one.
 */
package app.api2;

import app.api3.ApplicationApi;
import app.api3.CarApi;
import app.api3.CmsApi;
import app.api3.CouponApi;
import app.api3.CustomerApi;
import app.api3.FeedbackApi;
import app.api3.LocationApi;
import app.api3.LogApi;
import app.api3.MenuApi;
import app.api3.NotificationApi;
import app.api3.OrderApi;
import app.api3.PaymentKeyApi;
import app.api3.PrayerTimesApi;
import app.api3.PushApi;
import app.api3.RecentItemsApi;
import app.callback.ProfileCb;
import app.cart.AppHelper;
import app.prefs.ProfileCallback;
import app.prefs.ResponseCallback;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import config.HeaderConfig;

import java.util.HashMap;


import config.ApiConfig;


import network.ServiceFactory;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Wraps one API service chosen by kind. Each method casts service to one interface; the services
 * that ServiceFactory makes implement every app.api3 interface, so a client of another kind works.
 */
public final class ApiClient {
    /**
     * Assigned once in the constructor's switch, and Java's final rules force every branch to set
     * it. The casts there change nothing, since the field's type is Object. Each request method
     * casts it back to the interface its request belongs to.
     */
    public final Object service;
    /** The same service, under the name some callers use. */
    public final Object api;
    /** The call made last, for callers that cancel it; and the one getCustomer keeps. */
    public Object currentCall;
    /**
     * Holds the Call started by getCustomer; no other method in this class sets it.
     */
    public Object target;

    /** The app's one HTTP client, as ApiClient.instance.create(Api.class) reaches it. */
    public static final ServiceFactory instance = ServiceFactory.instance;
    /**
     * The same object as instance under a second name; both are read once, when this class is
     * initialised, from ServiceFactory.instance.
     */
    public static final ServiceFactory INSTANCE = ServiceFactory.instance;

    /**
     * Maps kind to the interface passed to createService: 1 CmsApi, 2 CouponApi, 3 CarApi, 4
     * CustomerApi, 5 FeedbackApi, 6 PaymentKeyApi, 7 LocationApi, 8 LogApi, 9 MenuApi, 10
     * NotificationApi, 11 OrderApi, 12 PrayerTimesApi, 13 RecentItemsApi and 14 PushApi. Any other
     * value, such as 0 or -1, falls through to ApplicationApi. Each new client calls createService
     * again.
     */
    public ApiClient(int kind) {

        switch (kind) {
            case 1:
                service = (CmsApi) ServiceFactory.instance.createService(CmsApi.class);
                break;
            case 2:
                service = (CouponApi) ServiceFactory.instance.createService(CouponApi.class);
                break;
            case 3:
                service = (CarApi) ServiceFactory.instance.createService(CarApi.class);
                break;
            case 4:
                service = (CustomerApi) ServiceFactory.instance.createService(CustomerApi.class);
                break;
            case 5:
                service = (FeedbackApi) ServiceFactory.instance.createService(FeedbackApi.class);
                break;
            case 6:
                service = (PaymentKeyApi) ServiceFactory.instance.createService(PaymentKeyApi.class);
                break;
            case 7:
                service = (LocationApi) ServiceFactory.instance.createService(LocationApi.class);
                break;
            case 8:
                service = (LogApi) ServiceFactory.instance.createService(LogApi.class);
                break;
            case 9:
                service = (MenuApi) ServiceFactory.instance.createService(MenuApi.class);
                break;
            case 10:
                service = (NotificationApi) ServiceFactory.instance.createService(NotificationApi.class);
                break;
            case 11:
                service = (OrderApi) ServiceFactory.instance.createService(OrderApi.class);
                break;
            case 12:
                service = (PrayerTimesApi) ServiceFactory.instance.createService(PrayerTimesApi.class);
                break;
            case 13:
                service = (RecentItemsApi) ServiceFactory.instance.createService(RecentItemsApi.class);
                break;
            case 14:
                service = (PushApi) ServiceFactory.instance.createService(PushApi.class);
                break;
            default: {
                service = (ApplicationApi) ServiceFactory.instance.createService(ApplicationApi.class);
            }
        }
        // After this line, api and service refer to the same object.
        api = service;
    }

    /**
     * Null until the first call to getAllergenClient sets it.
     */
    public static ApiClient cachedAllergenClient;
    public static ApiClient fallbackClient;

    public static ApiClient getAllergenClient() {
        // The first call creates a kind-9 (MenuApi) client, and every later call returns that same
        // client.
        if (cachedAllergenClient == null) cachedAllergenClient = new ApiClient(9);
        return cachedAllergenClient;
    }

    /**
     * Each factory here builds a new client on every call, and the number is the kind. For
     * example, getDeviceClient passes 2, so its service comes from CouponApi.
     */
    public static ApiClient getDeviceClient() { return new ApiClient(2); }

    public static ApiClient getPaymentClient() { return new ApiClient(3); }

    public static ApiClient getAddressClient() { return new ApiClient(4); }

    public static ApiClient getProductClient() { return new ApiClient(7); }

    public static ApiClient getOrderClient() { return new ApiClient(11); }

    public static ApiClient getCustomerClient() { return new ApiClient(14); }

    /**
     * Sends CustomerApi.getCustomerLoyalty with id as its second argument; getLoyalty sends the
     * identical request.
     */
    public void fetchById(String id, ResponseCallback callback) {
        subscribe(((CustomerApi) service).getCustomerLoyalty(
                ApiConfig.instance.getHeaders(), id), callback);
    }

    /**
     * Forwards arg1 and arg2 in that order to CustomerApi.getFavoriteItems; getAddressesByDeviceId
     * reaches this method with customerId and page.
     */
    public void fetchByPair(String arg1, String arg2, ResponseCallback callback) {
        subscribe(((CustomerApi) service).getFavoriteItems(
                ApiConfig.instance.getHeaders(), arg1, arg2), callback);
    }

    /**
     * Calls CustomerApi.deleteLoyaltyRefund with a fixed string literal between the headers and
     * deviceId. fetchTransactionStatus, fetchLoyaltyTransaction and cancelTransaction all forward
     * here unchanged.
     */
    public void fetchAlrajhi(String deviceId, ResponseCallback callback) {
        subscribe(((CustomerApi) service).deleteLoyaltyRefund(
                ApiConfig.instance.getHeaders(), "alrajhi", deviceId), callback);
    }

    /**
     * The last argument to getCustomerAddresses is always the string "1", the same value
     * createAddress passes.
     */
    public void fetchWithFlag(String arg, ResponseCallback callback) {
        subscribe(((CustomerApi) service).getCustomerAddresses(
                ApiConfig.instance.getHeaders(), arg, "1"), callback);
    }

    /** The digital coupons list (the same request as fetchWithHeaders). */
    public void getCampaigns(ResponseCallback callback) {
        fetchWithHeaders(callback);
    }

    /**
     * Only these four headers are sent, because ApiConfig.getHeaders() is not consulted here. Any
     * entry that map would add does not reach getGuestCoupons.
     */
    public void fetchWithHeaders(ResponseCallback callback) {
        CouponApi api = (CouponApi) service;
        ApiConfig config = ApiConfig.instance;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // Both the app name and the locale tag are read at call time, so a change made before the
        // call shows up in this request.
        headers.put("Solo-App", HeaderConfig.instance.appName);
        headers.put("Accept-Language", AppHelper.getInstance().getLocaleTagWithRegion());
        headers.put("User-Agent", config.userAgent);
        subscribe(api.getGuestCoupons(headers), callback);
    }

    /**
     * Sends the menu id together with the fixed string "allergen" to MenuApi.getItemsById.
     */
    public void getAllergens(String menuId, ResponseCallback callback) {
        subscribe(((MenuApi) service).getItemsById(
                ApiConfig.instance.getHeaders(), menuId, "allergen"), callback);
    }

    /**
     * Sends storeId together with the fixed string "ratings" to OrderApi.getOrderFeedbacks;
     * getOrderRatings forwards here.
     */
    public void getRatings(String storeId, ResponseCallback callback) {
        subscribe(((OrderApi) service).getOrderFeedbacks(
                ApiConfig.instance.getHeaders(), storeId, "ratings"), callback);
    }

    /**
     * Sends only customerId, with no ApiConfig headers, and bypasses enqueue, so currentCall keeps
     * its previous value. The answer goes to a ProfileCb built with 1, this client and the
     * caller's ProfileCallback.
     */
    public void getCustomer(String customerId, ProfileCallback callback) {
        Call<ResponseBody> call = ((PushApi) service).fetchResource(customerId);
        target = call;
        call.enqueue(new ProfileCb(1, this, callback));
    }

    /**
     * The payload goes to CouponApi.validatePromotion as given, with the ApiConfig headers.
     */
    public void postJson(JsonObject payload, ResponseCallback callback) {
        subscribe(((CouponApi) service).validatePromotion(
                ApiConfig.instance.getHeaders(), payload), callback);
    }

    public void createAddress(CreateCustomerAddressBody body,
                               String customerId, ResponseCallback callback) {
        subscribe(((CustomerApi) service).createCustomerAddress(
                ApiConfig.instance.getHeaders(), customerId, body, "1"), callback);
    }

    /**
     * Fields are filled by position: registrationId goes under "token", deviceId under
     * "device-id", the fourth argument under "customer-id" and the third under "mobile". The
     * five-argument registerDevice passes token, deviceId, mobile and customerId in order, so its
     * mobile lands in "mobile" and its customerId in "customer-id".
     */
    public void sendLoginRequest(String registrationId, String deviceId,
                                  String lang, String localeId, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("token", registrationId);
        body.addProperty("device-id", deviceId);
        body.addProperty("customer-id", localeId);
        body.addProperty("mobile", lang);
        subscribe(((PushApi) service).registerDevice(
                ApiConfig.instance.getHeaders(), body), callback);
    }

    /**
     * The body carries only "current-language", and deviceId goes before the headers in the
     * updateDevice call. updateDevice(String, String, ...), the three-argument registerDevice and
     * registerPushToken all forward here.
     */
    public void updateLanguage(String deviceId, String lang, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("current-language", lang);
        subscribe(((PushApi) service).updateDevice(
                deviceId, ApiConfig.instance.getHeaders(), body), callback);
    }

    /** Links this device (the stored device id) to the body's customer (PushApi.updateDevice). */
    public void updateDevice(JsonObject body, ResponseCallback callback) {
        // The device id is read from SessionStore at call time rather than taken from the caller;
        // the body is sent as given.
        subscribe(((PushApi) service).updateDevice(
                app.cart.SessionStore.getInstance().getDeviceId(), ApiConfig.instance.getHeaders(), body), callback);
    }

    /** A client whose service answers every app/api3 interface. */
    public static ApiClient getInstance() { return new ApiClient(0); }

    /**
     * Builds a new kind-0 client on each call, exactly as getInstance does.
     */
    public static ApiClient getShared() { return getInstance(); }

    /**
     * Several factories share a kind. getRatingsClient, getOrderInstance, forOrders and
     * getOrderClient all build kind 11. getMenuClient builds kind 9 like the allergen client but
     * without the cache, and getCustomerInstance and forLocations match kinds 4 and 7.
     */
    public static ApiClient getRatingsClient() { return new ApiClient(11); }

    public static ApiClient getMenuClient() { return new ApiClient(9); }

    public static ApiClient getPushClient() { return new ApiClient(14); }

    public static ApiClient getOrderInstance() { return new ApiClient(11); }

    public static ApiClient forOrders() { return new ApiClient(11); }

    public static ApiClient getCustomerInstance() { return new ApiClient(4); }

    public static ApiClient forLocations() { return new ApiClient(7); }

    /**
     * Sends the call; callback gets the body parsed as JSON on success, the parsed error body or
     * the Throwable on failure (see app.splash.ResponseCallback).
     */
    public void enqueue(Call<ResponseBody> call, ResponseCallback callback) {
        // Recorded before the request starts, so a caller reading currentCall straight after this
        // method sees this call; each new request overwrites it.
        currentCall = call;
        call.enqueue(new app.splash.ResponseCallback(callback, 0));
    }

    /**
     * This method is asynchronous as well: execute and subscribe both simply delegate to enqueue.
     */
    public void execute(Call<ResponseBody> call, ResponseCallback callback) {
        enqueue(call, callback);
    }

    public void subscribe(Call<ResponseBody> call, ResponseCallback callback) {
        enqueue(call, callback);
    }

    /** The customer's loyalty (balance, tier) to callback. */
    public void getLoyalty(String customerId, ResponseCallback callback) {
        subscribe(((CustomerApi) service).getCustomerLoyalty(
                ApiConfig.instance.getHeaders(), customerId), callback);
    }

    public void createCustomerAddress(CreateCustomerAddressBody body, String customerId, ResponseCallback callback) {
        createAddress(body, customerId, callback);
    }

    /** The device's language (PushApi.updateDevice), as updateLanguage. */
    public void updateDevice(String deviceId, String lang, ResponseCallback callback) {
        updateLanguage(deviceId, lang, callback);
    }

    /**
     * The three-argument overload sends the language update through updateLanguage. Only the
     * five-argument overload reaches PushApi.registerDevice.
     */
    public void registerDevice(String deviceId, String lang, ResponseCallback callback) {
        updateLanguage(deviceId, lang, callback);
    }

    /** The push registration (PushApi.registerDevice), as sendLoginRequest. */
    public void registerDevice(String token, String deviceId, String mobile, String customerId, ResponseCallback callback) {
        sendLoginRequest(token, deviceId, mobile, customerId, callback);
    }

    /** The signed-in customer (CustomerApi.getCustomer). */
    public void loadCustomerData(String customerId, ResponseCallback callback) {
        // The same getCustomer request that refreshToken and updateCustomerLanguage send, here
        // with the unchanged ApiConfig headers.
        subscribe(((CustomerApi) service).getCustomer(ApiConfig.instance.getHeaders(), customerId), callback);
    }

    public void getOrderRatings(String id, ResponseCallback callback) {
        getRatings(id, callback);
    }

    /** The device's push token and language (PushApi.updateDevice), as updateLanguage. */
    public void registerPushToken(String deviceId, String lang, ResponseCallback callback) {
        updateLanguage(deviceId, lang, callback);
    }

    /** Signs the stored customer in again with mobile and password (CustomerApi.login). */
    public void login(String password, String uniqueId, String mobile, String deviceId, ResponseCallback callback) {
        // LoginBody takes mobile first and password second, the reverse of this method's parameter
        // order.
        subscribe(((CustomerApi) service).login(ApiConfig.instance.getHeaders(),
                new com.ixravel.solosdk.api.models.requestbodies.LoginBody(mobile, password)), callback);
    }

    /**
     * Checks the stored session: the signed-in customer read with token as the bearer and lang as
     * the language (CustomerApi.getCustomer); the answer is the customer.
     */
    public void refreshToken(String token, String lang, ResponseCallback callback) {
        // Authorization and Accept-Language are put into the map getHeaders returns, overwriting
        // any existing entries. The customer id comes from SessionStore, not from the caller.
        java.util.Map<String, String> headers = ApiConfig.instance.getHeaders();
        headers.put("Authorization", "Bearer " + token);
        headers.put("Accept-Language", lang);
        subscribe(((CustomerApi) service).getCustomer(headers,
                app.cart.SessionStore.getInstance().getCustomerId()), callback);
    }

    /**
     * The stored Mukafaa transaction that was left pending is refunded (as fetchAlrajhi); callers
     * clear the stored id first and ignore the answer.
     */
    public void fetchTransactionStatus(String transactionId, ResponseCallback callback) {
        fetchAlrajhi(transactionId, callback);
    }

    public void fetchLoyaltyTransaction(String transactionId, ResponseCallback callback) {
        fetchAlrajhi(transactionId, callback);
    }

    public void cancelTransaction(String transactionId, ResponseCallback callback) {
        fetchAlrajhi(transactionId, callback);
    }

    /** The customer's addresses (CustomerApi.getCustomerAddresses, as fetchWithFlag). */
    public void fetchAddresses(String customerId, ResponseCallback callback) {
        fetchWithFlag(customerId, callback);
    }

    /** One page of the signed-in customer's favourite items (MenuPresenter.fetchItemAt; AddressCallback type 1). */
    public void getAddressesByDeviceId(String customerId, String page, ResponseCallback callback) {
        fetchByPair(customerId, page, callback);
    }

    /**
     * The customer read again in the chosen language (CustomerApi.getCustomer with that
     * Accept-Language); the API has no language field on the customer.
     */
    public void updateCustomerLanguage(String customerId, String lang, ResponseCallback callback) {
        // Only Accept-Language is overwritten, so apart from the language this is the same
        // getCustomer request loadCustomerData sends.
        java.util.Map<String, String> headers = ApiConfig.instance.getHeaders();
        headers.put("Accept-Language", lang);
        subscribe(((CustomerApi) service).getCustomer(headers, customerId), callback);
    }
}
