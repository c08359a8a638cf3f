/*
 * RecyclerView adapter that shows one of three address lists held by the AddressPresenter behind
 * addressData and highlights a single row. The mode flags choose the list, and getItemCount and
 * onBindViewHolder apply the same order: delivery first, then pickup with recentAddresses,
 * otherwise nearbyAddresses. Each created holder receives the context and presenter so its row can
 * act on the presenter. setSelected records the highlighted position and redraws the list.
 * addressData must be an AddressPresenter, because every read casts it.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout4.AddressPresenter;
import com.ixravel.solosdk.api.models.objects.Address;
import app.checkout4.ResultListener;
import views.ViewInflater;

import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;
import com.ixravel.addresses.viewholders.AddressViewHolder;

public final class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ResultListener addressData;
    public final boolean isDeliveryMode;
    public final boolean isPickupMode;
    /**
     * NO_POSITION (-1) matches no adapter position, so no row starts highlighted.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public AddressAdapter(Context context, ResultListener addressData, boolean isDeliveryMode, boolean isPickupMode) {
        this.context = context;
        this.addressData = addressData;
        this.isDeliveryMode = isDeliveryMode;
        this.isPickupMode = isPickupMode;
    }

    @Override
    public int getItemCount() {
        AddressPresenter presenter = ((AddressPresenter) addressData);
        // Delivery wins when both flags are true; onBindViewHolder must keep this order, or the
        // row count and the bound items would come from different lists.
        return isDeliveryMode ? presenter.addresses.size() :
                isPickupMode ? presenter.recentAddresses.size() :
                        presenter.nearbyAddresses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_address, parent, false);
        AddressViewHolder holder = new AddressViewHolder(view);
        // ButterKnife fills the holder's annotated view fields from the inflated item layout.
        ButterKnife.bind(holder, view);
        holder.context = context;
        holder.presenter = addressData;
        holder.setupFonts();
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        boolean isSelected = selectedPosition == position;
        AddressPresenter presenter = ((AddressPresenter) addressData);
        if (isDeliveryMode) {
            ((AddressViewHolder) holder).bindAddress((Address) presenter.addresses.get(position), isSelected);
        } else if (isPickupMode) {
            ((AddressViewHolder) holder).bindAddress((Address) presenter.recentAddresses.get(position), isSelected);
        } else {
            ((AddressViewHolder) holder).bindAddress((Address) presenter.nearbyAddresses.get(position), isSelected);
        }
    }


    public void setSelected(int position) {
        // notifyDataSetChanged rebinds every row, so both old and new selections update; moving
        // from 2 to 5 redraws row 2 unselected and row 5 selected.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
