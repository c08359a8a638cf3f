/*
 * Fills the eleven view fields of an UpsellViewHolder from the row's root view: each view is
 * looked up by id with findRequiredView, cast to the field's type and assigned directly. Because
 * the imported R is company.tap.gosellapi.R, the bare R.id.container refers to that library's id,
 * while every other id is written with its full class name, the app's com.jasmisbahrain.android.R
 * except for the image, which uses org.koin.android.R. These must stay in line with the @BindView
 * ids on the holder. unbind is empty, so a holder keeps its views after unbinding.
 */
package com.ixravel.upsell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import company.tap.gosellapi.R;

import binding.ViewBindingUtils;

public class UpsellViewHolder_ViewBinding implements Unbinder {
    /**
     * Each field's name string is passed twice, to the lookup and to the cast; changing a field's
     * type means changing both the Java cast and the class argument on its line.
     */
    public UpsellViewHolder_ViewBinding(UpsellViewHolder upsellViewHolder, View view) {
        upsellViewHolder.container = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", MaterialCardView.class);
        upsellViewHolder.mainInner = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.inner_main, view, "field 'mainInner'"), com.jasmisbahrain.android.R.id.inner_main, "field 'mainInner'", ConstraintLayout.class);
        upsellViewHolder.plus = (FrameLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.plus, view, "field 'plus'"), com.jasmisbahrain.android.R.id.plus, "field 'plus'", FrameLayout.class);
        upsellViewHolder.minus = (FrameLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.minus, view, "field 'minus'"), com.jasmisbahrain.android.R.id.minus, "field 'minus'", FrameLayout.class);
        // This is the view that UpsellImageListener shows or hides as Glide loads.
        upsellViewHolder.image = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.image, view, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
        upsellViewHolder.quantity = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.quantity, view, "field 'quantity'"), com.jasmisbahrain.android.R.id.quantity, "field 'quantity'", TextView.class);
        upsellViewHolder.name = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.name, view, "field 'name'"), com.jasmisbahrain.android.R.id.name, "field 'name'", TextView.class);
        upsellViewHolder.price = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.total_price, view, "field 'price'"), com.jasmisbahrain.android.R.id.total_price, "field 'price'", TextView.class);
        upsellViewHolder.oldPrice = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.old_price, view, "field 'oldPrice'"), com.jasmisbahrain.android.R.id.old_price, "field 'oldPrice'", TextView.class);
        upsellViewHolder.discountIndicator = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.discount_indicator, view, "field 'discountIndicator'"), com.jasmisbahrain.android.R.id.discount_indicator, "field 'discountIndicator'", ImageView.class);
        upsellViewHolder.quantityLayout = (FrameLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.quantity_layout, view, "field 'quantityLayout'"), com.jasmisbahrain.android.R.id.quantity_layout, "field 'quantityLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
