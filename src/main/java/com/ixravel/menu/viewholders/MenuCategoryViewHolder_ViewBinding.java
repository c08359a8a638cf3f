/*
 * Connects a MenuCategoryViewHolder to its layout. Each view is found in source by id and stored
 * in the holder's package-private fields. Container, image, shimmer and name are also cast to
 * their field types through ViewBindingUtils.castView. It must run before the holder's bind, which
 * uses these fields without null checks.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.tap.gosellapi.R;

public class MenuCategoryViewHolder_ViewBinding implements Unbinder {


    public MenuCategoryViewHolder_ViewBinding(MenuCategoryViewHolder target, View source) {


        // The string argument names the field, so ViewBindingUtils can say which one failed if a
        // lookup or cast cannot be completed.
        target.container = (ConstraintLayout)
                ViewBindingUtils.castView(ViewBindingUtils.findView(
                        R.id.container, source,
                        "field 'container'"),
                        R.id.container,
                        "field 'container'",
                        ConstraintLayout.class);

        target.image = (ImageView)
                ViewBindingUtils.castView(ViewBindingUtils.findView(
                        org.koin.android.R.id.image, source,
                        "field 'image'"),
                        org.koin.android.R.id.image,
                        "field 'image'",
                        ImageView.class);

        target.shimmer = (ShimmerFrameLayout)
                ViewBindingUtils.castView(ViewBindingUtils.findView(
                        com.jasmisbahrain.android.R.id.shimmer, source,
                        "field 'shimmer'"),
                        com.jasmisbahrain.android.R.id.shimmer,
                        "field 'shimmer'",
                        ShimmerFrameLayout.class);

        target.name = (TextView)
                ViewBindingUtils.castView(ViewBindingUtils.findView(
                        com.jasmisbahrain.android.R.id.name, source,
                        "field 'name'"),
                        com.jasmisbahrain.android.R.id.name,
                        "field 'name'",
                        TextView.class);

        // The indicator field is declared as a plain View, so the found view is stored without a
        // cast.
        target.indicator = ViewBindingUtils.findView(
                com.jasmisbahrain.android.R.id.indicator, source,
                "field 'indicator'");
    }

    /**
     * Nothing is released, and the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
