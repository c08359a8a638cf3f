/*
 * Lists order status steps as timeline rows, either for the current order or for one entry of the
 * order history chosen by selectedIndex. context, selectedIndex and state are public fields that
 * must be set before the list asks for items. getItemCount and onBindViewHolder pick the same
 * status list for a given index. getItemViewType turns each position into a line type that the
 * view holder receives as its viewType.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jasmisbahrain.android.R;
import com.ixravel.history.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;

import java.util.List;

import app.order2.OrderPresenter;
import app.order2.OrderTrackingBase;

import views.ViewInflater;

/**
 * Simple RecyclerView Adapter
 */
public final class TimelineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {
    public Context context;
    public int selectedIndex;
    /**
     * Supplies orderItems and orderDetails for the current order, and validStatuses for history
     * entries.
     */
    public OrderPresenter state;

    @Override
    public final int getItemCount() {
        OrderPresenter tracking = this.state;
        int index = this.selectedIndex;
        // -1 means the current order; otherwise an entry of the order history
        return index == -1 ? tracking.orderItems.size()
                : ((OrderHistory) tracking.validStatuses.get(index)).getSequence().intValue()
                >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue()
                ? OrderPresenter.filterValidStatuses(((OrderHistory) tracking.validStatuses.get(index)).getStatuses()).size()
                : ((OrderHistory) tracking.validStatuses.get(index)).getStatuses().size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Line type of the timeline row: single item, first, last or in between
        int itemCount = getItemCount();
        // Example with four rows: position 0 gives 1, positions 1 and 2 give 0, and position 3
        // gives 2; a single row gives 3.
        int lineType = 1;
        if (itemCount == 1) {
            lineType = 3;
        } else if (position != 0) {
            lineType = position == itemCount - 1 ? 2 : 0;
        }
        return lineType;
    }

    @Override
    public final TimeLineViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TimeLineViewHolder(context, ViewInflater.inflate(viewGroup, R.layout.item_timeline, viewGroup, false), viewType);
    }

    @Override
    public final void onBindViewHolder(TimeLineViewHolder holder, int position) {
        OrderPresenter tracking = this.state;
        int index = this.selectedIndex;
        boolean cancelled = false;
        if (index == -1) {
            // For the current order the cancelled flag comes from the order's own status sequence,
            // while the rows come from orderItems without filtering.
            holder.bindStatus(tracking.orderDetails.getOrderStatus().getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue(),
                    (OrderStatus) tracking.orderItems.get(position));
        } else {
            // A history entry whose sequence is at or past the customer-cancelled value is shown
            // with filtered statuses. This matches the count from getItemCount, so positions stay
            // in range.
            if (((OrderHistory) tracking.validStatuses.get(index)).getSequence().intValue() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue()) {
                cancelled = true;
            }
            List statuses = ((OrderHistory) tracking.validStatuses.get(index)).getStatuses();
            holder.bindStatus(cancelled, (OrderStatus) (cancelled ? OrderPresenter.filterValidStatuses(statuses).get(position) : statuses.get(position)));
        }
    }
}
