/*
 * Handles realtime and event callbacks that take one argument; the number given at construction
 * picks the action, and each call returns UnitResult.INSTANCE. Mode 0 requests the order's status
 * history and refetches the order. Mode 1 unsubscribes the order's driver channel and then calls
 * presenter.updateDriverLocation. Mode 2 moves the driver marker from an Ably message. Any other
 * mode, including the 3 that order-list subscriptions use, refetches an order named in the
 * message.
 */
package app.order2;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.DriverData;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.Message;

import kotlin.jvm.functions.Function1;

import app.api2.ApiClient;
import app.api3.OrderApi;
import app.cart.AppSessionStore;
import config.ApiConfig;
import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import realtime.AblyRealtimeManager;

import org.json.JSONException;
import org.json.JSONObject;

import results.UnitResult;

public final class OrderMessageHandler implements Function1 {
    public final int _id;
    public final OrderPresenter presenter;

    public OrderMessageHandler(OrderPresenter presenter, int variationId) {
        this._id = variationId;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object message) {
        Object result = UnitResult.INSTANCE;
        switch (this._id) {
            case 0: {
                ApiClient apiClient = ApiClient.getInstance();
                String orderId = presenter.orderDetails.getId();
                OrderCallback callback = new OrderCallback(presenter, 5);
                // The status history comes back through OrderCallback type 5, which rebuilds
                // orderItems and driverAssigned.
                apiClient.enqueue(((OrderApi) apiClient.api).getOrderStatuses(ApiConfig.instance.getAuthorization(), orderId, "1"), callback);
                // Also refetches the order itself, passing -1 where the default branch passes the
                // cached index.
                presenter.fetchOrder(presenter.orderDetails.getId(), -1, true, false);
                break;
            }
            case 1: {
                AblyRealtimeManager realtimeManager = AblyRealtimeManager.Companion.getInstance();
                String orderId = presenter.orderDetails.getId();
                // stop listening for driver assignment on this order
                String channelName = String.format(
                        "solo:merchant-%s:order-%s:driver:assign",
                        AppSessionStore.getInstance().getConcept().getId(), orderId);
                // Each step is null-checked, so a missing client or channel set skips the
                // unsubscribe but still reaches updateDriverLocation.
                AblyRealtime client = realtimeManager.getClient();
                if (client != null) {
                    AblyRealtime.Channels channels = client.channels;
                    if (channels != null) {
                        Channel channel = null;
                        try {
                            channel = channels.get(channelName);
                        } catch (Exception e) {
                            // only a failed Ably lookup is ignored
                            if (!(e instanceof AblyException)) {
                                // Any other exception is rethrown and ends invoke before
                                // updateDriverLocation runs.
                                throw e;
                            }
                        }
                        if (channel != null) {
                            channel.unsubscribe();
                        }
                    }
                }
                presenter.updateDriverLocation(presenter.orderDetails.getId());
                break;
            }
            case 2: {
                Message driverMessage = (Message) message;
                OrderStatus status = this.presenter.orderDetails.getOrderStatus();
                // Locations are shown only while a driver employee is known and the status
                // sequence lies between delivery-in-progress and arrived-at-customer, both
                // inclusive.
                if (this.presenter.employee != null && status != null && status.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && status.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                    try {
                        DriverData driverData = DriverData.parse(new JSONObject(driverMessage.data.toString()));
                        // The message must belong to the order's driver, with ids compared as text
                        // ignoring case, and a latitude or longitude of exactly 0.0 is dropped.
                        if (String.valueOf(driverData.getId()).equalsIgnoreCase(presenter.orderDetails.getDriverId()) && driverData.getLatitude() != 0.0D && driverData.getLongitude() != 0.0D) {
                            presenter.view.showDriverLocation(new LatLng(driverData.getLatitude(), driverData.getLongitude()), driverData.getMobile());
                        }
                    } catch (JSONException e) {
                        // A malformed payload is only printed, so the marker keeps its last
                        // position.
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                Message orderMessage = (Message) message;

                try {
                    JSONObject object = new JSONObject(orderMessage.data.toString());
                    // The payload's order object supplies the id; a missing key throws
                    // JSONException and the message is skipped.
                    OrderData orderData = OrderData.parse(object.getJSONObject("order"));
                    String id = orderData.getId();
                    // Only orders present in the cache, which OrderCallback type 3 fills, are
                    // refetched, using their index from the unsorted response.
                    if (this.presenter.cache.containsKey(id) && this.presenter.cache.get(id) != null) {
                        this.presenter.fetchOrder(id, (Integer) this.presenter.cache.get(id), true, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        return result;
    }
}
