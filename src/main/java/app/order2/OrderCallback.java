/*
 * Handles responses to the order screen's API requests, and the type number fixed at construction
 * picks the branch in both onSuccess and onError. Each branch parses the JSON result into shared
 * presenter state (pendingIds, cache, validStatuses, orderItems, driverAssigned, employee) and
 * then tells the view to redraw. Some branches chain further work. Type 0 loads a Rating list and
 * then requests the order's ratings as type 1. Type 6 finds the driver and requests its location
 * as type 8, which the default branch handles. Type 3 subscribes every listed order to realtime
 * updates.
 */
package app.order2;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.Collections;

import app.api2.ApiClient;
import app.api3.OrderApi;
import app.cart.AppSessionStore;
import app.prefs.ResponseCallback;
import config.ApiConfig;
import json.GsonHolder;
import realtime.AblyRealtimeManager;

import logging.ErrorLogger;

import app.errors.ErrorMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderCallback implements ResponseCallback {

    /**
     * Selects which request this callback handles.
     */
    public final int type;

    public final OrderPresenter presenter;

    public OrderCallback(OrderPresenter presenter, int i) {
        this.type = i;
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (type) {
            case 0:
                // Cleared before parsing so that a failed or empty response leaves no stale
                // ratings from an earlier load.
                presenter.pendingIds.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());


                    JSONArray ratings = jsonObject.optJSONArray("data");
                    if (ratings != null) {
                        // pendingIds receives the parsed Rating list; a response without a data
                        // array leaves it empty, and the type 1 request still follows.
                        presenter.pendingIds.addAll(GsonHolder.getGson().fromJson(ratings.toString(), new RatingListType().getType()));
                    }
                    // The type 1 result fills scores into these ratings and then shows progress,
                    // so the view is updated only after both calls finish.
                    ApiClient.getInstance().getRatings(presenter.orderDetails.getId(), new OrderCallback(presenter, 1));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure goes through onError type 0, which clears the ratings and
                    // still shows progress.
                    onError(e.getMessage());
                }
                break;
            case 1:
                try {
                    JSONObject feedBackJson = new JSONObject(result.toString());
                    JSONArray ratings = feedBackJson.optJSONArray("data");
                    JSONArray included = feedBackJson.optJSONArray("included");

                    ArrayList<OrderFeedback> orderFeedbacks = new ArrayList<>();
                    if (ratings != null) {
                        orderFeedbacks.addAll(GsonHolder.getGson().fromJson(ratings.toString(), new OrderFeedbackListType().getType()));
                    }

                    if (orderFeedbacks.size() > 0) {
                        // Only the last feedback entry in the list is used; earlier ones are
                        // ignored.
                        OrderFeedback feedback = orderFeedbacks.get(orderFeedbacks.size() - 1);
                        if (included != null) {
                            for (int i = 0; i < included.length(); i++) {
                                Rating presentRating = GsonHolder.getGson().fromJson(included.getJSONObject(i).toString(), new RatingType().getType());
                                // An included rating counts only if the chosen feedback lists its
                                // id.
                                if (feedback.getRatingIds().contains(presentRating.getId())) {
                                    //copy the given score onto the rating with the same topic
                                    for (Rating ratingItem : presenter.pendingIds) {
                                        // Topic and name are matched ignoring case, and the first
                                        // matching pending rating takes the score before the scan
                                        // stops; an included topic "Food" with score 4 sets 4 on
                                        // the pending rating named "food".
                                        if (presentRating.getAttributes().getTopic().equalsIgnoreCase(ratingItem.getAttributes().getName())) {
                                            ratingItem.getAttributes().setRating(presentRating.getAttributes().getRating());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    presenter.view.showOrderProgress(presenter.orderDetails.getOrderStatus(), presenter.pendingIds);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                }
                break;
            case 2:
                presenter.view.showMessage(AppSessionStore.getInstance().translate("order_cancelled"));
                presenter.view.cancel();
                break;
            case 3:
                //process the response
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // getJSONArray throws when data is missing, and the catch turns that into an
                    // empty list.
                    JSONArray ordersArray = jsonObject.getJSONArray("data");
                    // cache maps each order id to its index in the response before sorting;
                    // OrderMessageHandler later uses it to refetch a single order with that index.
                    presenter.cache.clear();
                    presenter.validStatuses = new ArrayList<>();
                    for (int i = 0; i < ordersArray.length(); i++) {
                        OrderHistory order = OrderHistory.parse(ordersArray.getJSONObject(i));
                        presenter.cache.put(order.getId(), i);
                        presenter.validStatuses.add(order);
                    }
                    Collections.sort(presenter.validStatuses, new OrderComparator(this, 0));
                    presenter.view.showOrderList(presenter.validStatuses, presenter.enabled);

                    AblyRealtimeManager realtimeManager = AblyRealtimeManager.Companion.getInstance();
                    for (OrderHistory order : presenter.validStatuses) {
                        // Each listed order gets a realtime subscription whose handler (mode 3)
                        // refetches that order when an update names it.
                        realtimeManager.subscribeToOrderUpdates(order.getId(), new OrderMessageHandler(presenter, 3));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error the cache and list are reset and an empty list is shown
                    // instead of an error.
                    presenter.cache.clear();
                    presenter.validStatuses = new ArrayList<>();
                    presenter.view.showOrderList(presenter.validStatuses, presenter.enabled);
                }
                break;
            case 4:
                // Type 4 ignores both success and error.
                break;
            case 5:
                // Only a JSONObject result is parsed; any other result type is ignored without a
                // message.
                if (result instanceof JSONObject) {
                    try {
                        JSONArray responseArray = ((JSONObject) result).getJSONArray("data");
                        // orderItems is rebuilt from scratch, but this branch only ever sets
                        // driverAssigned to true.
                        presenter.orderItems.clear();
                        for (int i = 0; i < responseArray.length(); i++) {
                            OrderStatus status = OrderStatus.parse(responseArray.getJSONObject(i));
                            presenter.orderItems.add(status);
                            // driverAssigned becomes true when any status at or beyond the
                            // arrived-at-customer step is done.
                            if (status.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                                if (status.isDone()) {
                                    presenter.driverAssigned = true;
                                }
                            }
                        }
                        Collections.sort(presenter.orderItems, new OrderComparator(this, 1));
                        // When the order's current status is at or past the customer-cancelled
                        // step, filterValidStatuses prunes the history before it is shown.
                        if (presenter.orderDetails.getOrderStatus().getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue()) {
                            //remove the order status that are not valid
                            presenter.orderItems = OrderPresenter.filterValidStatuses(presenter.orderItems);
                        }
                        presenter.view.showStatusHistory(presenter.orderItems, presenter.driverAssigned);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                }
                break;
            case 6:
                if (result instanceof JSONObject) {
                    try {
                        JSONArray responseArray = ((JSONObject) result).getJSONArray("data");
                        for (int i = 0; i < responseArray.length(); i++) {
                            //get the employee
                            Employee employee = Employee.parse(responseArray.getJSONObject(i));
                            // Every employee with the driver role is stored and shown, so with
                            // several drivers the last one stays in presenter.employee and each
                            // one triggers its own location request.
                            if (employee.getRoles().contains("driver")) {
                                presenter.employee = employee;
                                presenter.view.showDriverPhone(employee.getMobile());
                                ApiClient apiClient = ApiClient.getInstance();
                                String employeeId = presenter.employee.getId();
                                OrderCallback callback = new OrderCallback(presenter, 8);
                                // The location response comes back as type 8, which the default
                                // branch handles by drawing the route.
                                apiClient.enqueue(((OrderApi) apiClient.api).getEmployeeBearings(ApiConfig.instance.getAuthorization(), employeeId), callback);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                }
                break;
            case 7:
                // A type 7 success shows that no driver is assigned; its error shows a generic
                // error instead.
                presenter.view.showNoDriver();
                break;
            default:
                try {
                    // Default branch (type 8 or any unlisted value): data.attributes carries the
                    // driver's lat and long.
                    JSONObject object = new JSONObject(result.toString());
                    JSONObject attributes = object.getJSONObject("data").getJSONObject("attributes");
                    LatLng start = new LatLng(presenter.orderDetails.getCustomerLat(), presenter.orderDetails.getCustomerLng());
                    LatLng end = new LatLng(attributes.getDouble("lat"), attributes.getDouble("long"));

                    presenter.view.showRoute(start, end);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void onError(Object error) {
        switch (type) {
            case 0:
                ErrorLogger.log(error);
                // The ratings are dropped so that the progress view renders with an empty list.
                presenter.pendingIds.clear();
                OrderStatus currentStatus = presenter.orderDetails.getOrderStatus();
                ArrayList<Rating> pendingFeedback = presenter.pendingIds;
                presenter.view.showOrderProgress(currentStatus, pendingFeedback);
                break;
            case 1:
                ErrorLogger.log(error);
                presenter.view.showOrderProgress(presenter.orderDetails.getOrderStatus(), presenter.pendingIds);
                break;
            case 2:
                ErrorLogger.log(error);
                // Unlike on success, the view is not closed; only a message is shown.
                presenter.view.showMessage(ErrorMessages.fromError("", error, AppSessionStore.getInstance().translate("cancel_order_not_allowed")));
                break;
            case 3:
                ErrorLogger.log(error);
                presenter.validStatuses = new ArrayList<>();
                presenter.view.showOrderList(presenter.validStatuses, presenter.enabled);
                break;
            case 4:

                break;
            case 5:
                // Logs the error's string form, then clears the history and shows it with the
                // current driverAssigned value.
                ErrorLogger.log(error.toString());
                presenter.orderItems.clear();
                presenter.view.showStatusHistory(presenter.orderItems, presenter.driverAssigned);
                break;
            case 6:
                // Type 6 failures are only logged, so neither the driver phone nor the route is
                // shown.
                ErrorLogger.log(error);
                break;
            case 7:
                // This branch does no logging; the view shows a message built with the translated
                // an_error_occurred text.
                presenter.view.showError(ErrorMessages.fromError(AppSessionStore.getInstance().translate("an_error_occurred"), error, null));
                break;
            default:
                ErrorLogger.log(error);
                break;
        }
    }
}
