/*
 * Serves four different lists from one RecyclerView adapter, choosing the list kind by
 * adapterType. Type 0 shows cart items from a CartPresenter, type 1 coupon campaigns from a
 * CouponCartPresenter, type 2 notifications from a CampaignPresenter, and any other type a status
 * timeline built from StoreSelectionPresenter.storeList. Item count, view creation and binding
 * each switch on the same adapterType, so a new type has to be added to all three. Only the
 * timeline gives rows distinct view types, which tell each row where it sits in the list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.campaign.CampaignPresenter;

import com.jasmisbahrain.android.R;
import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.notification.views.NotificationViewHolder;
import com.ixravel.order.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import app.cart.coupon.CouponCartPresenter;

import app.coupons.nav.CouponsContext;

import app.location.StoreSelectionPresenter;

import app.checkout.CartPresenter;
import app.checkout.CheckoutBaseView;

import views.ViewInflater;

/**
 * The caller must pair adapterType with context and data of the types its branches cast them to,
 * or the first count, create or bind call fails.
 */
public final class MultiTypeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once at construction, so one adapter instance never changes which list it shows.
     */
    public final int adapterType;
    /**
     * Usually the Android Context for the view holders, but for type 1 it is the
     * CouponCartPresenter whose list supplies the rows.
     */
    public final Object context;
    public final Object data;

    public MultiTypeRecyclerAdapter(int adapterType, Object context, Object data) {
        this.adapterType = adapterType;
        this.context = context;
        this.data = data;
    }

    /**
     * Reads the size of the list every time it is asked, so it reflects the presenter's list at
     * that moment.
     */
    @Override
    public final int getItemCount() {
        Object data;
        switch (adapterType) {
            case 0:
                data = this.data;
                return ((CartPresenter) data).cartItems.size();
            case 1:
                // Type 1 counts the list held in context, while the view holders get their
                // presenter from data.
                data = this.context;
                return ((CouponCartPresenter) data).items.size();
            case 2:
                data = this.data;
                return ((CampaignPresenter) data).notifications.size();
            default:
                // The timeline's count also comes from this branch, since type 3 has no case of
                // its own.
                data = this.data;
                return ((StoreSelectionPresenter) data).storeList.size();
        }
    }

    /**
     * Only type 3 returns its own row types; other types use the default from
     * RecyclerView.Adapter.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (adapterType) {
            case 3:
                int itemCount = getItemCount();
                int position1;

                // Timeline line type taken from the row's place in the list
                position1 = 1;

                // A single row gets 3, the first of several gets 1, the last gets 2 and any other
                // gets 0; e.g. four rows give 1, 0, 0, 2.
                if (itemCount == 1) {
                    position1 = 3;
                } else {
                    if (position != 0) {
                        if (position == itemCount - 1)
                            position1 = 2;
                        else
                            position1 = 0;
                    }
                }
                return position1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object data;
        switch (adapterType) {
            // Each holder receives its row item cast to the type its bind method takes, looked up
            // by position.
            case 0:
                data = this.data;
                ((CartMenuItemViewHolder)holder).bind((MenuItem) ((CartPresenter)data).cartItems.get(position));
                break;
            case 1:
                data = this.context;
                ((DigitalCouponViewHolder)holder).bindCampaign((Campaign) ((CouponCartPresenter)data).items.get(position));
                break;
            case 2:
                data = this.data;
                ((NotificationViewHolder)holder).bindNotification((Notification) ((CampaignPresenter)data).notifications.get(position));
                break;
            default:
                // Timeline rows are read from storeList and bound as OrderStatus values.
                data = this.data;
                ((TimeLineViewHolder)holder).updateStatus((OrderStatus) ((StoreSelectionPresenter)data).storeList.get(position));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Context context;
        Object data;
        switch (adapterType) {
            case 0:
                context = (Context)this.context;
                data = this.data;
                View itemView = ViewInflater.inflate(parent, R.layout.item_cart_menu_item_new, parent, false);
                viewHolder = new CartMenuItemViewHolder(itemView);
                // ButterKnife.bind fills the holder's annotated view fields from the inflated row
                // before the context and presenter are set and setupTranslations runs.
                ButterKnife.bind(viewHolder, itemView);
                ((CartMenuItemViewHolder) viewHolder).context = context;
                ((CartMenuItemViewHolder) viewHolder).presenter = (CheckoutBaseView) data;
                ((CartMenuItemViewHolder) viewHolder).setupTranslations();
                break;
            case 1:
                View view = ViewInflater.inflate(parent,
                        R.layout.item_digital_coupons, parent, false);
                data = this.data;
                viewHolder = new DigitalCouponViewHolder(view);
                ButterKnife.bind(viewHolder, view);
                ((DigitalCouponViewHolder)viewHolder).presenter = (CouponsContext) data;
                ((DigitalCouponViewHolder)viewHolder).setupTranslations();
                break;
            case 2:
                View v = ViewInflater.inflate(parent, R.layout.item_notification, parent, false);
                viewHolder = new NotificationViewHolder(v);
                ButterKnife.bind(viewHolder, v);
                break;
            default:
                context = (Context)this.context;
                View timelineView = ViewInflater.inflate(parent, R.layout.item_timeline, parent, false);
                // The viewType from getItemViewType goes to the holder, which gets the row's
                // timeline position this way.
                viewHolder = new TimeLineViewHolder(context, timelineView, viewType);
                break;
        }
        return viewHolder;
    }

}
