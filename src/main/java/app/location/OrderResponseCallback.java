/*
 * Handles replies to the order-tracking and store-selection requests of a StoreSelectionPresenter,
 * with the constructor's mode choosing which reply is expected. Several modes chain: the order
 * details reply requests feedback topics (mode 0), whose handler requests submitted ratings (mode
 * 1), and may request the order's drivers (mode 4), each of which requests that driver's position
 * (mode 5). Results go into presenter fields such as ratingsList, orderDetails, employee,
 * allStores, storeList and selectedStore, and then to its view. Other modes answer single requests
 * for cars, a store, order statuses, cancellation, addresses and delivery coverage, and any
 * unlisted mode means order details.
 */
package app.location;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import app.cart.AppSessionStore;

import app.api2.ApiClient;

import app.api3.OrderApi;

import app.main.menu.OrderMessageHandler;

import app.menu2.DisplayOrderKeyExtractor;

import app.prefs.ResponseCallback;

import app.support.SdkHelper;

import analytics.AnalyticsHolder;

import logging.ErrorLogger;

import app.errors.ErrorMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConfig;

import realtime.AblyRealtimeManager;

import json.GsonHolder;

public final class OrderResponseCallback implements ResponseCallback {
    /**
     * Selects the branch in both onSuccess and onError; values outside 0 to 11 mean the order
     * details request.
     */
    public final int mode;
    public final StoreSelectionPresenter presenter;

    public OrderResponseCallback(StoreSelectionPresenter storeSelectionPresenter, int mode) {
        this.mode = mode;
        this.presenter = storeSelectionPresenter;
    }

    /**
     * Most modes log the failure first; mode 8 does nothing at all.
     */
    @Override // app.prefs.ResponseCallback
    public final void onError(Object obj) {
        int mode = this.mode;
        StoreSelectionPresenter storeSelectionPresenter = this.presenter;
        switch (mode) {
            // Topics failed: the list is cleared so the view shows an empty rating set. onSuccess
            // mode 0 also lands here when its JSON will not parse.
            case 0:
                ErrorLogger.log(obj);
                storeSelectionPresenter.ratingsList.clear();
                storeSelectionPresenter.view.showRatings(storeSelectionPresenter.orderDetails.getOrderStatus(), storeSelectionPresenter.ratingsList);
                return;
            // Submitted ratings failed: topics already loaded are still shown, just without
            // submitted values; orderDetails must already be set, as in every showRatings call
            // here.
            case 1:
                ErrorLogger.log(obj);
                storeSelectionPresenter.view.showRatings(storeSelectionPresenter.orderDetails.getOrderStatus(), storeSelectionPresenter.ratingsList);
                return;
            // Car-list failures are only logged, and the view is left as it was.
            case 2:
                ErrorLogger.log(obj);
                return;
            case 3:
                ErrorLogger.log(obj);
                // Here and in mode 10 the translated text is resolve's third argument with an
                // empty first; the other modes pass it first with a null third.
                storeSelectionPresenter.view.showError(ErrorMessages.resolve("", obj, AppSessionStore.getInstance().translate("retrieving_order_details_error")));
                return;
            // Driver lookup failures, including the JSONException passed on by onSuccess mode 4,
            // are only logged.
            case 4:
                ErrorLogger.log(obj);
                return;
            // A failed position request only logs, so the last location shown to the user stays.
            case 5:
                ErrorLogger.log(obj);
                return;
            case 6:
                ErrorLogger.log(obj);
                storeSelectionPresenter.view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translate("an_error_occurred"), obj, null));
                return;
            case 7:
                ErrorLogger.log(obj);
                // A refused cancellation goes through showMessage rather than showError.
                storeSelectionPresenter.view.showMessage(ErrorMessages.resolve(AppSessionStore.getInstance().translate("cancel_order_not_allowed"), obj, null));
                return;
            // Failures in mode 8 are not even logged.
            case 8:
                return;
            case 9:
                ErrorLogger.log(obj);
                storeSelectionPresenter.view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translate("an_error_occurred"), obj, null));
                return;
            case 10:
                ErrorLogger.log(obj);
                storeSelectionPresenter.view.showError(ErrorMessages.resolve("", obj, AppSessionStore.getInstance().translate("we_do_not_deliver_to_your_area")));
                return;
            case 11:
                ErrorLogger.log(obj);
                storeSelectionPresenter.view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translate("an_error_occurred"), obj, null));
                return;
            default:
                ErrorLogger.log(obj);
                storeSelectionPresenter.view.showError(ErrorMessages.resolve(AppSessionStore.getInstance().translate("retrieving_order_details_error"), obj, null));
                return;
        }
    }

    /**
     * Most branches parse obj through toString; modes 3, 4, 6 and the default instead require obj
     * to already be a JSONObject and otherwise report a failure or ignore the reply.
     */
    @Override // app.prefs.ResponseCallback
    public final void onSuccess(Object obj) {
        int mode = this.mode;
        // Shared loop counter for modes 1, 4 and 6, starting at 0.
        int index = 0;
        StoreSelectionPresenter storeSelectionPresenter = this.presenter;
        switch (mode) {
            case 0:
                // Cleared before parsing so a repeated reply never duplicates topics.
                storeSelectionPresenter.ratingsList.clear();
                try {
                    JSONArray dataArray = new JSONObject(obj.toString()).optJSONArray("data");
                    // A missing data array leaves the list empty, but the submitted ratings are
                    // still requested.
                    if (dataArray != null) {
                        storeSelectionPresenter.ratingsList.addAll((Collection) GsonHolder.getGson().fromJson(dataArray.toString(), new RatingListTypeToken().getType()));
                    }
                    // Ratings are requested only after topics are in ratingsList, because mode 1
                    // writes values into those topic objects.
                    ApiClient.getRatingsClient().getRatings(storeSelectionPresenter.orderDetails.getId(), new OrderResponseCallback(storeSelectionPresenter, 1));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // onError runs with this callback's mode 0 and so shows an empty rating set.
                    onError(e.getMessage());
                    return;
                }
            case 1:
                try {
                    JSONObject response = new JSONObject(obj.toString());
                    JSONArray dataArray = response.optJSONArray("data");
                    JSONArray includedArray = response.optJSONArray("included");
                    ArrayList feedbackList = new ArrayList();
                    if (dataArray != null) {
                        feedbackList.addAll((Collection) GsonHolder.getGson().fromJson(dataArray.toString(), new OrderFeedbackListToken().getType()));
                    }
                    // Only the last entry of data counts as the order's feedback; with no feedback
                    // the topics are shown unchanged.
                    if (feedbackList.size() > 0) {
                        OrderFeedback orderFeedback = (OrderFeedback) feedbackList.get(feedbackList.size() - 1);
                        if (includedArray != null) {
                            while (true) {
                                if (index >= includedArray.length()) {
                                    break;
                                }
                                // Each included entry is parsed as a Rating and used only when its
                                // id is among that feedback's rating ids.
                                Rating rating = (Rating) GsonHolder.getGson().fromJson(includedArray.getJSONObject(index).toString(), new RatingTypeToken().getType());
                                if (orderFeedback.getRatingIds().contains(rating.getId())) {
                                    // copy the submitted rating onto the first topic with the same name
                                    Iterator iterator = storeSelectionPresenter.ratingsList.iterator();
                                    while (iterator.hasNext()) {
                                        Rating topic = (Rating) iterator.next();
                                        // Matching compares the rating's topic with a topic's name
                                        // ignoring case, e.g. a rating on food with value 4 sets
                                        // the topic named Food to 4; a rating matching no topic is
                                        // dropped.
                                        if (rating.getAttributes().getTopic().equalsIgnoreCase(topic.getAttributes().getName())) {
                                            topic.getAttributes().setRating(rating.getAttributes().getRating());
                                            break;
                                        }
                                    }
                                }
                                index++;
                            }
                        }
                    }
                    storeSelectionPresenter.view.showRatings(storeSelectionPresenter.orderDetails.getOrderStatus(), storeSelectionPresenter.ratingsList);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                    return;
                }
            case 2:
                try {
                    JSONObject response = new JSONObject(obj.toString());
                    String data = response.isNull("data") ? "" : response.optString("data");
                    storeSelectionPresenter.allStores.clear();
                    // allStores is replaced by a new list, so any reference to the old list keeps
                    // its cleared contents.
                    storeSelectionPresenter.allStores = new ArrayList((Collection) GsonHolder.getGson().fromJson(data, new CustomerCarListTypeToken().getType()));
                    CustomerCar elvetroCar = AppSessionStore.getInstance().getElvetroCar();
                    // A car is chosen automatically only on first load, when exactly one car came
                    // back and the session has none stored; in every other case nothing is shown.
                    if (storeSelectionPresenter.firstLoad && !storeSelectionPresenter.allStores.isEmpty() && elvetroCar == null && storeSelectionPresenter.allStores.size() == 1) {
                        AppSessionStore.getInstance().setElvetroCar((CustomerCar) storeSelectionPresenter.allStores.get(0));
                        storeSelectionPresenter.view.showSelectedCar((CustomerCar) storeSelectionPresenter.allStores.get(0));
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    storeSelectionPresenter.view.showError(AppSessionStore.getInstance().translate("an_error_occurred"));
                    return;
                }
            case 3:
                // The store sits under the data key; a reply that is not a JSONObject and a store
                // that will not parse both show the order details error.
                if (obj instanceof JSONObject) {
                    try {
                        storeSelectionPresenter.setOrderTypeAndBounds(Store.parseStore(((JSONObject) obj).getJSONObject("data")));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        storeSelectionPresenter.view.showError(AppSessionStore.getInstance().translate("retrieving_order_details_error"));
                        return;
                    }
                }
                storeSelectionPresenter.view.showError(AppSessionStore.getInstance().translate("retrieving_order_details_error"));
                return;
            case 4:
                if (obj instanceof JSONObject) {
                    try {
                        JSONArray employees = ((JSONObject) obj).getJSONArray("data");
                        while (index < employees.length()) {
                            Employee employee = Employee.parse(employees.getJSONObject(index));
                            // Every employee whose roles contain driver becomes presenter.employee
                            // and gets its own position request, so with several drivers the last
                            // one is kept.
                            if (employee.getRoles().contains("driver")) {
                                storeSelectionPresenter.employee = employee;
                                ApiClient apiClient = ApiClient.getRatingsClient();
                                String employeeId = storeSelectionPresenter.employee.getId();
                                OrderResponseCallback callback = new OrderResponseCallback(storeSelectionPresenter, 5);
                                apiClient.enqueue(((OrderApi) apiClient.service).getEmployeeBearings(ApiConfig.instance.getToken(), employeeId), callback);
                            }
                            index++;
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The exception itself is passed on, and mode 4's onError only logs it.
                        onError(e);
                        return;
                    }
                }
                return;
            // Position comes from data.attributes lat and long; any failure is printed and the
            // location is not updated.
            case 5:
                try {
                    JSONObject response = new JSONObject(obj.toString());
                    JSONObject attributes = new JSONObject(response.getJSONObject("data").getJSONObject("attributes").toString());
                    storeSelectionPresenter.view.updateDriverLocation(new LatLng(attributes.getDouble("lat"), attributes.getDouble("long")));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                if (obj instanceof JSONObject) {
                    try {
                        JSONArray statuses = ((JSONObject) obj).getJSONArray("data");
                        // storeList is emptied before refilling; a parse error partway leaves it
                        // partly filled and nothing shown.
                        storeSelectionPresenter.storeList.clear();
                        while (index < statuses.length()) {
                            storeSelectionPresenter.storeList.add(OrderStatus.parse(statuses.getJSONObject(index)));
                            index++;
                        }
                        storeSelectionPresenter.pickupStores.sort(new androidx.compose.ui.node.a_2(12));
                        // Statuses are sorted ascending by the int key from
                        // DisplayOrderKeyExtractor(1) before display.
                        storeSelectionPresenter.storeList.sort(Comparator.comparingInt(new DisplayOrderKeyExtractor(1)));
                        storeSelectionPresenter.view.showOrderStatuses(storeSelectionPresenter.storeList);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            // The confirmation message comes first, then the view's cancellation handler.
            case 7:
                storeSelectionPresenter.view.showMessage(AppSessionStore.getInstance().translate("order_cancelled"));
                storeSelectionPresenter.view.onOrderCancelled();
                return;
            case 8:
                return;
            // Modes 9 and 11 behave alike: they record the add_address event and reload addresses
            // with true.
            case 9:
                SdkHelper.trackEvent("add_address");
                storeSelectionPresenter.loadAddresses(true);
                return;
            // Delivery coverage: data may be one store object or an array whose first store is
            // used.
            case 10:
                try {
                    // A missing data key throws and is reported as no delivery to the area.
                    Object data = new JSONObject(obj.toString()).get("data");
                    // For either shape the order type becomes DELIVERY, the store is kept on the
                    // presenter and the session, the selected address is cleared, and only then is
                    // store data fetched.
                    if (data instanceof JSONObject) {
                        AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
                        storeSelectionPresenter.selectedStore = Store.parseStore((JSONObject) data);
                        AppSessionStore.getInstance().setOrderStore(storeSelectionPresenter.selectedStore);
                        storeSelectionPresenter.selectedAddress = null;
                        storeSelectionPresenter.fetchStoreData();
                        return;
                    }
                    if (data instanceof JSONArray) {
                        JSONArray stores = (JSONArray) data;
                        if (stores.length() > 0) {
                            AppSessionStore.getInstance().setOrderType(OrderType.DELIVERY);
                            storeSelectionPresenter.selectedStore = Store.parseStore(stores.getJSONObject(0));
                            AppSessionStore.getInstance().setOrderStore(storeSelectionPresenter.selectedStore);
                            storeSelectionPresenter.selectedAddress = null;
                            storeSelectionPresenter.fetchStoreData();
                            return;
                        }
                        // An empty array means no store covers the address.
                        storeSelectionPresenter.view.showError(AppSessionStore.getInstance().translate("we_do_not_deliver_to_your_area"));
                        return;
                    }
                    // Any other data value, such as JSON null, is ignored without a message.
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    storeSelectionPresenter.view.showError(AppSessionStore.getInstance().translate("we_do_not_deliver_to_your_area"));
                    return;
                }
            case 11:
                SdkHelper.trackEvent("add_address");
                storeSelectionPresenter.loadAddresses(true);
                return;
            // Order details: the parsed details replace orderDetails and orderStatus before
            // anything below reads them.
            default:
                if (obj instanceof JSONObject) {
                    try {
                        OrderDetails details = OrderDetails.parse(((JSONObject) obj).getJSONObject("data"));
                        storeSelectionPresenter.orderDetails = details;
                        storeSelectionPresenter.orderStatus = details.getOrderStatus();
                        // Subscribes through AblyRealtimeManager to updates for this order id,
                        // with an OrderMessageHandler in mode 1 bound to the same presenter.
                        AblyRealtimeManager.Companion.getInstance().subscribeToOrderUpdates(storeSelectionPresenter.orderDetails.getId(), new OrderMessageHandler(storeSelectionPresenter, 1));
                        storeSelectionPresenter.refreshOrder();
                        // orderDetails is checked again after refreshOrder before feedback topics
                        // are requested in mode 0.
                        if (storeSelectionPresenter.orderDetails != null) {
                            ApiClient apiClient = ApiClient.getRatingsClient();
                            String orderId = storeSelectionPresenter.orderDetails.getId();
                            OrderResponseCallback callback = new OrderResponseCallback(storeSelectionPresenter, 0);
                            apiClient.enqueue(((OrderApi) apiClient.service).getFeedbackTopics(ApiConfig.instance.getToken(), orderId), callback);
                        }
                        // Drivers are looked up only while none is known and the status sequence
                        // lies between DELIVERY_IN_PROGRESS and ARRIVED_AT_CUSTOMER, both bounds
                        // included.
                        if (storeSelectionPresenter.employee == null) {
                            OrderStatus orderStatus = storeSelectionPresenter.orderStatus;
                            if (orderStatus != null && orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && storeSelectionPresenter.orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                                ApiClient apiClient = ApiClient.getRatingsClient();
                                String orderId = storeSelectionPresenter.orderDetails.getId();
                                OrderResponseCallback callback = new OrderResponseCallback(storeSelectionPresenter, 4);
                                apiClient.enqueue(((OrderApi) apiClient.service).getOrderEmployees(ApiConfig.instance.getToken(), orderId, "driver"), callback);
                            }
                        }
                        // The details are shown once the follow-up requests are queued; their
                        // results are handled by modes 0, 4 and, from there, 5.
                        storeSelectionPresenter.view.showOrderDetails(storeSelectionPresenter.orderDetails);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        storeSelectionPresenter.view.showError(AppSessionStore.getInstance().translate("retrieving_order_details_error"));
                        return;
                    }
                }
                // A reply that is not a JSONObject counts as a failed details load.
                storeSelectionPresenter.view.showError(AppSessionStore.getInstance().translate("retrieving_order_details_error"));
                return;
        }
    }
}
