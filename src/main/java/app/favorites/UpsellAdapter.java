package app.favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.summary.OrderSummaryMenuItemViewHolder;
import com.jasmisbahrain.android.R;

import app.checkout2.CheckoutPresenter;
import app.checkout2.OrderBaseView;

/** The order's lines on the summary and payment screens: the checkout presenter's menu items. */
public final class UpsellAdapter extends RecyclerView.Adapter<OrderSummaryMenuItemViewHolder> {
    /** The checkout presenter here; the upsell and favourites screens pass their own presenters. */
    public final Object presenter;
    public final int kind;

    public UpsellAdapter(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return ((CheckoutPresenter) presenter).menuItems.size();
    }

    @Override
    public OrderSummaryMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_summary_menu_item, parent, false);
        OrderSummaryMenuItemViewHolder holder = new OrderSummaryMenuItemViewHolder(view);
        ButterKnife.bind(holder, view);
        holder.presenter = (OrderBaseView) presenter;
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderSummaryMenuItemViewHolder holder, int position) {
        holder.bindMenuItem((MenuItem) ((CheckoutPresenter) presenter).menuItems.get(position));
    }
}
