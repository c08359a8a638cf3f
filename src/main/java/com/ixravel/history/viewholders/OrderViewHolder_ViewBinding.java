/*
 * Assigns OrderViewHolder's view fields from an inflated order-history row. Each id is looked up
 * in the root view with ViewBindingUtils.findView, and the result is cast to the field's type with
 * ViewBindingUtils.castView. The ids are read from several generated R classes rather than one:
 * the imported R, butterknife.R, org.koin.android.R and the app's com.jasmisbahrain.android.R.
 * Each reference has to resolve to the id the row layout actually uses.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import company.tap.gosellapi.R;

import binding.ViewBindingUtils;

/**
 * Has to be created for a holder before its bindOrderHistory runs, because binding dereferences
 * every field set here.
 */
public class OrderViewHolder_ViewBinding implements Unbinder {
    /**
     * All thirteen bound fields are set in one pass from the same root view, which must contain
     * every listed id.
     */
    public OrderViewHolder_ViewBinding(OrderViewHolder viewHolder, View view) {
        // The container id is taken from the unqualified R, which is the import at the top and not
        // the app's R.
        viewHolder.container = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // The icon id here, and the time id below, come from butterknife.R.
        viewHolder.icon = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findView(butterknife.R.id.icon, view, "field 'icon'"), butterknife.R.id.icon, "field 'icon'", ImageView.class);
        // From here on, most ids name the app's R class in full.
        viewHolder.status = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(com.jasmisbahrain.android.R.id.status, view, "field 'status'"), com.jasmisbahrain.android.R.id.status, "field 'status'", TextView.class);
        viewHolder.id = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(com.jasmisbahrain.android.R.id.id, view, "field 'id'"), com.jasmisbahrain.android.R.id.id, "field 'id'", TextView.class);
        viewHolder.date = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(com.jasmisbahrain.android.R.id.date, view, "field 'date'"), com.jasmisbahrain.android.R.id.date, "field 'date'", TextView.class);
        viewHolder.time = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(butterknife.R.id.time, view, "field 'time'"), butterknife.R.id.time, "field 'time'", TextView.class);
        viewHolder.price = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(com.jasmisbahrain.android.R.id.price, view, "field 'price'"), com.jasmisbahrain.android.R.id.price, "field 'price'", TextView.class);
        viewHolder.priceContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findView(com.jasmisbahrain.android.R.id.price_container, view, "field 'priceContainer'"), com.jasmisbahrain.android.R.id.price_container, "field 'priceContainer'", MaterialCardView.class);
        viewHolder.reorder = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findView(com.jasmisbahrain.android.R.id.reorder, view, "field 'reorder'"), com.jasmisbahrain.android.R.id.reorder, "field 'reorder'", MaterialButton.class);
        viewHolder.details = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findView(com.jasmisbahrain.android.R.id.details, view, "field 'details'"), com.jasmisbahrain.android.R.id.details, "field 'details'", MaterialButton.class);
        viewHolder.ivTable = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findView(com.jasmisbahrain.android.R.id.ivTable, view, "field 'ivTable'"), com.jasmisbahrain.android.R.id.ivTable, "field 'ivTable'", ImageView.class);
        viewHolder.tableNumber = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findView(com.jasmisbahrain.android.R.id.table_number, view, "field 'tableNumber'"), com.jasmisbahrain.android.R.id.table_number, "field 'tableNumber'", TextView.class);
        // The spacer id comes from org.koin.android.R, and the view is stored as a plain View with
        // no cast.
        viewHolder.spacer = ViewBindingUtils.findView(org.koin.android.R.id.spacer, view, "field 'spacer'");
    }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
