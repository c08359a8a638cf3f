/*
 * Shows one row per service charge in a RecyclerView, with the charge's name and its amount
 * formatted by PriceFormatter. onCreateViewHolder inflates each row and fills the holder's label
 * and amount fields. onBindViewHolder then writes into those fields for each position of the
 * shared charges list.
 */
package app.adapters;

import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.ServiceCharge;

import java.util.List;

import formatting.PriceFormatter;

public final class ServiceChargeAdapter extends RecyclerView.Adapter<ServiceChargeViewHolder> {
    /**
     * Held exactly as passed in; the row count and each row's content are read from this list
     * directly.
     */
    public final List<ServiceCharge> charges;

    public ServiceChargeAdapter(List<ServiceCharge> charges) {
        super();
        this.charges = charges;
    }

    @Override
    public final int getItemCount() {
        return charges.size();
    }

    @Override
    public final void onBindViewHolder(ServiceChargeViewHolder holder, int position) {
        List<ServiceCharge> charges = this.charges;
        String name = charges.get(position).getName();
        holder.label.setText(name);
        // Must be non-null, because its doubleValue is passed to the formatter, which returns
        // styled text for the amount view.
        Number amount = charges.get(position).getAmount();
        SpannedString formattedAmount = PriceFormatter.formatPrice(amount.doubleValue());
        holder.amount.setText(formattedAmount);
    }

    @Override
    public final ServiceChargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_charge, parent, false);
        ServiceChargeViewHolder holder = new ServiceChargeViewHolder(itemView);
        // The holder's fields are set here, after construction, so onBindViewHolder can reach both
        // text views without further lookups.
        holder.label = (TextView) itemView.findViewById(R.id.service_charge_label);
        holder.amount = (TextView) itemView.findViewById(R.id.service_charge);
        return holder;
    }
}
