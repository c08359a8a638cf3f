/*
 * Holds one service charge row; ServiceChargeAdapter assigns label and amount right after creating
 * it.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ServiceChargeViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public TextView amount;

    public ServiceChargeViewHolder(View itemView) {
        super(itemView);
    }

}
