/*
 * Handles clicks in the order history list, choosing what to do from the integer action fixed at
 * construction. Action 0 reorders: when the application is menu-only it shows a translated
 * refusal, otherwise it shows a loading dialog, tracks an event and asks the holder's presenter to
 * fetch the order by id and adapter position. Actions 1 and 2 both open the order summary through
 * the presenter's view. Any other action flips a shared one-element Boolean array and shows or
 * hides a menu item's modifier rows to match.
 */
package com.ixravel.history.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHolder;
import app.support.SdkHelper;
import app.order2.OrderPresenter;
import app.order2.OrderTrackingBase;
import app.cart.AppSessionStore;

import com.jasmisbahrain.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

public final class OrderClickListener implements View.OnClickListener {

    public final int action;
    /**
     * For actions 0 to 2 the holder must be an OrderViewHolder whose presenter is an
     * OrderPresenter, and for any other action an OrderMenuItemViewHolder; a mismatch throws
     * ClassCastException on click.
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * For actions 0 to 2 this is an OrderHistory. For any other action it is a Boolean array of
     * length at least one, whose first element carries the flag between clicks.
     */
    public final Object data;

    public OrderClickListener(RecyclerView.ViewHolder holder, Object data, int action){
        this.action = action;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                if (AppSessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    String message = AppSessionStore.getInstance().translateWithDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                    FirebaseService.showMessage(((OrderViewHolder) holder).reorder.getContext(), message);
                } else {
                    ((BaseActivity) ((OrderViewHolder) holder).itemView.getContext()).showLoadingDialog();
                    SdkHelper.trackEvent("re_order_this");
                    ((OrderPresenter) ((OrderViewHolder) holder).presenter).fetchOrder(((OrderHistory) data).getId(), ((OrderViewHolder) holder).getAdapterPosition(), false, true);
                }
                break;
            case 1:
                OrderTrackingBase presenter = ((OrderViewHolder) holder).presenter;
                OrderPresenter currentOrderPref = (OrderPresenter) presenter;
                currentOrderPref.view.showOrderSummary((OrderHistory) data);
                break;
            case 2:
                presenter = ((OrderViewHolder) holder).presenter;
                currentOrderPref = (OrderPresenter) presenter;
                currentOrderPref.view.showOrderSummary((OrderHistory) data);
                break;
            default:
                // The flag is flipped inside the array rather than in a field, so the array's
                // owner sees the new state and the next click on the same item toggles back; true
                // shows the rows with an up chevron, false hides them with a down chevron.
                Boolean[] collapsed = (Boolean[]) data;
                collapsed[0] = !collapsed[0];

                ((OrderMenuItemViewHolder) holder).modifierItems.setVisibility(collapsed[0] ? View.VISIBLE : View.GONE);
                ((OrderMenuItemViewHolder) holder).modifierLineSeparator.setVisibility(collapsed[0] ? View.VISIBLE : View.GONE);
                ((OrderMenuItemViewHolder) holder).icModifierItemsDropDown.setImageResource(collapsed[0] ? R.drawable.ic_chevron_up : R.drawable.ic_chevron_down);
        }
    }
}
