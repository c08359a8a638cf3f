package com.ixravel.elvetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.jasmisbahrain.android.R;

import java.util.List;

import app.cart.AppSessionStore;
import app.ui.adapter.ClickHandler;
import logging.ErrorLogger;

/**
 * Rows of a car option picker: kind 0 lists car makers (the blank last one stands for a maker not
 * on the list), kind 1 lists colours as hex strings.
 */
public final class CarOptionAdapter extends RecyclerView.Adapter<CarOptionAdapter.OptionViewHolder> {
    public final Context context;
    public final List items;
    public final Object picker;
    public final int kind;

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public OptionViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.option_image);
            name = view.findViewById(R.id.option_name);
        }
    }

    public CarOptionAdapter(Context context, List items, Object picker, int kind) {
        this.context = context;
        this.items = items;
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_option, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        if (kind == 0) {
            CarMaker maker = (CarMaker) items.get(position);
            boolean other = position == items.size() - 1;
            holder.name.setText(other ? AppSessionStore.getInstance().translateWithDefault("other", "Other") : maker.attributes.name);
            holder.image.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new ClickHandler(this, position, maker));
        } else {
            String color = (String) items.get(position);
            holder.name.setText(color);
            holder.image.setImageDrawable(ErrorLogger.createColorDrawable("#" + color.replace("#", "")));
            holder.itemView.setOnClickListener(new ClickHandler(position, 5, this, color));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
