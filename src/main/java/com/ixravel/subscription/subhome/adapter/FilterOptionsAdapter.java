package com.ixravel.subscription.subhome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.jasmisbahrain.android.R;

import app.ui.adapter.ClickHandler;
import ui.callbacks.FilterOptionItem;

/** The filter's options; a tap checks or unchecks one (ClickHandler's default type). */
public final class FilterOptionsAdapter extends RecyclerView.Adapter<FilterOptionsAdapter.Holder> {
    /** The dialog whose options these are (FilterOptionsDialogFragment). */
    public final Object holder;
    private final java.util.List<FilterOptionItem> options;

    public FilterOptionsAdapter(Object holder, java.util.List<FilterOptionItem> options) {
        this.holder = holder;
        this.options = options;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        FilterOptionItem option = options.get(position);
        h.check.setText(option.label);
        h.check.setChecked(option.selected);
        h.check.setOnClickListener(new ClickHandler(position, 10, this, option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.filter_option_check);
        }
    }
}
