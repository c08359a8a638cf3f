package app.main.menu;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

import java.util.ArrayList;
import java.util.List;

import app.api2.ApiClient;
import app.api3.NotificationApi;
import config.ApiConfig;
import app.cart.SessionStore;
import app.checkout4.ResponseHandler2;
import network.ServiceFactory;
import app.api3.CmsApi;
import app.api3.CustomerApi;

/**
 * Presenter for the main view that loads the unread-notification count and links the device to the
 * customer. It registers itself with the view on construction.
 */
public final class OrdersPresenter implements PresenterBase, OnAction {
    public OrderHistory order;
    public List ratings = new ArrayList();
    public final MainView view;

    public OrdersPresenter(MainView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /** The unread notification count with the newest order, and the CMS pages, again. */
    @Override
    public final void load() {
        loadOrderCount();
        loadCmsPages();
    }

    public final void loadOrderCount() {
        // Both requests do nothing for a session that is not logged in.
        if (SessionStore.getInstance().isLoggedIn()) {
            NotificationApi notificationApi = (NotificationApi) ServiceFactory.instance.create(NotificationApi.class);
            // Only the pagination total of this response is read, in ResponseCallback case 7.
            ResponseCallback callback = new ResponseCallback(this, 7);
            ((NotificationApi) notificationApi).getUnreadNotifications(ApiConfig.defaultConfig.headers(), "1").enqueue(new app.splash.ResponseCallback(callback, 0));
            // The customer's newest order: ResponseCallback case 2 asks for its rating once it is finished.
            ApiClient ordersClient = ApiClient.getAddressClient();
            ordersClient.enqueue(((CustomerApi) ordersClient.service).getCustomerOrders(ApiConfig.defaultConfig.headers(), SessionStore.getInstance().getCustomer().getId(), "desc", 1), new ResponseCallback(this, 2));
        }
    }

    /**
     * The application's CMS pages for the side menu; ResponseCallback case 1 hands them to the view.
     */
    public final void loadCmsPages() {
        CmsApi cmsApi = (CmsApi) ServiceFactory.instance.create(CmsApi.class);
        ResponseCallback callback = new ResponseCallback(this, 1);
        cmsApi.getPages(ApiConfig.defaultConfig.headers()).enqueue(new app.splash.ResponseCallback(callback, 0));
    }

    /** The app's campaigns; CampaignDetailCallback shows the one with this id. */
    public final void loadCampaign(String campaignId) {
        ApiClient.getDeviceClient().fetchWithHeaders(new CampaignDetailCallback(this, campaignId));
    }

    public final void submitRatings() {
        if (SessionStore.getInstance().isLoggedIn()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("customer", SessionStore.getInstance().getCustomer().getId());
            ApiClient.getDeviceClient().updateDevice(jsonObject, new ResponseHandler2(this, false, 1));
        }
    }
}
