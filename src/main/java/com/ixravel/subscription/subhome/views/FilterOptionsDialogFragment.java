package com.ixravel.subscription.subhome.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixravel.subscription.subhome.adapter.FilterOptionsAdapter;
import com.jasmisbahrain.android.R;

import java.util.ArrayList;

import app.cart.AppSessionStore;
import subscription.listeners.FilterDismissListener;
import ui.callbacks.FilterOptionItem;

/** The subscription plans' filter: the options to check, closed by either of its buttons. */
public class FilterOptionsDialogFragment extends BottomSheetDialogFragment {
    public final ArrayList<FilterOptionItem> options = new ArrayList<>();
    public FilterOptionsAdapter optionsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_options, container, false);
        AppSessionStore store = AppSessionStore.getInstance();
        if (options.isEmpty()) {
            options.add(new FilterOptionItem(store.translateWithDefault("keto", "Keto")));
            options.add(new FilterOptionItem(store.translateWithDefault("low_carb", "Low carb")));
            options.add(new FilterOptionItem(store.translateWithDefault("vegetarian", "Vegetarian")));
        }
        optionsAdapter = new FilterOptionsAdapter(this, options);
        RecyclerView list = view.findViewById(R.id.filter_options_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(optionsAdapter);
        TextView apply = view.findViewById(R.id.filter_apply);
        apply.setText(store.translateWithDefault("apply", "APPLY"));
        apply.setOnClickListener(new FilterDismissListener(this, 1));
        view.findViewById(R.id.filter_close).setOnClickListener(new FilterDismissListener(this, 0));
        return view;
    }
}
