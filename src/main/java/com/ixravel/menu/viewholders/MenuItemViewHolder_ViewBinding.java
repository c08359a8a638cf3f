/*
 * Binds MenuItemViewHolder's eight view fields. Each id is looked up under the given root view,
 * cast to the field's declared type and stored on the holder. showItemInCategory, showItemDetails
 * and setupFonts all read these fields, so this constructor has to run before any of them.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.components.AmountTextView;

import company.tap.gosellapi.R;

import binding.ViewBindingUtils;

public class MenuItemViewHolder_ViewBinding implements Unbinder {

    public MenuItemViewHolder_ViewBinding(MenuItemViewHolder menuItemViewHolder, View view) {
        menuItemViewHolder.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        menuItemViewHolder.image = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.image, view, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
        menuItemViewHolder.shimmer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.shimmer, view, "field 'shimmer'"), com.jasmisbahrain.android.R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        // The view under this id is expected to be the custom AmountTextView, because setupFonts
        // reads its binding and concept.
        menuItemViewHolder.price = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.price, view, "field 'price'"), com.jasmisbahrain.android.R.id.price, "field 'price'", AmountTextView.class);
        menuItemViewHolder.name = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.name, view, "field 'name'"), com.jasmisbahrain.android.R.id.name, "field 'name'", TextView.class);
        menuItemViewHolder.calories = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.calories, view, "field 'calories'"), com.jasmisbahrain.android.R.id.calories, "field 'calories'", TextView.class);
        menuItemViewHolder.add = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.add, view, "field 'add'"), org.koin.android.R.id.add, "field 'add'", TextView.class);
        // favorite is bound as an ImageButton because showItemDetails sets its drawable through
        // setImageResource.
        menuItemViewHolder.favorite = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.favorite, view, "field 'favorite'"), com.jasmisbahrain.android.R.id.favorite, "field 'favorite'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
