package com.ixravel.upsell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import company.tap.gosellapi.R;

import z1.c_2;

public class UpsellViewHolder_ViewBinding implements Unbinder {
    public UpsellViewHolder_ViewBinding(UpsellViewHolder upsellViewHolder, View view) {
        upsellViewHolder.container = (MaterialCardView) c_2.a(c_2.b(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", MaterialCardView.class);
        upsellViewHolder.mainInner = (ConstraintLayout) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.inner_main, view, "field 'mainInner'"), com.jasmisbahrain.android.R.id.inner_main, "field 'mainInner'", ConstraintLayout.class);
        upsellViewHolder.plus = (FrameLayout) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.plus, view, "field 'plus'"), com.jasmisbahrain.android.R.id.plus, "field 'plus'", FrameLayout.class);
        upsellViewHolder.minus = (FrameLayout) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.minus, view, "field 'minus'"), com.jasmisbahrain.android.R.id.minus, "field 'minus'", FrameLayout.class);
        upsellViewHolder.image = (ImageView) c_2.a(c_2.b(org.koin.android.R.id.image, view, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
        upsellViewHolder.quantity = (TextView) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.quantity, view, "field 'quantity'"), com.jasmisbahrain.android.R.id.quantity, "field 'quantity'", TextView.class);
        upsellViewHolder.name = (TextView) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.name, view, "field 'name'"), com.jasmisbahrain.android.R.id.name, "field 'name'", TextView.class);
        // The total_price id is also used by UpsellActivity. Here the lookup runs on the row view
        // passed in, so it finds the row's own price.
        upsellViewHolder.price = (TextView) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.total_price, view, "field 'price'"), com.jasmisbahrain.android.R.id.total_price, "field 'price'", TextView.class);
        upsellViewHolder.oldPrice = (TextView) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.old_price, view, "field 'oldPrice'"), com.jasmisbahrain.android.R.id.old_price, "field 'oldPrice'", TextView.class);
        upsellViewHolder.discountIndicator = (ImageView) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.discount_indicator, view, "field 'discountIndicator'"), com.jasmisbahrain.android.R.id.discount_indicator, "field 'discountIndicator'", ImageView.class);
        upsellViewHolder.quantityLayout = (FrameLayout) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.quantity_layout, view, "field 'quantityLayout'"), com.jasmisbahrain.android.R.id.quantity_layout, "field 'quantityLayout'", FrameLayout.class);
    }

    /**
     * Releases nothing, so the holder keeps its views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
