package com.ixravel.elvetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;
import com.jasmisbahrain.android.R;

import java.util.List;

import app.elvetro.ui.ElvetroCarClickListener;
import app.ui.adapter.ClickHandler;
import logging.ErrorLogger;

/**
 * The customer's cars for curbside pickup. A row click selects its car (ClickHandler type 6); in
 * selection mode (isSelectable) each row shows its edit and delete buttons instead.
 */
public final class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarViewHolder> {
    public List cars;
    public Context context;
    /** The ElvetroFragment showing the list. */
    public Object listener;
    public Object fragment;
    /** An empty id means no car is selected. */
    public String selectedCarId;
    public boolean isSelectable;
    public boolean locked;

    public static final class CarViewHolder extends RecyclerView.ViewHolder {
        public final TextView maker;
        public final TextView plate;
        public final ImageView color;
        public final ImageView selected;
        public final ImageView edit;
        public final ImageView delete;

        public CarViewHolder(View view) {
            super(view);
            maker = view.findViewById(R.id.car_maker);
            plate = view.findViewById(R.id.car_plate);
            color = view.findViewById(R.id.car_color);
            selected = view.findViewById(R.id.car_selected);
            edit = view.findViewById(R.id.car_edit);
            delete = view.findViewById(R.id.car_delete);
        }
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        fragment = listener;
        return new CarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car, parent, false));
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        CustomerCar car = (CustomerCar) cars.get(position);
        holder.maker.setText(car.attributes.carMakerName);
        holder.plate.setText(car.attributes.plateNumber);
        // A car without a color (or not a hex one) is drawn without its swatch
        if (car.attributes.color != null && car.attributes.color.replace("#", "").matches("[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?")) {
            holder.color.setImageDrawable(ErrorLogger.createColorDrawable("#" + car.attributes.color.replace("#", "")));
        } else {
            holder.color.setImageDrawable(null);
        }
        holder.selected.setVisibility(!isSelectable && car.id.equals(selectedCarId) ? View.VISIBLE : View.GONE);
        holder.edit.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
        holder.edit.setOnClickListener(new ElvetroCarClickListener(this, car, position, 0));
        holder.delete.setOnClickListener(new ElvetroCarClickListener(this, car, position, 1));
        holder.itemView.setOnClickListener(new ClickHandler(position, 6, this, car));
    }

    @Override
    public int getItemCount() {
        return cars == null ? 0 : cars.size();
    }
}
