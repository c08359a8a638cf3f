package com.ixravel.subscription.subhome.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.subscription.subhome.views.SubscriptionHomeFragment;
import com.jasmisbahrain.android.R;

import cart.ClickHandler;

/** A plan of the subscription home; a tap selects it (ClickHandler action 14). */
public class SubHomeViewHolder extends RecyclerView.ViewHolder {
    public final SubscriptionHomeFragment.PlansAdapter adapter;
    private final TextView name;

    public SubHomeViewHolder(View itemView, SubscriptionHomeFragment.PlansAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.name = itemView.findViewById(R.id.sub_home_plan_name);
    }

    public void bind(Object plan, int position) {
        name.setText(String.valueOf(plan));
        itemView.setOnClickListener(new ClickHandler(14, this, position));
    }
}
