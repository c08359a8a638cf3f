/*
 * Connects an IngredientViewHolder to its layout. The constructor finds each of the five views in
 * source by id, casts it to the field's type and stores it directly in the holder's
 * package-private fields, which is why this class sits in the holder's package. It must run before
 * the holder's bind, which reads these fields without null checks.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

public class IngredientViewHolder_ViewBinding implements Unbinder {

    public IngredientViewHolder_ViewBinding(IngredientViewHolder target, View source) {

        // The string passed with each id names the field, so ViewBindingUtils can report which
        // field failed if a lookup or cast cannot be completed.
        target.container = (ConstraintLayout)
                ViewBindingUtils.castView(ViewBindingUtils.findView(
                        R.id.container, source,
                        "field 'container'"),
                        R.id.container,
                        "field 'container'",
                        ConstraintLayout.class);

        target.check = (CheckBox)
                ViewBindingUtils.castView(ViewBindingUtils.findView(
                        com.jasmisbahrain.android.R.id.check, source,
                        "field 'check'"),
                        com.jasmisbahrain.android.R.id.check,
                        "field 'check'",
                        CheckBox.class);

        target.image = (ImageView)
                ViewBindingUtils.castView(ViewBindingUtils.findView(
                        org.koin.android.R.id.image, source,
                        "field 'image'"),
                        org.koin.android.R.id.image,
                        "field 'image'",
                        ImageView.class);

        target.name = (TextView)
                ViewBindingUtils.castView(ViewBindingUtils.findView(
                        com.jasmisbahrain.android.R.id.name, source,
                        "field 'name'"),
                        com.jasmisbahrain.android.R.id.name,
                        "field 'name'",
                        TextView.class);

        target.price = (TextView)
                ViewBindingUtils.castView(ViewBindingUtils.findView(
                        com.jasmisbahrain.android.R.id.price, source,
                        "field 'price'"),
                        com.jasmisbahrain.android.R.id.price,
                        "field 'price'",
                        TextView.class);
    }

    /**
     * Nothing is released, and the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
