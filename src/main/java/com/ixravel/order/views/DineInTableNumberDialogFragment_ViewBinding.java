/*
 * Fills each view field of DineInTableNumberDialogFragment from its inflated layout, and is found
 * by name and run by ButterKnife.bind in that fragment's onCreateView. Each field gets a
 * findRequiredView lookup with its id, the root view and the field's name, and then a castView
 * call to its declared type.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

public class DineInTableNumberDialogFragment_ViewBinding implements Unbinder {

    public DineInTableNumberDialogFragment_ViewBinding(DineInTableNumberDialogFragment target, View source) {
        target.card = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.card, source, "field \'card\'"), com.jasmisbahrain.android.R.id.card, "field \'card\'", CardView.class);
        target.skip = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.skip, source, "field \'skip\'"), com.jasmisbahrain.android.R.id.skip, "field \'skip\'", Button.class);
        target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, source, "field \'container\'"), company.tap.gosellapi.R.id.container, "field \'container\'", ConstraintLayout.class);
        target.confirm = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.confirm, source, "field \'confirm\'"), com.jasmisbahrain.android.R.id.confirm, "field \'confirm\'", Button.class);
        target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field \'title\'"), butterknife.R.id.title, "field \'title\'", TextView.class);
        target.subtitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.subtitle, source, "field \'subtitle\'"), com.jasmisbahrain.android.R.id.subtitle, "field \'subtitle\'", TextView.class);
        target.tableNumber = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.table_number, source, "field \'tableNumber\'"), com.jasmisbahrain.android.R.id.table_number, "field \'tableNumber\'", EditText.class);
    }

    /**
     * Nothing is released, so the fragment keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
