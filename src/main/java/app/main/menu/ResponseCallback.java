/*
 * Network callback shared by several requests, with the integer selector picking the response it
 * handles. The target is an OrdersPresenter in every case that reads it. Case 2 takes the
 * customer's newest order and either starts the rating flow or subscribes to realtime updates. In
 * the rating flow, case 0 loads feedback topics and case 5 checks existing ratings and prompts.
 * Case 1 splits CMS pages into a calories page and a menu list, and case 7 shows the unread count.
 * Cases 3, 4 and the default log the response, and case 4 also registers the push token. Errors
 * are logged, except that case 6 also shows a translated message and case 7 only shows a count of
 * 0.
 */
package app.main.menu;

import android.content.SharedPreferences;
import android.webkit.URLUtil;

import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

import app.api2.ApiClient;
import app.api3.OrderApi;
import config.ApiConfig;
import app.cart.AppHelper;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import json.GsonHolder;
import logging.ErrorLogger;
import app.errors.ErrorMessages;
import realtime.AblyRealtimeManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback implements app.prefs.ResponseCallback {
    public final int switching_field;
    public final Object target;

    public ResponseCallback(Object target, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
    }

    @Override
    public final void onError(Object obj) {
        switch (this.switching_field) {
            case 0:
                ErrorLogger.logError(obj);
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
            case 4:
                ErrorLogger.logError(obj);
                return;
            case 5:
                ErrorLogger.logError(obj);
                return;
            case 6:
                ErrorLogger.logError(obj);
                ((OrdersPresenter) this.target).view.showMessage(ErrorMessages.formatError(AppSessionStore.getInstance().translate("retrieving_order_details_error"), obj, null));
                return;
            case 7:
                ((OrdersPresenter) this.target).view.showTotalCount(0);
                return;
            case 8:
                ErrorLogger.logError(obj);
                return;
            default:
                ErrorLogger.logError(obj);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.switching_field) {
            case 0: {
                OrdersPresenter presenter = (OrdersPresenter) this.target;
                // Clearing first makes a repeated load replace the topics rather than append to
                // them, even when the body has no data array.
                presenter.ratings.clear();
                try {
                    JSONArray array = new JSONObject(obj.toString()).optJSONArray("data");
                    if (array != null) {
                        presenter.ratings.addAll((Collection) GsonHolder.getGson().fromJson(array.toString(), new RatingListType().getType()));
                    }
                    // Ratings exist for this order type: check whether the order was already rated.
                    if (presenter.ratings.size() > 0) {
                        if (presenter.order != null) {
                            ApiClient.getRatingsClient().getOrderRatings(presenter.order.getId(), new ResponseCallback(presenter, 5));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure is routed through onError, which for case 0 only logs the
                    // message.
                    onError(e.getMessage());
                }
                return;
            }
            case 1: {
                OrdersPresenter presenter = (OrdersPresenter) this.target;
                try {
                    JSONArray array = new JSONObject(obj.toString()).optJSONArray("data");
                    ArrayList list = new ArrayList<>();
                    // An empty or missing data array leaves the view untouched, so showCmsPages is
                    // never called with an empty list.
                    if (array != null && array.length() > 0) {
                        boolean caloriesPageShown = false;
                        for (int i = 0; i < array.length(); i++) {
                            CmsPage page = new CmsPage().parse(array.getJSONObject(i));
                            // The first page labelled "calories" is shown separately, not in the list.
                            if (!caloriesPageShown && page.getAttributes() != null && page.getAttributes().getLabel() != null
                                    && page.getAttributes().getLabel().toLowerCase().contains("calories")) {
                                String url = page.getAttributes().getUrl();
                                // A calories page without a valid URL is dropped, and a later
                                // calories page may still take its place. Once one is shown,
                                // further calories pages go into the list.
                                if (url != null && !url.isEmpty() && URLUtil.isValidUrl(url)) {
                                    presenter.view.showCaloriesPage(page);
                                    caloriesPageShown = true;
                                }
                            } else {
                                list.add(page);
                            }
                        }
                        presenter.view.showCmsPages(list);
                    }
                } catch (Exception e) {
                    // Any failure, including a page that fails to parse, abandons the whole list
                    // without calling the view.
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                OrdersPresenter presenter = (OrdersPresenter) this.target;
                try {
                    JSONArray array = new JSONObject(obj.toString()).optJSONArray("data");
                    if (array != null && array.length() > 0) {
                        // Only the first entry is read; the request asks for one order sorted
                        // descending, so that entry is the newest.
                        presenter.order = OrderHistory.parse(array.getJSONObject(0));
                        int sequence = presenter.order.getSequence();
                        OrderStatusType finished = OrderStatusType.FINISHED;
                        // For example, a sequence from ARRIVED_AT_CUSTOMER to FINISHED runs the
                        // rating flow, a sequence below ARRIVED_AT_CUSTOMER is followed live, and
                        // a sequence above FINISHED does nothing.
                        if (sequence <= finished.getValue()) {
                            if (presenter.order.getSequence().intValue() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()
                                    && presenter.order.getSequence().intValue() <= finished.getValue()) {
                                // The preference is true until case 5 turns it off, and while it
                                // stays false no topics are requested here.
                                if (AppSessionStore.getInstance().preferences.getBoolean("OrderRatings", true)) {
                                    if (presenter.order != null) {
                                        ApiClient ratingsClient = ApiClient.getRatingsClient();
                                        String orderId = presenter.order.getId();
                                        ResponseCallback callback = new ResponseCallback(presenter, 0);
                                        ratingsClient.enqueue(((OrderApi) ratingsClient.service).getFeedbackTopics(ApiConfig.defaultConfig.headers(), orderId), callback);
                                    }
                                }
                                presenter.view.showOrderFinished();
                            } else if (presenter.order.getSequence().intValue() < finished.getValue()) {
                                // Order still in progress: follow its status in real time.
                                AblyRealtimeManager realtimeManager = AblyRealtimeManager.Companion.getInstance();
                                String orderId = presenter.order.getId();
                                // OrderMessageHandler selector 0 re-checks each pushed status and
                                // clears the subscriptions once the order reaches the arrived
                                // stage.
                                realtimeManager.subscribeToOrderUpdates(orderId, new OrderMessageHandler(presenter, 0));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                }
                return;
            }
            case 3:
                ErrorLogger.logResponse(obj.toString());
                return;
            case 4:
                ErrorLogger.logResponse(obj.toString());
                // The push token is registered only for a logged-in session with a non-empty
                // device token; its result goes to case 8, which only logs.
                if (SessionStore.getInstance().isLoggedIn() && !SessionStore.getInstance().getDeviceToken().isEmpty()) {
                    ApiClient.getPushClient().registerPushToken(SessionStore.getInstance().getDeviceToken(), AppHelper.getInstance().getLanguage(), new ResponseCallback(this, 8));
                }
                return;
            case 5: {
                OrdersPresenter presenter = (OrdersPresenter) this.target;
                try {
                    JSONArray array = new JSONObject(obj.toString()).optJSONArray("data");
                    // Only an empty ratings list counts as unrated; a missing data array or any
                    // existing rating does nothing.
                    if (array != null && array.length() == 0) {
                        SharedPreferences.Editor editor = AppSessionStore.getInstance().preferences.edit();
                        // The flag is turned off before the prompt, so later responses skip the
                        // topics request while it stays false.
                        editor.putBoolean("OrderRatings", false);
                        editor.apply();
                        // Order ids already recorded as rated skip the prompt; presenter.order was
                        // non-null when case 0 made this request.
                        if (!AppSessionStore.getInstance().getRatedOrderIds().contains(presenter.order.getId())) {
                            MainView view = presenter.view;
                            List ratings = presenter.ratings;
                            view.showRatingPrompt(presenter.order.getId(), ratings);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                }
                return;
            }
            case 6:
                ((OrdersPresenter) this.target).view.showMessage(AppSessionStore.getInstance().translate("order_rating_sent"));
                return;
            case 7:
                try {
                    // The count comes from meta.pagination.total; any missing level throws and
                    // leaves the view unchanged.
                    int total = new JSONObject(obj.toString()).getJSONObject("meta").getJSONObject("pagination")
                            .getInt("total");
                    ((OrdersPresenter) this.target).view.showTotalCount(total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            default:
                ErrorLogger.logResponse(obj.toString());
                return;
        }
    }
}
