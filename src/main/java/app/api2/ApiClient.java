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
import app.database.dao.FacilityDao;
import app.prefs.AppStateHolder;
import app.prefs.ProfileCallback;
import app.prefs.ResponseCallback;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import config.HeaderConfig;

import java.util.HashMap;

import app.net.ApiObservable;

import config.ApiConfig;

import app.response.ProfileResponse;

import ui.animate.ShimmerBase;

/**
 * Wraps one API service chosen by kind. Each method casts service to one interface, so calling it
 * on a client of another kind throws ClassCastException.
 */
public final class ApiClient extends ShimmerBase {
    public final Object service;

    public ApiClient(int kind) {
        // The superclass always gets 11, whatever kind is passed.
        super(11);

        // Kinds outside 1 to 14 fall through to ApplicationApi.
        switch (kind) {
            case 1:
                service = (CmsApi) FacilityDao.instance.createService(CmsApi.class);
                break;
            case 2:
                service = (CouponApi) FacilityDao.instance.createService(CouponApi.class);
                break;
            case 3:
                service = (CarApi) FacilityDao.instance.createService(CarApi.class);
                break;
            case 4:
                service = (CustomerApi) FacilityDao.instance.createService(CustomerApi.class);
                break;
            case 5:
                service = (FeedbackApi) FacilityDao.instance.createService(FeedbackApi.class);
                break;
            case 6:
                service = (PaymentKeyApi) FacilityDao.instance.createService(PaymentKeyApi.class);
                break;
            case 7:
                service = (LocationApi) FacilityDao.instance.createService(LocationApi.class);
                break;
            case 8:
                service = (LogApi) FacilityDao.instance.createService(LogApi.class);
                break;
            case 9:
                service = (MenuApi) FacilityDao.instance.createService(MenuApi.class);
                break;
            case 10:
                service = (NotificationApi) FacilityDao.instance.createService(NotificationApi.class);
                break;
            case 11:
                service = (OrderApi) FacilityDao.instance.createService(OrderApi.class);
                break;
            case 12:
                service = (PrayerTimesApi) FacilityDao.instance.createService(PrayerTimesApi.class);
                break;
            case 13:
                service = (RecentItemsApi) FacilityDao.instance.createService(RecentItemsApi.class);
                break;
            case 14:
                service = (PushApi) FacilityDao.instance.createService(PushApi.class);
                break;
            default: {
                service = (ApplicationApi) FacilityDao.instance.createService(ApplicationApi.class);
            }
        }
    }

    public static ApiClient cachedAllergenClient;
    public static ApiClient fallbackClient;

    /**
     * This client is built on the first call and reused. The other getters build a new client on
     * every call.
     */
    public static ApiClient getAllergenClient() {
        if (cachedAllergenClient == null) cachedAllergenClient = new ApiClient(9);
        return cachedAllergenClient;
    }

    /**
     * Kind 2, so service is a CouponApi.
     */
    public static ApiClient getDeviceClient() { return new ApiClient(2); }

    /**
     * Kind 3, so service is a CarApi.
     */
    public static ApiClient getPaymentClient() { return new ApiClient(3); }

    /**
     * Kind 4, so service is a CustomerApi.
     */
    public static ApiClient getAddressClient() { return new ApiClient(4); }

    /**
     * Kind 7, so service is a LocationApi.
     */
    public static ApiClient getProductClient() { return new ApiClient(7); }

    /**
     * Kind 11, so service is an OrderApi.
     */
    public static ApiClient getOrderClient() { return new ApiClient(11); }

    /**
     * Kind 14, so service is a PushApi.
     */
    public static ApiClient getCustomerClient() { return new ApiClient(14); }

    /**
     * This and the next three methods need a kind-4 client, such as one from getAddressClient.
     */
    public void fetchById(String id, ResponseCallback callback) {
        subscribe(((CustomerApi) service).getProductDetail(
                ApiConfig.instance.getHeaders(), id), callback);
    }

    public void fetchByPair(String arg1, String arg2, ResponseCallback callback) {
        subscribe(((CustomerApi) service).getBannerItems(
                ApiConfig.instance.getHeaders(), arg1, arg2), callback);
    }

    public void fetchAlrajhi(String deviceId, ResponseCallback callback) {
        subscribe(((CustomerApi) service).getSliderLinkedProduct(
                ApiConfig.instance.getHeaders(), "alrajhi", deviceId), callback);
    }

    public void fetchWithFlag(String arg, ResponseCallback callback) {
        subscribe(((CustomerApi) service).getSettingsObj(
                ApiConfig.instance.getHeaders(), arg, "1"), callback);
    }

    /**
     * Needs a kind-2 client. It sends only these four headers instead of the shared ApiConfig
     * headers.
     */
    public void fetchWithHeaders(ResponseCallback callback) {
        CouponApi api = (CouponApi) service;
        ApiConfig config = ApiConfig.instance;
        AppStateHolder stateStore = AppStateHolder.getInstance();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Solo-App", HeaderConfig.instance.appName);
        headers.put("Accept-Language", stateStore.getLanguage());
        headers.put("User-Agent", config.userAgent);
        subscribe(api.getGuestCoupons(headers), callback);
    }

    /**
     * Needs a kind-9 client, as from getAllergenClient.
     */
    public void getAllergens(String menuId, ResponseCallback callback) {
        subscribe(((MenuApi) service).getItemsById(
                ApiConfig.instance.getHeaders(), menuId, "allergen"), callback);
    }

    /**
     * Needs a kind-11 client, as from getOrderClient.
     */
    public void getRatings(String storeId, ResponseCallback callback) {
        subscribe(((OrderApi) service).getOrderFeedbacks(
                ApiConfig.instance.getHeaders(), storeId, "ratings"), callback);
    }

    /**
     * Needs a kind-14 client. The call is stored in the inherited target field before subscribing.
     */
    public void getCustomer(String customerId, ProfileCallback callback) {
        ApiObservable<ProfileResponse> call = ((PushApi) service).fetchResource(customerId);
        target = call;
        call.subscribe(new ProfileCb(1, this, callback));
    }

    /**
     * Needs a kind-2 client, as from getDeviceClient.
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
     * Needs a kind-14 client. The body maps registrationId to token, deviceId to device-id,
     * localeId to customer-id and lang to mobile.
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
     * Needs a kind-14 client. Here deviceId is passed ahead of the headers.
     */
    public void updateLanguage(String deviceId, String lang, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("current-language", lang);
        subscribe(((PushApi) service).updateDevice(
                deviceId, ApiConfig.instance.getHeaders(), body), callback);
    }
}
