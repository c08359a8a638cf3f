/*
 * One click listener serves three buttons, chosen by index: 0 closes the upsell screen, 1
 * continues to checkout, and any other index asks the presenter to update the row's quantity. The
 * target is cast to the activity or to the view holder according to the index, so the index must
 * match the object passed in.
 */
package app.upsell;

import android.content.Intent;
import android.view.View;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.upsell.UpsellActivity;
import com.ixravel.upsell.UpsellPresenter;
import com.ixravel.upsell.UpsellViewHolder;

public final class UpsellClickListener implements View.OnClickListener {
    public final int index;
    public final UpsellView target;

    public UpsellClickListener(UpsellView upsellView, int index) {
        this.index = index;
        this.target = upsellView;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        UpsellView target = this.target;
        switch (index) {
            case 0:
                ((UpsellActivity) target).finish();
                return;
            case 1: {
                UpsellActivity activity = (UpsellActivity) target;
                // In skip mode no order is placed here. The payment screen opens with the schedule
                // details and this screen's total price, and this screen closes.
                if (activity.skipMode) {
                    activity.dismissDialogs();
                    Intent intent = new Intent(activity, PaymentActivity.class);
                    if (activity.isScheduled) {
                        intent.putExtra("isScheduled", true);
                        intent.putExtra("goodSelectedDate", activity.selectedDate);
                        intent.putExtra("goodDaySelected", activity.selectedDay);
                    }
                    // If the launching intent has no totalPrice, 0.0 is passed on.
                    intent.putExtra("totalPrice", activity.getIntent().getDoubleExtra("totalPrice", 0.0));
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                // Otherwise the loading dialog is shown while the presenter places the order.
                activity.showLoadingDialog();
                ((UpsellPresenter) activity.presenter).placeOrder();
                return;
            }
            default: {
                UpsellViewHolder holder = (UpsellViewHolder) target;
                UpsellPresenter presenter = (UpsellPresenter) holder.presenter;
                // The holder's current adapter position picks which item the presenter updates.
                int adapterPosition = holder.getAdapterPosition();
                presenter.updateQuantity(adapterPosition, true);
                return;
            }
        }
    }
}
