/*
 * Binds MenuItemImageViewHolder's three view fields: container, shimmer and image. Each id is
 * looked up under the given root view, cast to the field's declared type and stored on the holder.
 * bind uses container and image, so this constructor has to run first.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.tap.gosellapi.R;

import binding.ViewBindingUtils;

public class MenuItemImageViewHolder_ViewBinding implements Unbinder {

    public MenuItemImageViewHolder_ViewBinding(MenuItemImageViewHolder menuItemImageViewHolder, View view) {
        menuItemImageViewHolder.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, view, "field 'container'"), R.id.container, "field 'container'", RelativeLayout.class);
        menuItemImageViewHolder.shimmer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.jasmisbahrain.android.R.id.shimmer, view, "field 'shimmer'"), com.jasmisbahrain.android.R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        menuItemImageViewHolder.image = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.image, view, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
