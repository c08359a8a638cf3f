/*
 * One Kotlin function object serves three callers, chosen by the selector. Case 0 handles realtime
 * order messages for OrdersPresenter, and case 1 handles them for StoreSelectionPresenter. Both
 * parse the "order" object in the message data. Case 0 clears subscriptions once the order reaches
 * the arrived stage and, for finished-stage orders, also asks for feedback topics. Case 1 stores
 * and shows each status and fetches the driver when none is known. Any other selector receives a
 * menu-item list and appends the session's coupon and campaign-promotion items to it.
 */
package app.main.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;

import app.api2.ApiClient;
import app.api3.OrderApi;
import app.checkout2.CheckoutPresenter;
import config.ApiConfig;
import app.cart.AppSessionStore;
import app.location.OrderResponseCallback;
import app.location.OrderTypeView;
import app.location.StoreSelectionPresenter;
import app.mvp.BasePresenter;
import results.UnitResult;
import realtime.AblyRealtimeManager;

import io.ably.lib.types.Message;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderMessageHandler implements Function1 {
    /**
     * Fixes the class of target: 0 means OrdersPresenter, 1 StoreSelectionPresenter and anything
     * else CheckoutPresenter. A mismatch fails with a ClassCastException.
     */
    public final int switching_field;
    public final Object target;

    public OrderMessageHandler(Object target, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.switching_field) {
            case 0:
                Object unitResultSet = UnitResult.INSTANCE;
                OrdersPresenter presenter = (OrdersPresenter) this.target;
                Message message = (Message) argument;
                try {
                    OrderData orderObject = OrderData.parse(new JSONObject(message.data.toString()).getJSONObject("order"));
                    // Below ARRIVED_AT_CUSTOMER nothing happens and updates keep arriving; from
                    // that stage on, subscriptions are cleared, even for sequences above FINISHED.
                    if (orderObject.getOrderStatus().getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                        if (orderObject.getOrderStatus().getSequence() <= OrderStatusType.FINISHED.getValue()) {
                            // The OrderRatings preference defaults to true, so topics are fetched
                            // until ResponseCallback case 5 sets it false. A null order skips the
                            // request but still shows the finished state.
                            if (AppSessionStore.getInstance().preferences.getBoolean("OrderRatings", true) && presenter.order != null) {
                                ApiClient ratingsClient = ApiClient.getRatingsClient();
                                String orderId = presenter.order.getId();
                                // ResponseCallback case 0 stores the returned topics and goes on
                                // to check existing ratings.
                                ResponseCallback callback = new ResponseCallback(presenter, 0);
                                ratingsClient.enqueue(((OrderApi) ratingsClient.service).getFeedbackTopics(ApiConfig.defaultConfig.headers(), orderId), callback);
                            }
                            presenter.view.showOrderFinished();
                        }
                        AblyRealtimeManager.Companion.getInstance().clearSubscriptions();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return unitResultSet;
            case 1:
                Object result1 = UnitResult.INSTANCE;
                StoreSelectionPresenter storeSelectionPresenter = (StoreSelectionPresenter) this.target;
                Message message2 = (Message) argument;
                OrderTypeView orderTypeView = storeSelectionPresenter.view;
                // The order is refreshed before parsing, so the refresh happens even when the
                // message data is malformed.
                storeSelectionPresenter.refreshOrder();
                try {
                    OrderData orderObject2 = OrderData.parse(new JSONObject(message2.data.toString()).getJSONObject("order"));
                    storeSelectionPresenter.orderStatus = orderObject2.getOrderStatus();
                    orderTypeView.showOrderStatusUpdate(orderObject2.getOrderStatus());
                    orderTypeView.showOrderStatus(orderObject2.getOrderStatus(), storeSelectionPresenter.itemList);
                    // The driver is looked up only while no employee is known and the status lies
                    // between DELIVERY_IN_PROGRESS and ARRIVED_AT_CUSTOMER inclusive.
                    if (storeSelectionPresenter.employee == null) {
                        OrderStatus orderStatus = storeSelectionPresenter.orderStatus;
                        if (orderStatus != null && orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && storeSelectionPresenter.orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                            ApiClient ratingsClient = ApiClient.getRatingsClient();
                            String orderId = storeSelectionPresenter.orderDetails.getId();
                            OrderResponseCallback callback = new OrderResponseCallback(storeSelectionPresenter, 4);
                            ratingsClient.enqueue(((OrderApi) ratingsClient.service).getOrderEmployees(ApiConfig.defaultConfig.headers(), orderId, "driver"), callback);
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return result1;
            default:
                CheckoutPresenter checkoutPresenter = (CheckoutPresenter) this.target;
                // The incoming list itself becomes the presenter's list, so the promo items below
                // are appended to the caller's list object.
                checkoutPresenter.menuItems = (ArrayList) argument;
                try {
                    if (AppSessionStore.getInstance().getCouponMenuItem() != null) {
                        MenuItem couponMenuItem = AppSessionStore.getInstance().getCouponMenuItem();
                        couponMenuItem.setPromo(true);
                        checkoutPresenter.menuItems.add(couponMenuItem);
                    }
                    if (AppSessionStore.getInstance().getCampaignPromotionMenuItem() != null) {
                        MenuItem campaignPromotionMenuItem = AppSessionStore.getInstance().getCampaignPromotionMenuItem();
                        campaignPromotionMenuItem.setPromo(true);
                        checkoutPresenter.menuItems.add(campaignPromotionMenuItem);
                    }
                } catch (Exception e3) {
                    // Any exception while adding promos is printed and swallowed, and items
                    // already added stay in place.
                    e3.printStackTrace();
                }
                // Unlike the other branches, this one returns null rather than the Unit result.
                return null;
        }
    }
}
