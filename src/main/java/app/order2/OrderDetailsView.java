/*
 * Defines the screen methods that the order presenter's callbacks drive: order lists, status
 * history, rating progress, driver location and route, messages and errors. OrderCallback and
 * OrderMessageHandler call these methods from network and realtime results.
 */
package app.order2;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import ui.MvpView;

public interface OrderDetailsView extends MvpView {
    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void showError(String message);

    void cancel();

    void showNoDriver();

    void showOrderDetails(OrderDetails orderDetails, ArrayList<OrderStatus> statusHistory);

    void showStoreDetails(OrderDetails orderDetails, Store store);

    void showDriverLocation(LatLng latLng, String mobile);

    void showDriverPhone(String mobile);

    void showRoute(LatLng start, LatLng end);

    /**
     * driver is true once any status at or past the arrived-at-customer step has been marked done.
     */
    void showStatusHistory(ArrayList<OrderStatus> statusHistory, boolean driver);

    void showOrderSummary(OrderHistory order);

    /**
     * isEnabled is the same presenter flag that set the list order: newest first when true, oldest
     * first otherwise.
     */
    void showOrderList(ArrayList<OrderHistory> validStatuses, boolean isEnabled);

    void updateBadge(int totalCount);

    void showOrderStatus(OrderDetails orderDetails, OrderStatus sequence);

    void showOrderProgress(OrderStatus status, ArrayList<Rating> pendingIds);

    String getLocalizedText(String key);
}
