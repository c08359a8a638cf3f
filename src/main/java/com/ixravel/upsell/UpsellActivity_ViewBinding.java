/*
 * Fills the ten view fields of an UpsellActivity from a root view: each view is looked up by id
 * with findRequiredView, cast to the field's declared type and assigned straight onto the
 * activity. The ids match the @BindView annotations on the activity, including title, which uses
 * the id from butterknife.R rather than the app's R. unbind does nothing, so the fields keep their
 * views after it is called.
 */
package com.ixravel.upsell;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class UpsellActivity_ViewBinding implements Unbinder {
    /**
     * Each line passes a description such as "field 'back'" to both utility calls; the Java cast
     * and the class argument must both match the field's type, and the assignments are
     * independent, so their order does not matter.
     */
    public UpsellActivity_ViewBinding(UpsellActivity upsellActivity, View view) {
        upsellActivity.back = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, view, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        upsellActivity.cart = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cart, view, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        upsellActivity.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, view, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        upsellActivity.recyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.upsell_list, view, "field 'recyclerView'"), R.id.upsell_list, "field 'recyclerView'", RecyclerView.class);
        upsellActivity.upsellTitle = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.upsell_title, view, "field 'upsellTitle'"), R.id.upsell_title, "field 'upsellTitle'", AppCompatTextView.class);
        upsellActivity.upsellSubTitle = (AppCompatTextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.upsell_sub_title, view, "field 'upsellSubTitle'"), R.id.upsell_sub_title, "field 'upsellSubTitle'", AppCompatTextView.class);
        upsellActivity.placeOrder = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.place_order, view, "field 'placeOrder'"), R.id.place_order, "field 'placeOrder'", MaterialButton.class);
        upsellActivity.totalLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.total_label, view, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
        upsellActivity.total = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.total_price, view, "field 'total'"), R.id.total_price, "field 'total'", TextView.class);
        upsellActivity.vat = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.total_vat_label, view, "field 'vat'"), R.id.total_vat_label, "field 'vat'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
